package uts.sdk.modules.mamoRecordAudio

import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.UTSObject

/**
 * One block of recorded PCM. The last one of a recording is empty, with isLastFrame true.
 */
open class FrameRecordedResult (
	var frameBuffer: ArrayBuffer,
	var isLastFrame: Boolean,
) : UTSObject() {
}
