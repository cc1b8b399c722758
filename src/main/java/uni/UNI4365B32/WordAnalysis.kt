/*
 * Holds the analysis of one word: the word, its ipa text, its pronunciation, start and end as
 * strings, and a required phoneme list. Phonics, syllable scores, the separate IPA list and the
 * pause fields are optional and default to null. Its reactive wrapper is
 * WordAnalysisReactiveObject.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

@Suppress("USELESS_CAST")

open class WordAnalysis(
    @JsonNotNull
    open var end: String,
    @JsonNotNull
    open var ipa: String,
    @JsonNotNull
    open var word: String,
    @JsonNotNull
    open var start: String,
    open var phonics: UTSArray<Any?>? = null,
    @JsonNotNull
    open var phonemes: UTSArray<Any?>,
    @JsonNotNull
    open var pronunciation: String,
    open var syllableScoreList: UTSArray<Any?>? = null,
    open var IPA: UTSArray<Any?>? = null,
    open var pauseDuration: String? = null,
    open var pauseType: String? = null) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WordAnalysisReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
