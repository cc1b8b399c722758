/*
 * Fetches one question's detail. It POSTs an empty body to the detail path, wraps
 * QuestionDetailRequestExecutor in a UTSPromise and awaits it. It then serializes the resolved
 * value and parses it with Gson into QuestionDetail. If that parse fails, it returns null and
 * records the exception in globalError.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.UTSPromise
import java.lang.reflect.Type

internal suspend fun requestQuestionDetail(questionId: String): QuestionDetail? {
    val url = "/service-pte/question/detail/${questionId}"
    val jsonData = _uO()

    val method: String = "POST"
    val xrq = xRequest()
    xRequest.setHostUrl("https://api.example/")
    var showLoadToastTemp = false
    var useCacheTemp = true
    var showInfoToastTemp = false
    var skipTokenRefresh = false
    val customDataTemp = null
    val token = userStore.getToken()
    val genericTypeT: Type = object : TypeToken<Any>() {}.type
    // For this path isOauth2 is false unless questionId itself contains oauth2.
    val isOauth2 = url.includes("oauth2");

    // 为请求添加currentLocale参数
    // 读取当前语言
    var currentLocale = "zh"
    // Only zh-CN and en-US are mapped; any other locale, such as fr-FR, keeps the zh default.
    val currentLang = i18n!!.global.locale.value
    // 如果当前语言是中文（zh-CN），提交zh
    if (currentLang == "zh-CN") {
        currentLocale = "zh"
    }
    // 如果当前语言是英文（en-US），提交en
    else if (currentLang == "en-US") {
        currentLocale = "en"
    }


    val requestPromise = UTSPromise(QuestionDetailRequestExecutor(url, method, jsonData, token, isOauth2, currentLocale, showLoadToastTemp, useCacheTemp, xrq, genericTypeT, showInfoToastTemp, skipTokenRefresh, customDataTemp));

    // The resolved value was built for Any, so it is turned back into JSON text for the typed
    // parse below.
    val data = JSON.stringify(requestPromise.await())

    var result: QuestionDetail?

    if("String" == "QuestionDetail"){
        // 如果目标类型是String
        result = data as QuestionDetail
    }else{
        globalError.put(Thread.currentThread().name, null)
        try{
            val parsedData: QuestionDetail? = JSON.cacheParseGson.fromJson(data, object : TypeToken<QuestionDetail>() {}.type)

            result = parsedData

        }catch(e: Exception){
            globalError.put(Thread.currentThread().name, e)

            result = null

        }
    }

    return result

}
