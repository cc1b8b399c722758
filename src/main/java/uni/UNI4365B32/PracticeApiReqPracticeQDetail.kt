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
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import java.lang.reflect.Type

open class practiceApi {
    companion object {
        /**
         * 获取练习题详情
         * @param id 练习题ID
         * @returns Promise<QuestionDetail>
         */
        fun reqPracticeQDetail(id: String): UTSPromise<QuestionDetail> {
            // The block runs as a coroutine. Any rejection below makes await throw, so the
            // returned promise rejects with that value.
            return wrapUTSPromise(suspend w@{
                val url: String = "/service-pte/question/detail/" + id
                // Any token for the fallback conversion below when the body has no "success"
                // field.
                val type: Type = object : TypeToken<Any>() {}.getType()
                val xrq = xRequest()
                val token = userStore.getToken();
                val jsonData = _uO();
                val showInfoToast = false
                val skipTokenRefresh = false

                // 创建通用配置并覆盖 baseUrl
                xRequest.hostUrl = "https://api.example/"
                // The fixed path does not contain "oauth2", so this is true only when id itself
                // contains it.
                val isOauth2 = url.includes("oauth2");

                // 根据当前语言确定 locale
                val getLang: () -> String = fun (): String {
                    val currentLocale = (i18n__1!!.global.locale.value as String)
                    // Only zh-CN and en-US are told apart; every other locale, including unknown
                    // ones, is sent as "zh".
                    when (currentLocale) {
                        "zh-CN" -> {
                            return "zh"
                        }
                        "en-US" -> {
                            return "en"
                        }
                        else -> {
                            return "zh"
                        }
                    }
                };
                val currentLocale = getLang();

                // POST with an empty body; the id travels only in the path.
                val options = createRequestOptions(
                    url = url,
                    method = "POST",
                    data = jsonData,
                    token = token,
                    isOauth2 = isOauth2,
                    locale = currentLocale,
                    showLoadToast = false,
                    useCache = true
                );
                xrq.setOptions(options)
                val res = await(UTSPromise<Any>(fun(
                    resolve,
                    reject
                ){
                    xrq.request().then<Unit, Unit>(onFulfilled = fun(res){
                        // Non-200 replies show a modal and reject with null, not an error object.
                        if (!numberEquals(res.statusCode, 200)) {
                            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
                            reject(null);
                            return
                        }
                        var result: UTSJSONObject? = null;
                        run {
                            // 解析数据
                            val responseData = res.data;
                            // A string body is parsed, an object is used as is, and anything else
                            // is rejected.
                            if (UTSAndroid.`typeof`(responseData) == "string") {
                                try {
                                    result = JSON.parseObject(responseData as String);
                                }
                                catch (error: Throwable) {
                                    reject(_uO("message" to "JSON解析失败"));
                                    // Leaves only the run block after rejecting, so nothing is
                                    // resolved afterwards.
                                    return@run
                                }
                            } else if (UTSAndroid.`typeof`(responseData) == "object") {
                                result = responseData as UTSJSONObject;
                            } else {
                                reject(_uO("message" to "无效的响应数据类型"));
                                return@run
                            }
                            // 处理新的响应格式
                            val resultObj = result!!;
                            // A present, non-null "success" marks the wrapped format; only a value
                            // of exactly true counts as success.
                            if (UTSAndroid.`typeof`(resultObj.get("success")) != "undefined" && resultObj.get("success") != null) {
                                // 新的响应格式
                                if (resultObj.get("success") != true) {
                                    // 错误处理
                                    val errorMessage = (if (resultObj.get("errorMessage") != null && UTSAndroid.`typeof`(resultObj.get("errorMessage")) == "string") {
                                        resultObj.get("errorMessage") as String
                                    } else {
                                        "业务处理失败"
                                    });
                                    // showInfoToast is false here, so business errors reach the
                                    // caller only through the rejection.
                                    if (showInfoToast) {
                                        showErrorMessage(errorMessage);
                                    }
                                    reject(UTSError(errorMessage));
                                    return
                                }
                                // 成功处理，解析data字段
                                resolve(JSON.parseType<Any>(JSON.stringify(resultObj.get("data"))));
                                return
                            } else {
                                // 直接将完整响应转换为目标类型
                                resolve(UTSObject.toGenericType(resultObj, type));
                                return
                            }
                        }
                    }).`catch`(fun(err: Any?){
                        console.error("请求失败:", err)
                        var errorMessage = "请求失败";
                        if (err != null && UTSAndroid.`typeof`(err) == "object") {
                            // Round-tripping through JSON gives a UTSJSONObject view of the error.
                            // A missing statusCode becomes 0.
                            val errObj = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
                            val errorStatusCode = errObj.get("statusCode") as Number? ?: 0;
                            if (numberEquals(errorStatusCode, 401) && !skipTokenRefresh) {
                                // 判断是否为OAuth2相关接口
                                if (isOauth2) {
                                    // OAuth2相关接口的401错误，直接显示登录错误信息
                                    var oauthError = "登录失败";
                                    val responseData = getResponseErrorData(errObj);
                                    if (responseData != null) {
                                        // error_description is preferred over errorMessage; if
                                        // neither is a string, "登录失败" stays.
                                        if (responseData.get("error_description") != null && UTSAndroid.`typeof`(responseData.get("error_description")) == "string") {
                                            oauthError = responseData.get("error_description") as String;
                                        } else if (responseData.get("errorMessage") != null && UTSAndroid.`typeof`(responseData.get("errorMessage")) == "string") {
                                            oauthError = responseData.get("errorMessage") as String;
                                        }
                                    }
                                    // 显示错误信息
                                    showErrorMessage(oauthError);
                                    reject(errObj);
                                    return
                                } else {
                                    // 非OAuth2接口交由 handle401Error 处理
                                    handle401Error(url, "POST", null, resolve, reject);
                                    return
                                }
                            } else if (numberEquals(errorStatusCode, 401) && skipTokenRefresh) {
                                // refresh_token过期的情况，触发重新登录
                                console.error("refresh_token已过期，需要重新登录");
                                showErrorMessage("登录已过期，请重新登录");
                                // 退出登录
                                loginOut();
                                reject(UTSError("refresh_token已过期"));
                                return
                            } else if (numberEquals(errorStatusCode, 403)) {
                                // 获取当前路径
                                val storedPath = getStorageSync("currentPath");
                                // With the check below, a stored path containing "pte-exam" opens
                                // the VIP dialog on any 403, whatever the body says.
                                val currentPath = (if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") {
                                    storedPath as String
                                } else {
                                    null
                                });
                                // 从错误响应中获取数据
                                val responseData = getResponseErrorData(errObj);
                                // 检查是否为VIP相关错误
                                if (responseData != null && responseData.get("errorMessage") == "Not VIP" || currentPath != null && currentPath.includes("pte-exam")) {
                                    // 需要VIP权限
                                    showVIPUpgradeDialog(currentPath);
                                    reject(UTSError("需要VIP权限"));
                                    return
                                } else {
                                    // 普通403权限错误
                                    showErrorMessage("没有访问权限");
                                    reject(errObj);
                                    return
                                }
                            } else {
                                // Status 0 means none was found, so the generic "请求失败" is kept.
                                if (errorStatusCode > 0) {
                                    errorMessage = getErrorMessageByCode(errorStatusCode);
                                }
                                if (showInfoToast) {
                                    showErrorMessage(errorMessage);
                                }
                                reject(errObj);
                                return
                            }
                        }
                        // Non-object errors, including null, all reject with the same generic
                        // error.
                        reject(UTSError("请求失败"))
                    })
                }))
                // The settled value is stringified and parsed again to get a QuestionDetail.
                return@w JSON.parseType<QuestionDetail>(JSON.stringify(res))
            })
        }
    }
}
