/*
 * Promise executor that performs one request and settles it from the response or the error status.
 * invoke builds options from the constructor values at call time and hands them to the shared
 * xRequest. Successful bodies are parsed to JSON and split on their success flag into rejection, a
 * re-parsed data field, or a conversion of the whole body to genericTypeT. Error statuses are
 * sorted into 401 handling (OAuth2 message, handle401Error, or logout), 403 handling (VIP dialog
 * or access error) and a code-based message for the rest.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.globalError
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

/**
 * Each Ref.ObjectRef is read through its element only when invoke runs, so updates made to the
 * holders beforehand are used. genericTypeT must not be null if a response can lack a success
 * field.
 */
class Handle401Request2 (private val url: String?, private val method: String?, private val jsonData: Ref.ObjectRef<UTSJSONObject?>, private val token: Ref.ObjectRef<String?>, private val isOauth2: Boolean, private val currentLocale: Ref.ObjectRef<String?>, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: Ref.ObjectRef<xRequest>, private val genericTypeT: Type?, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?) : Function2<(Any?) -> Unit, (Any?) -> Unit, Unit> {
    override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit): Unit {
        // setOptions is called on the shared xRequest before request(), with options rebuilt from
        // the current token, body and locale.
        var options: xRequestOptions = (createRequestOptions(this.url, this.method, this.jsonData.element, this.token.element, this.isOauth2, this.currentLocale.element, this.showLoadToast, this.useCache));
        this.xrq.element.setOptions(options);
        this.xrq.element.request().then(fun(res: xRequestResult){
            // Any non-200 status triggers a modal showing the code and a reject with null, leaving
            // callers without an error object.
            if (!numberEquals(res.statusCode, 200)) {
                showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
                reject(null);
                return;
            }
            var jsonResponse: UTSJSONObject? = null;
            // The flag lets one return stop processing after reject has been called for bad JSON
            // or a body that is neither a string nor an object, such as a number.
            var parseError = false;
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    jsonResponse = JSON.parseObject(res.data as String);
                }
                catch (e: Throwable) {
                    reject(_uO("message" to "JSON解析失败"));
                    parseError = true;
                }
            }
            else if (UTSAndroid.`typeof`(res.data) == "object") {
                jsonResponse = res.data as UTSJSONObject;
            }
            else {
                reject(_uO("message" to "无效的响应数据类型"));
                parseError = true;
            }
            if (parseError) {
                return;
            }
            var data = jsonResponse as UTSJSONObject;
            // A success field that is absent or null skips to the generic-type conversion at the
            // end.
            if (UTSAndroid.`typeof`(data["success"]) != "undefined" && data["success"] != null) {
                // Only boolean true passes, so false, 0 or the string "true" all reject. The
                // message falls back to the default text when errorMessage is missing or not a
                // string.
                if (data["success"] != true) {
                    val errorMessage = data["errorMessage"].let<Any?, String>(fun(it): String {
                        if (it != null && UTSAndroid.`typeof`(it) == "string") {
                            return it as String;
                        } else {
                            return "业务处理失败";
                        }
                    }
                    );
                    if (this.showInfoToast) {
                        showErrorMessage(errorMessage);
                    }
                    reject(UTSError(errorMessage));
                }
                else {
                    // data is turned back into JSON text so that the cached Gson can parse it with
                    // the Any type token.
                    val dataJson = JSON.stringify(data["data"]);
                    var parsed: Any? = null;
                    // Strings pass through as they are, anything else is parsed with the cached Gson
                    if ("String" == Any::class.java.simpleName) {
                        parsed = dataJson as Any;
                    }
                    else {
                        // Clearing this thread's globalError entry first ties any stored exception
                        // to this parse. If parsing throws, parsed remains null and the promise
                        // still resolves with null.
                        globalError.put(Thread.currentThread().name, null);
                        try {
                            parsed = JSON.getCacheParseGson().fromJson<Any>(dataJson, Handle401AnyType4().type);
                        }
                        catch (e: Exception) {
                            globalError.put(Thread.currentThread().name, e);
                        }
                    }
                    resolve(parsed);
                }
            }
            else {
                // genericTypeT is force-unwrapped, so a null type throws here.
                resolve(UTSObject.toGenericType<Any>(data, this@Handle401Request2.genericTypeT!!));
            }
        }
        ).`catch`(fun(error: Any?){
            console.error("请求失败:", error);
            var errorMessage = "请求失败";
            // Null or non-object errors end with a generic UTSError, before any status check.
            if (error == null || UTSAndroid.`typeof`(error) != "object") {
                reject(UTSError("请求失败"));
                return ;
            }
            // The stringify/parse round trip yields a UTSJSONObject for keyed reads; a missing
            // statusCode defaults to 0.
            val errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject;
            val statusCode = errorObj["statusCode"] as Number? ?: 0;
            // For a non-OAuth2 401 with refresh allowed, resolve and reject go on to
            // handle401Error; returning avoids a second reject in the tail.
            if (numberEquals(statusCode, 401) && !this.skipTokenRefresh) {
                if (this.isOauth2) {
                    val errorData = getResponseErrorData(errorObj);
                    // error_description is tried first, then errorMessage, each used only when it
                    // is a string. Otherwise the login-failure default is used, and it is shown
                    // regardless of showInfoToast.
                    errorMessage = if (errorData != null) if (errorData["error_description"] != null && UTSAndroid.`typeof`(errorData["error_description"]) == "string") errorData["error_description"] as String else if (errorData["errorMessage"] != null && UTSAndroid.`typeof`(errorData["errorMessage"]) == "string") errorData["errorMessage"] as String else "登录失败" else "登录失败";
                    showErrorMessage(errorMessage);
                    reject(errorObj);
                }
                else {
                    handle401Error(this.url, this.method, this.customData, resolve, reject);
                }
                return ;
            }
            else if (numberEquals(statusCode, 401) && this.skipTokenRefresh) {
                console.error("refresh_token已过期，需要重新登录");
                showErrorMessage("登录已过期，请重新登录");
                loginOut();
                reject(UTSError("refresh_token已过期"));
                return ;
            }
            else if (numberEquals(statusCode, 403)) {
                val currentPath = getStorageSync("currentPath").let<Any?, String?>(fun(it): String? {
                    if (it != null && UTSAndroid.`typeof`(it) == "string") {
                        return it as String;
                    } else {
                        return null;
                    }
                }
                );
                val errorData = getResponseErrorData(errorObj);
                // && binds before ||, so either a Not VIP server message or a stored path
                // containing pte-exam opens the VIP dialog.
                if (errorData != null && errorData["errorMessage"] == "Not VIP" || currentPath != null && currentPath.includes("pte-exam")) {
                    showVIPUpgradeDialog(currentPath);
                    reject(UTSError("需要VIP权限"));
                    return ;
                }
                else {
                    showErrorMessage("没有访问权限");
                    reject(errorObj);
                    return ;
                }
            }
            else if (statusCode > 0) {
                errorMessage = getErrorMessageByCode(statusCode);
            }
            if (this.showInfoToast) {
                showErrorMessage(errorMessage);
            }
            reject(errorObj);
        }
        );
    }
}
