/*
 * Takes the first run of Latin letters from the clicked text, stores it in words, and requests its
 * English-to-Chinese translation. It then fills in the translation and both pronunciations before
 * setting showtranslate. The request is still sent, with an empty word, when no letters are found.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.match

suspend fun lookUpClickedWord(
    clickedWord: String,
    words: Ref<String>,
    translateList: Ref<WordData>,
    americanPronunciation: Ref<String>,
    englishPronunciation: Ref<String>,
    showtranslate: Ref<Boolean>
) {
    // Simple regex to extract English word
    val regex = UTSRegExp("[a-zA-Z]+", "g");
    // With the global flag, match returns every letter run, so index 0 is the first; for example,
    // "don't!" gives "don".
    val matchList = clickedWord.match(regex);
    val matchResult = if (matchList != null) {
        matchList[0]
    } else {
        ""
    };
    val isEnglishWord: Boolean;
    if (matchResult != null) {
        val trimmed = matchResult.trim();
        isEnglishWord = (trimmed as String).length > 0;
    } else {
        isEnglishWord = false;
    }
    if (isEnglishWord) {
        words.value = matchResult!!;
    } else {
        words.value = "";
        console.log("未检测到有效英文单词");
    }
    val res = translateApi.reqTranslateList(ListPrams(words.value, "en", "zh-CHS"));
    val resData = res.await() as WordData;
    translateList.value = resData;
    // Missing pronunciations become empty strings, so these refs never hold null.
    americanPronunciation.value = resData.americanPronunciation ?: "";
    englishPronunciation.value = resData.englishPronunciation ?: "";
    showtranslate.value = true;
}
