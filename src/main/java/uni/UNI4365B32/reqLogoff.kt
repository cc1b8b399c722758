/*
 * Sends the logoff request as a GET with an empty body and the stored token. It maps the i18n
 * locale to "zh" or "en", defaulting to "zh", and suspends until the promise around LogoffRequest
 * settles.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes

suspend fun reqLogoff(): UTSJSONObject {
    val type = object : TypeToken<UTSJSONObject>() {}.type
	val xrq = xRequest()

	val token = userStore.getToken()
	val jsonData = _uO()
	xRequest.setHostUrl("https://app-backend.example/")
	// The path contains no "oauth2", so this is false, and a 401 response leads to a token-refresh
	// retry.
	val isOauth2: Boolean = "/service-base/auth/authuser/logoff".includes("oauth2")
	var currentLocale = "zh"

	val locale = i18n!!.global.locale.value

	if (locale == "zh-CN") {
		currentLocale = "zh"
	} else if (locale == "en-US") {
		currentLocale = "en"
	}

	// The positional flags turn off the loading toast, the cache, the info toast and
	// skipTokenRefresh, and leave customData null.
	return UTSPromise<UTSJSONObject>(LogoffRequest("/service-base/auth/authuser/logoff", "GET", jsonData, token, isOauth2, currentLocale, false, false, xrq, type, false, false, null)).await()
}
