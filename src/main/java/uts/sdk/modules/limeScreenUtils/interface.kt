/*
 * Declares the option and result types of the screen utilities. Each option carries its input plus
 * optional success, fail and complete callbacks. Each result carries errMsg, and a brightness
 * reading also carries the value. clamp pins a number into a range, for instance a brightness into
 * 0 to 1.
 */
package uts.sdk.modules.limeScreenUtils

import android.view.WindowManager.LayoutParams
import io.dcloud.uts.UTSObject

/** The window's brightness when it sets none of its own: the system setting applies. */
val SCREEN_BRIGHTNESS_DEFAULT: Float = LayoutParams.BRIGHTNESS_OVERRIDE_NONE

/**
 * Every result type implements this, so fail and complete can take any of them.
 */
interface GeneralCallbackResult {
	var errMsg: String?
}

open class GeneralCallbackResultImpl (
	override var errMsg: String?,
) : UTSObject(), GeneralCallbackResult {
}

interface GetScreenBrightnessSuccessCallbackOption : GeneralCallbackResult {
	/** The brightness, from 0 to 1. */
	var value: Number
}

open class GetScreenBrightnessSuccessCallbackOptionImpl (
	override var value: Number,
	override var errMsg: String?,
) : UTSObject(), GetScreenBrightnessSuccessCallbackOption {
}

open class SetScreenBrightnessOption (
	/** The brightness, from 0 to 1; values outside are pinned. */
	var value: Number,
	var success: ((res: GeneralCallbackResult) -> Unit)? = null,
	var fail: ((res: GeneralCallbackResult) -> Unit)? = null,
	var complete: ((res: GeneralCallbackResult) -> Unit)? = null,
) : UTSObject() {
}

open class GetScreenBrightnessOption (
	var success: ((res: GetScreenBrightnessSuccessCallbackOption) -> Unit)? = null,
	var fail: ((res: GeneralCallbackResult) -> Unit)? = null,
	var complete: ((res: GeneralCallbackResult) -> Unit)? = null,
) : UTSObject() {
}

open class SetKeepScreenOnOption (
	var keepScreenOn: Boolean,
	var success: ((res: GeneralCallbackResult) -> Unit)? = null,
	var fail: ((res: GeneralCallbackResult) -> Unit)? = null,
	var complete: ((res: GeneralCallbackResult) -> Unit)? = null,
) : UTSObject() {
}

/** [value] pinned to [min, max]. */
fun clamp(value: Number, min: Number, max: Number): Number {
	// clamp(1.4, 0, 1) gives 1.0 and clamp(-0.2, 0, 1) gives 0.0. With min above max, the result
	// is always max.
	return Math.min(Math.max(value.toDouble(), min.toDouble()), max.toDouble())
}
