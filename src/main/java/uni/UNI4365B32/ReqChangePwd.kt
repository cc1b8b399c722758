/*
 * Posts the change-password form with the current token and locale. ChangePwdRequest runs the
 * request and settles a UTSPromise, whose Boolean result is awaited and returned.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.includes

 suspend fun reqChangePwd(form: ChangePwdForm?): Boolean? {
 val genericTypeT = ChangePwdTypeToken().type
 val xrq = xRequest()
 val token = userStore.token
 val jsonData = if (form != null) {
	JSON.parseObject(JSON.stringify(form)) as UTSJSONObject
} else {
	_uO()
}
 val skipTokenRefresh = false
 xRequest.hostUrl = "https://api.example/"
 val url = "/service-base/auth/authuser/modify-pwd"
 val method = "POST"
 val customData = form
 val showInfoToast = false
 // The path lacks oauth2, so isOauth2 is false and a 401 is passed to handle401Error.
 val isOauth2: Boolean = "/service-base/auth/authuser/modify-pwd".includes("oauth2")
 val lang = when (i18n!!.global.locale.value) {
	"zh-CN" -> "zh"
	"en-US" -> "en"
	else -> "zh"
}
 val requestPromise = UTSPromise<Any?>(ChangePwdRequest(url, method, jsonData, token, isOauth2, lang, true, false, xrq, genericTypeT, showInfoToast, skipTokenRefresh, customData))
	return await(requestPromise) as Boolean?
}
