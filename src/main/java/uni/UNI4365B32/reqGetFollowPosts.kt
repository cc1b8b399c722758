/*
 * Fetches one page from the follow query endpoint. It builds a GET path from the page and size,
 * runs a FollowPostsRequest executor inside a UTSPromise and awaits the result. It then
 * reserializes the result and parses it with Gson into PageResult__2.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.includes
import io.dcloud.uts.toString

suspend fun reqGetFollowPosts(params: Page__1): PageResult__2? {
    var xurl = "/service-content/post/query/follow?page=${params.page.toString(10)}&size=${params.size.toString(10)}"
    /** 返回类型 */
    var type = FollowAnyTypeToken().type// 获取泛型类型的Type对象
    /** 创建用于执行HTTP请求的对象 */
    var xrq = xRequest()
    /** 设置请求主机地址 */
    xRequest.setHostUrl("https://app.example/")
    var isOauth2 = xurl.includes("oauth2")
    var currentLocale = i18n__1!!.global.locale.value
    var localeStr = "zh"
    // zh-CN gives zh, en-US gives en, and any other locale, such as ja-JP, falls back to zh.
    if (currentLocale == "zh-CN") {
        localeStr = "zh"
    } else if (currentLocale == "en-US") {
        localeStr = "en"
    }

    val requestExecutor = uni.app.FollowPostsRequest<Any?, Any?>(
        xurl,
        "GET",
        _uO(),
        userStore.token,
        isOauth2,
        localeStr,
        false,
        false,
        xrq,
        type,
        false,
        false,
        null
    )
    var promise = UTSPromise(requestExecutor)
    var result = await(promise)


    // The awaited result is stringified and re-parsed so it can be typed as PageResult__2; a Gson
    // failure is recorded in globalError for this thread and the function returns null.
    val resultJson = JSON.stringify(result)
    var finalRes: PageResult__2? = null
    if ("PageResult__2" == "String") {
        finalRes = resultJson as PageResult__2
    } else {
        // 对象类型使用Gson解析
        globalError.put(Thread.currentThread().name, null)
        try {
            finalRes = JSON.cacheParseGson.fromJson<PageResult__2>(resultJson, FollowPageResultTypeToken().type)
        }
        catch (e: Exception) {
            globalError.put(Thread.currentThread().name, e)
        }
    }
   return finalRes
}
