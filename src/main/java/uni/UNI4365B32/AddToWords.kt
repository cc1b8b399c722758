/*
 * Fetches the wordbook list, collects the favoriteId values returned for the current word into
 * checkvalue, then hides the translation popup and opens the wordbook dialog.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await

suspend fun handleAddToWords(
  wordbookList: Ref<UTSArray<WordbookList>>,
  words: Ref<String>,
  showtranslate: Ref<Boolean>,
  wordbookDialogVisible: Ref<Boolean>,
  checkvalue: Ref<UTSArray<String>>
) {
  wordbookList.value = translateApi.reqJoinTranslateList(Word()).await() as UTSArray<WordbookList>
  // A null result leaves checkvalue untouched.
  var res = translateApi.reqJoinTranslateList(Word(words.value)).await()
  if (res != null) {
    for (item in res) {
      checkvalue.value.push(item.favoriteId)
    }
  }

  showtranslate.value = false
  wordbookDialogVisible.value = true

}
