/*
 * A plain implementation of RecorderError that holds a code and a message.
 */
package uts.sdk.modules.mamoRecordAudio

import io.dcloud.uts.UTSObject

open class RecorderErrorImpl (
	override var errCode: Number,
	override var errMsg: String,
) : UTSObject(), RecorderError {
}
