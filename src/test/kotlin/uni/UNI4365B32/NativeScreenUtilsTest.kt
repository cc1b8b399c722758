/*
 * Calls limeScreenUtils on the activity the host started. Brightness is read back through the
 * success callback of getScreenBrightness. The system brightness setting is put at 128 first, so
 * the value read before any set is known.
 */
package uni.UNI4365B32

import android.provider.Settings
import io.dcloud.uts.UTSAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import uts.sdk.modules.limeScreenUtils.GetScreenBrightnessOption
import uts.sdk.modules.limeScreenUtils.SetKeepScreenOnOption
import uts.sdk.modules.limeScreenUtils.SetScreenBrightnessOption
import uts.sdk.modules.limeScreenUtils.ScreenUtils

/** limeScreenUtils: the README's example, on the activity the host starts. */
class NativeScreenUtilsTest : JobTest() {
	private fun brightness(screen: ScreenUtils): Double {
		// Stays NaN if success is never called, which then fails the equality check. The callback
		// must run before getScreenBrightness returns.
		var value = Double.NaN
		screen.getScreenBrightness(GetScreenBrightnessOption(success = { value = it.value.toDouble() }))
		return value
	}

	@Test
	fun readmeExampleRuns() {
		val activity = UTSAndroid.hostActivity!!
		Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
		val screen = ScreenUtils()
		screen.setScreenBrightness(SetScreenBrightnessOption(value = 0.8))
		// A set value of 0.8 reads back unchanged.
		assertEquals(0.8, brightness(screen), 1e-6)
		screen.setKeepScreenOn(SetKeepScreenOnOption(keepScreenOn = true))
		assertTrue(screen.isScreenOnKept())
	}

	@Test
	fun brightnessFollowsSystemSettingUntilSetAndIsPinned() {
		val activity = UTSAndroid.hostActivity!!
		Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
		val screen = ScreenUtils()
		// no window brightness yet: the system setting over the device's maximum (255)
		assertEquals(128.0 / 255, brightness(screen), 1e-3)
		screen.setScreenBrightness(SetScreenBrightnessOption(value = 1.5))
		// A requested 1.5 reads back as 1.0, the top of the range.
		assertEquals(1.0, brightness(screen), 1e-6)
	}
}
