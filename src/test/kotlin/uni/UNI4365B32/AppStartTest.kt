/*
 * A signed-out start launches the index page and then shows login.
 */
package uni.UNI4365B32

import org.junit.Test

class AppStartTest : JobTest() {
	@Test
	fun loggedOutStartOpensLogin() {
		assertShows("[launch] pages/index/index")
		assertShows("== pages/user/login")
		assertShows("Sign in")
	}
}
