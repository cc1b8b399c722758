/*
 * Controls the current uni activity's screen brightness and keep-screen-on state on Android.
 * Construction reads the system brightness setting and the framework's brightness bounds.
 * setScreenBrightness and getScreenBrightness then work through the window's screenBrightness
 * attribute; when the window has no override, getScreenBrightness falls back to the system setting
 * scaled by maxBrightness. setKeepScreenOn toggles FLAG_KEEP_SCREEN_ON and releases mWake if it is
 * held. Each option-taking method reports through success or fail and then complete, with thrown
 * errors serialized by JSON.stringify.
 */
package uts.sdk.modules.limeScreenUtils

import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import android.view.WindowManager.LayoutParams
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.div

open class ScreenUtils {
	lateinit var mPowerManger: PowerManager;
	var mWake: PowerManager.WakeLock? = null;
	lateinit var curBrightness: Number;
	lateinit var minBrightness: Number;
	lateinit var maxBrightness: Number;
	public var brightness: Number = 0;

	/**
	 * Construction needs a running uni activity as well as the app context. getIdentifier looks up
	 * the framework integer resources by name in package "android"; a name that is not found
	 * yields id 0, and getInteger then throws Resources.NotFoundException.
	 */
	init {
		this.curBrightness = this._getScreenBrightness();
		val appContext = UTSAndroid.getAppContext()!!;
		val res = appContext.getResources();
		val maxid = res.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
		val minid = res.getIdentifier("config_screenBrightnessSettingMinimum", "integer", "android");
		this.maxBrightness = res.getInteger(maxid);
		this.minBrightness = res.getInteger(minid);
		this.mPowerManger = (appContext.getSystemService(Context.POWER_SERVICE) as PowerManager);
	}
	
	/**
	 * Returns the raw system-wide brightness setting, not a fraction. The two-argument getInt
	 * throws Settings.SettingNotFoundException when the key is absent, and that exception reaches
	 * the caller.
	 */
	fun _getScreenBrightness() : Number {
		val activity = UTSAndroid.getUniActivity()!!;
		// 读取系统设置中的屏幕亮度
		val screenBrightnessInt = android.provider.Settings.System.getInt(
		  activity.getContentResolver(),
		  Settings.System.SCREEN_BRIGHTNESS
		);
		return screenBrightnessInt;
	}
	
	open fun setScreenBrightness(option: SetScreenBrightnessOption) {
		try {
			// The value passed through clamp with bounds 0 and 1 is also kept in the brightness
			// field. It sets only this window's brightness as a float fraction and leaves the
			// system setting unchanged.
			val value = clamp(option.value, 0, 1);
			this.brightness = value;
			val activity = UTSAndroid.getUniActivity()!!;
			val attributes = activity.getWindow().getAttributes();
			attributes.screenBrightness = value.toFloat()
			activity.getWindow().setAttributes(attributes)
			option.success?.invoke(GeneralCallbackResultImpl(errMsg = "成功"));
			option.complete?.invoke(GeneralCallbackResultImpl(errMsg = "成功"));
		} catch (error: Throwable) {
			val errMsg = JSON.stringify(error);
			option.fail?.invoke(GeneralCallbackResultImpl(errMsg));
			option.complete?.invoke(GeneralCallbackResultImpl(errMsg));
		}
	}
		
	open fun getScreenBrightness(option: GetScreenBrightnessOption) {
		try {
			var brightness =  UTSAndroid.getUniActivity()!!.getWindow().getAttributes().screenBrightness;
			// When the window has no brightness of its own, the system setting is divided by
			// maxBrightness, so a setting of 128 with a maximum of 255 gives about 0.5.
			if(brightness == SCREEN_BRIGHTNESS_DEFAULT) {
				val percentage = this._getScreenBrightness()/this.maxBrightness;
				brightness = percentage.toFloat()
			}
			
			this.brightness = brightness;
			option.success?.invoke(GetScreenBrightnessSuccessCallbackOptionImpl(
				brightness,
				errMsg = "成功"
			));
			option.complete?.invoke(GeneralCallbackResultImpl(errMsg = "成功"));
		} catch (error: Throwable) {
			val errMsg = JSON.stringify(error);
			option.fail?.invoke(GeneralCallbackResultImpl(errMsg));
			option.complete?.invoke(GeneralCallbackResultImpl(errMsg));
		}
	}
    
	fun isScreenOnKept(): Boolean {
        val activity = UTSAndroid.getUniActivity()!!;
        // The flags word is masked with FLAG_KEEP_SCREEN_ON, so any other flags set on the window
        // do not affect the result.
        val isKeepScreenOnFlag = (activity.getWindow().getAttributes().flags and LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
        return isKeepScreenOnFlag;
    }
	
	open fun setKeepScreenOn(option: SetKeepScreenOnOption) {
		try {
			val activity = UTSAndroid.getUniActivity()!!;
			val window = activity.getWindow();
			// Any value other than true takes the clearing branch.
			if (option.keepScreenOn == true) {
				if (this.isScreenOnKept() == true) {
					// 当屏幕已经是常亮时不需要申请
					option.success?.invoke(GeneralCallbackResultImpl("已经是常亮"));
					option.complete?.invoke(GeneralCallbackResultImpl("已经是常亮"));
				} else {
					// 保持屏幕常亮
					window.addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
					option.success?.invoke(GeneralCallbackResultImpl("保持常亮设置成功"));
					option.complete?.invoke(GeneralCallbackResultImpl("保持常亮设置成功"));
				}
			} else {
				// The flag is cleared whatever its prior state. The wake lock is released only
				// when it exists and is held, because releasing an unheld WakeLock throws.
				window.clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
				// 释放锁
			    if (this.mWake != null) {
			      if (this.mWake!!.isHeld() == true) {
			        this.mWake!!.release();
			      }
			    }
				option.success?.invoke(GeneralCallbackResultImpl("取消常亮"));
				option.complete?.invoke(GeneralCallbackResultImpl("取消常亮"));
			}
		} catch (error: Throwable) {
			val errMsg = JSON.stringify(error);
			option.fail?.invoke(GeneralCallbackResultImpl(errMsg));
			option.complete?.invoke(GeneralCallbackResultImpl(errMsg));
		}
	}
		
	/**
	 * Wraps requestSystemPermission in a promise. It resolves true when the first callback reports
	 * all permissions granted and rejects with the denied list from the second callback.
	 */
	private fun checkSelfPermission(): UTSPromise<Boolean> {
		val PERMISSIONS = _uA(
		  "android.permission.WRITE_SETTINGS",
		  "android.permission.WAKE_LOCK"
		);
		return UTSPromise<Boolean>(fun(resolve, reject) {
			val activity = UTSAndroid.getUniActivity()!!;
			UTSAndroid.requestSystemPermission(
			  activity, PERMISSIONS,
			  fun(allRight: Boolean, grantedList: UTSArray<String>) {
			    if (allRight) {
				  if(allRight == true) {
				  	resolve(true);
				  } else {
				  	reject(grantedList)
				  }
			    }
			  },
			  fun (doNotAsk: Boolean, deniedList: UTSArray<String>) {
				reject(deniedList);
			  });
		});

	}
	private fun hasWriteSettingsPermission(): Boolean {
		val activity = UTSAndroid.getUniActivity()!!;
		// Settings.System.canWrite tells whether this app may modify system settings, a permission
		// the user grants through system settings rather than a runtime dialog.
		return android.provider.Settings.System.canWrite(activity);
	}
	/**
	 * Reports whether the system brightness mode is automatic. A failed read is treated as manual
	 * mode, so the method returns false instead of throwing.
	 */
	open fun isAutoBrightness(): Boolean {
		try {
		    val activity = UTSAndroid.getUniActivity()!!;
		    val brigthnessMode = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
		    return brigthnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		} catch (e: Throwable) {
			// 读取失败时视为非自动亮度
		}
		return false;
	}
}
