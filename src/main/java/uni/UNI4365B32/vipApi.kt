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
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class vipApi {
  companion object {

  // 查询用户可用优惠券列表
  fun reqQueryUserAvailableCoupons(): UTSPromise<UTSArray<UserAvailableCouponResponse>> {
    return wrapUTSPromise(suspend {
    // An anonymous TypeToken subclass keeps the full generic type at runtime, which plain
    // UTSArray::class would lose to erasure.
    val currentType = object : TypeToken<UTSArray<UserAvailableCouponResponse>>() {}.type
    val rxResult = xRequest();
    // 获取Token
    var currentToken = userStore.token;
    // This path contains no "oauth2", so isOauth2 is false and the credential-error 401 branch
    // below is not taken for this call.
    val isOauth2 = "/service-pay/coupon/user/available/coupons".includes("oauth2");
    // 准备请求数据
    val data = _uO();
    val showLoadToast = true;
    val useCache = false;
    val showInfoToast = false;
    val skipTokenRefresh = false;
    val customData: Any? = null;
    xRequest.setHostUrl("https://api.example/");
    // 根据当前语言设置请求语言
    var currentLocale = "zh";
    val locale = i18n__1!!.global.locale.value;
    if (locale == "zh-CN") {
      currentLocale = "zh";
    } else if (locale == "en-US") {
      currentLocale = "en";
    }
    // The outer await suspends until one of the callbacks below calls resolve or reject.
    await(UTSPromise<UTSArray<UserAvailableCouponResponse>> { resolve, reject ->
      rxResult.setOptions(
        createRequestOptions(
          "/service-pay/coupon/user/available/coupons",
                  "POST",
                  data,
                  currentToken,
                  isOauth2,
                  currentLocale,
                  showLoadToast,
                  useCache //false = 强制刷新，不使用缓存
        )
      );
      // 发起请求
      rxResult.request().then(fun(it: xRequestResult) {
        val it_statusCode = it.statusCode;
        val `it` = it.data
        // Any status other than 200 shows a modal and rejects with null, so callers get no error
        // object here.
        if (!numberEquals(it_statusCode, 200)) {
          // 弹出可预见的错误码
          showModal(
            ShowModalOptions(
              title = "系统错误",
              content = "错误码:" + it_statusCode.toString(10) + ",发生了系统错误,请重试"
            )
          );
          reject(null);
          return;
        }
        // Set when parsing fails so the data!! reads below are skipped after reject has already
        // been called.
        var returnError = false;
        var data: UTSJSONObject? = null;
        if (UTSAndroid.`typeof`(`it`) == "string") {
          try {
            data = JSON.parseObject(`it` as String);
          } catch (error: Throwable) {
            // 响应数据无法解析，通过 reject 返回
            reject(_uO("message" to "JSON解析失败"));
            returnError = true;
          }
        } else if (UTSAndroid.`typeof`(`it`) == "object") {
          data = `it` as UTSJSONObject;
        } else {
          // 响应数据类型无效，通过 reject 返回
          reject(_uO("message" to "无效的响应数据类型"));
          returnError = true;
        }
        if (!returnError) {
          // 检查是否是统一响应格式（有success字段）
          if (UTSAndroid.`typeof`(data!!["success"]) == "undefined" || data!!["success"] == null) {
            // 非统一响应格式，直接转换为目标类型
            var coercedResponse = data!!;
            resolve(UTSObject.toGenericType<UTSArray<UserAvailableCouponResponse>>(coercedResponse, currentType!!));
          } else {
            // 统一响应格式，根据success字段判断
            if (data!!["success"] == true) {
              // The "data" field is serialized again so that Gson can build typed UTSArray
              // elements from it.
              val stringData = JSON.stringify(data!!["data"])!!;
              val sresultString = if ("String" == UTSArray::class.java.simpleName) {
                stringData as Any as UTSArray<UserAvailableCouponResponse>
              } else {
                // The per-thread error slot is cleared first so that a stale exception from an
                // earlier parse on this thread is not read as this one's.
                globalError.put(Thread.currentThread().name, null);
                var parseResult: UTSArray<UserAvailableCouponResponse>? = null;
                try {
                  val json = JSON;
                  parseResult = JSON.cacheParseGson.fromJson<UTSArray<UserAvailableCouponResponse>>(stringData, object : TypeToken<UTSArray<UserAvailableCouponResponse>>() {}.type);
                }
                catch(e: Exception) {
                  // On failure the exception is stored under this thread's name and parseResult
                  // stays null.
                  globalError.put(Thread.currentThread().name, e);
                };
                parseResult
              };
              // 解析失败时结果为 null，原样传递
              (resolve as (UTSArray<UserAvailableCouponResponse>?) -> Unit)(sresultString);
            } else {
              var errorMessage = data!!["errorMessage"];
              if (errorMessage != null && UTSAndroid.`typeof`(errorMessage) == "string") {
                // showInfoToast is false here, so business errors only reject and show nothing.
                if (showInfoToast) {
                  showErrorMessage(errorMessage as String);
                }
                reject(UTSError(errorMessage as String));
              } else {
                var coercedErrorMessage = "业务处理失败";
                if (showInfoToast) {
                  showErrorMessage(coercedErrorMessage);
                }
                reject(UTSError(coercedErrorMessage));
              }
            }
          }
        }
      }
      ).`catch`(fun(error: Any?){
        console.error("请求失败:", error);
              var errorMessage = "请求失败";
              if (error != null && UTSAndroid.`typeof`(error) == "object") {
                // The JSON round trip turns any error object into a UTSJSONObject; a missing
                // statusCode becomes 0, which keeps the generic "请求失败" message.
                var errorData = JSON.parse(JSON.stringify(error)) as UTSJSONObject;
                val statusCode = errorData["statusCode"] as Number? ?: 0;
                // This check must run before the generic 401 branch, which would otherwise send
                // credential failures into the token-refresh path.
                if (numberEquals(statusCode, 401) && skipTokenRefresh != true && isOauth2 == true) {
                  // 专门处理获取 access token 的 401 错误（凭证错误）
                  val responseData = getResponseErrorData(errorData);
                  val error_description = responseData?.get("error_description");
                  if (error_description != null && UTSAndroid.`typeof`(error_description) == "string") {
                    errorMessage = error_description as String;
                  } else {
                    val errorMessageStr = responseData?.get("errorMessage");
                    if (errorMessageStr != null && UTSAndroid.`typeof`(errorMessageStr) == "string") {
                      errorMessage = errorMessageStr as String;
                    } else {
                      errorMessage = "登录失败";
                    }
                  }
                  showErrorMessage(errorMessage);
                  reject(errorData);
                  return;
                }
                // 逻辑：token 过期和 refresh_token 过期分开看
                if (numberEquals(statusCode, 401) && skipTokenRefresh != true) {
                  // token 过期复杂一点，传递了原始请求参数，需要重新发起请求
                  handle401Error(
                    "/service-pay/coupon/user/available/coupons",
                            "POST",
                                 customData,
                    resolve,
                    reject
                  )
                  // handle401Error received resolve and reject, so the retried request settles
                  // this same promise.
                  return;
                } else if (numberEquals(statusCode, 401) && skipTokenRefresh == true) {
                  // refresh_token已过期，退出登录
                  console.error("refresh_token已过期，需要重新登录");
                  showErrorMessage("登录已过期，请重新登录");
                  // 退出登录
                  loginOut()
                  reject(UTSError("refresh_token已过期"));
                  return;
                } else if (numberEquals(statusCode, 403)) {
                  // 检查是否是VIP权限不足错误
                  val currentPath = getStorageSync("currentPath");
                  val currentPathString = if (currentPath != null && UTSAndroid.`typeof`(currentPath) == "string") currentPath as String else null;
                  // 检查是否有VIP权限错误的详细信息
                  val responseData = getResponseErrorData(errorData);
                  val hasVipPermissionError = responseData != null && responseData["errorMessage"] == "Not VIP"
                  val isVIPRequired = hasVipPermissionError || (currentPathString != null
                    && currentPathString.includes("pte-exam")); // pte-exam模块需要VIP权限或者明确提示需要VIP
                  if (isVIPRequired == true) {
                    // 显示VIP升级弹窗
                    showVIPUpgradeDialog(currentPathString);
                    reject(UTSError("需要VIP权限"));
                    return;
                  } else {
                    // 其他403错误（权限不足）
                    showErrorMessage("没有访问权限");
                    reject(errorData);
                    return;
                  }
                } else if (statusCode > 0) {
                  errorMessage = getErrorMessageByCode(statusCode);
                }
                if (showInfoToast == true) {
                  showErrorMessage(errorMessage);
                }
                reject(errorData);
                return;
              }
              // Errors that are null or not objects are all rejected with the same generic
              // UTSError.
              reject(UTSError("请求失败"));
      })
    })
    })
  }

  }
}
