/*
 * Records microphone audio as 16-bit PCM through Android AudioRecord on a background thread,
 * collects the bytes in memory, and on stop writes them to a .pcm or .wav file in the activity's
 * external cache directory. start asks for RECORD_AUDIO permission, merges the sample rate,
 * channel count and format into the stored options, builds the recorder and launches the read
 * loop. pause and resume only flip a flag that the loop checks. stop clears isRecording, waits for
 * the loop, releases the recorder, then encodes and saves. Results and failures reach the caller
 * only through the callbacks registered by the on* methods, and errors carry numeric codes.
 */
package uts.sdk.modules.mamoRecordAudio

import android.Manifest
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.Date
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.Uint8Array
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

open class RecorderManagerImpl : RecorderManager {
	
	// --- 状态管理 ---
	private var isRecording: Boolean = false
	private var isPaused: Boolean = false
	
	// 音频录制对象
	private var audioRecord: AudioRecord? = null
	private var recordingThread: java.lang.Thread? = null
	/**
	 * Created fresh in initAudioRecord for each start and appended to by the recording thread.
	 * processAndSave sets it to null after copying it.
	 */
	private var pcmBuffer: ByteArrayOutputStream? = null // 用于暂存PCM数据

	// --- 回调函数存储 ---
	private var onStartCallback: (() -> Unit)? = null
	private var onStopCallback: ((StopResult) -> Unit)? = null
	private var onPauseCallback: (() -> Unit)? = null
	private var onResumeCallback: (() -> Unit)? = null
	private var onFrameRecordedCallback: ((FrameRecordedResult) -> Unit)? = null
	private var onErrorCallback: ((RecorderError) -> Unit)? = null

	// --- 录制配置 ---
	private var options: StartOptions = StartOptions(
		duration = null,
		sampleRate = 16000,
		numberOfChannels = 1,
		encodeBitRate = null,
		format = "wav", // 默认为 wav
		audioSource = null,
	);

	constructor() {
	}

	// =================================================================
	// 事件监听
	// =================================================================
	override fun onStart(callback: () -> Unit) {
		this.onStartCallback = callback
	}

	override fun onStop(callback: (result: StopResult) -> Unit) {
		this.onStopCallback = callback
	}

	override fun onPause(callback: () -> Unit) {
		this.onPauseCallback = callback
	}

	override fun onResume(callback: () -> Unit) {
		this.onResumeCallback = callback
	}

	override fun onFrameRecorded(callback: (result: FrameRecordedResult) -> Unit) {
		this.onFrameRecordedCallback = callback
	}

	override fun onError(callback: (error: RecorderError) -> Unit) {
		this.onErrorCallback = callback
	}

	// =================================================================
	// 核心功能 (Start/Stop/Pause/Resume)
	// =================================================================
	override fun start(options: StartOptions?) {
		// 1. 状态检查
		if (isRecording) {
			emitError(1001, "Recording is already in progress")
			return
		}

		//check permaission
		this.checkPermission { granted ->
			if (!granted) {
				emitError(1003, "Permission denied: RECORD_AUDIO")
				return@checkPermission
			}
			// Checked again because the permission result may arrive later, after another start
			// has already begun recording.
			if (isRecording) {
				emitError(1001, "Recording is already in progress")
				return@checkPermission
			}

			// 如果有新传入的options，则更新当前配置
			if (options != null) {
				// Only these three fields are merged, so duration, encodeBitRate and audioSource
				// from the caller are ignored. Merged values stay in place for later starts.
				options.sampleRate?.let { this.options.sampleRate = it }
				options.numberOfChannels?.let { this.options.numberOfChannels = it }
				options.format?.let { this.options.format = it }
			}
			
			try {
				// 初始化录音器
				initAudioRecord()
				// The flags are set before the thread starts: its read loop runs while isRecording
				// holds, so set after start the thread could see false and record nothing.
				isRecording = true
				isPaused = false
				// 启动录音线程
				startRecordingThread()
				onStartCallback?.invoke()
			} catch (e: Throwable) {
				// If either step throws, isRecording is false again and start can be called again.
				isRecording = false
				this.emitError(1002, "Failed to start recording: ${e.message ?: "Unknown error"}")
			}
		}
	}

	override fun stop() {
		if (!isRecording) {
			return // 如果没在录制，直接返回
		}
		
		// 1. 标记停止
		isRecording = false
		isPaused = false
		
		// 2. 等待线程结束
		try {
			// After 500 ms stop carries on, releasing and saving even if the thread has not exited
			// yet.
			recordingThread?.join(500) // 等待录音线程安全退出
		} catch (e: Throwable) {
			console.error(TAG, "Recording thread interrupted");
		}

		// 3. 释放资源并处理数据
		releaseAudioRecord()
		processAndSave()
	}

	override fun pause() {
		if (isRecording && !isPaused) {
			isPaused = true
            // AudioRecord 没有原生的暂停/恢复功能，我们通过控制读取循环来实现
			onPauseCallback?.invoke()
		}
	}

	override fun resume() {
		if (isRecording && isPaused) {
			isPaused = false
            // 录音线程已经在运行，只需取消暂停即可
			onResumeCallback?.invoke()
		}
	}

	// =================================================================
	// 内部实现 (Internal Implementation)
	// =================================================================

	private fun initAudioRecord() {
		val sampleRate = (this.options.sampleRate ?: 16000).toInt(); // 使用配置中的采样率，默认16000
		// Any channel count other than 2, including null, records mono.
		val channelConfig = if (numberEquals(this.options.numberOfChannels, 2)) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO;
		val audioFormat = AudioFormat.ENCODING_PCM_16BIT; // 16-bit PCM 格式

		// Negative results are AudioRecord error codes for unsupported parameter combinations, so
		// any value of zero or less is rejected.
		val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
		if (bufferSize <= 0) {
			throw UTSError("Invalid audio parameters or hardware does not support recording.");
		}

		this.audioRecord = AudioRecord(
			MediaRecorder.AudioSource.MIC,
			sampleRate,
			channelConfig,
			audioFormat,
			bufferSize * 2 // 缓冲区大小，可以设为最小值的两倍以提高稳定性
		);

		// A constructed AudioRecord can still fail to initialize, for example when the microphone
		// is unavailable. The half-built object is released before the throw.
		if (this.audioRecord!!.state != AudioRecord.STATE_INITIALIZED) {
			releaseAudioRecord(); // 清理资源
			throw UTSError("AudioRecord initialization failed.");
		}

		// 初始化内存缓冲区，用于存放最终的PCM数据
		this.pcmBuffer = ByteArrayOutputStream();
	}

	private fun startRecordingThread() {
		val thread = java.lang.Thread {
			// If start's setup left either of these null, the thread exits without recording.
			val record = this.audioRecord ?: return@Thread
			val buffer = this.pcmBuffer ?: return@Thread
			record.startRecording()

			// Bytes per read are frames × channels × 2 bytes per 16-bit sample, e.g. 1280 frames
			// in stereo gives 1280 × 2 × 2 = 5120.
			val bufferSize = record.bufferSizeInFrames * record.channelCount * 2 // 每次读取的数据大小

			val audioData = ByteArray(bufferSize)

			while (this.isRecording) {
				// The recorder keeps running while paused, but nothing is read, so audio from the
				// paused span never reaches pcmBuffer.
				if (this.isPaused) {
					// 如果暂停了，就睡眠一小会儿，避免空转消耗CPU
					try { java.lang.Thread.sleep(50) } catch (e: Throwable) {}
					continue;
				}

				// Negative return values are error codes, and they are skipped rather than
				// written.
				val bytesRead = record.read(audioData, 0, audioData.size)
				if (bytesRead > 0) {
					// 写入内存缓冲区
					buffer.write(audioData, 0, bytesRead)

					// 实时回调帧数据 (可选)
					if (this.onFrameRecordedCallback != null) {
						// 为了回调，将部分数据包装在 ArrayBuffer 中
						val frameBufferData = Uint8Array(bytesRead)
						// The bytes are copied because audioData is overwritten on the next read.
						for (i in 0 until bytesRead) {
							frameBufferData[i] = audioData[i]
						}
						val frameBuffer = frameBufferData.buffer;
						this.onFrameRecordedCallback?.invoke(
							FrameRecordedResult(frameBuffer, false)
						)
					}
				}
			}
		}
		this.recordingThread = thread
		thread.start()
	}
	
	private fun processAndSave() {
		// With no data, the caller gets error 1004 and then onStop with an empty path.
		if (this.pcmBuffer == null || this.pcmBuffer!!.size() == 0) {
			emitError(1004, "No audio data recorded.")
			onStopCallback?.invoke(StopResult(""))
			return;
		}

		val pcmByteArray = this.pcmBuffer!!.toByteArray()
		val pcmUint8Array = Uint8Array(pcmByteArray.size)
		for (i in pcmByteArray.indices) {
			pcmUint8Array[i] = pcmByteArray[i]
		}
		val pcmArrayBuffer = pcmUint8Array.buffer;
		
		// 释放内存缓冲区，允许GC
		this.pcmBuffer = null

		// 处理最终回调
		val finalResult = FrameRecordedResult(ArrayBuffer(0), true)
		// This signals the end with an empty buffer and true, where each per-frame call passed
		// false.
		onFrameRecordedCallback?.invoke(finalResult)

		// 根据格式决定如何保存
		if (this.options.format == "pcm") {
			// 直接保存为.pcm文件
			saveFile(pcmByteArray, ".pcm")
		} else {
			// 封装为WAV文件
			val numChannels = (this.options.numberOfChannels ?: 1).toInt();
			val sampleRate = (this.options.sampleRate ?: 16000).toInt();
			val wavUint8Array = encodeWAV(pcmArrayBuffer, numChannels, sampleRate);
			val finalWavResult = Uint8Array(wavUint8Array);
			// The encoded bytes are copied back into a ByteArray so FileOutputStream can write
			// them.
			val wavFileData = ByteArray(finalWavResult.length.toInt())
			for (i in 0 until finalWavResult.length.toInt()) {
				wavFileData[i] = finalWavResult[i].toByte();
			}
			saveFile(wavFileData, ".wav")
		}
	}

	private fun saveFile(data: ByteArray, suffix: String) {
		try {
			val activity = UTSAndroid.getUniActivity()
			// Without an activity or cache directory, this returns with neither onStop nor an
			// error callback.
			val dir = activity?.getExternalCacheDir() ?: return
			// The name is "rec_" plus Date.now() in decimal plus the suffix.
			val filename = "rec_${Date.now().toString(10)}${suffix}"
			val file = File(dir, filename)

			val fos = FileOutputStream(file)
			fos.write(data)
			fos.close()

			val result = StopResult(file.getAbsolutePath());
			// onStop receives the absolute path only after the write succeeds. On failure only
			// error 1005 is emitted.
			onStopCallback?.invoke(result)
		} catch (e: Throwable) {
			emitError(1005, "Failed to save file: ${e.message ?: ""}")
		}
	}

	private fun releaseAudioRecord() {
		if (this.audioRecord != null) {
			// stop is called only while recording, and release only while initialized, so a
			// recorder that failed to initialize is simply dropped.
			if (this.audioRecord!!.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
				this.audioRecord!!.stop()
			}
			if (this.audioRecord!!.state == AudioRecord.STATE_INITIALIZED) {
				this.audioRecord!!.release()
			}
			this.audioRecord = null;
		}
	}

	// 权限检查是异步的，结果通过回调返回
	private fun checkPermission(callback: (granted: Boolean) -> Unit) {
		val activity = UTSAndroid.getUniActivity()
		// Without an activity the request is treated as denied, and start then emits 1003.
		if (activity == null) {
			callback(false)
			return
		}

		val permissions = _uA(Manifest.permission.RECORD_AUDIO)
		UTSAndroid.requestSystemPermission(activity, permissions, 
			{ allRight, _ -> callback(allRight) }, // 授权结果
			{ _, _ -> callback(false) } // 用户拒绝
		)
	}

	// 辅助函数，用于触发错误回调
	private fun emitError(code: Number, message: String) {
		console.error(TAG, "Error Code: ${code.toString(10)}, Message: $message");
		
		val error = RecorderErrorImpl(code, message)
		onErrorCallback?.invoke(error)
	}
}
