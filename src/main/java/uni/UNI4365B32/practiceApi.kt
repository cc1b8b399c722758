package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.wrapUTSPromise

open class practiceApi (
) {
  companion object {
    fun reqGetAIScore(data: AiScoreParams?): UTSPromise<Any?> {
      return wrapUTSPromise(suspend {
        /**
         * 提交AI评分
         * @param {AiScoreParams | null} data - AI评分参数
         */
        // 根据T值选择返回类型
        val genericTypeT = object : TypeToken<AiScoreData>() {}.getType()
        val xrq = xRequest()

        // The cast throws if the token is null or not a String.
        val token = userStore.token as String
        var jsonData = _uO();
        // 确保 data 不为 null
        if (data != null) {
            // A null data sends an empty object as the body.
            jsonData = JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
        }
        // 设置请求URL和方法
        xRequest.hostUrl = "https://api.example/"
        val url = "/service-pte/question/score"
        val isOauth2 = url.includes("oauth2")
        val method = "POST"
        // zh-CN maps to zh and en-US to en. Any other locale falls back to zh.
        var currentLocale = "zh"
        val nlocale = i18n__1!!.global.locale.value as String
        if (nlocale == "zh-CN") {
          currentLocale = "zh";
        } else if (nlocale == "en-US") {
          currentLocale = "en";
        }
        // 等待请求结果
        return@suspend await(UTSPromise<Any?>(AiScoreRequestExecutor(url, method, jsonData, token, isOauth2, currentLocale, false, false, xrq, genericTypeT, false, false, data)))
      })
    }
  }
}
