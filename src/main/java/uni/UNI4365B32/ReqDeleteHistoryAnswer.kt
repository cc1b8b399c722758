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
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class practiceApi {
    companion object {
        /**
        * 删除答案记录
        * 
        * @param id 答案ID
        * @returns Promise<null | DeleteHistoryAnswerResultType> 返回删除结果
        */
        fun reqDeleteHistoryAnswer(id: String): UTSPromise<DeleteHistoryAnswerResultType?> {
            return wrapUTSPromise(suspend w@{
                val url = "/service-pte/answer/delete/" + id
                val genericTypeT = object : TypeToken<DeleteHistoryAnswerResultType>() {}.type
                var xrq = xRequest()
                var token = userStore.token
                var jsonData = _uO()
                // hostUrl is set on xRequest itself, not on this instance, so it applies to every
                // request made after this one.
                xRequest.hostUrl = "https://edu-service.example/"
                val isOauth2 = url.includes("oauth2")
                val skipTokenRefresh = false
                val showInfoToast = false

                // 将界面语言映射为请求使用的语言参数
                var currentLocale = "zh"
                // This throws if i18n is null; any locale other than zh-CN or en-US keeps the "zh"
                // default.
                val locale = i18n!!.global.locale.value as String
                if (locale == "zh-CN") {
                    currentLocale = "zh"
                } else if (locale == "en-US") {
                    currentLocale = "en"
                }

                val res = UTSPromise<DeleteHistoryAnswerResultType?>(fun(resolve, reject) {
                    xrq.options = createRequestOptions(url, "POST", jsonData, token, isOauth2, currentLocale, true, false);
                    xrq.request().then(fun(response: xRequestResult) {
                        if (numberEquals(response.statusCode, 200)) {
                            var result: UTSJSONObject? = null
                            if (UTSAndroid.`typeof`(response.data) == "string") {
                                try {
                                    result = JSON.parseObject(response.data as String)
                                } catch (e: Throwable) {
                                    return reject(_uO("message" to "JSON解析失败"));
                                }
                            } else if (UTSAndroid.`typeof`(response.data) == "object") {
                                result = response.data as UTSJSONObject
                            } else {
                                return reject(_uO("message" to "无效的响应数据类型"));
                            }
                            val body = result as UTSJSONObject
                            // A body carrying "success" is treated as an envelope; any other 200
                            // body is converted whole to the result type.
                            if ((UTSAndroid.`typeof`(body["success"]) != "undefined") && body["success"] != null) {
                                if (body["success"] == true) {
                                    val dataStr = JSON.stringify(body["data"]);
                                    var data: Any? = null
                                    // The alias is Any, so simpleName is "Object" rather than
                                    // "String", and the Gson branch below is the one that runs.
                                    if ("String" == DeleteHistoryAnswerResultType::class.java.simpleName) {
                                        data = dataStr
                                    } else {
                                        // The per-thread error slot is cleared first so a failure
                                        // left by an earlier parse on this thread is not read as
                                        // this one's.
                                        globalError[Thread.currentThread().name] = null
                                        try {
                                            data = JSON.cacheParseGson.fromJson<DeleteHistoryAnswerResultType>(dataStr, object : TypeToken<DeleteHistoryAnswerResultType>() {}.type)
                                        } catch (err: Exception) {
                                            // A parse failure is only recorded here; the promise
                                            // still resolves, with data left null.
                                            globalError[Thread.currentThread().name] = err
                                        }
                                    }
                                    return resolve(data);
                                } else {
                                    val rawMessage = body["errorMessage"]
                                    // A missing or non-string errorMessage falls back to the
                                    // generic text.
                                    val errorMessage = if (rawMessage != null && UTSAndroid.`typeof`(rawMessage) == "string") rawMessage as String else "业务处理失败"
                                    // showInfoToast is false, so the message reaches the caller
                                    // only through the rejection.
                                    if (showInfoToast) {
                                        showErrorMessage(errorMessage);
                                    }
                                    return reject(UTSError(errorMessage));
                                }
                            } else {
                                return resolve(UTSObject.toGenericType(body, genericTypeT));
                            }
                        } else {
                            // 通用错误处理
                            showModal(ShowModalOptions(
                                title = "系统错误",
                                content = "错误码:" + response.statusCode.toString(10) + "," + "发生了系统错误,请重试"
                            ));
                            // Callers get null rather than an error object for a non-200 status;
                            // the modal is the only place the code shows.
                            return reject(null);
                        }
                    }).`catch`(fun(error: Any?) {
                        console.error("请求失败:", error);
                        var errorMessage = "请求失败";
                        if (error != null && UTSAndroid.`typeof`(error) == "object") {
                            // The round trip through JSON gives a UTSJSONObject view of any error
                            // object; a missing statusCode becomes 0 and skips every status
                            // branch.
                            val err = JSON.parse(JSON.stringify(error)) as UTSJSONObject;
                            val statusCode = (err["statusCode"] ?: 0) as Number;
                            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                                if (isOauth2) {
                                    val errorData = getResponseErrorData(err);
                                    errorMessage = errorData?.get("error_description") as? String ?: (errorData?.get("errorMessage") as? String ?: "登录失败");
                                    showErrorMessage(errorMessage);
                                    return reject(err);
                                }
                                // Settling is handed to handle401Error along with resolve and
                                // reject, so this returns without rejecting a second time.
                                handle401Error(url, "POST", null, resolve, reject);
                                return;
                            } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                                console.error("refresh_token已过期，需要重新登录");
                                showErrorMessage("登录已过期，请重新登录");
                                loginOut();
                                return reject(UTSError("refresh_token已过期"));
                            } else if (numberEquals(statusCode, 403)) {
                                val currentPath = getStorageSync("currentPath") as? String;
                                val errorData = getResponseErrorData(err);
                                // A 403 counts as a VIP requirement when the server says "Not VIP"
                                // or the stored current page is a pte-exam page.
                                if ((errorData != null && errorData["errorMessage"] == "Not VIP") || (currentPath?.includes("pte-exam") == true)) {
                                    showVIPUpgradeDialog(currentPath);
                                    return reject(UTSError("需要VIP权限"));
                                }
                                errorMessage = "没有访问权限";
                                showErrorMessage(errorMessage);
                                return reject(err);
                            } else if (statusCode > 0) {
                                errorMessage = getErrorMessageByCode(statusCode);
                            }
                            if (showInfoToast) {
                                showErrorMessage(errorMessage);
                            }
                            return reject(err);
                        }
                        // Null or non-object errors, such as strings, end here with a generic
                        // error.
                        return reject(UTSError("请求失败"));
                    });
                })

                return@w await(res)
            })
        }
    }
}
