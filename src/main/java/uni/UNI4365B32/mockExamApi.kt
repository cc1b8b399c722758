package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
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
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * 模拟考试相关接口
 * 包含获取模拟考试试卷等相关接口
 */
internal open class mockExamApi {
    companion object {
        /**
         * 获取考试试卷列表
         * 
         * @returns 返回包含考试试卷信息的数组
         * 
         * @example
         * reqAttendExamPaper().then((res) => {
         *     // 处理考试试卷数据   
         * })
         */



        open fun reqAttendExamPaper(): UTSPromise<UTSArray<AttendExam>?> {
            return wrapUTSPromise(suspend w@{
         
            val returnType = object : TypeToken<Any>() {}.getType()
            val xrq = xRequest()
            val token = userStore.getToken()
            // The request is posted with an empty JSON body.
            val jsonData = _uO()

            // 使用专用主机地址
            xRequest.setHostUrl("https://api.example/")

            val url = "/service-pte/query/exam-paper/attend"
            val isOauth2 = url.includes("oauth2")
            val locale = i18n__1!!.global.locale.value
            var localeSuffix = "zh" // 默认中文
            // Only zh-CN and en-US are mapped; any other locale keeps the "zh" default.
            when (locale) {
                "zh-CN" -> localeSuffix = "zh" 
                "en-US" -> localeSuffix = "en"
            }

            // 请求选项
            val showLoadToast = false
            val useCache = false
            val showInfoToast = false
            val skipTokenRefresh = false
            val customData: Any? = null
            
            // Every branch below settles this promise once, then returns, so it can be awaited.
            val result = UTSPromise<Any?> { resolve, reject ->
                val options = createRequestOptions(
                    url,
                    "POST",
                    jsonData,
                    token,
                    isOauth2,
                    localeSuffix,
                    showLoadToast,
                    useCache
                )
                
                xrq.setOptions(options)
                
                xrq.request().then(fun(res: xRequestResult) {

                    // A non-200 status shows a modal and rejects with null, so callers get no
                    // error object in this case.
                    if (!numberEquals(res.statusCode, 200)) {
                        val modalOptions: ShowModalOptions = ShowModalOptions(
                            title = "系统错误",
                            content = ("错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试")

                        )
                        showModal(modalOptions)
                        reject(null)
                        return
                    }
                
                    var data: UTSJSONObject? = null
                    var parseError = false
                    // The response body may arrive as raw text or as an already parsed object;
                    // both are accepted.
                    if (UTSAndroid.`typeof`(res.data) == "string") {
                        
                        try {
                            data = JSON.parseObject(res.data as String)
                        } catch(e: Throwable) {
                            parseError = true
                            // JSON解析失败
                            reject(_uO("message" to "JSON解析失败"))
                        }
                    } else if (UTSAndroid.`typeof`(res.data) == "object") {
                        data = res.data as UTSJSONObject
                    } else {
                        parseError = true
                        reject(_uO("message" to "无效的响应数据类型"))
                    }
                    // Both failure branches have already rejected, so the body is read only when
                    // data was obtained.
                    if (parseError === false) {
                        val jsonData = data as UTSJSONObject
                        val isSuccess = jsonData["success"]
                        // A body with no success key, or a null one, is treated as the payload
                        // itself and converted whole at the else branch, not unwrapped from data.
                        if (UTSAndroid.`typeof`(isSuccess) != "undefined" && isSuccess != null) {
                            // Anything other than boolean true, such as the string "true" or 1,
                            // counts as a business failure.
                            if (jsonData["success"] != true) {
                                // 获取错误信息
                                val errorMessage = (jsonData["errorMessage"]
                                    ?.takeIf { UTSAndroid.`typeof`(it) == "string" } as String?) ?: "业务处理失败"
                                if (showInfoToast) {
                                    showErrorMessage(errorMessage)
                                }
                                reject(UTSError(errorMessage))
                            } else {
                                // Only the data field is passed on; the non-null assertion throws
                                // if stringify yields null.
                                resolve(JSON.parseType<Any>(JSON.stringify(jsonData["data"])!!))
                            }
                        } else {
                            resolve(UTSObject.toGenericType(jsonData, returnType!!))
                        }
                    }
                    
                }).`catch`(fun(error: Any?) {
                    console.error("请求失败:", error)
                    var errorMessage = "请求失败"
                    
                    // Non-object errors carry no status to inspect and reject with the generic
                    // message.
                    if (error != null && UTSAndroid.`typeof`(error) == "object") {
                        // The error is round-tripped through JSON so its fields can be read as a
                        // UTSJSONObject; a missing statusCode becomes 0.
                        val errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
                        val statusCode = errorObj["statusCode"] as Number? ?: 0
                        
                        // 检查是否为401未授权错误
                        if (numberEquals(statusCode, 401) && skipTokenRefresh === false) {
                            // For OAuth2 URLs a 401 is a login failure shown to the user; other
                            // 401s go to handle401Error, which receives resolve and reject to
                            // settle this promise.
                            if (isOauth2) {
                                val errorData = getResponseErrorData(errorObj)
                                // 优先使用 error_description 字段
                                var errorMsg = "登录失败"
                                if (errorData != null) {
                                    val errorDescription = errorData["error_description"]
                                    // error_description wins over errorMessage; non-string values
                                    // are ignored and "登录失败" remains.
                                    if (errorDescription != null && UTSAndroid.`typeof`(errorDescription) == "string") {
                                        errorMsg = errorDescription as String
                                    } else {
                                        val errorMessageField = errorData["errorMessage"]
                                        if (errorMessageField != null && UTSAndroid.`typeof`(errorMessageField) == "string") {
                                            errorMsg = errorMessageField as String
                                        }
                                    }
                                }
                                
                                // 显示后端返回的错误信息
                                showErrorMessage(errorMsg)
                                reject(errorObj)
                                return
                            }
                                // 处理401错误
                            handle401Error(
                                url,
                                "POST",
                                customData,
                                resolve,
                                reject)
                                return
                            }
                            
                        
                            
                        // 如果是401错误但skipTokenRefresh为true，说明refresh_token也过期了
                        if (numberEquals(statusCode, 401) && skipTokenRefresh == true) {
                            console.error("refresh_token已过期，需要重新登录")
                            // 显示提示弹窗
                            showErrorMessage("登录已过期，请重新登录")
                            // 退出登录
                            loginOut()
                            // 返回错误，让调用方知道请求失败
                            reject(UTSError("refresh_token已过期"))
                            return
                        }
                        
                        // 检查是否为403权限错误
                        if (numberEquals(statusCode, 403)) {
                            // 检查是否是VIP权限问题
                            val currentPath = getStorageSync("currentPath")
                            // A stored path that is not a string is treated as no current page.
                            val currentPagePath = if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") {
                                currentPath as String
                            } else null
                            val errorData = getResponseErrorData(errorObj)
                            val isNotVip = errorData != null && errorData["errorMessage"] == "Not VIP"
                            val isPteExamPage = currentPagePath != null && currentPagePath.includes("pte-exam")
                            // VIP权限不足或位于pte-exam页面时显示升级弹窗
                            if (isNotVip || isPteExamPage) {
                                showVIPUpgradeDialog(currentPagePath)
                                reject(UTSError("需要VIP权限"))
                            } else {
                                showErrorMessage("没有访问权限")
                                reject(errorObj)
                            }
                            return
                        }
                        
                        // Zero means no status was found, so the default "请求失败" text is kept.
                        if (statusCode > 0) {
                            // 使用 getErrorMessageByCode 方法获取用户友好的错误信息
                            errorMessage = getErrorMessageByCode(statusCode)
                        }
                        
                        // 按需显示弹窗提示
                        if (showInfoToast) {
                            showErrorMessage(errorMessage)
                        }
                        
                        reject(errorObj)
                    } else {
                        reject(UTSError(errorMessage))
                    }
                })
            }

            // 使用 await 等待结果并解析返回
            val result2 = await(result)
            // The settled value is stringified and re-parsed to turn the untyped result into an
            // array of AttendExam; an unwrapped envelope from the no-success-field path is parsed
            // the same way.
            return@w JSON.parseType<UTSArray<AttendExam>>(JSON.stringify(result2))
            })
        }
         
    }
}
