/*
 * Wraps the assistant's HTTP requests in promises for callers. Four top-level functions pass
 * results from request helpers through unchanged, and the companion methods of assistantApi await
 * those functions inside wrapUTSPromise. reqChunking builds its POST request inline. It converts
 * the payload to JSON, picks a locale, sends the request through an xRequest instance, and turns
 * the status code and body into a resolve or a reject. A 401 leads to a token refresh or a login
 * path, and a 403 can open the VIP dialog; the resolved value is reparsed into ChunkingDataType.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.showModal as uni_showModal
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
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.gson.reflect.TypeToken
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

// 拉取智能体场景
fun reqSceneBlock (): UTSPromise<UTSArray<SceneType>> {
      // The callback returns the array as it is, so this promise resolves with what reqScenesRq
      // resolves with; with no catch attached, a rejection passes straight through.
      return uni.UNI4365B32.reqScenesRq().then(fun(res: UTSArray<SceneType>): UTSArray<SceneType> {
        var rs = res
        return rs
    }
  )
}
// 请求开始会话
fun reqStartSessionBlock (data: StartSessionParams): UTSPromise<SessionResponseType> {
  // Passes the result through unchanged, as reqSceneBlock does.
  return reqStartSessionRq(data).then(fun(res: SessionResponseType): SessionResponseType {
    return res
  })
}
// 请求发送聊天信息
fun reqSendMessageBlock (data: SendMessageParams): UTSPromise<SendMessageResponseType> {
  // Passes the result through unchanged, as reqSceneBlock does.
  return SendMessageRq(data).then(fun(res: SendMessageResponseType): SendMessageResponseType {
    return res
  })
}
// 请求获取历史聊天记录
fun reqHistoryMessagesBlock (sessionId: String): UTSPromise<UTSArray<ChatMessageHistoryType>> {
  // Passes the history array through unchanged, as reqSceneBlock does.
  return HistoryMessagesRq(sessionId).then(fun(res: UTSArray<ChatMessageHistoryType>): UTSArray<ChatMessageHistoryType> {
    return res
  })
}

/**
 * Has no instance members, so callers use the companion functions directly, as in
 * assistantApi.reqScenes().
 */
open class assistantApi {
    companion object {
        fun reqScenes(): UTSPromise<UTSArray<SceneType>> {
            // Inside wrapUTSPromise, await suspends until the inner promise settles, and its
            // resolved value becomes the value of the returned promise.
            return wrapUTSPromise {
                await(uni.UNI4365B32.reqSceneBlock())
            }
        }
        fun reqStartSession(data: StartSessionParams): UTSPromise<SessionResponseType> {
            return wrapUTSPromise {
                await(uni.UNI4365B32.reqStartSessionBlock(data))
            }
        }
        fun reqSendMessage(data: SendMessageParams): UTSPromise<SendMessageResponseType> {
            return wrapUTSPromise {
                await(uni.UNI4365B32.reqSendMessageBlock(data))
            }
        }
        fun reqHistoryMessages(sessionId: String): UTSPromise<UTSArray<ChatMessageHistoryType>> {
            return wrapUTSPromise {
                await(uni.UNI4365B32.reqHistoryMessagesBlock(sessionId))
            }
        }
        // 请求关键词分组
        fun reqChunking(data: ChunkingParams): UTSPromise<ChunkingDataType> {
            return wrapUTSPromise {
                // These fixed settings drive the branches below: with showInfoToast false,
                // business and status-code messages are not shown, and with skipTokenRefresh false
                // a 401 goes to handle401Error.
                val url = "/service-pte/assistant/mean-group"
                val method = "POST"
                val showLoadToast = false
                val useCache = false
                val showInfoToast = false
                val skipTokenRefresh = false
                // Used only when the body has no success field, to convert the whole body.
                val genericTypeT: Type = object : TypeToken<Any>() {}.type
                var xrq = xRequest()
                // The token is read once here and passed into the request options, so a later
                // change to userStore does not affect this request.
                var token = userStore.token
                var jsonData: UTSJSONObject
                if (data != null) {
                    // Serialising and then parsing again gives a plain JSON object built from the
                    // typed params.
                    jsonData = JSON.parseObject(JSON.stringify(data)) as UTSJSONObject
                } else {
                    jsonData = _uO()
                }
                // The host is set on the xRequest type rather than on xrq.
                xRequest.hostUrl = "https://api.example/"
                // This url contains no "oauth2", so the check is false and a 401 always takes the
                // handle401Error path.
                val isOauth2 = url.includes("oauth2")
                // 根据当前语言设置请求的 locale
                var currentLocale = "zh"
                val locale = i18n__1!!.global.locale.value
                if (locale == "zh-CN") {
                    currentLocale = "zh"
                } else if (locale == "en-US") {
                    currentLocale = "en"
                }
                // Turns the then/catch callbacks into one promise that can be awaited; every
                // branch calls resolve or reject once and then returns.
                val result = await(UTSPromise<Any>(fun(resolve, reject) {
                    val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache)
                    xrq.options = options
                    xrq.request().then(fun(res: xRequestResult) {
                        // numberEquals compares by numeric value, so any status other than 200,
                        // including 201 or 204, shows a modal with the code in base 10 and rejects
                        // with null.
                        if (!numberEquals(res.statusCode, 200)) {
                            uni_showModal(ShowModalOptions(title = "\u7cfb\u7edf\u9519\u8bef", content = "\u9519\u8bef\u7801:" + res.statusCode.toString(10) + ",\u53d1\u751f\u4e86\u7cfb\u7edf\u9519\u8bef,\u8bf7\u91cd\u8bd5"))
                            reject(null)
                            return
                        }
                        var resData: UTSJSONObject? = null
                        // The body may arrive as a string, which is parsed here, or as an object
                        // already parsed. Any other type, or a string that fails to parse, rejects
                        // with an object holding a message.
                        if (UTSAndroid.`typeof`(res.data) == "string") {
                            try {
                                resData = JSON.parseObject(res.data as String)
                            } catch (e: Throwable) {
                                reject(_uO("message" to "JSON\u89e3\u6790\u5931\u8d25"))
                                return
                            }
                        } else if (UTSAndroid.`typeof`(res.data) == "object") {
                            resData = res.data as UTSJSONObject
                        } else {
                            reject(_uO("message" to "\u65e0\u6548\u7684\u54cd\u5e94\u6570\u636e\u7c7b\u578b"))
                            return
                        }
                        val responseData = resData as UTSJSONObject
                        // 有 success 字段时按业务结果处理，否则整体转换为目标类型
                        if (UTSAndroid.`typeof`(responseData["success"]) != "undefined" && responseData["success"] != null) {
                            if (responseData["success"] != true) {
                                val errorMessage = responseData["errorMessage"]
                                val message: String
                                if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
                                    message = errorMessage as String
                                } else {
                                    message = "\u4e1a\u52a1\u5904\u7406\u5931\u8d25"
                                }
                                if (showInfoToast) {
                                    showErrorMessage(message)
                                }
                                reject(UTSError(message))
                            } else {
                                // Only the data field is kept, after a stringify and parse round
                                // trip; the !! throws if stringify returns null.
                                resolve(JSON.parseType<Any>(JSON.stringify(responseData["data"])!!))
                            }
                        } else {
                            // With no success field, the whole body is converted using
                            // genericTypeT.
                            resolve(UTSObject.toGenericType<Any>(responseData, genericTypeT))
                        }
                    }).`catch`(fun(err: Any?) {
                        console.error("\u8bf7\u6c42\u5931\u8d25:", err)
                        var message = "\u8bf7\u6c42\u5931\u8d25"
                        // The error is turned into a JSON object. A missing statusCode reads as 0,
                        // so it skips every status branch and rejects with errData.
                        if (err != null && UTSAndroid.`typeof`(err) == "object") {
                            val errData = JSON.parse(JSON.stringify(err)) as UTSJSONObject
                            val statusCode: Number = (errData["statusCode"] ?: 0) as Number
                            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                                if (isOauth2) {
                                    val errorData = getResponseErrorData(errData)
                                    var loginMessage: String
                                    if (errorData != null) {
                                        val description = errorData["error_description"]
                                        if (description != null && UTSAndroid.`typeof`(description) == "string") {
                                            loginMessage = description as String
                                        } else {
                                            val errorMessage = errorData["errorMessage"]
                                            if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
                                                loginMessage = errorMessage as String
                                            } else {
                                                loginMessage = "\u767b\u5f55\u5931\u8d25"
                                            }
                                        }
                                    } else {
                                        loginMessage = "\u767b\u5f55\u5931\u8d25"
                                    }
                                    showErrorMessage(loginMessage)
                                    reject(errData)
                                    return
                                }
                                // handle401Error receives the original params together with this
                                // promise's resolve and reject, so it settles this promise itself;
                                // the return keeps the branches below from settling it again.
                                handle401Error(url, method, data, resolve, reject)
                                return
                            }
                            // Applies only when skipTokenRefresh is true. It logs, shows a
                            // message, calls loginOut and rejects.
                            if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                                console.error("refresh_token\u5df2\u8fc7\u671f\uff0c\u9700\u8981\u91cd\u65b0\u767b\u5f55")
                                showErrorMessage("\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55")
                                loginOut()
                                reject(UTSError("refresh_token\u5df2\u8fc7\u671f"))
                                return
                            }
                            if (numberEquals(statusCode, 403)) {
                                val storedPath = uni_getStorageSync("currentPath")
                                val currentPath: String?
                                if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                                    currentPath = storedPath as String
                                } else {
                                    currentPath = null
                                }
                                val errorData = getResponseErrorData(errData)
                                // && binds tighter than ||, so the dialog opens either for an
                                // "errorMessage" of "Not VIP" or whenever the stored path contains
                                // "pte-exam", whatever the error body says.
                                if (errorData != null && errorData["errorMessage"] == "Not VIP" || currentPath != null && currentPath.includes("pte-exam")) {
                                    showVIPUpgradeDialog(currentPath)
                                    reject(UTSError("\u9700\u8981VIP\u6743\u9650"))
                                    return
                                }
                                showErrorMessage("\u6ca1\u6709\u8bbf\u95ee\u6743\u9650")
                                reject(errData)
                                return
                            }
                            // Positive codes get a mapped message, but it is only shown when
                            // showInfoToast is true.
                            if (statusCode > 0) {
                                message = getErrorMessageByCode(statusCode)
                            }
                            if (showInfoToast) {
                                showErrorMessage(message)
                            }
                            reject(errData)
                            return
                        }
                        // Reached when err is null or not an object.
                        reject(UTSError("\u8bf7\u6c42\u5931\u8d25"))
                    })
                }))
                // The awaited value is stringified and parsed into ChunkingDataType, and the
                // result becomes the value of the returned promise.
                JSON.parseType<ChunkingDataType>(JSON.stringify(result))
            }
        }
        fun reqKnowledgeBase(data: knowledgeBaseParams): UTSPromise<knowledgeBaseParams> {
            return wrapUTSPromise {
                // Awaits reqKnowledgeBaseBlock and returns what it resolves with, typed as
                // knowledgeBaseParams.
                await(uni.UNI4365B32.reqKnowledgeBaseBlock(data))
            }
        }
    }
}
