package uni.UNI4365B32

import com.uni.gtpush.MamoGeTui
import io.dcloud.uniapp.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Push (issue 16): the home page of a signed-in start starts push; the client id the push service hands out is bound through the server. */
class NativePushJobTest : JobTest() {
	@Test
	fun homePageBindsPushClientId() {
		val user = server.store.userByName(loginAs("13800000161"))!!
		// push starts when the home page loads with a signed-in user: the next start of the app
		app = AppHost.start()
		screen = app.screen()
		assertShows("== pages/index/index")
		assertNotNull("no bind-client reached the server", user.pushCid)
		assertEquals(user.pushCid, MamoGeTui.getInstance().getClientId())
	}
}
