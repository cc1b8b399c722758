package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.compareTo
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class userApi {
  companion object {
    fun reqLogin(loginData: LoginForm): UTSPromise<LoginResponse?> {
      return wrapUTSPromise(suspend w@{
        // 检查是否是 refresh_token 请求
        val isRefreshToken = loginData.grant_type == "refresh_token";
        val data = loginData;
        val params = data;
        val returnType = object: TypeToken<LoginResponse>() {
        
        }.type;
        val xrq = xRequest();
        // 设置token和请求参数
        val token = userStore.getToken();
        // 将data转换为UTSJSONObject
        var jsonData: UTSJSONObject;
        if (data != null) {
          jsonData = JSON.parseObject(JSON.stringify(data)) as UTSJSONObject;
        } else {
          jsonData = _uO();
        }
        // 设置服务器地址
        xRequest.setHostUrl("https://learning-service.example/");
        // 识别 OAuth2 请求（登录请求）
        val isOauth2Request = "/service-base/oauth2/token".includes("oauth2");
        var language = "zh";
        // 获取 i18n 的语言设置
        val i18n = i18n__1;
        // Throws if i18n__1 is null. Any locale other than zh-CN or en-US keeps the default "zh".
        val currentLocale = (i18n!!.global.locale.value as String);
        if (currentLocale == "zh-CN") {
          language = "zh";
        } else if (currentLocale == "en-US") {
          language = "en";
        }
        val method = "POST";
        val showLoadToast = true;
        val useCache = false;
        val showInfoToast = false;
        val skipTokenRefresh = isRefreshToken;
        val requestData = params;
        val promise = UTSPromise<Any?>(fun(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
          xrq.setOptions(createRequestOptions("/service-base/oauth2/token", method, jsonData, token, isOauth2Request, language, showLoadToast, useCache));
          xrq.request().then(fun(res: xRequestResult) {
            // Any status other than 200 shows a modal and rejects with null before the body is
            // read.
            if (!numberEquals(res.statusCode, 200)) {
              uni_showModal(ShowModalOptions(title = "系统错误", content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"));
              reject(null);
              return;
            }
            // 解析响应数据
            var responseData: UTSJSONObject? = null;
            var parseError = false;
            if (UTSAndroid.`typeof`(res.data) == "string") {
              try {
                responseData = JSON.parseObject((res.data as String));
              }
               catch (e: Throwable) {
                reject(_uO("message" to "JSON解析失败"));
                parseError = true;
              }
            } else if (UTSAndroid.`typeof`(res.data) == "object") {
              responseData = (res.data as UTSJSONObject);
            } else {
              reject(_uO("message" to "无效的响应数据类型"));
              parseError = true;
            }
            // The promise is already rejected at this point. Stop here so the null responseData is
            // never dereferenced.
            if (parseError) {
              return;
            }
            // 检查是否是错误响应（有 success: false）
            if (responseData!!["success"] != null && UTSAndroid.`typeof`(responseData!!["success"]) != "undefined") {
              if (responseData!!["success"] != true) {
                val errorMsg = if ((responseData!!["errorMessage"] != null && UTSAndroid.`typeof`(responseData!!["errorMessage"]) == "string")) (responseData!!["errorMessage"] as String) else "业务处理失败";
                // showInfoToast is false here, so business failures are rejected without a toast.
                if (showInfoToast) {
                  showErrorMessage(errorMsg);
                }
                reject(UTSError(errorMsg));
                return;
              }
              // success 为 true 的情况，提取 data 字段
              val dataValue = responseData!!["data"];
              val dataStr = JSON.stringify(dataValue);
              var finalResult: Any? = null;
              if ("String" == Any::class.java.simpleName) {
                finalResult = dataStr;
              }
               else {
                // 复杂类型反序列化
                globalError.put(Thread.currentThread().name, null);
                try {
                  // A parse failure is stored in globalError instead of thrown. finalResult then
                  // stays null and the caller returns null.
                  finalResult = JSON.cacheParseGson.fromJson<Any>(dataStr, object: TypeToken<Any>() {
                  
                  }.type);
                }
                 catch (_e: Exception) {
                  globalError.put(Thread.currentThread().name, _e);
                }
              }
              resolve(finalResult);
            }
             else {
              // 没有 success 字段，直接返回数据（OAuth2 响应）
              resolve(UTSObject.toGenericType<LoginResponse>(responseData!!, returnType));
            }
          }
          ).`catch`(fun(error: Any?) {
            console.error("请求失败:", error);
            var errorMessage = "请求失败";
            // A null or non-object error ends in the generic rejection at the bottom.
            if (error != null && UTSAndroid.`typeof`(error) == "object") {
              val errorObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject;
              // A missing statusCode becomes 0. That skips the 401/403 handling and the
              // code-specific message below.
              val statusCode = (errorObj["statusCode"] ?: 0) as Number;
              // 如果是 Token 失效状态码 401 且不是 refresh_token 请求，则进行处理
              if (numberEquals(statusCode, 401) && !skipTokenRefresh) {
                if (isOauth2Request) {
                  val errorData = getResponseErrorData(errorObj);
                  var authError = "登录失败";
                  if (errorData != null) {
                    if (errorData!!["error_description"] != null && UTSAndroid.`typeof`(errorData!!["error_description"]) == "string") {
                      authError = errorData!!["error_description"] as String;
                    }
                     else if (errorData!!["errorMessage"] != null && UTSAndroid.`typeof`(errorData!!["errorMessage"]) == "string") {
                      authError = errorData!!["errorMessage"] as String;
                    }
                  }
                  showErrorMessage(authError);
                  reject(errorObj);
                  return;
                }
                // 非 OAuth2 请求且没有 refresh_token，需要刷新 token
                handle401Error("/service-base/oauth2/token", method, requestData, resolve, reject);
                return;
              }
              // 如果是 refresh_token 失效，清除登录信息并抛出错误
              if (numberEquals(statusCode, 401) && skipTokenRefresh) {
                console.error("refresh_token已过期，需要重新登录");
                showErrorMessage("登录已过期，请重新登录");
                loginOut();
                reject(UTSError("refresh_token已过期"));
                return;
              }
              if (numberEquals(statusCode, 403)) {
                // 获取当前路径
                val storedPath = getStorageSync("currentPath");
                val currentPath = if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string") (storedPath as String) else null;
                // 检查是否需要VIP提示
                val errorData = getResponseErrorData(errorObj);
                // && binds tighter than ||. Either a "Not VIP" errorMessage or a stored path
                // containing "pte-exam" alone is enough to show the dialog.
                if (errorData != null && errorData!!["errorMessage"] == "Not VIP" || currentPath != null && currentPath!!.includes("pte-exam")) {
                  // 显示VIP升级提示
                  showVIPUpgradeDialog(currentPath);
                  reject(UTSError("需要VIP权限"));
                  return;
                }
                showErrorMessage("没有访问权限");
                reject(errorObj);
                return;
              }
              if (statusCode > 0) {
                errorMessage = getErrorMessageByCode(statusCode);
              }
              if (showInfoToast) {
                showErrorMessage(errorMessage);
              }
              reject(errorObj);
              return;
            }
            reject(UTSError("请求失败"));
          }
          );
        });
        val result = await(promise);
        // A null result, such as one from a failed parse above, is returned as is.
        if (result == null) {
          return@w null;
        }
        val resultStr = JSON.stringify(result);
        if ("String" == "LoginResponse") {
          return@w resultStr as LoginResponse;
        }
        // The result is turned back into JSON and parsed again as LoginResponse. A failure is
        // recorded per thread in globalError and null is returned.
        globalError.put(Thread.currentThread().name, null);
        var loginResult: LoginResponse? = null;
        try {
          loginResult = JSON.cacheParseGson.fromJson<LoginResponse>(resultStr, object: TypeToken<LoginResponse>() {
          
          }.type);
        }
         catch (_e: Exception) {
          globalError.put(Thread.currentThread().name, _e);
        }
        return@w loginResult;
      });
    }
  }
}
