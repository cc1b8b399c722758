/*
 * Fetches the machine question-type list with a POST and returns it as a UTSArray of QuestionType.
 * The request, response and failure handling run inline inside a UTSPromise and follow the same
 * status rules as the AI-score handlers. The awaited result is serialized back to JSON and parsed
 * with Gson into the list type. The host is set through xRequest's static setter before each
 * request, and the current i18n locale is sent as zh or en.
 */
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
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

import java.lang.reflect.Type

import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * A null data sends an empty JSON object. Returns null if Gson cannot parse the awaited result.
 */
suspend  fun reMachineType (data:PredictQuestionTypeParams?):UTSArray<QuestionType>? {
    val data1 = data
    // Used only when the response lacks a success field, to convert the whole body.
    val XRequestGenericTypeT:Type = ReMachineTypeToken().type
    val xrq:xRequest = xRequest()
    val token: String? = userStore.token;
    // Copies the params through JSON so the request body is a plain UTSJSONObject.
    val jsonData: UTSJSONObject = if(data1!=null){JSON.parseObject(JSON.stringify(data1))!!}else{
        _uO()
    }
    xRequest.setHostUrl("https://api.example/");
    // 请求选项：不显示错误提示，不跳过token刷新
    val showInfoToast: Boolean = false
    // With both flags false and isOauth2 false (the path has no oauth2 segment), a failure shows a
    // message only for 403, and every 401 goes to handle401Error.
    val skipTokenRefresh: Boolean = false
    // 判断请求路径，直接用jsonData

    val isOauth2: Boolean = "/service-pte/query/question-type/list/machine".includes("oauth2");

    // 获取当前语言
    var currentLocale: String = "zh" // 默认中文
    // Any locale other than zh-CN or en-US keeps the zh default.
    val currentLocaleRef: String = i18n__1!!.global.locale.value
    if (currentLocaleRef == "zh-CN") {
        currentLocale = "zh"
    } else if (currentLocaleRef == "en-US") {
        currentLocale = "en"
    }

    // 使用 UTSPromise 包装异步请求
    val result = await(UTSPromise<Any?> ({ resolve, reject ->
        // 创建请求配置
        val options = createRequestOptions(
            "/service-pte/query/question-type/list/machine", "POST", jsonData, token, isOauth2, currentLocale, false, false);

        // 设置请求选项
        xrq.setOptions(options);
        xrq.request()
            .then(fun (res: xRequestResult) {
            // Only status 200 counts as success here; a fulfilled non-200 result shows the
            // system-error modal.
            if (numberEquals(res.statusCode, 200)) {
                var responseData: UTSJSONObject? = null;

                // 检查数据类型是否为UTSJSONObject
                if (UTSAndroid.`typeof`(res.data) == "string") {
                // 如果是字符串，尝试解析
                    try {
                        responseData = JSON.parseObject(res.data as String);
                    } catch (parseError: Throwable) {
                        reject(_uO("message" to "JSON解析失败"));
                        return;
                    }
                } else if (UTSAndroid.`typeof`(res.data) == "object") {
                // 如果已经是对象，直接使用
                    responseData = res.data as UTSJSONObject;
                } else {
                // 其他类型无效
                    reject(_uO("message" to "无效的响应数据类型"));
                    return;
                }

                // 检查是否有success字段
                if (UTSAndroid.`typeof`((responseData as UTSJSONObject)["success"]) != "undefined" && responseData["success"] != null) {
                // 有success字段
                    if (responseData["success"] == true) {
                    // 成功时返回data部分
                        val dataJson: String = JSON.stringify(responseData["data"])!!
                        var parsedData: Any? = null
                        // Any's Java simple name is Object, so the Gson branch always runs. A
                        // parse error leaves parsedData null, records the exception in
                        // globalError, and still resolves.
                        if ("String" == Any::class.java.simpleName) {
                            parsedData = dataJson as Any
                        } else {
                            globalError.put(Thread.currentThread().name, null)
                            try {
                                parsedData = JSON.cacheParseGson.fromJson(dataJson, object : TypeToken<Any?>() {}.type)
                            } catch (e: Exception) {
                                globalError.put(Thread.currentThread().name, e)
                            }
                        }
                        resolve(parsedData);
                    } else {
                    // 业务逻辑错误，显示错误信息
                        val errorMsg: String = if(responseData["errorMessage"] != null && UTSAndroid.`typeof`(responseData["errorMessage"]) == "string"){responseData["errorMessage"] as String}else{"业务处理失败"};
                        if (showInfoToast) {
                            showErrorMessage(errorMsg);
                        }
                        // The rejection carries the server's errorMessage, or a fixed text when it
                        // is missing or not a string.
                        reject(UTSError(errorMsg));
                    }
                } else {
                // 没有success字段，直接返回整个数据对象，保持泛型类型
                    resolve(UTSObject.toGenericType(responseData, XRequestGenericTypeT));
                }
            } else {
            // 请求状态码不是200
                showModal.invoke(ShowModalOptions("系统错误", "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
                reject(null);
            }
        })
            .`catch`(fun (err:Any?) {
            console.error("请求失败:", err);
            var errorMessage: String = "请求失败";

            if (err != null && UTSAndroid.`typeof`(err) == "object") {
                // 获取统一的错误码
                val responseData: UTSJSONObject = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
                // A missing statusCode defaults to 0, which skips all status branches and rejects
                // with the parsed error.
                val statusCode: Number = responseData.get("statusCode") as Number? ?: 0;
                if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                    if (isOauth2) {
                        // 只显示提示
                        val responseErrorData: UTSJSONObject? = getResponseErrorData(responseData);
                        val errorDescription: String = if(responseErrorData != null){
                            if(responseErrorData["error_description"] != null && UTSAndroid.`typeof`(responseErrorData["error_description"]) == "string"){responseErrorData["error_description"] as String} else if(responseErrorData["errorMessage"] != null && UTSAndroid.`typeof`(responseErrorData["errorMessage"]) == "string"){responseErrorData["errorMessage"] as String} else {"登录失败"}
                        }else {"登录失败"};
                        showErrorMessage(errorDescription);
                        reject(responseData);
                        return;
                    }
                    // 处理401错误
                    handle401Error("/service-pte/query/question-type/list/machine", "POST", data1, resolve, reject);
                    return;
                }
                if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                    // refresh_token过期，需要重新登录
                    console.error("refresh_token已过期，需要重新登录");
                    showErrorMessage("登录已过期，请重新登录");

                    // 执行登出逻辑
                    loginOut.invoke();
                    reject(UTSError("refresh_token已过期"));
                    return;
                }
                if (numberEquals(statusCode, 403)) {
                    val currentPath: String? = getStorageSync("currentPath") as? String;
                    val responseErrorMessage: String? = getResponseErrorData(responseData)?.get("errorMessage") as? String;
                    // For example, an errorMessage of "Not VIP" on any page, or any 403 on a
                    // stored path containing pte-exam, opens the upgrade dialog.
                    if ((responseErrorMessage == "Not VIP") || (currentPath != null && (currentPath as String).includes("pte-exam"))) {
                        // 处理403错误，显示VIP升级对话框
                        showVIPUpgradeDialog(currentPath);
                        reject(UTSError("需要VIP权限"));
                        return;
                    }
                    showErrorMessage("没有访问权限");
                    reject(responseData);
                    return;
                }
                // Only a positive code gets a code-specific message, and with showInfoToast false
                // it is never shown here.
                if (statusCode > (0 as Number)) {
                // 处理其他错误
                    errorMessage = getErrorMessageByCode(statusCode);
                }
                if (showInfoToast) {
                    showErrorMessage(errorMessage);
                }
                reject(responseData);
                return;
            }
            // An error that is null or not an object rejects with a generic UTSError.
            reject(UTSError("请求失败"));
        });
    }));

    // 将结果重新解析为题型列表
    val resultJson = JSON.stringify(result)
    // The resolved value is serialized again because its shape depends on which branch resolved
    // it. UTSArray's simple name is not String, so execution always reaches the Gson parse.
    if ("String" == UTSArray::class.java.simpleName) {
        return resultJson as UTSArray<QuestionType>
    }
    var questionTypes: UTSArray<QuestionType>? = null
    globalError.put(Thread.currentThread().name, null)
    try {
        // On a parse failure, questionTypes stays null and the exception is left in this thread's
        // globalError slot.
        questionTypes = JSON.cacheParseGson.fromJson(resultJson, ReMachineTypeParseType().type)
    } catch (e: Exception) {
        globalError.put(Thread.currentThread().name, e)
    }
    return questionTypes
}

/**
 * Carries the full UTSArray<QuestionType>? type so Gson can build the list elements.
 */
@Suppress("USELESS_CAST", "UNUSED_DESTRUCTURED_PARAMETER_ENTRY", "REDUNDANT_ELSE_IN_WHEN", "UNCHECKED_CAST", "UNUSED_VARIABLE")
private open class ReMachineTypeParseType: TypeToken<UTSArray<QuestionType>?>() {
}

/**
 * Plain Any? token that supplies the result type passed to toGenericType.
 */
@Suppress("USELESS_CAST", "UNUSED_DESTRUCTURED_PARAMETER_ENTRY", "REDUNDANT_ELSE_IN_WHEN", "UNCHECKED_CAST")
private open class ReMachineTypeToken: TypeToken<Any?>() {
}
