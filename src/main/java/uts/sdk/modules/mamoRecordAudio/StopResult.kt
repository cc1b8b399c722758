/*
 * Result handed to onStop, holding the saved file's path.
 */
package uts.sdk.modules.mamoRecordAudio

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 停止录音的返回结果
 */
open class StopResult (
	/**
	 * 录音文件的临时路径
	 */
	@JsonNotNull
	var tempFilePath: String,
) : UTSObject() {
	init {
		
	}
}
