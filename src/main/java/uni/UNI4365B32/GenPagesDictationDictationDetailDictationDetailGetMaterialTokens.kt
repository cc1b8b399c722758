/*
 * Binds two regexes and a placeholder string once. The result is a one-argument function that
 * turns raw input into a token array by passing all four values to getMaterialTokensFn.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSRegExp

internal class GenPagesDictationDictationDetailDictationDetailGetMaterialTokens : Function1<String, UTSArray<String>> {
    private val materialBrTagRegex: UTSRegExp;
    private val materialBreakPlaceholder: String;
    private val materialNewlineRegex: UTSRegExp;
    constructor(materialBrTagRegex: UTSRegExp, materialBreakPlaceholder: String, materialNewlineRegex: UTSRegExp) {
        this.materialBrTagRegex = materialBrTagRegex;
        this.materialBreakPlaceholder = materialBreakPlaceholder;
        this.materialNewlineRegex = materialNewlineRegex;
    }
    /**
     * The same regex and placeholder instances are reused on every call. All splitting and
     * substitution happens inside getMaterialTokensFn, so changes to tokenizing belong there.
     */
    override fun invoke(rawInput: String): UTSArray<String> {
        return GenPagesDictationDictationDetailDictationDetail.getMaterialTokensFn(this.materialBrTagRegex, this.materialBreakPlaceholder, this.materialNewlineRegex, rawInput);
    }
}
