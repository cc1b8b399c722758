// Stand-in for the uni-app x runtime: system, device, window and app information of the stand-in
// device, a phone on Android 15 with a 390 x 844 screen. The app's version comes from its own
// config class (uni.UNI4365B32.UniAppConfig) or the settings pte.app.versionName / versionCode;
// the install channel from pte.app.channel (none by default).
package io.dcloud.uniapp.extapi

open class SafeArea(open var left: Number, open var right: Number, open var top: Number, open var bottom: Number, open var width: Number, open var height: Number)

open class SafeAreaInsets(open var left: Number, open var right: Number, open var top: Number, open var bottom: Number)

object UniScreen {
	const val width = 390
	const val height = 844
	const val pixelRatio = 3
	const val statusBarHeight = 40
	const val bottomInset = 24
	fun insets() = SafeAreaInsets(0, 0, statusBarHeight, bottomInset)
	/**
	 * The safe area is a fixed rectangle: top 40, bottom 844 - 24 = 820, height 844 - 40 - 24 =
	 * 780. A real device reports its own bars and cutouts.
	 */
	fun safeArea() = SafeArea(0, width, statusBarHeight, height - bottomInset, width, height - statusBarHeight - bottomInset)
}

open class GetWindowInfoResult(
	open var pixelRatio: Number = UniScreen.pixelRatio,
	open var screenWidth: Number = UniScreen.width,
	open var screenHeight: Number = UniScreen.height,
	open var windowWidth: Number = UniScreen.width,
	open var windowHeight: Number = UniScreen.height,
	open var statusBarHeight: Number = UniScreen.statusBarHeight,
	open var windowTop: Number = 0,
	open var windowBottom: Number = 0,
	open var safeArea: SafeArea = UniScreen.safeArea(),
	open var safeAreaInsets: SafeAreaInsets = UniScreen.insets(),
)

open class GetDeviceInfoResult(
	open var brand: String? = "google",
	open var deviceBrand: String? = "google",
	open var deviceModel: String? = "Pixel 8",
	open var model: String? = "Pixel 8",
	open var deviceType: String? = "phone",
	open var deviceOrientation: String? = "portrait",
	open var devicePixelRatio: Number? = UniScreen.pixelRatio,
	open var system: String? = "Android 15",
	open var platform: String? = "android",
	open var osName: String? = "android",
	open var osVersion: String? = "15",
)

open class GetAppBaseInfoResult(
	open var appId: String? = UniDevice.appConfig("appid"),
	open var appName: String? = UniDevice.appConfig("name"),
	open var appVersion: String? = UniDevice.appConfig("versionName"),
	open var appVersionCode: String? = UniDevice.appConfig("versionCode"),
	open var channel: String? = System.getProperty("pte.app.channel"),
	open var uniPlatform: String? = "app",
)

open class GetSystemInfoResult(
	open var platform: String = "android",
	open var osName: String = "android",
	open var osVersion: String = "15",
	open var system: String = "Android 15",
	open var deviceBrand: String = "google",
	open var deviceModel: String = "Pixel 8",
	open var deviceType: String = "phone",
	open var pixelRatio: Number = UniScreen.pixelRatio,
	open var screenWidth: Number = UniScreen.width,
	open var screenHeight: Number = UniScreen.height,
	open var windowWidth: Number = UniScreen.width,
	open var windowHeight: Number = UniScreen.height,
	open var statusBarHeight: Number = UniScreen.statusBarHeight,
	open var safeArea: SafeArea = UniScreen.safeArea(),
	open var safeAreaInsets: SafeAreaInsets = UniScreen.insets(),
	open var appVersion: String? = UniDevice.appConfig("versionName"),
	open var appVersionCode: String? = UniDevice.appConfig("versionCode"),
	open var uniPlatform: String = "app",
)

fun getSystemInfoSync(): GetSystemInfoResult = GetSystemInfoResult()

fun getWindowInfo(): GetWindowInfoResult = GetWindowInfoResult()

fun getDeviceInfo(options: Any? = null): GetDeviceInfoResult = GetDeviceInfoResult()

fun getAppBaseInfo(options: Any? = null): GetAppBaseInfoResult = GetAppBaseInfoResult()
