/*
 * Extracts the first run of Latin letters from a tapped fragment, requests its English-to-Chinese
 * translation, stores the result and pronunciations, then shows the translation popup behind a
 * loading mask.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.match
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun handleRichTextClick(
  from: Ref<String>,
  clickedWord: String,
  words: Ref<String>,
  translateList: Ref<WordData>,
  americanPronunciation: Ref<String>,
  englishPronunciation: Ref<String>,
  showtranslate: Ref<Boolean>
) {
  // Does nothing when from is "share", before any loading indicator appears.
  if (from.value == "share") return
  showLoading(ShowLoadingOptions(
    title = "",
    mask = true
  ))
  // "hello," yields "hello" and "don't" yields "don"; with no letters the word is empty and is
  // still sent to the API.
  var text = clickedWord.match(UTSRegExp("[a-zA-Z]+", "g"))?.get(0) ?: ""
  if (text.trim().isNotEmpty()) {
    words.value = text
  } else {
    words.value = ""
    console.log("未检测到有效英文单词")
  }
  var data = translateApi.reqTranslateList(ListPrams(word = words.value, fromLan = "en", toLan = "zh-CHS")).await()
  if (data != null) {
    translateList.value = data
  }
  // Null data keeps the previous translateList but clears both pronunciations.
  americanPronunciation.value = data?.americanPronunciation ?: ""
  englishPronunciation.value = data?.englishPronunciation ?: ""
  showtranslate.value = true
  hideLoading(null)
}
