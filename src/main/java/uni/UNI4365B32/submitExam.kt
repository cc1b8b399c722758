package uni.UNI4365B32

import com.google.gson.reflect.TypeToken
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.includes
import io.dcloud.uts.wrapUTSPromise

open class mockExamApi {
    companion object {
        /**
         * 提交考试结果的方法
         * @param data - 提交参数
         */
        fun reqSubmit(data: SubmitParams?): UTSPromise<Any?> {
            return wrapUTSPromise {
                // Responses without a success envelope are converted to plain Any.
                val genericTypeT = object : TypeToken<Any>() {}.type
                val xrq = xRequest()
                val token = userStore.token
                
                val jsonData = if (data != null) {
                    // The round trip turns the typed params into a UTSJSONObject request body.
                    // Null params send an empty object.
                    JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
                } else {
                    _uO()
                }
                
                // 设置URL
                xRequest.setHostUrl("https://exam-service.example/")
                // 检查是否包含oauth2接口
                val isOauth2 = "/service-pte/examination/submit".includes("oauth2")
                // 获取当前locale
                // 将i18n的locale转换为后台API支持的格式
                var currentLocale = "zh"
                // This throws if i18n has not been initialised.
                i18n!!
                    .global
                    .locale
                    .value
                    .let({
                        // Only zh-CN and en-US are mapped; any other locale, for example en-GB,
                        // falls back to "zh".
                        currentLocale = if ((it == "zh-CN")) {
                            "zh"
                        } else if ((it == "en-US")) {
                            "en"
                        } else "zh"
                    })
                
                // isOauth2 is always false here, because the path contains no "oauth2", so a 401
                // goes to token refresh. Arguments in order: load toast on, cache off, info toast
                // off, refresh not skipped, and the raw params passed as customData.
                await(UTSPromise<Any?>(
                    SubmitRequestInvoker(
                        "/service-pte/examination/submit",
                        "POST",
                        jsonData,
                        token,
                        isOauth2,
                        currentLocale,
                        true,
                        false,
                        xrq,
                        genericTypeT,
                        false,
                        false,
                        data
                    )
                ))
            }
        }
    }
}
