/*
 * Fetches the word list of one vocabulary-book favourite. It builds the request URL from the given
 * id and the app locale, then wraps a ReqWordbookDetailInvoker in a promise and awaits it. The
 * settled value is serialized to JSON again and parsed with Gson into WordListResponse. Parsing
 * errors are not thrown: the function returns null and leaves the exception in globalError under
 * the current thread's name.
 */
package uni.UNI4365B32

import com.google.gson.reflect.TypeToken
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.includes
import java.lang.reflect.Type

suspend fun reqWordbookDetail(data: String): WordListResponse? {
    var url: String = "/service-pte/vocabulary-book/list/word?favoriteId=" + data;
    var genericTypeT: Type? = object : TypeToken<Any>() {}.type;
    var xrq: xRequest = xRequest();
    var token: String? = getUserStore().token;
    var jsonData: UTSJSONObject = _uO();
    xRequest.hostUrl = "https://api.example/";
    var isOauth2: Boolean = url.includes("oauth2");
    var currentLocale: String = "zh";
    // Only zh-CN and en-US are mapped; any other locale keeps the default "zh".
    when (i18n__1!!.global.locale.value) {
        "zh-CN" -> {
            currentLocale = "zh";
        }
        "en-US" -> {
            currentLocale = "en";
        }
    }
    var showInfoToast: Boolean = false;
    var showLoadToast: Boolean = false;
    var useCache: Boolean = false;
    var skipTokenRefresh: Boolean = false;
    var customData: UTSJSONObject? = null;
    var __res = UTSPromise<Any?>(ReqWordbookDetailInvoker(url, "POST", jsonData, token, isOauth2, currentLocale, showLoadToast, useCache, xrq, genericTypeT, showInfoToast, skipTokenRefresh, customData));
    var res = await(__res);
    // The awaited value is generic parsed data, so it is turned back into text to let Gson map it
    // onto WordListResponse.
    val resText = JSON.stringify(res)!!;
    var wordListResponse: WordListResponse? = null;
    // 解析失败时把异常记录到当前线程的全局错误中
    globalError[Thread.currentThread().name] = null;
    try {
        wordListResponse = JSON.cacheParseGson.fromJson<WordListResponse>(resText, object : TypeToken<WordListResponse>() {}.type);
    } catch (e: Exception) {
        globalError[Thread.currentThread().name] = e;
    }
    return wordListResponse;
}
