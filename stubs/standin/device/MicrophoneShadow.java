// Stand-in for the device's microphone under Robolectric: a shadow of android.media.AudioRecord
// (it replaces Robolectric's own, which reports a buffer of 0 frames and answers every read at
// once). The microphone captures in step with the host's clock (SystemClock, which the host
// advances, giving the reader a little real time to catch up): a read returns the frames captured
// since start that were not read yet, waiting a little (real time) for the clock to move. As a
// device's buffer does, it keeps at most one buffer of unread sound: what was captured before that
// while nothing read it (a paused recording) is lost. The sound is silence, or the 16-bit PCM of
// the file named by the system property device.microphone.file (a .wav file's 44-byte header is
// skipped).
// Registered with Robolectric through `shadows=standin.device.MicrophoneShadow`.
package standin.device;

import android.media.AudioRecord;
import android.os.SystemClock;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(AudioRecord.class)
public class MicrophoneShadow {
	@RealObject
	private AudioRecord audioRecord;

	private long startedAt;
	private volatile long bytesRead;
	private InputStream sound;

	/** The microphones recording now: the host's clock waits a little for their readers. */
	private static final Set<MicrophoneShadow> recording = ConcurrentHashMap.newKeySet();

	/** Whether a recording microphone holds more than a quarter of its buffer unread. */
	public static boolean unread() {
		for (MicrophoneShadow m : recording) {
			if (m.captured() - m.bytesRead > (long) m.native_get_buffer_size_in_frames() * m.frameBytes() / 4) return true;
		}
		return false;
	}

	@Implementation
	protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
		// Unlike a device, whose minimum depends on its audio hardware and which also accepts
		// 8-bit and float PCM, this stub gives -2 (ERROR_BAD_VALUE) for every encoding but 16-bit
		// PCM.
		if (audioFormat != 2 /* ENCODING_PCM_16BIT */) return -2;
		// A quarter of a second of sound.
		return sampleRate / 4 * channelCount * 2;
	}

	@Implementation
	protected int native_get_buffer_size_in_frames() {
		int bytes = ReflectionHelpers.getField(audioRecord, "mNativeBufferSizeInBytes");
		return bytes / frameBytes();
	}

	@Implementation
	protected int native_start(int syncEvent, int sessionId) {
		startedAt = SystemClock.uptimeMillis();
		bytesRead = 0;
		recording.add(this);
		String file = System.getProperty("device.microphone.file");
		try {
			if (sound != null) sound.close();
			sound = null;
			if (file != null && !file.isEmpty()) {
				sound = new FileInputStream(file);
				if (file.endsWith(".wav")) sound.skip(44);
			}
		} catch (IOException e) {
			sound = null;
		}
		return 0;
	}

	@Implementation
	protected void native_stop() {
		recording.remove(this);
		try {
			if (sound != null) sound.close();
		} catch (IOException ignored) {
		}
		sound = null;
	}

	@Implementation
	protected boolean native_setInputDevice(int deviceId) {
		// deviceId is ignored and the call always succeeds, while the platform's call reports
		// whether the routing took effect.
		return true;
	}

	@Implementation
	protected int native_read_in_byte_array(byte[] data, int offset, int size, boolean blocking) {
		// The blocking flag is ignored: this waits at most about 25 ms of real time and may return
		// fewer bytes than asked, or 0, whereas a blocking AudioRecord read waits until every
		// requested byte is read.
		long ready = 0;
		for (int waited = 0; waited <= 20; waited += 5) {
			ready = captured() - bytesRead;
			if (ready > 0 || audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) break;
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				break;
			}
		}
		long lost = ready - (long) native_get_buffer_size_in_frames() * frameBytes();
		if (lost > 0) {
			ready -= lost;
			bytesRead += lost;
			try {
				if (sound != null) sound.skip(lost);
			} catch (IOException ignored) {
			}
		}
		int n = (int) Math.min(size, Math.max(0, ready));
		n -= n % frameBytes();
		if (n <= 0) return 0;
		int filled = 0;
		if (sound != null) {
			try {
				while (filled < n) {
					int r = sound.read(data, offset + filled, n - filled);
					if (r < 0) break;
					filled += r;
				}
			} catch (IOException ignored) {
			}
		}
		for (int i = filled; i < n; i++) data[offset + i] = 0;
		bytesRead += n;
		return n;
	}

	/** The bytes the microphone has captured since start, by the host's clock. */
	private long captured() {
		int rate = ReflectionHelpers.getField(audioRecord, "mSampleRate");
		long ms = SystemClock.uptimeMillis() - startedAt;
		return ms * rate / 1000 * frameBytes();
	}

	private int frameBytes() {
		int channels = ReflectionHelpers.getField(audioRecord, "mChannelCount");
		return Math.max(1, channels) * 2;
	}
}
