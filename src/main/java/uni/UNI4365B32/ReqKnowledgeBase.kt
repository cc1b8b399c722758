/*
 * Sends a POST to the knowledge-base endpoint and converts the reply into a knowledgeBaseParams
 * result. The input is copied through JSON into a UTSJSONObject body. Request options are built
 * from it, the stored token and a locale code, and xRequest sends them inside a promise. On
 * success the promise resolves with the "data" field when a "success" flag is present, or with the
 * whole body otherwise. Non-200 statuses, parse failures and business errors reject, while the
 * catch branch maps 401, 403 and other status codes to dialogs, handle401Error or logout.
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
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

// /service-pte/assistant/knowledge-base Post——————————————————————————————————————————————
internal suspend fun reqKnowledgeBase(data: knowledgeBaseParams?): knowledgeBaseParams? {

    // 兼容老接口返回数据时使用的泛型类型
    val genericTypeT = AnyTypeToken().type

    val xrq = xRequest()

    //获取鉴权
    val token = userStore.token

    //获取参数
    val jsonData : UTSJSONObject = if(data != null)   {
        // Serializing and then parsing yields a UTSJSONObject with the same fields as data, so the
        // options receive a plain JSON object instead of the typed class.
        JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
    }else{
        // With null input the request body is an empty object rather than null.
        _uO()
    }

    //url
    val url = "/service-pte/assistant/knowledge-base"

    //请求方式
    val methods : String = "POST"

    //设置请求地址
    xRequest.setHostUrl("https://api.example/")

    //是否走oauth2
    val isOauth2 = url.includes("oauth2")

    // 获取全局语言
    var currentLocale = "zh"
    // i18n__1 is asserted non-null. Any locale other than zh-CN or en-US keeps the default:
    // "en-US" gives "en", but "fr-FR" stays "zh".
    val locale = i18n__1!!.global.locale.value
    if (locale == "zh-CN") {
        currentLocale = "zh"
    } else if (locale == "en-US") {
        currentLocale = "en"
    }

   //是否显示加载弹窗
    val showLoadToast = false

    // 是否缓存
    val useCache = false

    // 是否显示其他信息,包括成功/警告
    val showInfoToast = false

    // 是否跳过刷新token
    val skipTokenRefresh = false

    // This is passed to handle401Error together with resolve and reject, so the 401 path works
    // with the original typed input rather than the JSON copy.
    val customData = data

    val promise : UTSPromise<Any?> = UTSPromise<Any?> { resolve, reject ->

         // 创建新的请求选项
        val options = createRequestOptions(url, methods, jsonData, token , isOauth2, currentLocale, showLoadToast, useCache)

        // 设置请求选项
        xrq.setOptions(options)

        // 发送请求
        xrq.request().then(fun(res : xRequestResult) {

            // 检查状态码
            if (!numberEquals(res.statusCode, 200)) {
                // Any status other than 200 shows a modal with the code in base 10 and rejects
                // with null, so callers get no error object on this path.
                showModal(ShowModalOptions(
                    title = "系统错误",
                    content = "错误码:${res.statusCode.toString(10)},发生了系统错误,请重试"
                ))
                reject(null)
                return
            }

            // 处理响应数据
            var responseData: UTSJSONObject? = null;

            // A string body must parse as a JSON object; a parse error rejects with a message
            // object instead of throwing.
            if (UTSAndroid.`typeof`(res.data) == "string") {
                responseData = try{
                    JSON.parseObject(res.data as String)
                }catch(e : Throwable){
                    reject(_uO("message" to "JSON解析失败"))
                    return
                }
            }else if(UTSAndroid.`typeof`(res.data) == "object"){
              responseData = res.data as UTSJSONObject
            }else{
                reject(_uO("message" to "无效的响应数据类型"))
                return
            }

            // responseData is non-null here, because every other branch has already returned.
            val checkedData = responseData as UTSJSONObject

            // 检查业务状态
            if (UTSAndroid.`typeof`(checkedData["success"]) != "undefined"  && checkedData["success"] != null  ) {
                // Only boolean true counts as success. Any other non-null value, such as false or
                // the string "true", takes the business-error branch.
                if (checkedData["success"] == true) {
                     // Only the "data" field is passed on, as a deep copy made through JSON.
                     resolve(JSON.parse<Any>(JSON.stringify(checkedData["data"])!!))
                } else {
                    // 业务错误
                    val errorMessage = (checkedData["errorMessage"] as? String) ?: "业务处理失败"
                    if (showInfoToast) {
                        showErrorMessage(errorMessage)
                    }
                    reject(UTSError(errorMessage))
                }
            } else {
                // 直接返回数据
                resolve(UTSObject.toGenericType(checkedData , genericTypeT!! ))
            }
        })
        .`catch`(fun(error : Any?) {
            console.error("请求失败:", error)

            // 处理错误信息
            var errorMessage = "请求失败"
            // Errors that are not objects, including null and strings, reject with a generic
            // UTSError.
            if (error != null && UTSAndroid.`typeof`(error) == "object"){
                val errorStr = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                // A missing statusCode becomes 0, which matches no branch of the when and keeps
                // the message "请求失败".
                val statusCode = (errorStr["statusCode"] ?: 0) as Number


                // 处理现有错误逻辑

                when {
                    // 401错误处理

                    numberEquals(statusCode, 401) -> {
                        if (!skipTokenRefresh){
                            if (isOauth2){
                                val responseErrorData = getResponseErrorData(errorStr)
                                val errorMessage = responseErrorData?.get("error_description") as? String ?:
                                responseErrorData?.get("errorMessage") as? String ?:
                                "登录失败"

                                showErrorMessage(errorMessage)
                                reject(errorStr)
                                return

                            }else{
                                // The original call and both settle functions go to
                                // handle401Error, which then decides how this promise is settled.
                                handle401Error(url, methods, customData, resolve, reject)
                                return
                            }
                        }else{
                            // refresh_token过期，需要重新登录
                            console.error("refresh_token已过期，需要重新登录");
                            showErrorMessage("登录已过期，请重新登录");
                            loginOut()
                            reject(UTSError("refresh_token已过期"))
                            return
                        }
                    }
                    // 403错误处理（无权限）
                    numberEquals(statusCode, 403) -> {
                        // 获取当前页面路径
                        val currentRoute = getStorageSync("currentPath") as? String

                        // 检测是否为免费用户的权限问题 获取错误数据
                        val responseErrorData = getResponseErrorData(errorStr)
                        // The VIP dialog appears either for the "Not VIP" message or whenever the
                        // stored path contains "pte-exam", even when the 403 has another cause.
                        if ( (responseErrorData != null && responseErrorData["errorMessage"] == "Not VIP") || (currentRoute != null && currentRoute.includes("pte-exam"))) {
                            showVIPUpgradeDialog(currentRoute)
                            reject(UTSError("需要VIP权限"))
                            return
                        }else{
                            showErrorMessage("没有访问权限")
                            reject(errorStr)
                            return
                        }
                    }
                    // 其他错误
                    statusCode > 0 -> {
                        // Any other positive code, for example 500, takes its message from
                        // getErrorMessageByCode.
                        errorMessage = getErrorMessageByCode(statusCode)
                    }
                }

                // 显示错误信息 401/403错误不执行以避免重复弹窗
                if (showInfoToast){
                    showErrorMessage(errorMessage)
                }
                // The 401 and 403 branches have already returned, so this rejects only for other
                // codes or a missing code.
                reject(errorStr)
            }else{
                reject(UTSError("请求失败"))
            }
        })
    }


    val result = promise.await()
    // The resolved value, whether it is the data field or the whole body, is converted to
    // knowledgeBaseParams by a JSON round trip.
    return JSON.parse<knowledgeBaseParams>(JSON.stringify(result))
}
