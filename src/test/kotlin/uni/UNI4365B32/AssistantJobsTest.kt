/*
 * Each test signs in, opens an assistant entry from the Courses tab and checks the replies shown
 * on the screen.
 */
package uni.UNI4365B32

import org.junit.Assert.assertTrue
import org.junit.Test

/** The assistant's scene chat, knowledge base and chunking tool, reached from the courses tab. */
class AssistantJobsTest : JobTest() {
	/**
	 * The 300 ms wait lets the opened page load before the test reads the screen.
	 */
	private fun openFromCourses(entry: String) {
		loginAs("13833330001")
		run("tap Courses")
		run("tap $entry")
		run("wait 300")
	}

	@Test
	fun scenesListAndTextChat() {
		openFromCourses("Scenario chat")
		assertShows("Job interview")
		run("tap Ordering at a restaurant")
		assertShows("Good evening! Welcome to our restaurant.")
		run("type " + id("Type a message") + " I would like a steak please")
		run("tap Send")
		assertShows("text: I would like a steak please")
		assertShows("Our steak is very popular.")
	}

	@Test
	fun voiceChatAndPlayback() {
		openFromCourses("Scenario chat")
		run("tap Ordering at a restaurant")
		run("tap play-circle-line")
		run("wait 2000")
		// Two seconds into a four-second reply, the control shows the pause icon and the current
		// position.
		assertShows("[pause-circle-line] 00:02 / 00:04")
		run("tap mic-line")
		run("tap Tap to record")
		// The first recording asks for the audio permission in a modal.
		assertShows("-- modal: Allow the app to use RECORD_AUDIO?")
		run("modal ok")
		run("wait 2000")
		run("tap send-plane-line")
		// The sent voice message shows its two-second length.
		assertShows("00:00 / 00:02")
		assertShows("Thanks for your voice message.")
	}

	@Test
	fun knowledgeBase() {
		openFromCourses("PTE knowledge base")
		run("tap Send")
		// Sending an empty box brings no reply at all.
		assertTrue(screen, !screen.contains("Sorry"))
		run("tap What question types does PTE have?")
		// Tapping a suggested question gets its answer.
		assertShows("PTE has 20 question types")
		run("type " + id("Ask a question") + " How is the test scored?")
		run("tap Send")
		assertShows("The test is scored from 10 to 90.")
		run("type " + id("Ask a question") + " Is the library open?") // "ra" inside a word is no keyword
		run("tap Send")
		assertShows("Sorry, I have no answer for that yet.")
	}

	@Test
	fun chunkingTool() {
		openFromCourses("Chunking tool")
		run("type " + id("textarea") + " When the weather is fine, we often go for a walk in the park after dinner.")
		// The result lists the sentence's phrase groups and a pause mark.
		run("tap 开始分析")
		assertShows("text: When the weather is fine,")
		assertShows("text: in the park")
		assertShows("长停顿")
	}
}
