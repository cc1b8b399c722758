/*
 * The code and message of a failure, as onError listeners receive it.
 */
package uts.sdk.modules.mamoRecordAudio

/**
 * A recorder error. errCode: 1001 already recording, 1002 start failed, 1003 permission denied,
 * 1004 nothing recorded, 1005 the file could not be saved.
 */
interface RecorderError {
	var errCode: Number
	var errMsg: String
}
