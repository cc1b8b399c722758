/*
 * Builds request options, chooses the request language, and turns failed answers into an object or
 * a message for the user. It renews an expired access token and sends the call again. rq sends one
 * typed call through RqRequest and converts its result with parseTypeOf. handle401Error and
 * refreshAccessToken share the module-level refreshing promise, so all calls that meet a 401
 * together wait on one refresh. The user store's token and refresh_token are read here and written
 * through setLogin and clearLogin. Each promise settles once, through the resolve and reject it
 * was given.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.wrapUTSPromise
import kotlin.jvm.internal.Ref
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Builds the options of one API call. The token goes in an Authorization header (Bearer) except
 * on the OAuth2 paths, whose fields are sent as a form; every other body is JSON. The language
 * ("zh"/"en") goes in Accept-Language. Callers name the body data or jsonData and the language
 * currentLocale, language or locale.
 */
fun createRequestOptions(url: String?, method: String?, data: Any? = null, token: String? = null, isOauth2: Boolean = false, currentLocale: String? = null, showLoadToast: Boolean = false, useCache: Boolean = false, jsonData: Any? = null, language: String? = null, locale: String? = null): xRequestOptions {
	// data wins over jsonData, and the first non-null of currentLocale, language and locale wins.
	// For example, method "post", jsonData x and locale "en" give body x, language "en" and method
	// "POST".
	val body = data ?: jsonData
	val lang = currentLocale ?: language ?: locale ?: "zh"
	val header = _uO("Accept-Language" to lang)
	// On OAuth2 calls no Authorization header is set, even when a token is passed.
	if (isOauth2) {
		header["Content-Type"] = "application/x-www-form-urlencoded"
	} else {
		header["Content-Type"] = "application/json"
		// A null or empty token leaves the Authorization header out.
		if (token != null && token != "") {
			header["Authorization"] = "Bearer " + token
		}
	}
	val m = (method ?: "GET").uppercase()
	// GET bodies go into the query string; an empty object adds nothing.
	return xRequestOptions(url = url ?: "", method = m, data = body, header = header, showLoading = showLoadToast, useCache = useCache)
}

/** The request language ("zh" or "en") from the app's locale. */
fun requestLanguage(): String {
	val i18n = i18n__1
	if (i18n == null) {
		return "zh"
	}
	// Only the exact locale "en-US" gives "en"; any other value, such as "en-GB", gives "zh".
	return if ((i18n.global.locale.value as String?) == "en-US") "en" else "zh"
}

fun showErrorMessage(message: String) {
	showToast(ShowToastOptions(title = message, icon = "none"))
}

/** The body of a failed answer ({statusCode, data, ...} from xRequest), as an object, or null. */
fun getResponseErrorData(errorData: Any?): UTSJSONObject? {
	// Strings, numbers and other non-objects give null; only an object can carry a data field.
	if (errorData == null || UTSAndroid.`typeof`(errorData) != "object") {
		return null
	}
	// A round trip through JSON turns the error of whatever class into a UTSJSONObject.
	val err = JSON.parseObject(JSON.stringify(errorData)) ?: return null
	val body = err["data"]
	if (body == null) {
		return null
	}
	// A text body is parsed as JSON; text that does not parse gives null instead of throwing.
	if (UTSAndroid.`typeof`(body) == "string") {
		try {
			return JSON.parseObject(body as String)
		} catch (e: Throwable) {
			return null
		}
	}
	if (UTSAndroid.`typeof`(body) == "object") {
		return JSON.parseObject(JSON.stringify(body))
	}
	return null
}

/**
 * The code is cut to an Int before matching. An unlisted code such as 418 gives the generic text
 * with the number, "请求失败(418)".
 */
fun getErrorMessageByCode(code: Number): String {
	return when (code.toInt()) {
		400 -> "请求参数错误"
		401 -> "未授权，请重新登录"
		403 -> "没有访问权限"
		404 -> "请求的资源不存在"
		405 -> "请求方法不允许"
		408 -> "请求超时"
		429 -> "请求过于频繁，请稍后再试"
		500 -> "服务器内部错误"
		502 -> "网关错误"
		503 -> "服务不可用"
		504 -> "网关超时"
		else -> "请求失败(" + code.toInt() + ")"
	}
}

/** Asks a non-VIP user to upgrade; confirming opens the VIP page. */
fun showVIPUpgradeDialog(path: String?) {
	console.log("VIP required:", path)
	// The app's own VIP prompt (a dialog page over the current one); its VIP button opens the VIP page.
	io.dcloud.uniapp.extapi.openDialogPage(io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions(url = "/pages/vipModal/vipModal"))
}

/** Logs out: forgets the tokens and the user (store and storage) and opens the login page. */
val loginOut = fun() {
	// The session is cleared before the login page opens, so the new page sees no tokens.
	clearLogin()
	navigateTo(NavigateToOptions(url = "/pages/user/login"))
}

/** The refresh in flight, shared by the calls that meet a 401 at the same time. */
private var refreshing: UTSPromise<Boolean>? = null

/**
 * The refresh in flight is returned while it runs. It resolves false, never rejects, when there is
 * no refresh token, when the answer is null or has an empty access_token, or when the call throws.
 */
private fun refreshAccessToken(): UTSPromise<Boolean> {
	val running = refreshing
	if (running != null) {
		return running
	}
	val p = wrapUTSPromise<Boolean>(suspend w@{
		val refreshToken = userStore.refresh_token
		if (refreshToken == null || refreshToken == "") {
			return@w false
		}
		try {
			val res = await(userApi.reqRefreshToken(RefreshForm("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "refresh_token", refreshToken)))
			if (res == null || res.access_token == "") {
				return@w false
			}
			// If the answer carries no new refresh token, the old one is kept.
			setLogin(res.access_token, res.refresh_token ?: refreshToken)
			return@w true
		} catch (e: Throwable) {
			console.error("刷新token失败:", e)
			return@w false
		}
	})
	// The promise is stored before finally is attached, so callers arriving while it runs share
	// it. The finally clears it, so a later 401 starts a new refresh.
	refreshing = p
	p.finally(fun() {
		refreshing = null
	})
	return p
}

/**
 * A call met a 401: refresh the access token with the stored refresh token and send the call
 * once more (a second 401 logs out); when the refresh fails, log out. Without a stored session
 * the call just rejects. Settles the first call's promise through its resolve and reject.
 */
fun handle401Error(url: String?, method: String?, customData: Any?, resolve: Function1<Nothing, Unit>, reject: Function1<Nothing, Unit>) {
	// resolve and reject are cast so that they accept any value, including the retried call's
	// result.
	@Suppress("UNCHECKED_CAST")
	val resolve1 = resolve as (Any?) -> Unit
	@Suppress("UNCHECKED_CAST")
	val reject1 = reject as (Any?) -> Unit
	val refreshToken = userStore.refresh_token
	if (refreshToken == null || refreshToken == "") {
		// No session to renew (signed out): the app's own checks send the user to the login page.
		reject1(UTSError("未登录"))
		return
	}
	refreshAccessToken().then(fun(ok: Boolean) {
		if (!ok) {
			// Only the first call waiting on this refresh tells the user and logs out; it clears the tokens.
			if (userStore.refresh_token == refreshToken) {
				showErrorMessage("登录已过期，请重新登录")
				loginOut()
			}
			reject1(UTSError("登录已过期"))
			return
		}
		val jsonData = Ref.ObjectRef<UTSJSONObject?>()
		// The custom data is copied through JSON into a fresh object; anything that is not an
		// object is sent as an empty object.
		jsonData.element = if (customData != null && UTSAndroid.`typeof`(customData) == "object") JSON.parseObject(JSON.stringify(customData)) else _uO()
		val token = Ref.ObjectRef<String?>()
		token.element = userStore.token
		val lang = Ref.ObjectRef<String?>()
		lang.element = requestLanguage()
		val xrq = Ref.ObjectRef<xRequest>()
		xrq.element = xRequest()
		val u = url ?: ""
		// The retry reads the token from the store after the refresh, so it carries the new access
		// token. Its result or error settles the first call's promise.
		UTSPromise<Any?>(Handle401Request1(u, method, jsonData, token, u.includes("oauth2"), lang, false, false, xrq, RqGenericTypeToken().type, false, true, customData)).then(fun(res: Any?) {
			resolve1(res)
		}, fun(err: Any?) {
			reject1(err)
		})
	})
}

/**
 * Sends one call through RqRequest (the envelope's data, or the whole body without one) and
 * turns the answer into T.
 */
inline fun <reified T> rq(url: String, method: String, data: Any? = null, token: String? = null): UTSPromise<T> {
	// An anonymous TypeToken subclass keeps T's generic arguments (for example
	// PageResult<SearchQuestion>) as a java Type, despite erasure.
	val type = object : TypeToken<T>() {}.type
	return wrapUTSPromise(suspend {
		val jsonData = Ref.ObjectRef<UTSJSONObject?>()
		jsonData.element = if (data != null && UTSAndroid.`typeof`(data) == "object") JSON.parseObject(JSON.stringify(data)) else _uO()
		val tokenRef = Ref.ObjectRef<String?>()
		// A token passed by the caller wins over the one in the user store.
		tokenRef.element = token ?: userStore.getToken()
		val lang = Ref.ObjectRef<String?>()
		lang.element = requestLanguage()
		val xrq = Ref.ObjectRef<xRequest>()
		xrq.element = xRequest()
		xRequest.setHostUrl("https://service.example/")
		val res = await(UTSPromise<Any?>(RqRequest(url, method, jsonData, tokenRef, url.includes("oauth2"), lang, false, false, xrq, type, false, false, data)))
		parseTypeOf<T>(res, type)
	})
}

/** Converts a parsed answer (objects, arrays) into T through its JSON. */
inline fun <reified T> parseType(res: Any?): T {
	return parseTypeOf<T>(res, object : TypeToken<T>() {}.type)
}

@Suppress("UNCHECKED_CAST")
fun <T> parseTypeOf(res: Any?, type: java.lang.reflect.Type): T {
	// A null answer is returned as null, whatever T is.
	if (res == null) {
		return null as T
	}
	// A string answer asked for as String is returned as it is, with no JSON round trip.
	if (type == String::class.java && res is String) {
		return res as T
	}
	// This thread's entry in globalError is cleared before the Gson parse.
	globalError.put(Thread.currentThread().name, null)
	// The answer is turned back into JSON text and parsed by the cached Gson into the requested
	// type.
	return JSON.getCacheParseGson().fromJson<Any>(JSON.stringify(res), type) as T
}

/** The password scheme: Base64 (standard alphabet) of the UTF-8 text. */
fun encrypt(text: String): String {
	// For example, "ab" gives "YWI=".
	return java.util.Base64.getEncoder().encodeToString(text.toByteArray(Charsets.UTF_8))
}
