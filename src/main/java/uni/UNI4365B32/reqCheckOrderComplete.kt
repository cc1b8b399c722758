/*
 * Asks the backend whether a payment order is complete by POSTing to an order-check path built
 * from the order id, then suspends on await until the wrapped promise settles with a
 * CheckOrderCompleteResponse or null. It builds options with createRequestOptions, assigns them to
 * a fresh xRequest, sets the shared xRequest.hostUrl, and wraps the promise-style request() in a
 * UTSPromise. On a reply, a non-200 status shows a modal; otherwise a boolean "success" field
 * picks Gson decoding of "data" or a rejection carrying the error message. On a failed request,
 * the status code read from the error selects oauth2 login messaging or a token-refresh handler
 * for 401, a VIP dialog or a permission message for 403, and a plain rejection for anything else.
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
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

suspend fun reqCheckOrderComplete(params: checkOrderCompleteParams): CheckOrderCompleteResponse? {
    // The order id is joined straight into the path: orderId "A1" gives
    // "/service-pay/order/check/A1". The POST body below stays an empty object.
    val url = "/service-pay/order/check/"+params.orderId
    // Target type Any, used only when the reply has no "success" field and the whole body is
    // converted as it is.
    val type = object : TypeToken<Any>() {
    }.getType()
    val xrq = xRequest()
    val jsonData: UTSJSONObject = _uO()
    val method:String = "POST"
    val showLoadToast: Boolean = true
    val useCache: Boolean = false
    val token = userStore.getToken()
    val showInfoToast: Boolean = false
    val skipTokenRefresh: Boolean = false
    val customData: Any? = null
    // hostUrl is set on the class rather than on xrq, so it is shared by every xRequest and must
    // be assigned before request() runs.
    xRequest.hostUrl = "https://service.example/"

    // This is true only if the path, including the order id, contains "oauth2". It decides how a
    // 401 is handled further down.
    val isOauth2: Boolean = url.includes("oauth2")
    // Locale mapping: "zh-CN" gives "zh" and "en-US" gives "en". Any other value, such as "fr-FR",
    // falls back to "zh".
    val currentLocale: String = when (i18n__1!!.global.locale.value) {
        "zh-CN" -> {
            "zh";
        }
        "en-US" -> {
            "en";
        }
        else -> {
            "zh"
        }
    }
    val options = createRequestOptions(
        url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache
    )
    xrq.options = options

    return UTSPromise<CheckOrderCompleteResponse> p@{ resolve, reject ->
        xrq.request().then(fun(res: xRequestResult) {
            // numberEquals compares by numeric value. A 500 shows the modal with code "500" and
            // then rejects with null, so the caller gets no error object.
            if (!numberEquals(res.statusCode, 200)) {
                showModal(
                    ShowModalOptions(
                        title = "系统错误",
                        content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
                    )
                );
                reject(null);
                return;
            }
            var responseJson: UTSJSONObject? = null
            // A string body still has to be parsed, while an object body is used directly. Any
            // other type is rejected.
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    responseJson = JSON.parseObject(res.data as String)
                } catch (error: Throwable) {
                    // A parse failure rejects with a plain object holding a message, not with a
                    // UTSError.
                    reject(_uO("message" to "JSON解析失败"));
                    return;
                }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
                responseJson = res.data as UTSJSONObject;
            } else {

                reject(_uO("message" to "无效的响应数据类型"));
                return;
            }

            // 检查是否有success字段
            if (UTSAndroid.`typeof`(responseJson!!["success"]) != "undefined" && responseJson["success"] != null) {
                // Only the boolean true counts as success. A string "true" or the number 1 takes
                // the failure branch, and a null or undefined flag means the whole body is
                // returned as is.
                if (responseJson["success"] == true) {
                    // 成功响应，返回data字段
                    var jsonstring = JSON.stringify(responseJson["data"]);
                    if ("String" == "CheckOrderCompleteResponse") {
                        resolve(jsonstring as CheckOrderCompleteResponse);
                    } else {
                        var data: Any? = null;
                        // The per-thread error slot is cleared first, so a failure recorded
                        // afterwards belongs only to this parse.
                        globalError[Thread.currentThread().name] = null;
                        try {
                            data = JSON.cacheParseGson.fromJson(
                                jsonstring, object : TypeToken<CheckOrderCompleteResponse>() {
                                }.type
                            );
                        } catch (error: Exception) {
                            // When parsing fails, data stays null and the promise resolves with
                            // null instead of rejecting; the cause is kept only in globalError.
                            globalError[Thread.currentThread().name] = error;
                        }
                        resolve(data as CheckOrderCompleteResponse?);
                    }

                } else {
                    // success为false，检查是否有错误消息
                    var errorMessage = "业务处理失败";
                    // The server message replaces the default only when it is a non-null string. A
                    // numeric errorMessage keeps the default text.
                    if (responseJson["errorMessage"] != null && UTSAndroid.`typeof`(responseJson["errorMessage"]) == "string") {
                        errorMessage = responseJson["errorMessage"] as String;
                    }

                    if (showInfoToast) {
                        showErrorMessage(errorMessage);
                    }

                    reject(UTSError(errorMessage));
                }
            } else {
                // 没有success字段，直接返回数据
                resolve(UTSObject.toGenericType(responseJson, type));
            }
        }).catch__3(fun(error: Any?) {
            console.error("请求失败:", error);

            // 检查是否是HTTP非200状态码的错误响应
            if (error != null && UTSAndroid.`typeof`(error) == "object") {
                // Serializing and re-parsing the error gives a plain UTSJSONObject, so statusCode
                // and the other fields can be read by key whatever class the error had.
                var parsedError = JSON.parse(JSON.stringify(error))
                val errorData = parsedError as UTSJSONObject

                // 获取状态码
                val statusCodeValue = errorData.get("statusCode")
                // A missing statusCode becomes 0. That matches none of the status branches and,
                // since 0 is not above 0, keeps the generic "request failed" text.
                val statusCode: Number = if (statusCodeValue != null) {
                    statusCodeValue as Number
                } else {
                    0
                }

                // 如果是401错误，执行 token 刷新
                if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                    // 如果是oauth2登录接口的401，说明是用户名密码错误，直接返回错误
                    if (isOauth2) {
                        // error_description is preferred over errorMessage, and the default
                        // login-failure text is used when neither is a string.
                        val data = getResponseErrorData(errorData)
                        var errorMessage = "登录失败"
                        if (data != null) {
                            if (data["error_description"] != null && UTSAndroid.`typeof`(data["error_description"]) == "string") {
                                errorMessage = data["error_description"] as String
                            } else if (data["errorMessage"] != null && UTSAndroid.`typeof`(data["errorMessage"]) == "string") {
                                errorMessage = data["errorMessage"] as String
                            }
                        }
                        showErrorMessage(errorMessage);
                        reject(errorData);
                        return;
                    }

                    // resolve and reject are passed along, so this promise is settled by whatever
                    // the handler does after the refresh.
                    handle401Error(
                        url,
                        method,
                        customData,
                        resolve,
                        reject
                    );
                    return;
                }

                // 如果是401错误且skipTokenRefresh为true，说明refresh_token已过期，直接返回错误
                if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                    console.error("refresh_token已过期，需要重新登录");
                    showErrorMessage("登录已过期，请重新登录");
                    loginOut();
                    reject(UTSError("refresh_token已过期"));
                    return;
                }

                // 如果是403错误，检查是否是VIP相关错误
                if (numberEquals(statusCode, 403)) {
                    // 检查当前页面是否是pte-exam

                    val result = getStorageSync("currentPath")
                    // The stored path is used only if it is a string. Otherwise it stays null and
                    // only the server message can mark the error as VIP-related.
                    var currentPath: String? = null
                    if (result != null && UTSAndroid.`typeof`(result) == "string") {
                        currentPath = result as String
                    }
                    var isVipRelated = false;
                    val data = getResponseErrorData(errorData)
                    // A "Not VIP" message is checked first, then a path containing "pte-exam".
                    // Either one is enough, so currentPath may still be null when the dialog
                    // opens.
                    if (data != null && data["errorMessage"] == "Not VIP") {
                        isVipRelated = true;
                    } else if (currentPath != null && currentPath.includes("pte-exam")) {
                        isVipRelated = true;
                    }

                    if (isVipRelated) {
                        // 显示VIP升级弹窗
                        showVIPUpgradeDialog(currentPath);
                        reject(UTSError("需要VIP权限"));
                        return;
                    } else {
                        showErrorMessage("没有访问权限");
                        reject(errorData);
                        return;
                    }
                }

                // 其他HTTP错误
                var errorMessage = "请求失败";
                // For example, a 404 takes its message from getErrorMessageByCode, while 0 keeps
                // the default.
                if (statusCode > 0) {
                    errorMessage = getErrorMessageByCode(statusCode);
                }
                if (showInfoToast) {
                    showErrorMessage(errorMessage);
                }
                reject(errorData);
            } else {
                // A null or non-object error, such as a plain string, carries no status code, so
                // only a generic UTSError is produced.
                reject(UTSError("请求失败"));
            }
        })
    }.await()
}
