// Stand-in for the uni-app x runtime: the APIs that reach the phone itself. Pictures come from
// the picture folder (`pte.pictures`, default <device>/pictures); hand-offs to the system (preview,
// clipboard, call, install, settings) are put on the text screen as one line each.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.HostScreen
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSEventLoop
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniInstallApk.InstallApkOptions
import uts.sdk.modules.DCloudUniMakePhoneCall.MakePhoneCallOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageFail
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingOptions
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingSuccessResult
import uts.sdk.modules.DCloudUniPrivacy.PrivacyChangeResult

private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")

/** The first `count` pictures of the picture folder (by name), each copied to a temp path. */
fun chooseImage(options: ChooseImageOptions) {
	val count = (options.count ?: 9).toInt().coerceIn(1, 9)
	val pictures = (UniDevice.picturesDir.listFiles() ?: arrayOf())
		.filter { it.isFile && it.extension.lowercase() in imageExtensions }
		.sortedBy { it.name }
		.take(count)
	HostScreen.show("[choose image] " + pictures.joinToString(", ") { it.name })
	UTSEventLoop.post {
		// An empty picture folder takes the fail path, which the real picker takes when the user
		// cancels.
		if (pictures.isEmpty()) {
			val err = ChooseImageFail(1101001, "chooseImage:fail cancel")
			options.fail?.invoke(err)
			options.complete?.invoke(err)
			return@post
		}
		val paths = UTSArray<String>()
		val files = UTSArray<ChooseImageTempFile>()
		for (p in pictures) {
			val copy = UniDevice.newTempFile("image", p.name)
			p.copyTo(copy, overwrite = true)
			paths.push(copy.absolutePath)
			files.push(ChooseImageTempFile(copy.absolutePath, copy.length()))
		}
		val res = ChooseImageSuccess(paths, files)
		options.success?.invoke(res)
		options.complete?.invoke(res)
	}
}

fun previewImage(options: PreviewImageOptions) {
	val urls = options.urls
	val cur = options.current
	val index = if (cur is Number) cur.toInt() else urls.indexOf(cur).coerceAtLeast(0)
	HostScreen.show("[preview] " + (index + 1) + "/" + urls.size + " " + (urls.getOrNull(index) ?: ""))
	UTSEventLoop.post {
		options.success?.invoke(UniOk)
		options.complete?.invoke(UniOk)
	}
}

/** The device clipboard. */
var uniClipboard: String = ""

val setClipboardData: UniApi<SetClipboardDataOptions, Unit> = UniApi { o ->
	uniClipboard = o.data
	HostScreen.show("[clipboard] " + o.data)
	UTSEventLoop.post {
		o.success?.invoke(SetClipboardDataSuccess())
		o.complete?.invoke(UniOk)
	}
}

val makePhoneCall: UniApi<MakePhoneCallOptions, Unit> = UniApi { o ->
	HostScreen.show("[call] " + o.phoneNumber)
	UTSEventLoop.post {
		o.success?.invoke(UniOk)
		o.complete?.invoke(UniOk)
	}
}

fun installApk(options: InstallApkOptions) {
	val f = UniDevice.file(options.filePath)
	UTSEventLoop.post {
		if (f.isFile) {
			HostScreen.show("[install] " + f.name + " (" + f.length() + " bytes)")
			options.success?.invoke(UniOk)
			options.complete?.invoke(UniOk)
		} else {
			val err = "installApk:fail file not found: " + options.filePath
			options.fail?.invoke(err)
			options.complete?.invoke(err)
		}
	}
}

fun openAppAuthorizeSetting(options: OpenAppAuthorizeSettingOptions) {
	HostScreen.show("[settings] app permissions")
	UTSEventLoop.post {
		options.success?.invoke(UniOk)
		options.complete?.invoke(UniOk)
	}
}

fun getPrivacySetting(options: GetPrivacySettingOptions) {
	UTSEventLoop.post {
		val res = GetPrivacySettingSuccessResult(UniDevice.privacyNeedsAuthorization)
		options.success?.invoke(res)
		options.complete?.invoke(res)
	}
}

fun onPrivacyAuthorizationChange(callback: (result: PrivacyChangeResult) -> Unit): Number {
	val id = UniDevice.nextPrivacyListener++
	UniDevice.privacyListeners[id] = { need -> callback(PrivacyChangeResult(need)) }
	return id
}

fun offPrivacyAuthorizationChange(id: Number) {
	UniDevice.privacyListeners.remove(id.toInt())
}
