package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.wrapUTSPromise

class postApi {
    companion object {
        fun reqGetPostDetail(postId: String): UTSPromise<PostDetailItem?> {
            return wrapUTSPromise(suspend w@{
                val url = "/service-content/post/query/detail/" + postId
                val genericTypeT = object : TypeToken<Any>() {}.type
                val xrq = xRequest()
                val token = userStore.token
                val jsonData = _uO()
                xRequest.setHostUrl("https://api.example/")
                val isOauth2 = url.includes("oauth2")
                // Any locale other than zh-CN or en-US falls back to "zh".
                var currentLocale = "zh"
                val locale = i18n__1!!.global.locale.value as String
                if (locale == "zh-CN") {
                    currentLocale = "zh"
                } else if (locale == "en-US") {
                    currentLocale = "en"
                }
                val res = await(UTSPromise<Any?>(PostListRequest(url, "GET", jsonData, token, isOauth2, currentLocale, true, false, xrq, genericTypeT, false, false, null)))
                // Convert the raw response into a PostDetailItem
                val jsonString = JSON.stringify(res)!!
                var result: PostDetailItem? = null
                // PostDetailItem's simple name never equals "String", so the Gson branch always
                // runs. The cast applies only when the target type is String.
                if ("String" == PostDetailItem::class.simpleName) {
                    result = jsonString as PostDetailItem
                } else {
                    // This thread's globalError entry is cleared first. A parse failure records
                    // the exception there and leaves result null, so callers get null, not a
                    // rejection.
                    globalError.put(Thread.currentThread().name, null)
                    try {
                        result = JSON.getCacheParseGson().fromJson(jsonString, object : TypeToken<PostDetailItem>() {}.type)
                    } catch (e: Exception) {
                        globalError.put(Thread.currentThread().name, e)
                    }
                }
                return@w result
            })
        }
    }
}
