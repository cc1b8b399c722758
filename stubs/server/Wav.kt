// Stand-in for the app's backend server: the sound part. It writes plain PCM WAV files for the
// sounds the server hands out (seeded materials, pronunciations, role-play replies), and measures
// a recorded answer (length, speech frames, pauses) for the speaking scores.
package pteserver

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import kotlin.math.sqrt

object Wav {
	const val RATE = 8000

	/** Syllable-like bursts of a tone (0.25 s on, 0.1 s off) for secs seconds. */
	fun tone(secs: Double, seed: Int): ByteArray {
		val n = (secs * RATE).toInt().coerceAtLeast(1)
		val pcm = ShortArray(n)
		val f = 180.0 + (seed and 0x7f)
		for (i in 0 until n) {
			val t = i.toDouble() / RATE
			val on = (t % 0.35) < 0.25
			pcm[i] = if (on) (sin(2 * PI * f * t) * 8000).toInt().toShort() else 0
		}
		return encode(pcm, RATE)
	}

	fun encode(pcm: ShortArray, rate: Int): ByteArray {
		val b = ByteBuffer.allocate(44 + pcm.size * 2).order(ByteOrder.LITTLE_ENDIAN)
		b.put("RIFF".toByteArray()).putInt(36 + pcm.size * 2).put("WAVE".toByteArray())
		b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
		b.put("data".toByteArray()).putInt(pcm.size * 2)
		pcm.forEach { b.putShort(it) }
		return b.array()
	}

	class Analysis(val seconds: Double, val speechSeconds: Double, val longPauses: Int, val clipped: Double)

	/** Reads a 16-bit PCM WAV; null when the bytes are not one. */
	fun analyse(bytes: ByteArray): Analysis? {
		if (bytes.size < 44 || String(bytes, 0, 4) != "RIFF" || String(bytes, 8, 4) != "WAVE") return null
		val b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
		var pos = 12
		var channels = 1; var rate = RATE; var bits = 16
		var dataStart = -1; var dataLen = 0
		while (pos + 8 <= bytes.size) {
			val id = String(bytes, pos, 4)
			val len = b.getInt(pos + 4)
			if (id == "fmt ") { channels = b.getShort(pos + 10).toInt(); rate = b.getInt(pos + 12); bits = b.getShort(pos + 22).toInt() }
			if (id == "data") { dataStart = pos + 8; dataLen = minOf(len, bytes.size - dataStart); break }
			pos += 8 + len + (len and 1)
		}
		if (dataStart < 0 || bits != 16 || channels < 1 || rate <= 0) return null
		val frames = dataLen / (2 * channels)
		val win = maxOf(1, rate / 50) // 20 ms
		var speech = 0; var silentRun = 0; var pauses = 0; var clip = 0; var windows = 0
		var i = 0
		while (i < frames) {
			val end = minOf(frames, i + win)
			var sum = 0.0
			for (j in i until end) {
				val v = b.getShort(dataStart + j * 2 * channels).toInt()
				sum += v.toDouble() * v
				if (v >= 32000 || v <= -32000) clip++
			}
			val rms = sqrt(sum / (end - i))
			windows++
			if (rms > 300) { speech++; if (silentRun >= 30) pauses++; silentRun = 0 } else silentRun++
			i = end
		}
		val secs = frames.toDouble() / rate
		return Analysis(secs, speech * (win.toDouble() / rate), pauses, if (frames > 0) clip.toDouble() / frames else 0.0)
	}
}
