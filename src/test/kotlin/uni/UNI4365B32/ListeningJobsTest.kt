/*
 * Drives the listening pages (the MP3 player, its playlist and settings, and dictation) with text
 * commands passed to run, then checks the screen text after each step. openPlayer logs in and
 * opens the player on RA-001. ids, slider and playing read state back out of the screen dump. Time
 * moves only through "wait", so each position, repeat and auto-next check depends on the track
 * length and the rate. Some tests put extra questions straight into server.store.questions before
 * opening a page, and one of them removes its addition in a finally block.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.host.AppHost
import io.dcloud.uts.console
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The listening tools: the MP3 player and its playlist, dictation. */
class ListeningJobsTest : JobTest() {
	/**
	 * Later steps assume both the player route and the first track are already showing, so both
	 * are checked here.
	 */
	private fun openPlayer() {
		loginAs("13900000101")
		run("tap Listening loop")
		assertShows("== pages/mp3/mp3")
		assertShows("#RA-001")
	}

	/** Every id the screen gives an element whose line holds [text]. */
	private fun ids(text: String) = screen.lines().filter { it.startsWith("[") && it.contains(text) }.map { it.substring(1, it.indexOf(']')) }

	/**
	 * Returns the first "slider value=" number on screen. The !! throws if the player shows no
	 * slider. The tests compare it in seconds: at 1.0x a 2000 ms wait adds 2.0.
	 */
	private fun slider() = Regex("slider value=([0-9.]+)").find(screen)!!.groupValues[1].toDouble()

	/**
	 * The pause icon is on screen only while audio plays, so its presence is used as the play
	 * state.
	 */
	private val playing get() = screen.contains("[pause-fill]")

	@Test
	fun mp3PlayerPlaysPausesChangesRateAndMovesOn() {
		openPlayer()
		assertShows("1/2")
		run("tap " + id("/static/images/main/play.png"))
		assertTrue(playing)
		var at = slider()
		run("wait 2000")
		// At 1.0x, 2000 ms of waiting moves the slider by 2 (within 0.01). After the pause below,
		// the same wait moves it by 0.
		assertEquals(at + 2, slider(), 0.01)
		run("tap " + id("[pause-fill]"))
		assertFalse(playing)
		at = slider()
		run("wait 2000")
		assertEquals(at, slider(), 0.01)
		// The rate menu opens from the id of the current "1.0x" label, and the new rate is then
		// picked by its text.
		run("tap " + id("1.0x"))
		run("tap 2.0x")
		assertShows("2.0x [arrow-down-s-line]")
		run("tap " + id("/static/images/main/play.png"))
		at = slider()
		run("wait 1000")
		// At 2.0x, only 1000 ms of waiting is needed to move the slider the same 2 seconds.
		assertEquals(at + 2, slider(), 0.01)
		run("tap skip-forward-fill")
		assertShows("#RA-002")
		assertShows("2/2")
		// Skipping forward from track 2/2 wraps to the first track, and skipping back from the
		// first wraps to the last.
		run("tap skip-forward-fill")
		assertShows("#RA-001")
		run("tap skip-back-fill")
		assertShows("#RA-002")
		assertTrue(playing)
		// auto-next: the 8 s track ends (in 4 s at 2x) and the list wraps round to the first
		run("wait 4500")
		assertShows("#RA-001")
		assertTrue(playing)
	}

	@Test
	fun mp3SettingsRepeatEachTrackWithAPauseAndTheSleepTimerStops() {
		openPlayer()
		run("tap settings-line")
		run("tap 3 times each")
		// The "+" buttons are listed in screen order. Index 1 raises the 0..30 counter to 2, and
		// index 0 raises the 0..180 counter to 5.
		val plus = ids("[+]")
		run("tap " + plus[1])
		run("tap " + plus[1])
		assertShows("2 (0..30)")
		run("tap " + plus[0])
		assertShows("5 (0..180)")
		run("tap [x]")
		assertShows("Play: 1/3")
		run("tap " + id("/static/images/main/play.png"))
		// The 8 s track ends just before 8100 ms. The repeat count moves to 2/3 and playback
		// pauses for the 2 s gap before the same track plays again.
		run("wait 8100")
		assertShows("Play: 2/3")
		assertFalse(playing)
		run("wait 2000")
		assertTrue(playing)
		assertShows("#RA-001")
		// Three plays of 8 s with 2 s gaps between them end within this wait, so the list has
		// moved on to RA-002.
		run("wait 20000")
		assertShows("#RA-002")
		// The waits add up to 8.1 + 2 + 20 + 280 = 310.1 s, which passes the 5 minute (300 s)
		// sleep timer.
		run("wait 280000")
		assertShows("[toast] Stopped after 5 minutes")
	}

	@Test
	fun mp3LastTrackIsKeptAcrossARestart() {
		openPlayer()
		run("tap skip-forward-fill")
		assertShows("#RA-002")
		// the app started again: the device's storage is kept
		app = AppHost.start()
		run("tap Listening loop")
		// The restored track also brings its position in the list back.
		assertShows("#RA-002")
		assertShows("2/2")
	}

	@Test
	fun mp3OpensAReadAloudWithoutAModelAnswer() {
		@Suppress("UNCHECKED_CAST")
		val questions = server.store.questions as MutableList<Map<String, Any?>>
		val ra = questions.first { it["id"] == "q-ra-1" }
		// The copy keeps q-ra-1's content under a new id and number and drops its "answers" key.
		// Its later createTime makes it the track the player opens on.
		questions.add(ra + mapOf("id" to "q-ra-x", "questionNumber" to "RA-X", "createTime" to "2030-01-01T00:00:00.000Z") - "answers")
		try {
			loginAs("13900000102")
			run("tap Listening loop")
			assertShows("#RA-X")
		} finally {
			// The copy was appended, so removing the last index undoes exactly that addition.
			questions.removeAt(questions.lastIndex)
		}
	}

	@Test
	fun mp3PlaylistPicksATypeAFilterAndATrack() {
		openPlayer()
		// a player left and opened again: only the open one reloads when a track is picked
		run("back")
		run("tap Listening loop")
		val reloads = ArrayList<String>()
		val sink = console.sink
		// The sink is wrapped so that every line still reaches the old sink, and only lines equal
		// to "切换题目" are counted.
		console.sink = { level, line -> if (line == "切换题目") reloads += line; sink(level, line) }
		run("tap menu-line")
		assertShows("mp3QuestionList")
		assertShows("Public libraries")
		run("tap WFD")
		assertShows("Library hours")
		assertShows("Research methods")
		run("tap equalizer-line")
		// The "Very high" frequency filter hides "Research methods" but keeps "Library hours".
		run("tap Very high")
		run("tap Confirm")
		assertShows("Library hours")
		assertFalse(screen.contains("Research methods"))
		// Reloads logged while browsing are dropped, so the count covers only the track pick. A
		// count of 1 shows the player left earlier did not reload as well.
		reloads.clear()
		run("tap Library hours")
		console.sink = sink
		assertEquals(1, reloads.size)
		assertShows("== pages/mp3/mp3")
		assertShows("[ WFD ]")
		assertShows("#WFD-001")
		// The playlist is now the filtered WFD list, which holds one track.
		assertShows("1/1")
		run("tap " + id("/static/images/main/play.png"))
		assertTrue(playing)
	}

	@Test
	fun mp3PlaylistLoadsMoreAtTheEndOfTheList() {
		// 21 more WFD questions, older than the seed's: 23 in all, 20 a page
		@Suppress("UNCHECKED_CAST")
		val questions = server.store.questions as MutableList<Map<String, Any?>>
		val wfd = questions.first { it["id"] == "q-wfd-1" }
		// The copies use frequencyLevel 2 and a 2020 createTime, so they sort after the seed's two
		// WFD questions.
		for (n in 1..21) questions.add(wfd + mapOf("id" to "q-wfd-x$n", "questionNumber" to "WFD-X$n", "title" to "Extra $n", "frequencyLevel" to 2, "createTime" to "2020-01-01T00:00:00.000Z"))
		openPlayer()
		run("tap menu-line")
		run("tap WFD")
		// newest first: the seed's two, then Extra 21 down to Extra 4
		assertShows("Extra 4 ")
		assertFalse(screen.contains("Extra 3 "))
		assertFalse(screen.contains("No more"))
		run("scroll")
		assertShows("Extra 1 ")
		assertShows("No more")
		run("tap " + id("Extra 1 ["))
		assertShows("#WFD-X1")
		// After the second page loads, the playlist holds all 23 questions, and the one picked is
		// the last.
		assertShows("23/23")
	}

	@Test
	fun mp3PlayModesDecideThePreviousAndNextTrack() {
		openPlayer()
		run("tap settings-line")
		run("tap Repeat one")
		run("tap [x]")
		assertShows("Repeat one")
		// In Repeat one, skipping forward stays on the current track and keeps it playing.
		run("tap skip-forward-fill")
		assertShows("#RA-001")
		assertTrue(playing)
		run("tap skip-back-fill")
		assertShows("#RA-001")
		run("tap settings-line")
		run("tap Shuffle")
		run("tap [x]")
		// with two tracks, shuffle always takes the other one
		run("tap skip-forward-fill")
		assertShows("#RA-002")
		run("tap skip-back-fill")
		assertShows("#RA-001")
	}

	@Test
	fun dictationPlaysTheSentenceAndChecksWhatIsTyped() {
		val phone = loginAs("13900000102")
		run("tap Dictation")
		run("tap Dictation practice")
		assertShows("PD-001")
		run("tap play-circle-line")
		// The sentence ends within 4.5 s.
		run("wait 4500")
		// the sentence ended: the answer box opens; an empty answer is refused
		run("tap Submit")
		assertShows("[toast] Please enter an answer first")
		run("type " + id("textarea") + " heavy rain is expectd across the region")
		run("tap Submit")
		assertShows("[toast] Submitted")
		// Seven words were typed against eight expected. "expectd" misses, "tomorrow." is absent,
		// and the other six count as right, including "heavy" in lower case.
		assertShows("6 / 8")
		assertShows("✗expected")
		assertShows("✗tomorrow.")
		run("tap Answer")
		assertShows("Heavy rain is expected across the region tomorrow.")
		val user = server.store.userByName(phone)!!
		val saved = server.store.answers.values.single { it.userId == user.id }
		assertEquals("q-pd-1", saved.questionId)
		// Answers are stored word by word: index 3 holds the fourth typed word, the misspelt
		// "expectd".
		assertEquals("expectd", saved.answers[3])
	}
}
