/*
 * Sends a POST to the delete endpoint for postId with an empty JSON body and the stored user
 * token. It wraps DeletePostRequestBlock in a UTSPromise, suspends until the promise settles and
 * returns the resolved value.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.includes
import java.lang.reflect.Type

internal suspend fun reqDeletePost(postId: String): Any? {
    val url = "/service-content/post/delete/" + postId;
    val responseType: Type = DeletePostTypeToken().getType();
    val xrq: xRequest; xrq = xRequest();
    val token: Any; token = userStore.getToken();
    val jsonData: UTSJSONObject; jsonData = _uO();
    val customData: Any? = null;
    xRequest.setHostUrl("https://backend.example/");
    val isOauth2 = url.includes("oauth2");
    // 将界面语言映射为接口使用的语言代码
    var contentLocale: String = "zh";
    var storeLocale = i18n!!.global.locale;
    val zhCN = "zh-CN";
    val enUS = "en-US";
    // Example: zh-CN gives zh, en-US gives en, and any other locale keeps the default zh.
    if (storeLocale.value == zhCN) {
        contentLocale = "zh";
    } else if (storeLocale.value == enUS) {
        contentLocale = "en";
    }
    var showLoadToast: Boolean = true;
    var useCache: Boolean = false;
    // With showInfoToast false, errors other than 401 and 403 are rejected without a toast. With
    // skipTokenRefresh false, a 401 goes to handle401Error, because this url does not contain
    // oauth2.
    val promise = UTSPromise<Any?>(DeletePostRequestBlock(url = url, method = "POST", jsonData = jsonData, token = token, isOauth2 = isOauth2, currentLocale = contentLocale, showLoadToast = showLoadToast, useCache = useCache, xrq = xrq, genericTypeT = responseType, showInfoToast = false, skipTokenRefresh = false, customData = customData));
    val res = await(promise);
    return res;
}
