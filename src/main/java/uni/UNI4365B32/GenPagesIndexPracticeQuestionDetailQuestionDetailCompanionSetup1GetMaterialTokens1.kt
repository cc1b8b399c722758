/*
 * Packs two regexes and a placeholder string into a (String) -> UTSArray<String> function, so
 * callers can tokenize material HTML by passing only the HTML.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSRegExp

internal class GenPagesIndexPracticeQuestionDetailQuestionDetailCompanionSetup1GetMaterialTokens1(materialBrTagRegex: UTSRegExp, materialBreakPlaceholder: String, materialNewlineRegex: UTSRegExp) : (String) -> UTSArray<String> {
    val materialBrTagRegex: UTSRegExp;
    val materialBreakPlaceholder: String;
    val materialNewlineRegex: UTSRegExp;
    init{
        this.materialBrTagRegex = materialBrTagRegex;
        this.materialBreakPlaceholder = materialBreakPlaceholder;
        this.materialNewlineRegex = materialNewlineRegex;
    }
    /**
     * On every call the three captured values go unchanged to gen_getMaterialTokens_fn, with the
     * HTML last, and its array is returned as is.
     */
    override fun invoke(html: String): UTSArray<String> {
        return GenPagesIndexPracticeQuestionDetailQuestionDetail.gen_getMaterialTokens_fn(this.materialBrTagRegex, this.materialBreakPlaceholder, this.materialNewlineRegex, html)
    }
}
