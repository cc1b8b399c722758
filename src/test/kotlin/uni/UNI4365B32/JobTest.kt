/*
 * Base class for the job tests. Before each test it sets the pte.server and pte.device properties
 * to the shared server's url and a new temporary device directory, then starts the app. Tests then
 * drive the app with run, which keeps the printed screen for assertShows and id. Because each test
 * gets a fresh device directory, nothing in local storage carries from one test to the next. The
 * server, however, is one per JVM, so its store does carry over.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.host.AppHost
import java.nio.file.Files
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pteserver.PteServer
import pteserver.ServerMain

/** A job driven the way the start drives it: the app's own start, a fresh device, the server stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
	companion object {
		/**
		 * Started lazily on first use and kept for the whole JVM. Accounts and data added by one
		 * test are therefore seen by the tests after it.
		 */
		val shared: PteServer by lazy { ServerMain.start(0) }
	}

	/** The server the app is started against: one per JVM, in memory. */
	open val server: PteServer get() = shared

	lateinit var app: AppHost
	/**
	 * Holds the text the last command printed; it stays empty until startApp fills it.
	 */
	var screen = ""

	@Before
	fun startApp() {
		System.setProperty("pte.server", server.url)
		System.setProperty("pte.device", Files.createTempDirectory("device").toString())
		app = AppHost.start()
		screen = app.screen()
	}

	/** Makes an account on the server and signs in with it through the login page; ends on the home page. */
	fun loginAs(phone: String, password: String = "Secret123"): String {
		// The account has to exist on the server before the login form is submitted.
		server.store.addUser(phone, password)
		run("type 1 $phone")
		run("type 2 $password")
		run("tap 6")
		run("tap Sign in")
		assertShows("== pages/index/index")
		return phone
	}

	/** Runs a command and keeps the screen it prints. */
	fun run(command: String): String {
		screen = app.command(command)
		return screen
	}

	/** The id the screen gives the first element whose line holds [text]. */
	fun id(text: String): String {
		// Element lines begin with their id in brackets, and the first line that also holds the
		// text wins. When a text occurs in several lines, this picks the topmost one. For example,
		// "[12] text: Add" gives 12.
		val line = screen.lines().firstOrNull { it.startsWith("[") && it.contains(text) }
			?: throw AssertionError("no element with \"$text\" on the screen:\n$screen")
		return line.substring(1, line.indexOf(']'))
	}

	fun assertShows(text: String) = assertTrue("\"$text\" is not on the screen:\n$screen", screen.contains(text))
}
