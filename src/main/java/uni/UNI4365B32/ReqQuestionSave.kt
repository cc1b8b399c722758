/*
 * Suspending call that POSTs exam save parameters to the question-save endpoint and waits for the
 * promise built around QuestionSaveRequestExecutor. The result is the value that its resolve
 * handler produces, or an exception when the promise is rejected.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.includes
import io.dcloud.uts.gson.reflect.TypeToken

suspend fun reqQuestionSave(data: ExamSaveParams?): Any? {
    val genericType = object : TypeToken<Any>() {}.type!!
    val xrq = xRequest()
    val token = userStore.token
    val jsonData = if (data != null) {
        // A JSON round-trip turns the params into a UTSJSONObject; null data sends an empty
        // object.
        JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
    } else {
        _uO()
    }
    // The host is set on the xRequest class itself before each call.
    xRequest.setHostUrl("https://service.example/")
    // The path contains no "oauth2", so isOauth2 is false and a 401 goes to handle401Error.
    val isOauth2 = "/service-pte/examination/save".includes("oauth2")
    // Any locale other than "en-US" sends "zh".
    var currentLocale = "zh"
    if (i18n!!.global.locale.value == "zh-CN") {
        currentLocale = "zh"
    } else if (i18n!!.global.locale.value == "en-US") {
        currentLocale = "en"
    }
    // The positional flags turn off the load toast, cache, info toasts and skipTokenRefresh, and
    // the original params are passed as customData for a 401 retry.
    return await(
        UTSPromise<Any?>(
            QuestionSaveRequestExecutor(
                "/service-pte/examination/save",
                "POST",
                jsonData,
                token,
                isOauth2,
                currentLocale,
                false,
                false,
                xrq,
                genericType,
                false,
                false,
                data,
            ),
        ),
    )
}
