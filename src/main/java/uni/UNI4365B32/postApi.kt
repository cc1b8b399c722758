package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.toString
import java.lang.reflect.Type

class postApi {
    companion object {
        suspend fun getMyPosts(params: Page__1): PageResult__2? {
            // Page and size are written in base 10 into the query string. It is a GET, so jsonData
            // stays an empty object.
            val url = "/service-content/post/query/mine?page=${params.page.toString(10)}&size=${params.size.toString(10)}"
            val genericTypeT: Type = object : TypeToken<Any>() {}.type
            val xrq = xRequest()
            val token = userStore.token
            val jsonData = _uO()
            xRequest.hostUrl = "https://app-backend.example/"
            val isOauth2 = url.includes("oauth2")
            // 将当前语言映射为请求使用的语言代码
            var currentLocale = "zh"
            // Only zh-CN and en-US are mapped; any other locale falls back to "zh". The !! throws
            // if i18n__1 is null.
            val locale = i18n__1!!.global.locale.value as String
            if (locale == "zh-CN") {
                currentLocale = "zh"
            } else if (locale == "en-US") {
                currentLocale = "en"
            }
            val promise = UTSPromise<Any?>(RequestDispatch(url, "GET", jsonData, token, isOauth2, currentLocale, false, false, xrq, genericTypeT, false, false, null))
            // The awaited value is copied through JSON to produce the PageResult__2 that is
            // returned.
            val res = await(promise) as PageResult__2?
            return JSON.parse<PageResult__2>(JSON.stringify(res))
        }
    }
}
