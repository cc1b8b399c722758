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

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
public open class practiceApi {
    companion object {
        @JvmName("reqPracticeQList")
        fun reqPracticeQList(data: Page<DefaultParams>?): UTSPromise<PageResult<QuestionListItem>?> {
            return wrapUTSPromise(suspend w@{
                val genericTypeT = object : TypeToken<Any>() {}.type;
                val xrq = xRequest();
                val token = userStore.token;
                val jsonData: UTSJSONObject;
                // A null page query still sends a body, as an empty JSON object.
                if (data != null) {
                    jsonData = JSON.parseObject(JSON.stringify(data)) as UTSJSONObject;
                } else {
                    jsonData = _uO();
                }
                xRequest.setHostUrl("https://api.example/");
                val url = "/service-pte/question/list";
                val method = "POST";
                val isOauth2 = url.includes("oauth2");
                val showLoadToast = false;
                val useCache = false;
                val showInfoToast = false;
                val skipTokenRefresh = false;
                // Only zh-CN and en-US are mapped; any other locale falls back to "zh".
                var currentLocale = "zh";
                val currentLang = i18n__1!!.global.locale.value;
                if (currentLang == "zh-CN") {
                    currentLocale = "zh";
                } else if (currentLang == "en-US") {
                    currentLocale = "en";
                }
                val requestPromise = UTSPromise<Any?>(fun(resolve, reject){
                    val options = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache);
                    xrq.setOptions(options);
                    xrq.request().then(fun(res){
                        // The request can succeed with a non-200 status; that case shows a modal
                        // and rejects with null rather than an error object.
                        if (!numberEquals(res.statusCode, 200)) {
                            showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
                            reject(null);
                            return;
                        }
                        var jsonObj: UTSJSONObject? = null;
                        var hasError = false;
                        // A string body is parsed here; an object body is used as is; any other
                        // type is rejected.
                        if (UTSAndroid.`typeof`(res.data) == "string") {
                            try {
                                jsonObj = JSON.parseObject(res.data as String);
                            }
                             catch (e: Throwable) {
                                reject(_uO("message" to "JSON解析失败"));
                                hasError = true;
                            }
                        } else if (UTSAndroid.`typeof`(res.data) == "object") {
                            jsonObj = res.data as UTSJSONObject;
                        } else {
                            reject(_uO("message" to "无效的响应数据类型"));
                            hasError = true;
                        }
                        // Returning here keeps the cast below from running on a null jsonObj.
                        if (hasError) {
                            return;
                        }
                        val obj = jsonObj as UTSJSONObject;
                        // Responses with a "success" flag wrap the payload in "data"
                        if (UTSAndroid.`typeof`(obj["success"]) != "undefined" && obj["success"] != null) {
                            if (obj["success"] != true) {
                                val errorMessage = if (obj["errorMessage"] != null && UTSAndroid.`typeof`(obj["errorMessage"]) == "string") obj["errorMessage"] as String else "业务处理失败";
                                if (showInfoToast) {
                                    showErrorMessage(errorMessage);
                                }
                                reject(UTSError(errorMessage));
                                return;
                            }
                            val dataItem = obj.get("data");
                            resolve(JSON.parse<Any>(JSON.stringify(dataItem)));
                        } else {
                            // genericTypeT is a TypeToken<Any>, so no typed conversion happens
                            // here; the typed parse happens after await.
                            resolve(UTSObject.toGenericType<Any?>(obj, genericTypeT));
                        }
                    }
                    ).`catch`(fun(res){
                        console.error("请求失败:", res);
                        var errorMsg: String = "请求失败";
                        if (res != null && UTSAndroid.`typeof`(res) == "object") {
                            val errorObj = JSON.parse(JSON.stringify(res)) as UTSJSONObject;
                            // A missing statusCode counts as 0, which gets the generic "请求失败"
                            // message.
                            val statusCode = if (errorObj["statusCode"] != null) errorObj["statusCode"] as Number else 0;
                            // This URL has no "oauth2", so a 401 goes to handle401Error, which
                            // gets the original resolve/reject to settle this promise.
                            if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                                if (isOauth2) {
                                    val responseData = getResponseErrorData(errorObj);
                                    val serverMsg = if (responseData != null) (if (responseData["error_description"] != null && UTSAndroid.`typeof`(responseData["error_description"]) == "string") responseData["error_description"] as String else (if (responseData["errorMessage"] != null && UTSAndroid.`typeof`(responseData["errorMessage"]) == "string") responseData["errorMessage"] as String else "登录失败")) else "登录失败";
                                    showErrorMessage(serverMsg);
                                    reject(errorObj);
                                    return;
                                }
                                handle401Error(url, method, data, resolve, reject);
                                return;
                            } else if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                                console.error("refresh_token已过期，需要重新登录");
                                showErrorMessage("登录已过期，请重新登录");
                                loginOut();
                                reject(UTSError("refresh_token已过期"));
                                return;
                            } else if (numberEquals(statusCode, 403)) {
                                // A 403 shows the VIP dialog if the server says "Not VIP" or the
                                // stored path contains "pte-exam"; otherwise it shows a plain
                                // permission message.
                                val storedPath = getStorageSync("currentPath");
                                val currentPath: String? = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null;
                                var isNotVipError = false;
                                val notVipResponseData = getResponseErrorData(errorObj);
                                if (notVipResponseData != null && notVipResponseData["errorMessage"] == "Not VIP") {
                                    isNotVipError = true;
                                }
                                if (isNotVipError || currentPath != null && currentPath.includes("pte-exam")) {
                                    showVIPUpgradeDialog(currentPath);
                                    reject(UTSError("需要VIP权限"));
                                    return;
                                }
                                var permissionMsg = "没有访问权限";
                                showErrorMessage(permissionMsg);
                                reject(errorObj);
                                return;
                            } else {
                                if (statusCode > 0) {
                                    errorMsg = getErrorMessageByCode(statusCode);
                                }
                                // With showInfoToast false, the caller sees this error only
                                // through the rejection.
                                if (showInfoToast) {
                                    showErrorMessage(errorMsg);
                                }
                                reject(errorObj);
                                return;
                            }
                        } else {
                            reject(UTSError("请求失败"));
                        }
                    }
                    );
                }
                );
                // The untyped result is serialized and parsed again to get
                // PageResult<QuestionListItem>; a rejection above surfaces here as a thrown error.
                val final = await(requestPromise)
                JSON.parse<PageResult<QuestionListItem>>(JSON.stringify(final))
            })
        }
    }
}
