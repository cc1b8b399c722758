/*
 * Sends a POST order-creation request through xRequest with the JSON body, user token and mapped
 * locale, wrapping the callback chain in a UTSPromise that the suspend function awaits. HTTP 200
 * responses are parsed and either unwrapped to their data field or resolved whole, while non-200
 * and business failures reject. Failed requests are sorted by status: 401 is handed to
 * handle401Error, 403 leads to a VIP or permission message, and others reject with the error
 * object. The resolved value is finally converted to PaymentResponse.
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
import io.dcloud.uts.await
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo
import io.dcloud.uts.toString
import io.dcloud.uts.includes
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * 创建订单
 */
suspend fun reqCreateOrder(body: CreateOrderRequest?): PaymentResponse? {
  // An anonymous subclass keeps its type argument at runtime, so genericTypeT is the reflected Any
  // type used when the response has no success key.
  val genericTypeT = object : TypeToken<Any>() {}.type
  val xrq = xRequest()
  val token = userStore.getToken()
  // The body is round-tripped through a JSON string to get a UTSJSONObject, and a null body sends
  // an empty object instead.
  val jsonData = if (body != null) {
      JSON.parseObject(
        JSON.stringify(body)
      ) as UTSJSONObject
  } else {
    _uO()
  }
  xRequest.setHostUrl("https://backend.example/")
  val url = "/service-pay/order/create"
  // Only URLs containing oauth2 take the login-failure branch on 401; this fixed order URL does
  // not, so a 401 goes to handle401Error.
  val isOauth2 = url.includes("oauth2")

  val method = "POST"
  val showLoadToast = true // 是否显示加载提示
  val useCache = false // 是否启用缓存
  val showInfoToast = false // 是否显示错误提示
  val skipTokenRefresh = false

  // 原始请求体
  val customData = body

  // 根据当前i18n获取语言参数
  var currentLocale = "zh"
  // Throws if i18n is null; locales other than zh-CN and en-US keep the default zh.
  when (i18n!!.global.locale.value) {
    "zh-CN" -> currentLocale = "zh"
    "en-US" -> currentLocale = "en"
  }

  val result = UTSPromise<Any?> { resolve, reject ->
    val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
    xrq.setOptions(options)

    xrq.request()
      .then(fun(res: xRequestResult) {
        // 检查HTTP状态码，只有200才是成功的请求
        if (!numberEquals(res.statusCode, 200)) {
          showModal(ShowModalOptions("系统错误", "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
          // 必须调用reject，否则Promise永远不会结束执行链
          reject(null)
          return
        }
        // 确保data是有效的UTSJSONObject类型，添加try-catch处理字符串转JSON失败情况
        var result: UTSJSONObject? = null
        var parseHasError = false
        // String payloads are parsed, object payloads are used as they are, and anything else is
        // rejected; parseHasError stops the cast below from running on a null result.
        if (UTSAndroid.`typeof`(res.data) == "string") {
          try {
            result = JSON.parseObject(res.data as String)
          } catch (e: Throwable) {
            reject(_uO("message" to "JSON解析失败"))
            parseHasError = true
          }
        } else if (UTSAndroid.`typeof`(res.data) == "object") {
          result = res.data as UTSJSONObject
        } else {
          reject(_uO("message" to "无效的响应数据类型"))
          // 必须调用reject，否则Promise永远不会结束执行链
          parseHasError = true
        }
        if (parseHasError) return
        val resultObj = result as UTSJSONObject
        // 检查返回结果是否包含标准响应格式
        if (UTSAndroid.`typeof`(resultObj["success"]) != "undefined" && resultObj["success"] != null) {
          if (resultObj["success"] == true) {
            // 成功响应，返回data
            val dataStr = JSON.stringify(resultObj["data"])!!
            resolve(JSON.parseType<Any>(dataStr))
          } else {
            // 业务错误，显示错误提示
            val errorMessage = if (resultObj["errorMessage"] != null && UTSAndroid.`typeof`(resultObj["errorMessage"]) == "string") resultObj["errorMessage"] as String else "业务处理失败"
            if (showInfoToast) {
              showErrorMessage(errorMessage)
            }
            val error = UTSError(errorMessage)
            reject(error as Any)
          }
        } else {
          resolve(UTSObject.toGenericType(resultObj, genericTypeT!!))
        }
      })
      .`catch`(fun(err: Any?) {
        console.error("请求失败:", err)
        // 统一错误处理
        var statusCode: Number = 0
        var serverMessage = "请求失败"
        // 确保err是UTSJSONObject类型，添加类型检查
        if (err != null && UTSAndroid.`typeof`(err) == "object") {
          // The error is copied through JSON so its fields can be read as a UTSJSONObject.
          val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject
          if (errObj["statusCode"] != null) {
            statusCode = errObj["statusCode"] as Number
          }
          // 处理401错误
          if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
            if (isOauth2) {
              val responseErrorData = getResponseErrorData(errObj)
              var errorDescription = "登录失败"
              if (responseErrorData != null) {
                if (responseErrorData["error_description"] != null && UTSAndroid.`typeof`(responseErrorData["error_description"]) == "string") {
                  errorDescription = responseErrorData["error_description"] as String
                } else if (responseErrorData["errorMessage"] != null && UTSAndroid.`typeof`(responseErrorData["errorMessage"]) == "string") {
                  errorDescription = responseErrorData["errorMessage"] as String
                }
              }
              showErrorMessage(errorDescription)
              reject(errObj)
              return
            }
            // handle401Error receives the original body and this promise's resolve and reject, so
            // settling the promise is left to it.
            handle401Error(url, method, customData, resolve, reject)
            return
          } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
            // refresh_token已过期，需要重新登录
            console.error("refresh_token已过期，需要重新登录")
            showErrorMessage("登录已过期，请重新登录")
            loginOut()
            reject(UTSError("refresh_token已过期"))
            return
          }
          // 处理403错误（无权限）
          if (numberEquals(statusCode, 403)) {
            val currentPathValue = getStorageSync("currentPath")
            val currentPath = if (currentPathValue != null && UTSAndroid.`typeof`(currentPathValue) == "string") currentPathValue as String else null
            val responseErrorData = getResponseErrorData(errObj)
            // && binds tighter than ||, so the VIP dialog appears either when the server says Not
            // VIP or when the stored path contains pte-exam.
            if (responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP" || currentPath != null && currentPath.includes("pte-exam")) {
              // 显示通用的VIP升级提示
              showVIPUpgradeDialog(currentPath)
              val error = UTSError("需要VIP权限")
              reject(error as Any)
              return
            }
            showErrorMessage("没有访问权限")
            reject(errObj)
            return
          }
          // 获取错误信息
          if (statusCode > 0) {
            serverMessage = getErrorMessageByCode(statusCode)
          }
          // 显示错误提示
          if (showInfoToast) {
            showErrorMessage(serverMessage)
          }
          reject(errObj)
        } else {
          // 处理非对象类型的错误
          reject(UTSError("请求失败"))
        }
      })
  }.await()
  // A wrapped response yields only its data field here, while an unwrapped one yields the whole
  // object, before both are parsed into PaymentResponse.
  return JSON.parseType<PaymentResponse>(JSON.stringify(result))
}
