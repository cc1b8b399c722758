/*
 * Fetches a page of review-mode practice records by POSTing the paging object to a fixed list
 * endpoint, then suspends until the promise built from ReviewListRequest settles.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import java.lang.reflect.Type

/**
 * 获取复习模式记录列表
 * @param data 分页参数对象
 * @returns 成功：返回复习记录分页数据
 *         失败：抛出错误
 */
suspend fun getReviewList(data: Page__2?): PageResult__3<PracticeRecord> {
  val genericTypeT: Type = object : TypeToken<PageResult__3<PracticeRecord>>() {}.type
  val xrq = xRequest()
  val token = userStore.getToken()
  // Round-tripping through JSON turns the typed paging object into a UTSJSONObject request body; a
  // null argument sends an empty object.
  val jsonData = if (data != null) {
      JSON.parseObject(JSON.stringify(data))!!
  } else {
      _uO()
  }
  xRequest.setHostUrl("https://api.example/")
  val isOauth2 = "/service-pte/practice-mark/list-user".includes("oauth2")
  // Locales other than zh-CN and en-US fall back to zh.
  var currentLocale = "zh"
  val locale = i18n__1!!.global.locale.value
  if (locale == "zh-CN") {
    currentLocale = "zh"
  } else if (locale == "en-US") {
    currentLocale = "en"
  }
  val promise = UTSPromise<PageResult__3<PracticeRecord>>(ReviewListRequest("/service-pte/practice-mark/list-user", "POST", jsonData, token, isOauth2, currentLocale, false, false, xrq, genericTypeT, false, false, data) as (resolve: (result: PageResult__3<PracticeRecord>) -> Unit, reject: (reason: Any?) -> Unit) -> Unit)
  return await(promise)
}
