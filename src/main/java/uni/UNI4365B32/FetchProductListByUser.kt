/*
 * Posts an empty body to the valid-product path through a fresh xRequest, waits on a UTSPromise
 * run by ProductListRequestExecutor, then round-trips the resolved value through JSON to get a
 * typed product array. The token and locale are read at call time, so userStore and i18n__1 must
 * be set up first. Parse failures are not thrown: the exception is stored in globalError under the
 * current thread's name and the function returns null.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes

suspend fun fetchProductListByUser (): UTSArray<ValidProductResponse>? {
  val genericTypeT = object : TypeToken<Any>() {}.type;
    var xrq = xRequest()
    val token = userStore.token;
    val jsonData = _uO(

      );

          xRequest.setHostUrl("https://api.example/");
          // isOauth2 comes from the path text; this path has no "oauth2", so a 401 takes the
          // token-refresh branch of ProductListFailureHandler.
          val isOauth2 = ("/service-pay/product/valid").includes("oauth2");
          val i18n = i18n__1!!;

          val currentLocale: String = when(i18n.global.locale.value)
          {
            "zh-CN" -> "zh"
            "en-US" -> "en"
            else -> "zh"
          }
                val promiseResult = UTSPromise<Any?>(
                  ProductListRequestExecutor(
                  "/service-pay/product/valid",
                  "POST",
                  jsonData,
                  token,
                  isOauth2,
                  currentLocale,
                  false,
                  false,
                  xrq,
                  genericTypeT,
                  false,
                  false,
                  null
               )
                  ).await()
          val valiAny = promiseResult;

          val jsonString = JSON.stringify(valiAny);
          var result: Any? = null;
          if ("String" == UTSArray::class.java.getSimpleName())
          {
            result = jsonString;
          }
          else
          {
            globalError[Thread.currentThread().getName()] = null;
            try
            {
              result = JSON.cacheParseGson.fromJson<Any?>(jsonString, object : TypeToken<UTSArray<ValidProductResponse>>() {}.type)
            }
            catch (e: Exception)
            {
              globalError[Thread.currentThread().getName()] = e;
            }
          }
          return result as UTSArray<ValidProductResponse>?
}
