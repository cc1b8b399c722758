// Stand-in for the uni-app x runtime: the start command. It starts the server stand-in (unless
// the system property pte.server already names one; its state kept in its state file, by default in
// the device folder), then runs the app in a Robolectric sandbox
// and reads commands from standard input, or from the file given as first argument. The mails the
// server stand-in sends (verification codes) are printed as [mail] lines, as the user's inbox.
package io.dcloud.uniapp.host

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object HostMain {
	@JvmStatic
	fun main(args: Array<String>) {
		if (System.getProperty("pte.server") == null) {
			val cls = Class.forName("pteserver.ServerMain")
			val start = cls.methods.first { it.name == "start" && it.parameterCount == 2 }
			val target = if (java.lang.reflect.Modifier.isStatic(start.modifiers)) null else cls.getField("INSTANCE").get(null)
			val server = start.invoke(target, 0, cls.getMethod("stateFile").invoke(target))
			val url = server.javaClass.methods.first { it.name == "getUrl" && it.parameterCount == 0 }.invoke(server)
			System.setProperty("pte.server", url.toString())
			// Handed to the sandbox (its own class loader) through the system properties.
			System.getProperties()["pte.server.instance"] = server
		}
		if (args.isNotEmpty()) System.setProperty("pte.host.input", args[0])
		val result = JUnitCore().run(HostSession::class.java)
		for (f in result.failures) {
			System.err.println(f.toString())
			System.err.println(f.trace)
		}
		System.out.flush()
		System.exit(if (result.wasSuccessful()) 0 else 1)
	}
}

/** The host's session inside the sandbox: start, then one screen per command. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HostSession {
	@Test
	fun run() {
		val file = System.getProperty("pte.host.input")
		val input = BufferedReader(if (file != null) File(file).reader() else InputStreamReader(System.`in`))
		val server = System.getProperties()["pte.server.instance"]
		val log = server?.javaClass?.methods?.firstOrNull { it.name == "log" && it.parameterCount == 0 }
		var seen = 0
		fun mails(): String {
			val all = (log?.invoke(server) as? List<*>) ?: return ""
			val out = all.drop(seen).filter { it.toString().startsWith("MAIL ") }.joinToString("") { "[mail] $it\n" }
			seen = all.size
			return out
		}
		val host = AppHost.start()
		print(mails() + host.screen())
		System.out.flush()
		while (true) {
			val line = input.readLine() ?: break
			if (line.trim() == "quit") break
			println("> " + line.trim())
			val screen = host.command(line)
			print(mails() + screen)
			System.out.flush()
		}
	}
}
