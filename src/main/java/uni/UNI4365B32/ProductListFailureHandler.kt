/*
 * Rejects the request promise for a failed request, choosing the message and side effects by the
 * statusCode read from a JSON copy of the error. A null or non-object error is rejected at once. A
 * 401 either shows an OAuth2 message or passes url, method, customData, resolve and reject to
 * handle401Error. A 401 with skipTokenRefresh logs out, and a 403 may open the VIP dialog. Other
 * codes reject with the error JSON and show a toast only when showInfoToast is set.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals

class ProductListFailureHandler (
  private val skipTokenRefresh: Boolean,
  private val isOauth2: Boolean,
  private val reject: (Any?) -> Unit,
  private val url: String,
  private val method: String,
  private val customData: Any?,
  private val resolve: (Any?) -> Unit,
  private val showInfoToast: Boolean,
) : (Any?) -> Unit {
  override fun invoke(err: Any?) {
    handleFailure(err)
  }

  private fun handleFailure(err: Any?): Unit {
    console.error("请求失败:", err);
  
    var errorMessage = "请求失败";
  
    // 检查错误状态码
    if (err == null || UTSAndroid.`typeof`(err) != "object")
    {
      reject(UTSError("请求失败"));
      return;
    }
    
    // Stringify-then-parse yields a UTSJSONObject whatever the concrete error type was; a missing
    // statusCode becomes 0, which skips every code-specific branch below.
    val errJson = JSON.parse(JSON.stringify(err)) as UTSJSONObject;
    val statusCode = errJson["statusCode"] as Number? ?: 0;
  
    if (numberEquals(statusCode, 401) && !skipTokenRefresh)
    {
  
      // 对于OAuth2接口的401错误，直接提示并拒绝
      if (isOauth2)
      {
        val responseErrorData = getResponseErrorData(errJson);
        // error_description wins over errorMessage, and only string values count; e.g.
        // {error_description: 5, errorMessage: "bad"} gives "bad".
        val oauth2ErrorMessage =
          if (responseErrorData != null && responseErrorData[
          "error_description"
            ] != null && UTSAndroid.`typeof`(responseErrorData[
          "error_description"
            ]) == "string") responseErrorData[
          "error_description"
            ] as String else if (responseErrorData != null && responseErrorData[
          "errorMessage"
            ] != null && UTSAndroid.`typeof`(responseErrorData[
          "errorMessage"
            ]) == "string") responseErrorData[
          "errorMessage"
            ] as String else "登录失败";
  
        showErrorMessage(oauth2ErrorMessage);
        reject(errJson);
        return;
      }

    handle401Error(url, method, customData, resolve, reject);
      return;
    }
  
    // refresh_token 过期处理（通过skipTokenRefresh参数判断）
      if (numberEquals(statusCode, 401) && skipTokenRefresh)
      {
        console.error("refresh_token已过期，需要重新登录");
      
        showErrorMessage("登录已过期，请重新登录");
      
        loginOut()
        reject(UTSError("refresh_token已过期"));
        return;
    }
  
    // 403权限错误处理
      if (numberEquals(statusCode, 403))
      {
        var currentPath:String? = null;
        val storedPath = getStorageSync("currentPath")
        if (storedPath != null && UTSAndroid.`typeof`(storedPath) == "string")
        {
          currentPath = storedPath as String
        }

        val responseErrorData = getResponseErrorData(errJson);
      
        // The dialog opens either when the server says "Not VIP" or when the stored page path
        // contains "pte-exam", so any 403 on such a page becomes a VIP prompt.
        if ((responseErrorData != null && responseErrorData[
          "errorMessage"
            ] == "Not VIP")
        || currentPath != null && currentPath.includes("pte-exam")
        )
        {
        // 显示VIP升级对话框
        showVIPUpgradeDialog(currentPath);
        reject(UTSError("需要VIP权限"));
        return;
      }
        showErrorMessage("没有访问权限");
        reject(errJson);
      return;
    }
  
    // 其他错误处理
      if (statusCode > 0)
    {
      errorMessage = getErrorMessageByCode(statusCode);
    }
  
      // 显示错误信息
    if (showInfoToast)
      {
        showErrorMessage(errorMessage);
      }
    
    reject(errJson);
  }
}
