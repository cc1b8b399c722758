/*
 * Sends a POST to the favorites delete path and returns the parsed reply. The caller's
 * FavoriteIdList becomes the JSON body, and the request runs inside a UTSPromise driven by
 * DelFavoriteRequestBlock. The awaited value is then converted into a FavoriteResponse through its
 * JSON text.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes

suspend fun reqDelFavorite (data: FavoriteIdList?): FavoriteResponse? {
    // 请求常用参数
    val genericTypeT = object : TypeToken<Any>() {}.type;
    val xrq = xRequest();

    // 动态构建请求参数
    var token = userStore.token;

    var jsonData = if (data != null) { 
      // A null argument sends an empty JSON object as the body.
      JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
    } else { _uO() };

    // 构建配置请求对象
    xRequest.hostUrl = "https://app-backend.example/"
    var url = "/service-pte/favorites/delete";
    // isOauth2 is false for this path, so a 401 takes the handle401Error route rather than the
    // OAuth2 message route.
    var isOauth2 = url.includes("oauth2");
    var method = "POST"; 
    var isCache = false
    var showLoadToast = false
    var showInfoToast = false
    var skipTokenRefresh = false

    // 处理国际化语言
    var currentLocale = "zh"
    val localeValue = i18n!!.`global`.locale.value
    // Only zh-CN and en-US are mapped, and any other locale stays zh; a null i18n throws at the
    // !!.
    if (localeValue == "zh-CN") {
        currentLocale = "zh"
    } else if (localeValue == "en-US") {
        currentLocale = "en"
    }

    var rs = UTSPromise<Any?>(DelFavoriteRequestBlock(url = url, method = method, jsonData = jsonData, token = token, isOauth2 = isOauth2, currentLocale = currentLocale, showLoadToast = showLoadToast, useCache = isCache, xrq = xrq, genericTypeT = genericTypeT, showInfoToast = showInfoToast, skipTokenRefresh = skipTokenRefresh, customData = data))
    val res = await(rs)

    // Convert the awaited result into a FavoriteResponse through its JSON form
    val resString = JSON.stringify(res)
    var parsed: Any? = null
    if ("String" == FavoriteResponse::class.java.simpleName) {
        parsed = resString
    } else {
        // If Gson throws, null is returned and the exception stays in globalError under this
        // thread's name.
        globalError[Thread.currentThread().name] = null
        try {
            parsed = JSON.cacheParseGson.fromJson<FavoriteResponse>(resString, object : TypeToken<FavoriteResponse>() {}.type)
        } catch (e: Exception) {
            globalError[Thread.currentThread().name] = e
        }
    }
    return parsed as FavoriteResponse?
}
