/*
 * Opens the scenario chat's voice input and checks both answers to the RECORD_AUDIO prompt. If
 * allowed, a 2-second recording is sent and reaches the server as a WAV of about that length. If
 * denied, the recorder closes, the app offers the permission settings, and nothing is uploaded
 * under /chat/. The Courses tab is tapped by either its English or its Chinese label, whichever
 * the screen shows.
 */
package uni.UNI4365B32

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pteserver.Wav

/** The recorder through the scenario chat's voice input: the recording is a WAV that is uploaded and answered. */
class NativeRecorderJobTest : JobTest() {
	/** Signs in (once a class: the stores stay signed in) and opens the scenario chat's voice input. */
	private fun openVoiceInput() {
		if (!screen.contains("== pages/index/index")) loginAs("13800000162")
		run("tap " + (if (screen.contains("Courses")) "Courses" else "课程"))
		run("tap Scenario chat")
		run("tap Ordering at a restaurant")
		run("tap mic-line")
		run("tap Tap to record")
	}

	@Test
	fun chatVoiceInputUploadsWav() {
		openVoiceInput()
		assertShows("RECORD_AUDIO")
		run("modal ok")
		assertShows("Recording...")
		run("wait 2000")
		assertShows("00:02")
		run("tap send-plane-line")
		// single fails unless exactly one .wav was uploaded under a /chat/ path.
		val upload = server.store.files.entries.single { it.key.contains("/chat/") && it.key.endsWith(".wav") }
		val wav = Wav.analyse(upload.value.bytes)!!
		// The recording may be 0.3 s either side of the 2 s waited.
		assertEquals(2.0, wav.seconds, 0.3)
		// The sent message shows a player line for the 2 s recording.
		assertTrue(screen, screen.contains("00:00 / 00:02"))
	}

	@Test
	fun deniedMicrophoneClosesRecorderAndAsksForSettings() {
		openVoiceInput()
		run("modal cancel")
		assertShows("Microphone permission is needed")
		assertTrue(screen, !screen.contains("Recording time"))
		run("modal ok")
		assertShows("[settings] app permissions")
		assertTrue(server.store.files.keys.none { it.contains("/chat/") })
	}
}
