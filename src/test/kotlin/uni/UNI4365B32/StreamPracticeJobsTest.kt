/*
 * Runs challenge mode from the home page. A plain user gets the VIP prompt and stays on the index
 * page. A user made VIP over HTTP picks a question group, answers it question by question, reaches
 * the results page, favourites a question, and restarts or leaves the round. The checks read both
 * the screen text and the server's store, so the two must agree.
 */
package uni.UNI4365B32

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Stream practice (challenge mode): VIP only. */
class StreamPracticeJobsTest : JobTest() {
	/** Buys a month of VIP through the server's order route and pays it; the me tab reads the profile again. */
	private fun becomeVip() {
		// The order is created straight on the server with the signed-in user's token, so the
		// app's payment pages are never opened.
		val body = "{\"productId\":\"vip-month\",\"payment\":3}"
		val req = HttpRequest.newBuilder(URI(server.url + "/service-pay/order/create")).header("Authorization", "Bearer " + userStore.token)
			.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build()
		val answer = HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body()
		// The orderId is cut from the JSON reply by regex, and !! throws if none is found; the
		// test also fails unless markOrderPaid returns true.
		assertTrue(server.markOrderPaid(Regex("\"orderId\":\"([^\"]+)").find(answer)!!.groupValues[1]))
		run("tap " + tab("Me"))
		assertShows("Valid until")
		run("tap " + tab("Home"))
	}

	/**
	 * Finds the single screen line starting with '-- tabs:' and returns the number in brackets
	 * before the tab's name, so '[3] Me' gives 3; it throws if that line or that name is missing.
	 */
	private fun tab(name: String) = Regex("\\[(\\d+)\\] " + name).find(screen.lines().single { it.startsWith("-- tabs:") })!!.groupValues[1]

	@Test
	fun streamPracticeIsRefusedToAPlainUser() {
		loginAs("13900000201")
		run("tap Challenge mode")
		assertShows("This feature is for VIP members")
		assertTrue(!screen.contains("== pages/streamPractice"))
		run("tap [Cancel]")
		assertShows("== pages/index/index")
	}

	@Test
	fun streamPracticeAnswersAGroupThenRedoesItAndLeavesWithTheHint() {
		val phone = loginAs("13900000202")
		becomeVip()
		run("tap Challenge mode")
		assertShows("== pages/streamPractice/streamPractice")
		run("tap Listening")
		run("tap WFD")
		assertShows("2 questions")
		run("tap Library hours")
		run("tap [Confirm]")
		assertShows("WFD 1/2")
		run("tap Start")
		run("tap Submit")
		assertShows("[toast] Please enter an answer first")
		run("type " + id("textarea") + " The library will be closed during the public holiday.")
		run("tap Submit")
		assertShows("WFD 2/2")
		run("tap Start")
		run("type " + id("textarea") + " Students must choose a method")
		run("tap Submit")
		assertShows("== pages/streamPractice/streamPracticeResult")
		// Nine and five are the word counts of the two typed answers, one result line each.
		assertShows("Words : 9")
		assertShows("Words : 5")
		val user = server.store.userByName(phone)!!
		assertEquals(setOf("q-wfd-1", "q-wfd-2"), server.store.answers.values.filter { it.userId == user.id }.map { it.questionId }.toSet())
		// favourite the first answer's question into a new folder
		run("tap " + id("unfavorited.png"))
		run("tap New folder")
		run("type " + id("Folder name") + " Dictation")
		run("tap Add")
		run("tap [ ] Dictation")
		run("tap [Confirm]")
		assertShows("favorites/favorited.png")
		assertTrue(server.store.folders.values.single { it.userId == user.id }.items.contains("q-wfd-1"))
		// leaving asks first; the next group starts the round again
		run("back")
		assertShows("Leave challenge mode?")
		run("tap [Cancel]")
		run("tap Next group")
		run("wait 1000")
		assertShows("WFD 1/2")
		for (typed in listOf("The library", "Students")) {
			run("tap Start")
			run("type " + id("textarea") + " " + typed)
			run("tap Submit")
		}
		// The rerun typed 'The library' and then 'Students', so the first result now counts 2
		// words.
		assertShows("Words : 2")
		run("back")
		run("tap [Confirm]")
		assertShows("== pages/streamPractice/streamPractice")
	}

	@Test
	fun streamPracticeRecordsASpokenAnswerAndPlaysItOnTheResults() {
		val phone = loginAs("13900000203")
		becomeVip()
		run("tap Challenge mode")
		run("tap RS")
		run("tap Assignment deadline")
		run("tap [Confirm]")
		assertShows("RS 1/1")
		run("tap play-circle-line")
		// the sentence (4 s) ends, the recording starts once the microphone is allowed
		run("wait 4500")
		run("modal ok")
		run("wait 3000")
		run("tap Stop recording")
		run("tap Submit")
		run("wait 1500")
		assertShows("== pages/streamPractice/streamPracticeResult")
		assertShows("Pronunciation : 0")
		val user = server.store.userByName(phone)!!
		val saved = server.store.answers.values.single { it.userId == user.id }
		assertEquals("q-rs-1", saved.questionId)
		assertTrue(server.store.file(saved.answers[0]) != null)
		val player = ids("[play-circle-line]").last()
		run("tap " + player)
		run("wait 1000")
		// A second into playback the button shows pause at 00:01; three seconds later it is back
		// to play at 00:00, so playback ended and the clock was reset.
		assertShows("[pause-circle-line] 00:01 / 00:0")
		run("wait 3000")
		assertShows("[play-circle-line] 00:00 / 00:0")
	}

	/**
	 * Returns the text between '[' and the first ']' of every screen line that starts with '[' and
	 * contains text, in screen order.
	 */
	private fun ids(text: String) = screen.lines().filter { it.startsWith("[") && it.contains(text) }.map { it.substring(1, it.indexOf(']')) }
}
