/*
 * Fetches a session's chat message history. It builds a GET path from sessionId, reads the user
 * token and maps the UI locale, then awaits a promise driven by HistoryRequestExecutor. The
 * settled value is turned into a typed message array by a JSON round trip.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.wrapUTSPromise

fun reqHistoryMessages(sessionId: String): UTSPromise<UTSArray<ChatMessageHistoryType>?> = wrapUTSPromise(suspend {

    val url = "/service-pte/situation-chat/msg/history/" + sessionId

	// With Any as the target type, a body without a success flag resolves as-is.
	val genericTypeT = object : TypeToken<Any>() {}.getType()

	val method = "GET"

	val showLoadToast = false

	var jsonData = _uO()

	val skipTokenRefresh = false

	var xrq = xRequest()

	xRequest.setHostUrl("https://service.example/")

	var token: String? = null



	// This is true only if the path contains oauth2, and it selects the OAuth2 branch on a 401.
	val isOauth2 = url.includes("oauth2")

	token = userStore.token


    // 获取当前语言设置
    val currentLocale = when (i18n__1!!.global.locale.value) {
        "zh-CN" -> "zh" // 中文简体
        "en-US" -> "en" // 英语
        else -> "zh" // 默认中文
    }

	val showInfoToast = false
	val useCache = false
	val customData = null
	val result = await(
		UTSPromise(
			HistoryRequestExecutor(
				url = url,
				xrq = xrq,
				method = method,
				useCache = useCache,
				showLoadToast = showLoadToast,
				genericTypeT = genericTypeT,
				showInfoToast = showInfoToast,
				jsonData = jsonData,
				token = token,
				isOauth2 = isOauth2,
				currentLocale = currentLocale,
				skipTokenRefresh = skipTokenRefresh,
				customData = customData
			)
		)
	)
	// Stringifying and then parsing re-reads the untyped result as an array of
	// ChatMessageHistoryType.
	JSON.parse<UTSArray<ChatMessageHistoryType>>(JSON.stringify(result))
})
