/*
 * Holds the recording options passed to start, all optional.
 */
package uts.sdk.modules.mamoRecordAudio

import io.dcloud.uts.UTSObject

open class StartOptions(
	var duration: Number? = null,
	var sampleRate: Number? = null,
	var numberOfChannels: Number? = null,
	var encodeBitRate: Number? = null,
	var format: String? = null,
	var audioSource: String? = null,
	) : UTSObject() {
	
}
