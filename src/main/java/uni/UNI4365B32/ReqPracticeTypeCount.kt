/*
 * Posts the optional search parameters to the search-group endpoint and returns the reply as a
 * list of QuestionSearchTypeResult, or null. It passes the token and a two-value locale to
 * ReqPracticeTypeCountRequestBuilder, which runs as a promise executor, and suspends until that
 * settles. The settled value is serialized again and parsed with Gson into the list type.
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

import java.lang.reflect.Type

/**
 * Get count of practice
 * @param { data }
 */
suspend fun reqPracticeTypeCount(data: SearchGroupParams?): UTSArray<QuestionSearchTypeResult>? {
    var type: Type? = null;
    type = object: TypeToken<Any>() {}.getType();
    val xrq = xRequest();
    val uStore = userStore;
    var token = uStore.getToken();
    var dataX: UTSJSONObject;
    if (data != null) {
        dataX = JSON.parseObject(JSON.stringify(data)) as UTSJSONObject;
    } else {
        dataX = _uO();
    }
    xRequest.setHostUrl("https://service.example/")
    // 检查是否是OAuth2相关的URL
    var isOauth2 = "/service-pte/question/search-group".includes("oauth2");
    
    // 获取当前语言环境
    var currentLocale = "zh";
    // Only zh-CN and en-US are mapped, so any other value, e.g. fr-FR, keeps the zh default.
    val locale = i18n__1!!.global.locale.value;
    if (locale == "zh-CN") {
        currentLocale = "zh";
    } else if (locale == "en-US") {
        currentLocale = "en";
    }
    val response = UTSPromise<Any?>(ReqPracticeTypeCountRequestBuilder("/service-pte/question/search-group", "POST", dataX, token, isOauth2, currentLocale, false, false, xrq, type, false, false, data)).await();
    if (response == null) {
        return null;
    }
    // 将响应重新解析为目标类型
    val text = JSON.stringify(response);
    if ("String" == UTSArray::class.java.simpleName) {
        return text as UTSArray<QuestionSearchTypeResult>;
    }
    // The current thread's entry is cleared first, so a null return with a stored exception marks
    // a failed parse rather than an empty reply.
    globalError[Thread.currentThread().name] = null;
    try {
        return JSON.cacheParseGson.fromJson<UTSArray<QuestionSearchTypeResult>>(text, object: TypeToken<UTSArray<QuestionSearchTypeResult>>() {}.getType());
    } catch (e: Exception) {
        globalError[Thread.currentThread().name] = e;
    }
    return null;
}
