/*
 * Claims a coupon for a schema id by POSTing to the pay service's receive endpoint, and returns
 * the response data as a string array. The request is built from the user store token and a locale
 * code taken from the i18n setting. The xRequest promise is wrapped in a UTSPromise and awaited. A
 * 200 response is parsed from text or from an object, then routed by its success flag. Failures
 * are handled by status code: 401 either shows the OAuth2 message or hands over to handle401Error,
 * 403 may open the VIP upgrade dialog, and other codes reject with the error object.
 */
package uni.UNI4365B32

import com.google.gson.reflect.TypeToken
import io.dcloud.uniapp.extapi.getStorageSync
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
import io.dcloud.uts.globalError
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * Suspends the caller until the wrapped request promise below resolves or rejects.
 */
suspend fun vipApi.Companion.reqReceiveCoupon(schemaId: String): UTSArray<String>? {
    var url: String = "/service-pay/coupon/user/receive/$schemaId";
    // Target type for the fallback conversion, used when the body carries no success flag.
    var type: Type = object : TypeToken<UTSArray<String>>() {}.type;
    var xrq: xRequest = xRequest();
    var user = userStore;
    var data: UTSJSONObject? = _uO();
    var token = user.token

    // Called on the xRequest class rather than on the instance, and before the options are built,
    // so the host applies to the request made below.
    xRequest.setHostUrl("https://api.example/");

    // 根据URL判断是否为OAuth2相关请求
    var isOauth2 = url.includes("oauth2")

    var skipTokenRefresh = false;
    var showInfoToast = false;
    var method = "POST";

    // 获取当前语言设置
    var currentLocale = "zh";
    // The non-null assertion throws if the i18n instance has not been set up yet.
    var i18n = i18n__1!!;
    var locale = i18n.global.locale.value as String;
    // Only two locales are mapped; any other value, for example "ja-JP", keeps the default "zh".
    if (locale == "zh-CN") {
        currentLocale = "zh";
    } else if (locale == "en-US") {
        currentLocale = "en";
    }

    return await(UTSPromise<UTSArray<String>?> { resolve, reject ->
        var options = createRequestOptions(url, method, data, token, isOauth2, currentLocale, true, false);
        xrq.setOptions(options);
        xrq.request()
            .then(fun(res: xRequestResult) {
                // Any status other than 200 shows a modal with the code and rejects with null, so
                // callers get no error object for this case.
                if (!numberEquals(res.statusCode, 200)) {
                    uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))
                    reject(null)
                    return
                }
                var parsed: UTSJSONObject? = null
                // res.data may arrive as raw text or as an already parsed object; any other type,
                // such as a number, rejects.
                if (UTSAndroid.`typeof`(res.data) == "string") {
                    try {
                        parsed = JSON.parseObject(res.data as String)
                    } catch (e: Throwable) {
                        reject(_uO("message" to "JSON解析失败"))
                        return
                    }
                } else if (UTSAndroid.`typeof`(res.data) == "object") {
                    parsed = res.data as UTSJSONObject
                } else {
                    reject(_uO("message" to "无效的响应数据类型"))
                    return
                }
                val obj = parsed as UTSJSONObject
                // The success flag picks the path: when it is absent or null, the body itself is
                // the payload; any value other than true is a business failure.
                if (UTSAndroid.`typeof`(obj.get("success")) != "undefined" && obj.get("success") != null) {
                    if (obj.get("success") != true) {
                        var errorMessage = obj.get("errorMessage");
                        // Uses the default text when errorMessage is missing or is not a string,
                        // for example a numeric code.
                        var message = if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") { errorMessage as String } else { "业务处理失败" };
                        if (showInfoToast) {
                            showErrorMessage(message);
                        }
                        reject(UTSError(message));
                    } else {
                        // The data field is serialized back to JSON text and then decoded with
                        // Gson into a string array.
                        val data = JSON.stringify(obj.get("data"))!!
                        val cls = UTSArray::class.java
                        val result: UTSArray<String>? = if ("String" == cls.getSimpleName()) {
                            data as UTSArray<String>
                        } else {
                            // Clears this thread's error slot first, so a stale exception from an
                            // earlier parse is not read as this one; a failed decode stores the
                            // exception there and yields null.
                            globalError[Thread.currentThread().getName()] = null
                            try {
                                JSON.cacheParseGson.fromJson<UTSArray<String>>(data, object : TypeToken<UTSArray<String>>() {}.type)
                            } catch (e: Exception) {
                                globalError[Thread.currentThread().getName()] = e
                                null
                            }
                        }
                        resolve(result)
                    }
                } else {
                    // With no success flag, the whole body object is converted to the target array
                    // type.
                    resolve(
                        UTSObject.toGenericType<UTSArray<String>>(
                            obj,
                            type
                        )
                    );
                }
            })
            .`catch`(fun(res: Any?) {
                console.error("请求失败:", res)
                // 根据错误状态码显示对应的错误信息
                var errorMessage = "请求失败";
                var statusCode: Number = 0;
                if (res != null && UTSAndroid.`typeof`(res) == "object") {
                    // The rejection value is round-tripped through JSON so its fields can be read
                    // as a UTSJSONObject; a missing statusCode becomes 0.
                    var errorRes: UTSJSONObject = JSON.parse(JSON.stringify(res)) as UTSJSONObject
                    statusCode = errorRes.get("statusCode") as Number? ?: 0

                    // handle401Error receives this promise's resolve and reject, so its token
                    // refresh and retry settle the same awaited call.
                    if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                        if (isOauth2) {
                            // 从OAuth2错误响应中获取错误信息
                            var errorData = getResponseErrorData(errorRes)
                            var errorMsg = "登录失败";
                            if (errorData != null) {
                                // error_description is preferred over errorMessage; if neither is
                                // a string, the login-failed text stays.
                                var errorDesc = errorData.get("error_description");
                                if (errorDesc != null && UTSAndroid.`typeof`(errorDesc) == "string") {
                                    errorMsg = errorDesc as String;
                                } else {
                                    var errMsg = errorData.get("errorMessage");
                                    if (errMsg != null && UTSAndroid.`typeof`(errMsg) == "string") {
                                        errorMsg = errMsg as String;
                                    } else {
                                        errorMsg = "登录失败";
                                    }
                                }
                            }
                            showErrorMessage(errorMsg);
                            reject(errorRes);
                        } else {
                            // 普通业务请求，使用refresh token机制
                            handle401Error(url, method, null, resolve, reject);
                        }
                        return
                    } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                        // refresh_token API 返回401，说明refresh_token已过期，需要重新登录
                        console.error("refresh_token已过期，需要重新登录");
                        showErrorMessage("登录已过期，请重新登录");
                        loginOut();
                        reject(UTSError("refresh_token已过期"));
                        return
                    } else if (numberEquals(statusCode, 403)) {
                        // 403权限不足错误处理
                        // 获取存储的当前页面路径
                        var i = getStorageSync("currentPath");
                        // The page path is read from storage and is kept only when it is a string.
                        var path: String? = if (i != null && UTSAndroid.`typeof`(i) == "string") { i as String } else { null };
                        // 检查是否有"Not VIP"错误消息
                        var responseErrorData = getResponseErrorData(errorRes)
                        // && binds tighter than ||, so the dialog opens either for a "Not VIP"
                        // error message or whenever the stored path contains "pte-exam", even
                        // without that message.
                        if (responseErrorData != null && responseErrorData.get("errorMessage") == "Not VIP" || path != null && path.includes("pte-exam")) {
                            // 显示VIP升级对话框
                            showVIPUpgradeDialog(path);
                            reject(UTSError("需要VIP权限"));
                        } else {
                            // 其他403错误，显示默认消息
                            errorMessage = "没有访问权限";
                            if (true) {
                                showErrorMessage(errorMessage);
                            }
                            reject(errorRes);
                        }
                        return
                    }


                    // 使用通用错误消息处理函数
                    if (statusCode > 0) {
                        errorMessage = getErrorMessageByCode(statusCode);
                    }
                    if (showInfoToast) {
                        showErrorMessage(errorMessage);
                    }
                    reject(errorRes);
                } else {
                    // A failure that is not an object, such as a string or null, rejects with a
                    // plain UTSError.
                    reject(UTSError("请求失败"));
                }
            });
    })
}
