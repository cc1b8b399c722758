/*
 * Loads the user's score for one examination. It builds a POST request, runs it through
 * ExamPaperRequestBlock inside a promise and awaits the result. The result is then reparsed as
 * ExamPaperScore, and the function returns null when that parse fails.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes

import java.lang.reflect.Type

suspend fun fetchExamPaper(examinationId: String): ExamPaperScore? {
    // 接口路径
    val path: String = "/service-pte/query/exam-paper/user-exampaer/get" + "?examinationId=" + examinationId;
    // 请求方法
    val method = "POST";
    // 泛型类型
    val genericType: Type = object : TypeToken<Any>() {}.type;

    // 新建请求实例
    val xrq = xRequest();
    // 是否为OAuth2请求
    var isOauth2 = false;
    // This is always false for this path, since it contains no oauth2.
    if (path.includes("oauth2")) {
        isOauth2 = true
    }
    var showLoadToast = true;
    // 使用缓存
    var useCache = false;
    // 处理请求需登录才有的Token
    var token = userStore.getToken();
    // JSON数据,请求接口参数
    var jsonData = _uO();
    // 接口地址
    xRequest.setHostUrl("https://api.example/");
    // 跳过token刷新
    var skipTokenRefresh = false;
    var customData: Any? = null;
    var currentLocale = "zh";
    // Only zh-CN and en-US are mapped; any other locale keeps zh.
    var currentLanguage = i18n!!.global.locale.value;
    if (currentLanguage == "zh-CN") {
        currentLocale = "zh"
    } else if (currentLanguage == "en-US") {
        currentLocale = "en"
    }
    // The false argument is showInfoToast, so generic and business error toasts stay hidden, while
    // 401 and 403 messages still show.
    val result = UTSPromise<Any?>(ExamPaperRequestBlock(path, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache, xrq, genericType, false, skipTokenRefresh, customData)).await()
    // 将结果重新序列化后解析为目标类型
    val resultJson = JSON.stringify(result)
    if ("String" == "ExamPaperScore") {
        return resultJson as ExamPaperScore
    }
    // This thread's slot is cleared first so a stale parse error is not read as this call's
    // failure.
    globalError.put(Thread.currentThread().name, null);
    try {
        return JSON.cacheParseGson.fromJson<ExamPaperScore>(resultJson, object : TypeToken<ExamPaperScore>() {}.type)
    } catch (e: Exception) {
        globalError.put(Thread.currentThread().name, e);
    }
    return null
}
