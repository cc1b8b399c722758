// Stand-in for the uni-app x runtime's inner audio context (uni.createInnerAudioContext()). It
// plays on the host's clock: setting src fetches the data (the same HTTP mapping as uni.request,
// or the local file) and reads the length from it (WAV header; MP3 frame header with its
// Xing/Info/VBRI frame count, else size and bitrate); while playing, currentTime advances on
// event-loop timers at playbackRate and the events are fired as a player fires them.
package uts.sdk.modules.DCloudUniCreateInnerAudioContext

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.UniDevice
import io.dcloud.uts.UTSEventLoop

open class ICreateInnerAudioContextFail(errCode: Number, errMsg: String) : UniError("uni-createInnerAudioContext", errCode, errMsg)

open class InnerAudioContext {
	private val tickMs = 250L
	private var loadGeneration = 0
	private var loading = false
	private var ready = false
	private var wantPlay = false
	private var playing = false
	private var destroyed = false
	private var length = 0.0
	private var position = 0.0
	private var timer: Runnable? = null
	private val listeners = HashMap<String, MutableList<(Any) -> Unit>>()
	private val errorListeners = mutableListOf<(ICreateInnerAudioContextFail) -> Unit>()

	open var src: String = ""
		set(value) {
			if (value == field) return
			field = value
			halt()
			position = 0.0
			length = 0.0
			ready = false
			if (value != "") load() else loading = false
		}
	open var startTime: Number = 0
	open var autoplay: Boolean = false
	open var loop: Boolean = false
	/**
	 * Stored but never read: this stub makes no sound, so changing the volume has no effect.
	 * uni-app's audio context, unlike this stub, plays the audio at this volume.
	 */
	open var volume: Number = 1
	open var playbackRate: Number = 1.0
	open var cache: Boolean = true
	open val duration: Number get() = length
	open val currentTime: Number get() = position
	open val buffered: Number get() = if (ready) length else 0
	open val paused: Boolean get() = !playing

	private fun fire(event: String) {
		listeners[event]?.toList()?.forEach { it(event) }
	}

	private fun fail(code: Int, message: String) {
		val err = ICreateInnerAudioContextFail(code, message)
		errorListeners.toList().forEach { it(err) }
	}

	private fun load() {
		val gen = ++loadGeneration
		val source = src
		loading = true
		UTSEventLoop.background({
			val bytes = if (Regex("^https?://", RegexOption.IGNORE_CASE).containsMatchIn(source)) {
				val answer = UniDevice.http(source, "GET", emptyMap(), null, 30000)
				if (answer.status >= 400) throw java.io.IOException("status " + answer.status)
				answer.body
			} else {
				UniDevice.file(source).readBytes()
			}
			AudioLength.of(bytes)
		}) { r ->
			if (gen != loadGeneration || destroyed) return@background
			loading = false
			val seconds = r.getOrElse {
				wantPlay = false
				fail(1107604, "createInnerAudioContext:fail cannot load " + source + ": " + it.message)
				return@background
			}
			if (seconds == null) {
				wantPlay = false
				fail(1107607, "createInnerAudioContext:fail unsupported format: " + source)
				return@background
			}
			length = seconds
			ready = true
			fire("canplay")
			if (autoplay || wantPlay) start()
		}
	}

	private fun start() {
		wantPlay = false
		if (playing || destroyed) return
		if (position <= 0.0 || position >= length) {
			position = startTime.toDouble().coerceIn(0.0, length)
		}
		playing = true
		fire("play")
		schedule()
	}

	private fun schedule() {
		timer = UTSEventLoop.post(tickMs) { tick() }
	}

	private fun tick() {
		if (!playing) return
		position = (position + tickMs / 1000.0 * playbackRate.toDouble()).coerceAtMost(length)
		fire("timeUpdate")
		if (position < length) {
			schedule()
		} else if (loop) {
			position = 0.0
			schedule()
		} else {
			playing = false
			timer = null
			fire("ended")
			position = 0.0
		}
	}

	private fun halt(): Boolean {
		wantPlay = false
		timer?.let { UTSEventLoop.cancel(it) }
		timer = null
		val was = playing
		playing = false
		return was
	}

	open fun play() {
		if (destroyed) return
		if (ready) {
			start()
			return
		}
		wantPlay = true
		if (src == "") {
			wantPlay = false
			UTSEventLoop.post { fail(1107604, "createInnerAudioContext:fail src is empty") }
			return
		}
		if (!loading) load()
		UTSEventLoop.post { if (wantPlay) fire("waiting") }
	}

	open fun pause() {
		if (halt()) fire("pause")
	}

	open fun stop() {
		halt()
		position = 0.0
		fire("stop")
	}

	open fun seek(position: Number) {
		if (destroyed) return
		fire("seeking")
		this.position = position.toDouble().coerceIn(0.0, if (ready) length else Double.MAX_VALUE)
		UTSEventLoop.post { fire("seeked") }
	}

	open fun destroy() {
		halt()
		destroyed = true
		loadGeneration++
		listeners.clear()
		errorListeners.clear()
	}

	private fun on(event: String, callback: (Any) -> Unit) {
		listeners.getOrPut(event) { mutableListOf() }.add(callback)
	}

	private fun off(event: String, callback: ((Any) -> Unit)?) {
		if (callback == null) listeners.remove(event) else listeners[event]?.remove(callback)
	}

	open fun onCanplay(callback: (result: Any) -> Unit) = on("canplay", callback)
	open fun onPlay(callback: (result: Any) -> Unit) = on("play", callback)
	open fun onPause(callback: (result: Any) -> Unit) = on("pause", callback)
	open fun onStop(callback: (result: Any) -> Unit) = on("stop", callback)
	open fun onEnded(callback: (result: Any) -> Unit) = on("ended", callback)
	open fun onTimeUpdate(callback: (result: Any) -> Unit) = on("timeUpdate", callback)
	open fun onWaiting(callback: (result: Any) -> Unit) = on("waiting", callback)
	open fun onSeeking(callback: (result: Any) -> Unit) = on("seeking", callback)
	open fun onSeeked(callback: (result: Any) -> Unit) = on("seeked", callback)
	open fun offTimeUpdate(callback: ((result: Any) -> Unit)?) = off("timeUpdate", callback)
	open fun offWaiting(callback: ((result: Any) -> Unit)?) = off("waiting", callback)

	open fun onError(callback: (result: ICreateInnerAudioContextFail) -> Unit) {
		errorListeners.add(callback)
	}
}

/** The playing time in seconds of WAV or MP3 data, or null when it is neither. */
internal object AudioLength {
	private fun le32(b: ByteArray, i: Int) = (b[i].toLong() and 0xff) or ((b[i + 1].toLong() and 0xff) shl 8) or ((b[i + 2].toLong() and 0xff) shl 16) or ((b[i + 3].toLong() and 0xff) shl 24)
	private fun be32(b: ByteArray, i: Int) = ((b[i].toLong() and 0xff) shl 24) or ((b[i + 1].toLong() and 0xff) shl 16) or ((b[i + 2].toLong() and 0xff) shl 8) or (b[i + 3].toLong() and 0xff)
	private fun text(b: ByteArray, i: Int, n: Int) = if (i + n <= b.size) String(b, i, n, Charsets.ISO_8859_1) else ""

	fun of(b: ByteArray): Double? = wav(b) ?: mp3(b)

	private fun wav(b: ByteArray): Double? {
		if (text(b, 0, 4) != "RIFF" || text(b, 8, 4) != "WAVE") return null
		var i = 12
		var byteRate = 0L
		while (i + 8 <= b.size) {
			val id = text(b, i, 4)
			val size = le32(b, i + 4)
			if (id == "fmt " && i + 20 <= b.size) byteRate = le32(b, i + 16)
			if (id == "data") {
				if (byteRate <= 0) return null
				val available = (b.size - i - 8).toLong()
				val data = if (size <= 0 || size > available) available else size
				return data.toDouble() / byteRate
			}
			val next = i + 8 + size + (size and 1)
			if (next > b.size) return null
			i = next.toInt()
		}
		return null
	}

	private val rates1 = intArrayOf(44100, 48000, 32000)
	private val kbps = arrayOf(
		intArrayOf(0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448),
		intArrayOf(0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384),
		intArrayOf(0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320),
		intArrayOf(0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256),
		intArrayOf(0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160),
	)

	private fun mp3(b: ByteArray): Double? {
		var start = 0
		if (text(b, 0, 3) == "ID3" && b.size > 10) {
			val size = ((b[6].toInt() and 0x7f) shl 21) or ((b[7].toInt() and 0x7f) shl 14) or ((b[8].toInt() and 0x7f) shl 7) or (b[9].toInt() and 0x7f)
			start = 10 + size + (if (b[5].toInt() and 0x10 != 0) 10 else 0)
		}
		var i = start
		while (i + 4 <= b.size) {
			val h1 = b[i + 1].toInt() and 0xff
			val h2 = b[i + 2].toInt() and 0xff
			val version = (h1 shr 3) and 3 // 3: MPEG-1, 2: MPEG-2, 0: MPEG-2.5
			val layer = (h1 shr 1) and 3 // 3: I, 2: II, 1: III
			val rateIndex = h2 shr 4
			val freqIndex = (h2 shr 2) and 3
			if ((b[i].toInt() and 0xff) != 0xff || (h1 and 0xe0) != 0xe0 || version == 1 || layer == 0 || rateIndex == 0 || rateIndex == 15 || freqIndex == 3) {
				i++
				continue
			}
			val mpeg1 = version == 3
			val sampleRate = rates1[freqIndex] / (if (mpeg1) 1 else if (version == 2) 2 else 4)
			val table = if (mpeg1) 3 - layer else if (layer == 3) 3 else 4
			val bitrate = kbps[table][rateIndex] * 1000
			val samples = if (layer == 3) 384 else if (layer == 1 && !mpeg1) 576 else 1152
			val mono = ((b[i + 3].toInt() and 0xff) shr 6) == 3
			val side = if (mpeg1) (if (mono) 17 else 32) else (if (mono) 9 else 17)
			val x = i + 4 + side
			val tag = text(b, x, 4)
			if ((tag == "Xing" || tag == "Info") && x + 12 <= b.size && (be32(b, x + 4) and 1L) != 0L) {
				return be32(b, x + 8).toDouble() * samples / sampleRate
			}
			if (text(b, i + 36, 4) == "VBRI" && i + 54 <= b.size) {
				return be32(b, i + 50).toDouble() * samples / sampleRate
			}
			val tail = if (b.size >= 128 && text(b, b.size - 128, 3) == "TAG") 128 else 0
			return (b.size - i - tail).toDouble() * 8 / bitrate
		}
		return null
	}
}
