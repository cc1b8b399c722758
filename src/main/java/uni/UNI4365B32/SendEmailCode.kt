/*
 * Posts an email address and a code type to the send-emailcode path and suspends until the request
 * settles. It packs the inputs into Ref boxes, picks the locale from i18n, and awaits a UTSPromise
 * whose executor is EmailCodeRequest. The settled value is cast to a non-null UTSJSONObject, so a
 * null result throws.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts._uO
import io.dcloud.uts.includes

import kotlin.jvm.internal.Ref

suspend fun sendEmailCode(email: String, codeType: String): UTSJSONObject {
	val requestParams = _uO("emailAddress" to email, "type" to codeType);
	val genericTypeT = EmailCodeTypeToken().type
	val xrq = Ref.ObjectRef<Any?>()
	xrq.element = xRequest()
	val token = Ref.ObjectRef<Any?>()
	token.element = userStore.getToken()
	val jsonData = Ref.ObjectRef<Any?>()
	if (requestParams !== null) {
		// The JSON round trip makes the request body a separate object from requestParams, which
		// is passed on as customData.
		jsonData.element = JSON.parseObject(JSON.stringify(requestParams)) as UTSJSONObject
	} else {
		jsonData.element = _uO()
	}
	val url = "/service-base/auth/authuser/send-emailcode"
	xRequest.setHostUrl("https://api.service.example/")
	val requestPath = url
	val isOauth2 = requestPath.includes("oauth2")
	val currentLocale = Ref.ObjectRef<Any?>()
	currentLocale.element = "zh"
	// 从 i18n 获取当前语言
	val currentLang = appI18n!!.global.locale.value
	// Only zh-CN and en-US are mapped, so any other locale, such as fr-FR, keeps the "zh" default.
	if (currentLang == "zh-CN") {
		currentLocale.element = "zh"
	} else {
		if (currentLang == "en-US") {
			currentLocale.element = "en"
		}
	}
	return await(UTSPromise<UTSJSONObject?>(EmailCodeRequest(url, "POST", jsonData, token, isOauth2, currentLocale, true, false, xrq, genericTypeT, false, false, requestParams))) as UTSJSONObject
}
