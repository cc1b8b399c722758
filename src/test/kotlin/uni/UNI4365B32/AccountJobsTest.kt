/*
 * Drives the account pages as a user would, using scripted commands against the screen text. Each
 * test checks what the screen shows and what the test server and device storage hold. Tests cover
 * sign-in, registration, password reset and change, account deletion, profile edits, the Me menu,
 * sign-out and the contact page.
 */
package uni.UNI4365B32

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The account jobs, from the login page the start opens. */
class AccountJobsTest : JobTest() {
	/**
	 * The device folder named by the pte.device property; these tests read the app's storage.json
	 * and picture folder from it.
	 */
	private fun device() = File(System.getProperty("pte.device"))

	@Test
	fun logIn() {
		// The first attempt leaves consent unticked, so the form refuses it before any account
		// exists.
		run("type 1 13811110001")
		run("tap Sign in")
		assertShows("Please accept the Terms of Service") // consent is a form rule
		server.store.addUser("13811110001", "Secret123")
		run("type 2 Wrong123")
		// With consent given (element 6), the wrong password now reaches the server's check.
		run("tap 6")
		run("tap Sign in")
		assertShows("[toast] 用户名或密码错误")
		run("type 2 Secret123")
		run("tap Sign in")
		assertShows("[switchTab] /pages/index/index")
		val token = userStore.token
		assertNotNull(token)
		// The token the client holds is the one written to storage, so it survives a restart.
		assertTrue(File(device(), "storage.json").readText().contains(token!!))
	}

	@Test
	fun googleAndWechatSignInAreRefused() {
		run("tap 6")
		run("tap " + id("google-icon"))
		assertShows("[toast] Google services are not available")
		run("tap " + id("wechat-icon"))
		// This icon changes nothing: the login page stays and no token appears.
		assertShows("== pages/user/login")
		assertNull(userStore.token)
	}

	@Test
	fun register() {
		run("tap Create account")
		run("type 1 12345")
		run("tap Get code")
		assertShows("[toast] Invalid phone number")
		run("type 1 13811110002")
		run("tap Get code")
		assertShows("[toast] Code sent")
		assertShows("button: 60s")
		// Two seconds of waiting take the countdown from 60s to 58s.
		run("wait 2000")
		assertShows("button: 58s")
		// The code comes from the test server's record of the last code sent to that number.
		run("type 2 " + server.lastMailCode("13811110002"))
		run("type 4 Secret123")
		run("type 5 Secret123")
		run("tap 7")
		assertShows("[redirectTo] /pages/user/login")
		// Back on the login page the number is already filled in, and so is the password, since
		// only consent and Sign in follow.
		assertShows("input value=\"13811110002\"")
		assertNotNull(server.store.userByName("13811110002"))
		run("tap 6")
		run("tap Sign in")
		assertShows("== pages/index/index")
	}

	@Test
	fun registerWithAWrongCodeSaysWhy() {
		run("tap Create account")
		run("type 1 13811110020")
		run("tap Get code")
		// Appending a digit makes the code wrong whatever it was.
		run("type 2 " + server.lastMailCode("13811110020") + "9")
		run("type 4 Secret123")
		run("type 5 Secret123")
		run("tap 7")
		assertShows("[toast] 验证码错误或已过期")
		assertShows("== pages/user/register")
		assertNull(server.store.userByName("13811110020"))
	}

	@Test
	fun resetForgottenPassword() {
		server.store.addUser("13811110003", "Secret123")
		run("tap Forgot password?")
		run("type 1 13811110003")
		run("tap Get code")
		run("type 2 " + server.lastMailCode("13811110003"))
		run("type 4 Newpass123")
		run("type 5 Newpass456")
		run("tap Reset password")
		assertShows("The passwords do not match")
		run("type 5 Newpass123")
		run("tap Reset password")
		assertShows("[toast] Password changed")
		assertShows("== pages/user/login")
		run("type 1 13811110003")
		run("type 2 Newpass123")
		run("tap 6")
		run("tap Sign in")
		assertShows("== pages/index/index")
	}

	@Test
	fun changePasswordWhileLoggedIn() {
		loginAs("13811110004")
		run("tap Me")
		run("tap 13811110004")
		run("tap " + id("Change password"))
		run("type 1 Secret123")
		run("type 2 Secret123")
		run("type 3 Secret123")
		run("tap 4")
		assertShows("The new password must differ")
		run("type 2 Newpass123")
		run("type 3 Newpass123")
		run("tap 4")
		assertShows("[toast] Password changed")
		assertShows("== pages/user/login")
		assertNull(userStore.token)
		val u = server.store.userByName("13811110004")!!
		// Changing the password signs the user out here and leaves the server with no token for
		// this user.
		assertTrue(server.store.tokens.values.none { it.userId == u.id })
	}

	@Test
	fun logOffAfterConfirm() {
		loginAs("13811110005")
		run("tap Me")
		run("tap 13811110005")
		run("tap Delete account")
		run("tap " + id("Delete account"))
		assertShows("-- modal:")
		run("modal cancel")
		assertNotNull(server.store.userByName("13811110005"))
		run("tap " + id("Delete account"))
		run("modal ok")
		assertShows("[toast] Account deleted")
		assertNull(server.store.userByName("13811110005"))
		// The relaunch to login comes only after a wait, 3000 ms here.
		run("wait 3000")
		assertShows("[reLaunch] /pages/user/login")
	}

	@Test
	fun editProfile() {
		loginAs("13811110006")
		File(device(), "pictures").mkdirs()
		// This is the only file in the picture folder, so the image chooser takes it.
		File(device(), "pictures/me.jpg").writeBytes(ByteArray(4000) { it.toByte() })
		run("tap Me")
		run("tap 13811110006")
		run("tap " + id("avatar1.png"))
		assertShows("[choose image] me.jpg")
		assertShows("[toast] Updated")
		val u = server.store.userByName("13811110006")!!
		assertTrue(u.avatar!!.endsWith("/avatar.jpg"))
		assertShows(u.avatar!!)
		run("tap Nickname")
		// An empty nickname fails and the old nickname stays on screen.
		run("type " + id("input value=\"13811110006\"") + " ")
		run("tap Save")
		assertShows("[toast] Update failed")
		assertShows("Nickname 13811110006")
		run("tap Nickname")
		run("type " + id("input value=\"13811110006\"") + " Alice")
		run("tap Save")
		assertShows("Nickname Alice")
		assertEquals("Alice", u.displayName)
	}

	@Test
	fun mePageAndMenu() {
		run("back")
		run("tap Me")
		// When signed out, Contact us on the Me menu leads to login; when signed in, it leads to
		// the contact page.
		run("tap Contact us")
		assertShows("== pages/user/login")
		loginAs("13811110007")
		run("tap Me")
		assertShows("13811110007")
		run("tap Contact us")
		assertShows("== pages/me/contac/contac")
		run("back")
		run("tap Privacy policy")
		assertShows("[open web] https://legal.example/assets/Privacy_Policy_en.html")
		run("tap Language")
		assertShows("== pages/me/language/language")
	}

	@Test
	fun logOut() {
		loginAs("13811110008")
		run("tap Me")
		run("tap Sign out")
		assertShows("== pages/user/login")
		assertNull(userStore.token)
	}

	@Test
	fun contactPage() {
		loginAs("13811110009")
		run("tap Me")
		run("tap Contact us")
		run("tap Facebook")
		assertShows("[open web] https://www.facebook.com/")
		run("tap contact@mail.example")
		assertShows("[clipboard] contact@mail.example")
		run("tap " + id("[phone-fill]"))
		assertShows("[call] 13800000000")
	}
}
