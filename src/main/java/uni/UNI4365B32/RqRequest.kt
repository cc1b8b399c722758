/*
 * Promise executor that sends one request through the shared xRequest and settles resolve or
 * reject from what comes back. Options are rebuilt at invoke time from the constructor values and
 * set before request() runs. A 200 body is parsed to JSON, then either rejected on a false success
 * flag, resolved with its data field re-parsed by Gson, or resolved as a whole after conversion to
 * genericTypeT. Errors branch on status code: 401 leads to an OAuth2 message, handle401Error or
 * logout, 403 to a VIP dialog or access error, and other codes to an optional message.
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
 * Ref.ObjectRef parameters are shared holders whose element values are read only inside invoke.
 * genericTypeT must be non-null if any response may lack a success field.
 */
class RqRequest (private val url: String?, private val method: String?, private val jsonData: Ref.ObjectRef<UTSJSONObject?>, private val token: Ref.ObjectRef<String?>, private val isOauth2: Boolean, private val currentLocale: Ref.ObjectRef<String?>, private val showLoadToast: Boolean, private val useCache: Boolean, private val xrq: Ref.ObjectRef<xRequest>, private val genericTypeT: Type?, private val showInfoToast: Boolean, private val skipTokenRefresh: Boolean, private val customData: Any?) : Function2<(Any?) -> Unit, (Any?) -> Unit, Unit> {
    override fun invoke(resolve: (Any?) -> Unit, reject: (Any?) -> Unit): Unit {
        // Options reflect the token, body and locale current at call time and must be set on
        // xRequest before request() is called.
        var options: xRequestOptions = (createRequestOptions(this.url, this.method, this.jsonData.element, this.token.element, this.isOauth2, this.currentLocale.element, this.showLoadToast, this.useCache));
        this.xrq.element.setOptions(options);
        var promise = this.xrq.element.request();
        promise.then(fun(res: xRequestResult){
            // A status other than 200 shows a modal with the code and rejects with null rather
            // than an error object.
            if (!numberEquals(res.statusCode, 200)) {
                showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
                reject(null);
                return;
            }
            var obj: UTSJSONObject? = null;
            // This flag records that reject already ran for unparseable JSON or a body that is
            // neither a string nor an object. The return below then prevents a resolve as well.
            var errer = false;
            if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                    obj = JSON.parseObject(res.data as String);
                }
                catch (e: Throwable) {
                    reject(_uO("message" to "JSON解析失败"));
                    errer = true;
                }
            }
            else if (UTSAndroid.`typeof`(res.data) == "object") {
                obj = res.data as UTSJSONObject;
            }
            else {
                reject(_uO("message" to "无效的响应数据类型"));
                errer = true;
            }
            if (errer) {
                return;
            }
            var object1 = obj as UTSJSONObject;
            // Only a present, non-null success value enters the business branch; otherwise the
            // body is converted to genericTypeT.
            if (UTSAndroid.`typeof`(object1["success"]) != "undefined" && object1["success"] != null) {
                // Any value but boolean true is a failure, including the string "true".
                // {success:false} without a string errorMessage rejects with the default text.
                if (object1["success"] != true) {
                    val errorMessage = object1["errorMessage"].let<Any?, String>(fun(it): String {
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
                    // The data field is re-serialized so the cached Gson can parse it against the
                    // Any type token.
                    val dataJson = JSON.stringify(object1["data"]);
                    var parsed: Any? = null;
                    // Strings pass through as they are, anything else is parsed with the cached Gson
                    if ("String" == Any::class.java.simpleName) {
                        parsed = dataJson as Any;
                    }
                    else {
                        // This thread's globalError slot is reset first so that a stored exception
                        // comes from this parse. A failed parse leaves parsed null, and null is
                        // still resolved.
                        globalError.put(Thread.currentThread().name, null);
                        try {
                            parsed = JSON.getCacheParseGson().fromJson<Any>(dataJson, RqDataParseType().type);
                        }
                        catch (e: Exception) {
                            globalError.put(Thread.currentThread().name, e);
                        }
                    }
                    resolve(parsed);
                }
            }
            else {
                // genericTypeT is force-unwrapped here and throws when null.
                resolve(UTSObject.toGenericType<Any>(object1, this@RqRequest.genericTypeT!!));
            }
        }
        ).`catch`(fun(error: Any?){
            console.error("请求失败:", error);
            var errorMessage = "请求失败";
            // Null or non-object errors reject with a generic UTSError without inspecting any
            // status.
            if (error == null || UTSAndroid.`typeof`(error) != "object") {
                reject(UTSError("请求失败"));
                return ;
            }
            // Round-tripping through JSON gives a UTSJSONObject for keyed access; statusCode
            // defaults to 0 when absent.
            var errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject;
            val statusCode = errorObj["statusCode"] as Number? ?: 0;
            // A non-OAuth2 401 with refresh allowed passes resolve and reject on to
            // handle401Error; the return stops the tail from rejecting again.
            if (numberEquals(statusCode, 401) && !this.skipTokenRefresh) {
                if (this.isOauth2) {
                    val errorData = getResponseErrorData(errorObj);
                    // The message order is error_description, then errorMessage, then the
                    // login-failure default, and strings only are accepted. It is shown even if
                    // showInfoToast is false.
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
                // With && binding tighter than ||, either a Not VIP message or a stored path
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
