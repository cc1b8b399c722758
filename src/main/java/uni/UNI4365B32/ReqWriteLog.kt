package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise

import java.lang.reflect.Type

open class userApi {
    companion object {
        fun reqWriteLog(data: WriteLogForm?): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                val showLoadToast = true; // 是否显示加载提示
                val useCache = false; // 是否使用缓存
                val showInfoToast = false; // 是否显示错误提示
                val skipTokenRefresh = false; // 是否跳过token过期刷新逻辑
                val customData = data; // 自定义数据用于401重试
                // TypeToken over Any? keeps the resolved value untyped. The JSON round-trip only
                // detaches it from the response object.
                val type: Type = object : TypeToken<Any?>() {}.type;
                val xrq = xRequest();
                val token = userStore.getToken();
                // 转换数据格式
                val jsonData: UTSJSONObject = if (data != null) {
                    // Stringify then parse turns the form into a UTSJSONObject. A null form sends
                    // an empty object instead of no body.
                    JSON.parseObject(JSON.stringify(data)) as UTSJSONObject;
                } else {
                    _uO();
                };
                xRequest.setHostUrl("https://service.example/");
                // The path contains no "oauth2", so isOauth2 is always false here and every 401
                // goes to handle401Error instead of the OAuth2 message branch.
                val isOauth2 = "/service-base/common/log/writeLog".includes("oauth2");
                val url = "/service-base/common/log/writeLog";
                val method: String = "POST";

                // 语言代码
                var currentLocale = "zh";
                // Any locale other than "zh-CN" or "en-US" keeps "zh". This throws if i18n__1 is
                // null or the locale is not a String.
                val localeValue = i18n__1!!.global.locale.value as String;
                if (localeValue == "zh-CN") {
                    currentLocale = "zh";
                } else if (localeValue == "en-US") {
                    currentLocale = "en";
                }

                // The callback promise is awaited so the suspend block finishes with its resolved
                // value or rethrows its rejection.
                return@w UTSPromise<Any?>({ resolve, reject ->
                    val options = createRequestOptions(
                        url,
                        method,
                        jsonData,
                        token,
                        isOauth2,
                        currentLocale,
                        showLoadToast,
                        useCache
                    );
                    // 设置请求选项到xrq实例中
                    xrq.setOptions(options);
                    xrq.request().then(fun(res: Any?) {
                        // 按泛型类型解析响应后返回
                        try {
                            resolve(JSON.parse(JSON.stringify(res), type));
                        } catch (e: Throwable) {
                            // showInfoToast is false, so a parse failure only rejects without a
                            // toast.
                            if (showInfoToast) {
                                showErrorMessage("请求失败");
                            }
                            reject(e);
                        }
                    }).`catch`(fun(err: Any?) {
                        console.error("请求失败:", err);
                        // 处理不同类型的错误
                        var errorMessage = "请求失败";
                        // Only object errors get status handling. Anything else rejects with a
                        // generic UTSError and no toast.
                        if (err != null && UTSAndroid.`typeof`(err) == "object") {
                            val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
                            // A missing statusCode becomes 0, so it skips the 401, 403 and
                            // positive-code branches and reaches the final generic rejection.
                            val statusCode: Number = (errObj.get("statusCode") ?: 0) as Number;
                            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                                // OAuth2 请求直接提示错误
                                if (isOauth2) {
                                    val responseData = getResponseErrorData(errObj);
                                    errorMessage = (if (responseData != null) {
                                        val oauthError = responseData.get("error_description");
                                        if (oauthError != null && UTSAndroid.`typeof`(oauthError) == "string") {
                                            oauthError as String;
                                        } else {
                                            val errorMsg = responseData.get("errorMessage");
                                            if (errorMsg != null && UTSAndroid.`typeof`(errorMsg) == "string") {
                                                errorMsg as String;
                                            } else {
                                                "登录失败";
                                            }
                                        }

                                    } else {
                                        "登录失败";
                                    });
                                    showErrorMessage(errorMessage);
                                    reject(errObj);
                                    return;
                                } else {
                                    // Gets the original data rather than jsonData, plus resolve
                                    // and reject. From here handle401Error alone settles this
                                    // promise, so the early return stops any second reject.
                                    handle401Error(url, method, customData, resolve, reject);
                                    return;
                                }

                            } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                                // refresh_token过期的特殊处理
                                console.error("refresh_token已过期，需要重新登录");
                                showErrorMessage("登录已过期，请重新登录");
                                loginOut();
                                reject(UTSError("refresh_token已过期"));
                                return;
                            } else if (numberEquals(statusCode, 403)) {
                                // 检查是否是pte-exam页面
                                val currentPath = getStorageSync("currentPath");
                                var pagePath: String? = null;
                                if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") {
                                    pagePath = currentPath as String;
                                }

                                // 检查是否是VIP权限错误
                                val responseData = getResponseErrorData(errObj);
                                // Either condition is enough. Any 403 while the stored path
                                // contains "pte-exam" opens the VIP dialog, whatever the server's
                                // errorMessage.
                                if ((responseData != null && responseData.get("errorMessage") == "Not VIP") ||
                                    (pagePath != null && pagePath.includes("pte-exam"))) {
                                    showVIPUpgradeDialog(pagePath);
                                    reject(UTSError("需要VIP权限"));
                                    return;
                                } else {
                                    showErrorMessage("没有访问权限");
                                    reject(errObj);
                                    return;
                                }
                            } else if (statusCode > 0) {
                                // This message is shown only when showInfoToast is true. Otherwise
                                // the raw error object is rejected.
                                errorMessage = getErrorMessageByCode(statusCode);
                                if (showInfoToast) {
                                    showErrorMessage(errorMessage);
                                }
                                reject(errObj);
                                return;
                            } else {
                                if (showInfoToast) {
                                    showErrorMessage(errorMessage);
                                }
                                reject(errObj);
                                return;
                            }
                        } else {
                            // 如果不是对象类型或为null，直接reject错误
                            reject(UTSError("请求失败"));
                        }
                    });
                }).await();
            });
        }
    }
}
