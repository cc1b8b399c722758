/*
 * Posts a favorites delete and suspends until DeleteFavoritesRequest settles its promise,
 * returning the resolved value. The body is params copied into a JSON object, and the locale is
 * reduced to a language code. The raw params also travel along as custom data for 401 handling.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.includes

suspend fun reqDeleteFavorites(params: DeleteParams?): Any? {
    val genericTypeT = DeleteFavoritesTypeToken().getType();
    val xrq: xRequest = xRequest();
    val token = userStore.token;
    var jsonData: UTSJSONObject;
    if (params != null) {
        // Round-trips through JSON text so the body is a plain JSON object; null params send an
        // empty object instead.
        jsonData = JSON.parseObject(JSON.stringify(params)) as UTSJSONObject;
    }
     else {
        jsonData = _uO();
    }
    xRequest.setHostUrl("https://service.example/");
    val isOauth = "/service-pte/favorites/delete".includes("oauth2");
    var currentLocale: String? = null;
    val locale = i18n!!.global.locale.value;
    // Only zh-CN and en-US are mapped; any other locale falls back to zh.
    if (locale == "zh-CN") {
        currentLocale = "zh";
    }
     else if (locale == "en-US") {
        currentLocale = "en";
    }
     else {
        currentLocale = "zh";
    }
    val promise = UTSPromise(DeleteFavoritesRequest("/service-pte/favorites/delete", "POST", jsonData, token, isOauth, currentLocale, true, false, xrq, genericTypeT, false, false, params));
    return await(promise);
}
