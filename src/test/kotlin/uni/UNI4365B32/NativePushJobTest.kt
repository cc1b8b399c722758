/*
 * Tests push binding across two app starts. Each start meets a server started from the same state
 * file, so the account made in the first run still exists in the second. Both the server and the
 * device directory carry over, and the property pte.server is pointed at the new server before the
 * second start.
 */
package uni.UNI4365B32

import com.uni.gtpush.MamoGeTui
import io.dcloud.uniapp.host.AppHost
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pteserver.PteServer
import pteserver.ServerMain

/** Push: the home page of a signed-in start starts push; the client id the push service hands out is bound through the server. */
class NativePushJobTest : JobTest() {
	/** Each start of the app meets a server started anew over one state file. */
	val state = File(Files.createTempDirectory("server").toFile(), "server.json")
	/**
	 * Overrides the shared server with one per test instance. It is set up before startApp reads
	 * its url.
	 */
	override var server: PteServer = ServerMain.start(0, state)

	@Test
	fun homePageBindsPushClientId() {
		loginAs("13800000161")
		// push starts when the home page loads with a signed-in user: the next start of the app
		server.stop()
		server = ServerMain.start(0, state)
		System.setProperty("pte.server", server.url)
		app = AppHost.start()
		screen = app.screen()
		assertShows("== pages/index/index")
		val user = server.store.userByName("13800000161")!!
		assertNotNull("no bind-client reached the server", user.pushCid)
		assertEquals(user.pushCid, MamoGeTui.getInstance().getClientId())
		// The binding flag is kept in storage as the string 1.
		assertTrue(File(System.getProperty("pte.device"), "storage.json").readText().contains("\"isBind\":\"1\""))
	}
}
