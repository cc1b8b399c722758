/*
 * Fetches exam-paper types by wrapping ExamPaperTypeRequestAction in a promise and awaiting it.
 * The resolved value is then re-serialised to JSON and parsed as an array of ExamPaperType. The
 * request is a POST with an empty JSON body, the user's token and a language code derived from the
 * i18n locale.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import kotlin.jvm.internal.Ref

suspend fun requestExamPaperType(): UTSArray<ExamPaperType>? {
    val genericTypeT = object : TypeToken<Any?>() {}.type
    val xrq = Ref.ObjectRef<xRequest>()
    xrq.element = xRequest()
    var rt: Any? = null
    val token = Ref.ObjectRef<String?>()
    token.element = userStore.token
    val jsonData = Ref.ObjectRef<UTSJSONObject>()
    jsonData.element = _uO()

    xRequest.setHostUrl("https://api.example/")

    // This is false for this fixed path, so a 401 takes the non-OAuth2 branch of the error
    // handler.
    val isOauth2 = "/service-pte/query/exam-paper/type".includes("oauth2")

    // Map the UI locale to the language code sent with the request
    val currentLang = Ref.ObjectRef<String>()
    currentLang.element = "zh"
    val currentLocaleValue = i18n!!.global.locale.value
    if (currentLocaleValue == "zh-CN") {
        currentLang.element = "zh"
    } else if (currentLocaleValue == "en-US") {
        currentLang.element = "en"
    }

    // The positional flags turn the loading toast on, caching off and the info toast off, and
    // leave token refresh enabled.
    rt = UTSPromise<Any>(ExamPaperTypeRequestAction("/service-pte/query/exam-paper/type", "POST", jsonData, token, isOauth2, currentLang, true, false, xrq, genericTypeT, false, false, null)).await()

    var transformedData: Any? = null
    val dataJson = JSON.stringify(rt)
    if ("String" == UTSArray::class.java.simpleName) {
        transformedData = dataJson
    } else {
        // This thread's globalError entry is cleared first and is set to the exception if Gson
        // parsing fails, in which case the function returns null.
        globalError.put(Thread.currentThread().name, null)
        try {
            transformedData = JSON.cacheParseGson.fromJson(dataJson, object : TypeToken<UTSArray<ExamPaperType>?>() {}.type)
        } catch (e: Exception) {
            globalError.put(Thread.currentThread().name, e)
        }
    }
    return (transformedData) as UTSArray<ExamPaperType>?
}
