/*
 * Drives the question screen with text commands to test three answer rules. Text holding Chinese
 * characters is turned back with a toast, dictation input is stored as a list of words, and a
 * speaking answer cannot be sent without a recording. Each test signs in with its own phone number
 * and reads only that user's stored answers.
 */
package uni.UNI4365B32

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The checks an answer passes before it is sent, on the question screen. */
class PracticeRulesTest : JobTest() {
	fun openType(category: String, type: String) {
		run("tap $category AI Score")
		run("wait 300")
		run("tap $type ]")
		run("wait 300")
	}

	/**
	 * Looks the user up by phone as username and returns all their stored answers; first throws if
	 * no such user exists.
	 */
	fun answersOf(phone: String) = server.store.users.values.first { it.username == phone }.let { u -> server.store.answers.values.filter { it.userId == u.id } }

	@Test
	fun textAnswerWithChineseCharactersIsRefused() {
		val phone = loginAs("13900000201")
		openType("Writing", "WE")
		run("tap Start")
		run("type ${id("textarea")} Working from home 节省时间.")
		run("tap Submit")
		assertShows("[toast] Only English characters are allowed")
		assertTrue(answersOf(phone).isEmpty())
	}

	@Test
	fun dictationAnswerIsSentWordByWord() {
		val phone = loginAs("13900000202")
		openType("Listening", "WFD")
		run("tap Start")
		run("type ${id("textarea")}   The library  closes early ")
		run("tap Submit")
		assertShows("[toast] Submitted")
		assertEquals(listOf("The", "library", "closes", "early"), answersOf(phone).single().answers)
	}

	@Test
	fun refusedMicrophoneLeavesNothingToSubmit() {
		val phone = loginAs("13900000203")
		openType("Speaking", "RA")
		run("tap Start")
		run("modal cancel")
		run("tap Submit")
		assertShows("[toast] Please record your answer first")
		assertTrue(answersOf(phone).isEmpty())
	}
}
