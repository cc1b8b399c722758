/*
 * Fetches one page of posts ordered by latest reply and returns it as a typed page result, or null
 * when conversion fails. It builds the query URL, token, host and locale, wraps a
 * ReqGetTagListRequest in a promise and awaits it. That request settles through its response and
 * error handlers, so a rejection from either one surfaces here at the await.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.toString

suspend fun reqGetPostList(params: Page__1): PageResult__2? {
  val url = "/service-content/post/query/latest-reply?page=" + params.page.toString(10) + "&size=" + params.size.toString(10)
  val type = object : TypeToken<Any>() {}.type
  val xrq = xRequest()
  val token = userStore.token
  val jsonData = _uO()
  xRequest.setHostUrl("https://service.example/")
  val isOauth2 = url.includes("oauth2")
  var currentLocale = "zh"
  // Only "zh-CN" and "en-US" are mapped, so "en-US" becomes "en" while any other value, including
  // null, keeps "zh".
  val locale = i18n__1!!.global.locale.value as String?
  // Map the app locale to the language code sent with the request
  if (locale == "zh-CN") {
    currentLocale = "zh"
  } else if (locale == "en-US") {
    currentLocale = "en"
  }
  val promise = UTSPromise<Any?>(
    ReqGetTagListRequest(
      url = url,
      method = "GET",
      jsonData = jsonData,
      token = token,
      isOauth2 = isOauth2,
      currentLocale = currentLocale,
      showLoadToast = false,
      useCache = false,
      xrq = xrq,
      genericTypeT = type,
      showInfoToast = false,
      skipTokenRefresh = false,
      customData = null
    )
  )
  val res = await(promise)
  // Round-trip the response through JSON to obtain the typed page result
  val json = JSON.stringify(res)!!
  var result: PageResult__2? = null
  if ("String" == PageResult__2::class.java.simpleName) {
    result = json as PageResult__2
  } else {
    // The thread's error slot is cleared first, so afterwards it holds the parse exception or
    // null; on failure result stays null.
    globalError.put(Thread.currentThread().name, null)
    try {
      result = JSON.cacheParseGson.fromJson(json, object : TypeToken<PageResult__2>() {}.type)
    } catch (e: Exception) {
      globalError.put(Thread.currentThread().name, e)
    }
  }
  return result
}
