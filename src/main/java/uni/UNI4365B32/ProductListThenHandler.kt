/*
 * Settles the promise from a completed HTTP response. A non-200 code shows a modal and rejects
 * with null. The body is then turned into a UTSJSONObject from either a string or an object. A
 * body without a success field resolves as the whole object converted to genericTypeT. A body with
 * one rejects with the server's errorMessage unless success is true; when it is true, the data
 * field is re-parsed with Gson and resolved.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

import java.lang.reflect.Type

class ProductListThenHandler (
  private val reject: (Any?) -> Unit,
  private val resolve: (Any?) -> Unit,
  private val genericTypeT: Type?,
  private val showInfoToast: Boolean,
) : (xRequestResult) -> Unit {
  override fun invoke(res: xRequestResult) {
    if (!numberEquals(res.statusCode, 200))
    {
      showModal(
        ShowModalOptions(
          "系统错误",
          "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
        )

      );
      reject(null);
      return;
    }

    var jsonObject: UTSJSONObject?;
    // errTipReq marks that reject has already been called, so the code below, which dereferences
    // jsonObject with !!, is skipped.
    var errTipReq = false;
    if (UTSAndroid.`typeof`(res.data) == "string")
    {
      try
      {
        jsonObject = JSON.parseObject(res.data as String);
      }
      catch (error: Throwable)
      {
        errTipReq = true;
        reject(_uO("message" to "JSON解析失败"));
        jsonObject = null
      }
    }
    else if (UTSAndroid.`typeof`(res.data) == "object")
    {
      jsonObject = res.data as UTSJSONObject
    }
    else
    {
      errTipReq = true;
      reject(_uO("message" to "无效的响应数据类型"));
      jsonObject = null
    }
    if (errTipReq)
    {
      return
    }

    // 判断是否是标准的业务响应格式（包含 success 字段）
    if (UTSAndroid.`typeof`(jsonObject!!["success"]) == "undefined" || jsonObject!!["success"] == null)
    {
      resolve(
        UTSObject.toGenericType<Any>(
          jsonObject!!,
          genericTypeT!!
        )
      )
    }
    else
    {
      // 标准业务响应格式，检查 success 字段
      if (jsonObject!!["success"] != true)
      {
        val errorMessage =
          if (jsonObject!!["errorMessage"] != null && UTSAndroid.`typeof`(jsonObject!!["errorMessage"]) == "string") jsonObject!!["errorMessage"] as String else "业务处理失败";

        // 显示错误信息
        if (showInfoToast)
        {
          showErrorMessage(errorMessage);
        }
        reject(UTSError(errorMessage));
      }
      else
      {
           val jsonString = JSON.stringify(jsonObject!!["data"])!!;

            val errJsonReq = globalError;
            var res:Any? = null;
              if ("String" == Any::class.java.getSimpleName() )
              {
                res =jsonString;
              }
              else
              {
                // Parse errors are not thrown: they land in globalError under the thread name, res
                // stays null and the promise resolves with null.
                errJsonReq[Thread.currentThread().getName()] = null;
                try
                {
                  res =
                    JSON.cacheParseGson.fromJson<Any?>(jsonString, object : TypeToken<Any>() {}.type)
                }
                catch (e: Exception)
                {
                  errJsonReq[Thread.currentThread().getName()] = e;
                }
              }

            resolve(res);



      }
    }
  }
}
