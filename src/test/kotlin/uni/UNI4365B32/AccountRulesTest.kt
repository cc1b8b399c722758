/*
 * Each test scripts the pages and then checks the test server's store and the client user store.
 * The last test also starts the app again on the same device.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules the account jobs rest on (code countdown, wrong code, wrong current password) and an expired sign-in. */
class AccountRulesTest : JobTest() {
	@Test
	fun codeCountdownBlocksResendAndWrongCodeMakesNoAccount() {
		run("tap Create account")
		run("type 1 13811119001")
		run("tap Get code")
		val first = server.lastMailCode("13811119001")
		run("wait 1000")
		run("tap Get code")
		assertShows("button: 59s")
		// A second tap while the countdown runs sends nothing: the code stays the same.
		assertEquals(first, server.lastMailCode("13811119001"))
		// Whichever of the two fixed codes differs from the one sent.
		run("type 2 " + (if (first == "111111") "222222" else "111111"))
		run("type 4 Secret123")
		run("type 5 Secret123")
		run("tap 7")
		assertShows("== pages/user/register")
		assertNull(server.store.userByName("13811119001"))
		// After the full 60 s the button shows its label again.
		run("wait 60000")
		assertShows("button: Get code")
	}

	@Test
	fun wrongCurrentPasswordKeepsTheSession() {
		loginAs("13811119002")
		run("tap Me")
		run("tap 13811119002")
		run("tap " + id("Change password"))
		run("type 1 Wrong1234")
		run("type 2 Newpass123")
		run("type 3 Newpass123")
		run("tap 4")
		assertShows("== pages/user/changePassword/changePassword")
		assertNotNull(userStore.token)
		run("back")
		run("back")
		run("tap Sign out")
		run("type 1 13811119002")
		run("type 2 Secret123")
		run("tap 6")
		run("tap Sign in")
		assertShows("== pages/index/index") // the old password still signs in
	}

	@Test
	fun expiredSignInAtAStartGivesOneMessageAndOneLoginPage() {
		loginAs("13811119003")
		val u = server.store.userByName("13811119003")!!
		// Every token of this user expires, changed while holding the store's lock.
		synchronized(server.store) { server.store.tokens.values.filter { it.userId == u.id }.forEach { it.expires = 0 } }
		app = AppHost.start() // the next start on this device: its calls meet a 401 and the refresh fails
		screen = app.screen()
		// Splitting on the toast text gives one more part than there are toasts, so 2 parts means
		// exactly one toast.
		assertEquals(screen, 1, screen.split("[toast] 登录已过期").size - 1)
		assertShows("== pages/user/login  (2 pages open)")
		// The failed refresh also drops the refresh token.
		assertNull(userStore.refresh_token)
	}
}
