/*
 * Creates recorders and packs recorded PCM into WAV data.
 */
package uts.sdk.modules.mamoRecordAudio

import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.Uint8Array

internal const val TAG = "mamoRecordAudio"

/**
 * A new recorder. Each one records one session at a time; ChatInput and the practice pages keep
 * theirs for later recordings.
 */
fun createRecorderManager(): RecorderManager {
	return RecorderManagerImpl()
}

/**
 * Wraps 16-bit little-endian PCM in a WAV (RIFF) file: the 44-byte header, then the samples.
 */
internal fun encodeWAV(samples: ArrayBuffer, numChannels: Int, sampleRate: Int): ArrayBuffer {
	val pcm = Uint8Array(samples)
	val dataLength = pcm.length.toInt()
	val wav = Uint8Array(44 + dataLength)
	var pos = 0
	// text and uint share pos, so the order of the calls lays out the header; uint writes its
	// bytes little-endian.
	val text = fun(s: String) {
		for (c in s) {
			wav[pos++] = c.code
		}
	}
	val uint = fun(value: Int, bytes: Int) {
		for (i in 0 until bytes) {
			wav[pos++] = (value shr (8 * i)) and 0xff
		}
	}
	text("RIFF")
	// One second of 16 kHz mono is 32000 bytes: RIFF size 36+32000 = 32036, byte rate 16000*1*2 =
	// 32000, block align 2.
	uint(36 + dataLength, 4)
	text("WAVE")
	text("fmt ")
	uint(16, 4) // fmt chunk size
	uint(1, 2) // PCM
	uint(numChannels, 2)
	uint(sampleRate, 4)
	uint(sampleRate * numChannels * 2, 4) // byte rate
	uint(numChannels * 2, 2) // block align
	uint(16, 2) // bits per sample
	text("data")
	uint(dataLength, 4)
	// The samples are copied unchanged after the 44 header bytes.
	for (i in 0 until dataLength) {
		wav[44 + i] = pcm[i]
	}
	return wav.buffer
}
