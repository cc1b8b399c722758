/*
 * Describes one sentence of a checked text: the raw and corrected sentence, error positions,
 * grammar, typo and validity flags, paragraph and sentence ids, start position, feedback and
 * score. Only rawSegSent and sentScore may be null, and the three flags default to false.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

@Suppress("uts-reactive-mixin-in-kotlin")
open class SentItem (
    @JsonNotNull
    open var correctedSent: String,
    @JsonNotNull
    open var errorPosInfos: UTSArray<ErrorPosInfos>,
    @JsonNotNull
    open var isContainGrammarError: Boolean = false,
    @JsonNotNull
    open var isContainTypoError: Boolean = false,
    @JsonNotNull
    open var isValidLangSent: Boolean = false,
    @JsonNotNull
    open var paraId: Number,
    open var rawSegSent: String? = null,
    @JsonNotNull
    open var rawSent: String,
    @JsonNotNull
    open var sentFeedback: String,
    @JsonNotNull
    open var sentId: Number,
    open var sentScore: String? = null,
    @JsonNotNull
    open var sentStartPos: Number
): UTSReactiveObject() {
    /**
     * Wraps this same instance, not a copy, in a SentItemReactiveObject that carries the given
     * flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SentItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
