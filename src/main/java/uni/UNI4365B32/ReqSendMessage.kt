/*
 * Sends a POST to a fixed chat send path and turns the reply into a SendMessageResponseType. The
 * request runs inside a UTSPromise. A 200 reply carrying a success flag resolves with its data
 * field, parsed through the result type token. A 200 reply without that flag resolves as a whole.
 * Failures reject after special handling for 401 and 403. The awaited value is serialized to JSON
 * and parsed again with the parse type token. A Gson failure returns null and stores the exception
 * in globalError under the current thread name.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.globalError
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

suspend fun reqSendMessage(data: SendMessageParams?): SendMessageResponseType? {
  // Each anonymous subclass fixes the token's generic argument, so Gson can read that type at
  // runtime.
  val sendMessageParseType = object : SendMessageParseTypeToken() {
  }.getType()
  val sendMessageRequestType = object : SendMessageRequestTypeToken() {
  }.getType()
  val sendMessageResultType = object : SendMessageResultTypeToken() {
  }.getType()
  val xrq = xRequest()
  val token = userStore.token
  // A null data sends an empty object. Otherwise the params pass through a stringify/parse round
  // trip, so the body is a UTSJSONObject.
  val jsonData = if (data != null) {
    JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
  } else {
    _uO()
  }
  xRequest.setHostUrl("https://service.example/")
  // The path has no "oauth2" in it, so isOauth2 and isLogin are false here, and a 401 takes the
  // handle401Error branch.
  val isOauth2 = "/service-pte/situation-chat/msg/send".includes("oauth2")
  val isLogin = isOauth2
  // With both flags false, a business failure rejects without a toast, and a 401 always goes to
  // the refresh path.
  val showInfoToast: Boolean = false
  val skipTokenRefresh: Boolean = false
  // 获取当前语言设置
  var lang: String = "zh"
  // i18n must be set before this call. Any locale other than zh-CN or en-US keeps the default
  // "zh".
  val langVal = i18n!!.global.locale.value

  if (langVal == "zh-CN") {
    lang = "zh"
  } else if (langVal == "en-US") {
    lang = "en"
  }
  // 封装 uni.request 发起请求并处理响应
  val requestResult = UTSPromise<Any?> { resolve, reject ->
    val opt = createRequestOptions(
      "/service-pte/situation-chat/msg/send",
      "POST",
      jsonData,
      token,
      isLogin,
      lang,
      false,
      false
    )

    xrq.options = opt
    xrq.request().then<Unit>{ res ->
      // 非 200 状态码视为系统错误
      if (!numberEquals(res.statusCode, 200)) {
        showModal(ShowModalOptions(
          title = "系统错误",
          content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
        ))
        reject(null)
        return@then
      }
      // 网络请求成功
      var response: UTSJSONObject? = null
      // 兼容 string 数据
      if (UTSAndroid.`typeof`(res.data) == "string") {
        try {
          response = JSON.parseObject(res.data as String)
        } catch (e: Throwable) {
          reject(_uO(
            "message" to "JSON解析失败"
          ))
          return@then
        }
      } else if (UTSAndroid.`typeof`(res.data) == "object") {
        response = res.data as UTSJSONObject
      } else {
        reject(_uO(
          "message" to "无效的响应数据类型"
        ))
        return@then
      }
      val responseObj = response as UTSJSONObject
      // A present, non-null success field marks an envelope. Any value other than true is a
      // failure, and a string errorMessage, if present, becomes the rejection text.
      if (UTSAndroid.`typeof`(responseObj.get("success")) != "undefined" && responseObj.get("success") != null) {
        if (responseObj.get("success") != true) {
          val errorMessage =
            if (((responseObj.get("errorMessage") != null && UTSAndroid.`typeof`(responseObj.get("errorMessage")) == "string"))) {
              responseObj.get("errorMessage") as String
            } else {
              "业务处理失败"
            }
          if (showInfoToast) {
            showErrorMessage(errorMessage)
          }
          reject(UTSError(errorMessage))
        } else {
          // 返回具体的对象
          val dataJson = JSON.stringify(responseObj.get("data"))!!
          var parsedData: Any? = null
          // Any::class.java is java.lang.Object, whose simple name is "Object", so this check is
          // false and the Gson branch runs.
          if ("String" == Any::class.java.getSimpleName()) {
            parsedData = dataJson
          } else {
            // globalError is cleared for this thread first, so an entry left afterwards comes from
            // this parse. On failure, parsedData stays null and is still resolved.
            globalError.put(Thread.currentThread().getName(), null)
            try {
              parsedData = JSON.getCacheParseGson().fromJson<Any>(dataJson, sendMessageResultType)
            } catch (e: Exception) {
              globalError.put(Thread.currentThread().getName(), e)
            }
          }
          resolve(parsedData)
        }
      } else {
        // A reply without a success field resolves whole, converted through the request type
        // token.
        resolve(UTSObject.toGenericType<Any>(responseObj, sendMessageRequestType))
      }
    }.catch__3{ err ->
      console.error("请求失败:", err)
      var errorMessage = "请求失败"
      // The error is copied by a JSON round trip. A missing statusCode counts as 0, which keeps
      // the default "请求失败" message.
      if (err != null && UTSAndroid.`typeof`(err) == "object") {
        val error = JSON.parse(JSON.stringify(err)) as UTSJSONObject
        val statusCode: Number = if (error.get("statusCode") != null) {
          error["statusCode"] as Number
        } else {
          0
        }
        // 处理不同类型的错误
        if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
          // token失效，触发刷新token的事件或回调
          if (isOauth2) {
            val errorData = getResponseErrorData(error)
            errorMessage = if (errorData != null) {
              if (errorData.get("error_description") != null && UTSAndroid.`typeof`(errorData.get("error_description")) == "string") {
                errorData.get("error_description") as String
              } else if (errorData.get("errorMessage") != null && UTSAndroid.`typeof`(errorData.get("errorMessage")) == "string") {
                errorData.get("errorMessage") as String
              } else {
                "登录失败"
              }
            } else {
              "登录失败"
            }
            showErrorMessage(errorMessage)
            reject(error)
          } else {
            // This branch neither resolves nor rejects itself. It hands the original data and both
            // promise callbacks to handle401Error.
            handle401Error("/service-pte/situation-chat/msg/send", "POST", data, resolve, reject)
          }
        } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
          console.error("refresh_token已过期，需要重新登录")
          showErrorMessage("登录已过期，请重新登录")
          loginOut()
          reject(UTSError("refresh_token已过期"))
        } else if (numberEquals(statusCode, 403)) {
          // A 403 becomes a VIP prompt when the error says "Not VIP" or the stored currentPath
          // contains "pte-exam". Otherwise it shows a no-permission message and rejects.
          val storedPath = getStorageSync("currentPath")
          val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
            storedPath as String
          } else {
            null
          }
          val errorData = getResponseErrorData(error)
          if (errorData?.get("errorMessage") == "Not VIP" || (currentPath != null && currentPath.includes(
              "pte-exam"
            ))
          ) {
            // 需要VIP权限，提示升级
            showVIPUpgradeDialog(currentPath)
            reject(UTSError("需要VIP权限"))
          } else {
            errorMessage = "没有访问权限"
            showErrorMessage(errorMessage)
            reject(error)
          }
        } else {
          // For example, a statusCode of 500 takes its text from getErrorMessageByCode(500), while
          // 0 keeps the default.
          if (statusCode > 0) {
            errorMessage = getErrorMessageByCode(statusCode)
          }
          // 根据 showInfoToast 决定是否显示错误提示
          if (showInfoToast) {
            showErrorMessage(errorMessage)
          }
          // 其他错误，使用标准的错误处理方式
          reject(error)
        }
      } else {
        // A null or non-object error rejects with a generic UTSError.
        reject(UTSError("请求失败"))
      }
    }
  }.await()
  // Whatever the promise resolved is serialized again, so the parse below works on the same JSON
  // whichever branch resolved it.
  val resultJson = JSON.stringify(requestResult)
  if ("String" == SendMessageResponseType::class.java.getSimpleName()) {
    return resultJson as SendMessageResponseType
  }
  // As above, globalError is cleared first. A failed parse stores the exception and leaves result
  // null.
  globalError.put(Thread.currentThread().getName(), null)
  var result: SendMessageResponseType? = null
  try {
    result = JSON.getCacheParseGson().fromJson<SendMessageResponseType>(resultJson, sendMessageParseType)
  } catch (e: Exception) {
    globalError.put(Thread.currentThread().getName(), e)
  }
  return result
}
