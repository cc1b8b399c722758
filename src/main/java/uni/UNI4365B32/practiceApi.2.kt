package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import java.lang.reflect.Type

open class practiceApi {
  companion object {
    
    suspend fun reqPracticeEList(data: Page<DefaultParams>?): PageResult<HistoryAnswer>? {
      // Target type for responses without a "success" field; the typed conversion happens after
      // await.
      var genericTypeT: Type = object : TypeToken<Any>() {}.getType();
      val xrq: xRequest = xRequest();
      var token: String? = userStore.getToken();
      // A null data argument is sent as an empty JSON object.
      val jsonData = if (data != null) {
        JSON.parseObject(JSON.stringify(data))
      } else {
        _uO()
      } as UTSJSONObject;
      val url: String = "/service-pte/question/excellent-answer";
      val isOauth2 = url.includes("oauth2");
      // The host is set on xRequest itself, not on xrq, before each call.
      xRequest.setHostUrl("https://api.example/");
      // Any locale other than en-US falls back to "zh".
      val currentLocale: String = when (i18n!!.global.locale.value) {
        "zh-CN" -> "zh"
        "en-US" -> "en"
        else -> "zh"
      };
      val res = await(UTSPromise(RequestInvoker(
        url = url,
        method = "POST",
        jsonData = jsonData,
        token = token,
        isOauth2 = isOauth2,
        currentLocale = currentLocale,
        showLoadToast = false,
        useCache = false,
        xrq = xrq,
        genericTypeT = genericTypeT,
        showInfoToast = false,
        skipTokenRefresh = false,
        customData = data
      )));
      
      // The handler resolves an untyped value, so it is serialized again and parsed into the page
      // type.
      val serializedResult = JSON.stringify(res);
      // A String target is handed back unparsed, anything else goes through Gson
      if (PageResult::class.java.simpleName == "String") {
        return serializedResult as PageResult<HistoryAnswer>;
      }
      var result: PageResult<HistoryAnswer>? = null;
      // The slot for this thread is cleared first, so an error left in it always comes from this
      // parse; on failure null is returned.
      globalError.put(Thread.currentThread().name, null);
      try {
        result = JSON.cacheParseGson.fromJson<PageResult<HistoryAnswer>>(serializedResult, object : TypeToken<PageResult<HistoryAnswer>>() {}.getType());
      }
      catch (e: Exception) {
        globalError.put(Thread.currentThread().name, e);
      }
      return result;
    }
  }
}
