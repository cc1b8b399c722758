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
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.gson.reflect.TypeToken
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class userApi {
  companion object {
    /**
     * Resolves with the user profile, or rejects with whatever the request promise rejected with,
     * because the await rethrows.
     */
    fun reqUserInfo(): UTSPromise<UserProfileInfo?> {
      return wrapUTSPromise(suspend w@{
        // The anonymous TypeToken captures the runtime type Any for the toGenericType call on
        // responses without a success flag.
        val genericTypeT = object : TypeToken<Any>() {}.type;
        var xrq = xRequest();
        var token = userStore.getToken();
        var jsonData = _uO();
        xRequest.setHostUrl("https://app-service.example/");
        // The URL literal contains no "oauth2", so this is false and a 401 goes to handle401Error.
        val isOauth2 = ("/service-base/auth/authuser/userinfo".includes("oauth2"));
        // Only zh-CN and en-US are mapped; any other locale falls back to "zh".
        var currentLocale = "zh";
        val i18n = i18n__1!!;
        val locale = i18n.global.locale.value;
        if (locale == "zh-CN") {
          currentLocale = "zh";
        } else if (locale == "en-US") {
          currentLocale = "en";
        };
        val url = "/service-base/auth/authuser/userinfo";
        val method = "GET";
        val showLoadToast = false;
        val useCache = false;
        val showInfoToast = false;
        val skipTokenRefresh = false;
        val customData: Any? = null;
        val result = UTSPromise<Any?>(fun(resolve: (value: Any?) -> Unit, reject: (reason: Any?) -> Unit) {
          val requestOptions = createRequestOptions(url, method, jsonData, token, isOauth2, currentLocale, showLoadToast, useCache);
          xrq.setOptions(requestOptions);
          xrq.request().then(fun(res: xRequestResult) {
            if (numberEquals(res.statusCode, 200)) {
              var resultData: UTSJSONObject? = null;
              // Once set, this flag stops a rejected response from being read as data below.
              var hasError = false;
              if (UTSAndroid.`typeof`(res.data) == "string") {
                try {
                  resultData = JSON.parseObject(res.data as String);
                } catch (err: Throwable) {
                  hasError = true;
                  reject(_uO("message" to "JSON解析失败"));
                }
              } else if (UTSAndroid.`typeof`(res.data) == "object") {
                resultData = res.data as UTSJSONObject;
              } else {
                hasError = true;
                reject(_uO("message" to "无效的响应数据类型"));
              };
              if (!hasError) {
                val data = resultData as UTSJSONObject;
                // The envelope is unwrapped only when "success" is present and non-null.
                if (UTSAndroid.`typeof`(data["success"]) != "undefined" && data["success"] != null) {
                  // Any value other than boolean true, such as the string "true", counts as a
                  // failure.
                  if (data["success"] != true) {
                    val errorMessage = data["errorMessage"];
                    val message = if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") errorMessage as String else "业务处理失败";
                    if (showInfoToast) {
                      showErrorMessage(message);
                    };
                    reject(UTSError(message));
                  } else {
                    val jsonValue = JSON.stringify(data["data"]);
                    resolve(JSON.parse<Any>(jsonValue!!));
                  };
                } else {
                  // Responses without a "success" flag are converted to the requested type as a whole
                  resolve(UTSObject.toGenericType(data, genericTypeT!!));
                };
              };
            } else {
              // A non-200 status reaching this callback shows its code in a modal and rejects with
              // null.
              showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
              reject(null);
            };
          }).`catch`(fun(err: Any?) {
            console.error("请求失败:", err);
            if (err != null && UTSAndroid.`typeof`(err) == "object") {
              // The JSON round trip turns any error object into a keyed object so that statusCode
              // can be read.
              val _err = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
              // A missing statusCode becomes 0, which gives the generic "请求失败" message.
              val code = (_err["statusCode"] ?: 0) as Number;
              if (numberEquals(code, 401) && !skipTokenRefresh) {
                if (isOauth2) {
                  val errorData = getResponseErrorData(_err);
                  var errorMessage = "登录失败";
                  if (errorData != null) {
                    if (UTSAndroid.`typeof`(errorData["error_description"]) == "string") {
                      errorMessage = errorData["error_description"] as String;
                    } else {
                      if (UTSAndroid.`typeof`(errorData["errorMessage"]) == "string") {
                        errorMessage = errorData["errorMessage"] as String;
                      };
                    };
                  };
                  showErrorMessage(errorMessage);
                  reject(_err);
                } else {
                  // handle401Error receives resolve and reject, so it settles this promise itself.
                  handle401Error(url, method, customData, resolve, reject);
                };
                return;
              };
              if (numberEquals(code, 401) && skipTokenRefresh) {
                console.error("refresh_token已过期，需要重新登录");
                showErrorMessage("登录已过期，请重新登录");
                loginOut();
                reject(UTSError("refresh_token已过期"));
                return;
              };
              if (numberEquals(code, 403)) {
                val storedPath = getStorageSync("currentPath");
                val currentPageUrl = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") storedPath as String else null;
                val hasPteExamAccess = currentPageUrl != null && currentPageUrl.includes("pte-exam");
                val errorResponse = getResponseErrorData(_err);
                // The VIP dialog appears for a "Not VIP" server message or any stored path
                // containing "pte-exam".
                val isVipRequired = (errorResponse != null && (errorResponse["errorMessage"] == "Not VIP")) || hasPteExamAccess;
                if (isVipRequired) {
                  showVIPUpgradeDialog(currentPageUrl);
                  reject(UTSError("需要VIP权限"));
                  return;
                };
                showErrorMessage("没有访问权限");
                reject(_err);
                return;
              };
              val message = if (code > 0) getErrorMessageByCode(code) else "请求失败";
              if (showInfoToast) {
                showErrorMessage(message);
              };
              reject(_err);
            } else {
              reject(UTSError("请求失败"));
            };
          });
        }).await();
        // The JSON round trip reshapes the plain parsed value into UserProfileInfo.
        return@w JSON.parse<UserProfileInfo>(JSON.stringify(result)!!);
      });
    }
  }
}
