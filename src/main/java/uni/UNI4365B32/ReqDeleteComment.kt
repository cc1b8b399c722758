/*
 * Sends a POST request that deletes the comment with the given id and suspends until it settles,
 * returning the resolved value. Setup runs before the promise is created: the params are copied
 * through JSON, the shared host URL is set, the token is read from userStore, and the i18n locale
 * is mapped to a short language code. A transport success is handled the same way as in
 * DeletePostResultHandler, without the error toast. A transport failure is sorted by status code:
 * 401 either reports an OAuth2 error or passes the request to handle401Error, 403 shows a VIP
 * dialog or a permission message, and any other code rejects with the error object.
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
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

suspend fun reqDeleteComment(commentId: String): Any? {
  /**
   * api 删除评论
   */
  var params:UTSJSONObject = _uO(
    "commentId" to commentId, 
  )
  
  // The anonymous TypeToken subclass records Any as the target type used when a response has the
  // older shape without a success field.
  var genericTypeT = object : TypeToken<Any>() {}.getType()
  var xrq = xRequest()
  var token:String = userStore.getToken()
  // jsonData is a JSON round trip of params, and it is the object sent in the request; params
  // itself is what handle401Error receives later.
  var jsonData:UTSJSONObject = if (params == null) {
      _uO() 
  } else {
      JSON.parseObject(JSON.stringify(params)) as UTSJSONObject
  }
  // hostUrl is set on the xRequest class rather than on xrq, so the value applies to every
  // xRequest.
  xRequest.hostUrl = "https://service.example/"
  // The check only looks for "oauth2" in the endpoint path; this path does not contain it, so a
  // 401 here always goes to handle401Error.
  var isOauth2 = "/service-content/comment/delete".includes("oauth2")
  var langCode: String = "zh"
  // i18n__1 must already be initialised. zh-CN maps to zh, en-US to en, and any other locale keeps
  // the zh default.
  var vueLocale = i18n__1!!.global.locale.value
  if (vueLocale == "zh-CN") {
      langCode = "zh"
  } else if (vueLocale == "en-US") {
      langCode = "en"
  }
  
  return UTSPromise { resolve, reject -> 
      var options: xRequestOptions  = createRequestOptions(/*url = */"/service-content/comment/delete", /*method = */"POST", /*jsonData = */jsonData, /*token = */token, /*isOauth2 = */isOauth2, /*currentLocale = */langCode, /*showLoadToast = */true, /*useCache = */false)
      xrq.options = options
      xrq.request()
          .then(fun(p: xRequestResult){
              val res = p
              
              if (!numberEquals(res.statusCode, 200)) {
                  showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                  reject(null)
                  return
              }
              
              var responseObject: UTSJSONObject? = null
              
              if (UTSAndroid.`typeof`(res.data) == "string") {
                  try {
                      responseObject = JSON.parseObject(res.data as String)
                  }
                   catch (e: Throwable) {
                      reject(_uO("message" to "JSON解析失败"))
                      return
                  }
              }
               else if (UTSAndroid.`typeof`(res.data) == "object") {
                  responseObject = res.data as UTSJSONObject
              }
               else {
                  reject(_uO("message" to "无效的响应数据类型"))
                  return
              }
              
              // 新格式检测：检查是否有 success 字段
              if (UTSAndroid.`typeof`(responseObject!!["success"]) == "undefined" || responseObject!!["success"] == null) {
                  // 旧格式，直接返回原始数据
                  var expectedReturnType = genericTypeT!!
                  // With genericTypeT being Any, the whole response object is converted without
                  // narrowing to a specific model.
                  var returnObjectResult = UTSObject.toGenericType<Any>(responseObject, expectedReturnType)
                  resolve(returnObjectResult)
              }
               else {
                  // 新格式处理
                  var success = responseObject!!["success"] == true
                  
                  if (success) {
                      var data = responseObject!!["data"]
                      // 将data转换为JSON字符串再解析为特定类型
                      var dataString: String = JSON.stringify(data)!!
                      var parsedData: Any? = JSON.parse<Any>(dataString)
                      
                      resolve(parsedData)
                  }
                   else {
                      var errorMsg:String = ""
                      var em = responseObject!!["errorMessage"]
                      if (em != null && UTSAndroid.`typeof`(em) == "string") {
                          errorMsg = em as String
                      } else {
                          errorMsg = "业务处理失败"
                      }
                      if (false) {
                          showErrorMessage(errorMsg)
                      }
                      reject(UTSError(errorMsg))
                  }
              }
              
          }
      )
          .`catch`(fun(error: Any?){
              console.error("请求失败:", error)
              var errorMessage:String = "请求失败"
              // Only object-typed errors are inspected; a null or primitive error falls through to
              // the generic rejection at the end.
              if (error != null && UTSAndroid.`typeof`(error) == "object") {
                  // The error is normalised into a UTSJSONObject through a stringify and parse
                  // round trip, so that statusCode can be read by key.
                  var errorObject = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                  var sc = errorObject["statusCode"]
                  // A missing statusCode becomes 0, and that value later skips
                  // getErrorMessageByCode.
                  var statusCode = (sc ?: 0) as Number
                  if (numberEquals(statusCode, 401) && !false) {
                      if (isOauth2) {
                          // oauth2 的 401 错误：显示错误信息并 reject
                          var errorData = getResponseErrorData(errorObject)
                          var errorMsg = ""
                          if (errorData != null) {
                              // 优先使用 error_description，其次使用 errorMessage
                              if (errorData!!["error_description"] != null && UTSAndroid.`typeof`(errorData!!["error_description"]) == "string") {
                                  errorMsg = errorData!!["error_description"] as String
                              } else if (errorData!!["errorMessage"] != null && UTSAndroid.`typeof`(errorData!!["errorMessage"]) == "string") {
                                  errorMsg = errorData!!["errorMessage"] as String
                              } else {
                                  errorMsg = "登录失败"
                              }
                          } else {
                              errorMsg = "登录失败"
                          }
                          showErrorMessage(errorMsg)
                          reject(errorObject)
                          return
                      }
                      // 调用统一的401错误处理函数
                      handle401Error(/*url = */"/service-content/comment/delete", /*method = */"POST", /*customData = */params, /*resolve = */resolve, /*reject = */reject, )
                      // resolve and reject were handed to handle401Error, so this handler settles
                      // nothing further for a 401 on a non-OAuth2 path.
                      return
                  }
                  if (numberEquals(statusCode, 401) && false) {
                      // 跳过 token 刷新时的401错误，执行登出操作
                      console.error("refresh_token已过期，需要重新登录")
                      showErrorMessage("登录已过期，请重新登录")
                      loginOut()
                      reject(UTSError("refresh_token已过期"))
                      return
                  }
                  if (numberEquals(statusCode, 403)) {
                      // API 403情况：权限不足 - 优先检查业务错误信息
                      var storedPath = getStorageSync("currentPath")
                      // A stored path that is not a string is treated as absent. A path containing
                      // "pte-exam" forces the VIP dialog even without a "Not VIP" error message.
                      var currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                          storedPath as String
                      } else {
                          null
                      }
                      
                      // 检查真实的业务错误信息，而不是通用的权限不足
                      var errorData = getResponseErrorData(errorObject)
                      
                      // VIP权限问题或 pte-exam 页面时显示VIP升级弹窗
                      var isVipRequired = (errorData != null && errorData!!["errorMessage"] == "Not VIP") || (currentPath != null && currentPath!!.includes("pte-exam"))
                      
                      if (isVipRequired) {
                          showVIPUpgradeDialog(currentPath)
                          // The VIP case rejects with a UTSError rather than the raw errorObject
                          // that the generic 403 branch passes on.
                          reject(UTSError("需要VIP权限"))
                          return
                      }
                      // 其他403权限问题，显示标准错误信息
                      showErrorMessage("没有访问权限")
                      reject(errorObject)
                      return
                  }
                  // 使用统一的错误处理工具
                  if (statusCode > 0) {
                      errorMessage = getErrorMessageByCode(statusCode)
                  }
                  if (false) {
                      showErrorMessage(errorMessage)
                  }
                  reject(errorObject)
                  return
              }
              // Null or non-object errors reach this line and reject with a plain UTSError
              // carrying the default message.
              reject(UTSError("请求失败"))
          }
      )
  }
   .await()
}
