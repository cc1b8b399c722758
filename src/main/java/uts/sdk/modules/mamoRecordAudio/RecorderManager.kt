/*
 * The recorder contract: start takes optional StartOptions, then pause, resume and stop steer the
 * session. Each event reaches the listener registered through its matching on* method.
 */
package uts.sdk.modules.mamoRecordAudio

/**
 * One recorder: start, pause, resume and stop a recording, and the listeners its events reach.
 * Each on* call replaces the listener set before.
 */
interface RecorderManager {
	fun onStart(callback: () -> Unit)
	fun onStop(callback: (result: StopResult) -> Unit)
	fun onPause(callback: () -> Unit)
	fun onResume(callback: () -> Unit)
	fun onFrameRecorded(callback: (result: FrameRecordedResult) -> Unit)
	fun onError(callback: (error: RecorderError) -> Unit)
	fun start(options: StartOptions?)
	fun stop()
	fun pause()
	fun resume()
}
