/*
 * Fulfilment callback for a request promise that accepts only HTTP 200, turns the body into a
 * UTSJSONObject and then interprets it. A body with a non-null success field is treated as an
 * envelope: on true its data is parsed, and on false its errorMessage causes a rejection. A body
 * without that field is converted whole to genericTypeT. Non-200 statuses show a system-error
 * modal and reject with null.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import java.lang.reflect.Type

class ResultHandler(
  private val reject: (params: Any?) -> Unit,
  private val resolve: (data: Any?) -> Unit,
  private val genericTypeT: Type,
  private val showInfoToast: Boolean
) : (xRequestResult) -> Unit {
  override fun invoke(res: xRequestResult) {
    // Only exactly 200 counts as success; for example 201 or 204 go to the modal branch.
    if (numberEquals(res.statusCode, 200)) {
      var responseData: UTSJSONObject? = null;
      var hasError: Boolean = false;
      
      // String bodies are parsed here; a parse failure rejects and sets hasError, so the code
      // below never dereferences a null responseData.
      if (UTSAndroid.`typeof`(res.data) == "string") {
        try {
          responseData = JSON.parseObject(res.data as String);
        }
        catch (e: Throwable) {
          reject(_uO(
            "message" to "JSON解析失败"
          ));
          hasError = true;
        }
      } else if (UTSAndroid.`typeof`(res.data) == "object") {
        responseData = res.data as UTSJSONObject;
      } else {
        reject(_uO(
          "message" to "无效的响应数据类型"
        ));
        hasError = true;
      }
      if (!hasError) {
        val nonNullResponseData = responseData!!;
        
        // A success key that is undefined or null means the body is not an envelope, and it goes
        // to the whole-body conversion below.
        if (UTSAndroid.`typeof`(nonNullResponseData.get("success")) != "undefined" && nonNullResponseData.get("success") != null) {
          // Only the boolean true counts; a string "true" or the number 1 falls into the failure
          // branch.
          if (nonNullResponseData.get("success") == true) {
            // The data field is serialized back to text so it can be parsed again into the target
            // type.
            val serializedData = JSON.stringify(nonNullResponseData.get("data"))!!;
            var result: Any? = null;
            
            // A String target is handed back unparsed, anything else goes through Gson
            if (Any::class.java.simpleName == "String") {
              result = serializedData;
            } else {
              // globalError is keyed by thread name: it is cleared before parsing and set to the
              // exception on failure, while result stays null and is still resolved.
              globalError.put(Thread.currentThread().name, null);
              try {
                result = JSON.cacheParseGson.fromJson<Any>(serializedData, object : TypeToken<Any>() {}.getType());
              }
              catch (e: Exception) {
                globalError.put(Thread.currentThread().name, e);
              }
            }
            resolve(result);
          } else {
            // A missing or non-string errorMessage falls back to a fixed business-failure text.
            val errorMessage = if (nonNullResponseData.get("errorMessage") != null && UTSAndroid.`typeof`(nonNullResponseData.get("errorMessage")) == "string") {
              nonNullResponseData.get("errorMessage") as String;
            } else {
              "业务处理失败";
            }
            if (showInfoToast) {
              showErrorMessage(errorMessage);
            }
            // The rejection happens whether or not the toast was shown.
            reject(UTSError(errorMessage));
          }
        } else {
          resolve(UTSObject.toGenericType(nonNullResponseData, genericTypeT));
        }
      }
    } else {
      // The status is written in base 10 in the modal text, so a 500 response shows as code 500.
      showModal(ShowModalOptions(
        title = "系统错误",
        content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
      ));
      // Rejects with null, so callers get no error object for non-200 responses.
      reject(null);
    }
  }
}
