/*
 * Fetches the practice-mark list. It copies the optional page argument into a JSON body and
 * gathers the token and locale, then suspends until RecentPracticeRequest settles the promise it
 * drives.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.includes

suspend fun getRecentPractice(data: Page__2?): Any? {
    val genericTypeT=RecentPracticeTypeToken().type
    val xrq=xRequest()

    val token = userStore.getToken();
    var jsonData = if (data != null) {
        // The stringify-then-parse round trip turns the typed page object into a plain
        // UTSJSONObject body.
        JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
    } else {
        _uO()
    };
    
    xRequest.setHostUrl("https://api.example/")

    // 自动检测是否需要使用OAuth2认证（URL路径中包含oauth2）
    var isOauth2="/service-pte/practice-mark/list".includes("oauth2");
    
    // 获取当前语言环境，默认为中文
    var currentLocale = "zh";
    if (i18n__1!!.global.locale.value == "zh-CN") {
        currentLocale = "zh";
    } else if (i18n__1!!.global.locale.value == "en-US") {
        currentLocale = "en";
    }
    
    // The positional flags turn off the loading toast, the cache and the info toast and allow
    // token refresh; data is also passed on as customData.
    return await<Any?>(UTSPromise(RecentPracticeRequest("/service-pte/practice-mark/list","POST",jsonData,token,isOauth2,currentLocale,false,false,xrq,genericTypeT,false,false,data)));
}
