/*
 * Wraps a WordListResponse so that reads of masterWord, allWord and wordList pass through _tRG and
 * writes pass through __v_canSet and _tRS. The values themselves stay on __v_raw. The copies
 * passed to the superclass constructor are never read through these overrides.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class WordListResponseReactiveObject(__v_raw: WordListResponse, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : WordListResponse(__v_raw.masterWord, __v_raw.allWord, __v_raw.wordList), IUTSReactive<WordListResponse> {
    override var __v_raw: WordListResponse = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * The clone wraps the same raw response with new flags, so writes through any clone change the
     * one shared instance.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WordListResponseReactiveObject {
        return WordListResponseReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var masterWord: String
        get() {
            return _tRG(__v_raw, "masterWord", __v_raw.masterWord, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses the key, the setter returns quietly and nothing is written or
            // reported.
            if (!__v_canSet("masterWord")) {
                return
            }
            // Capturing oldValue before the write lets _tRS receive both the old and new strings,
            // for example "3" then "4".
            val oldValue = __v_raw.masterWord
            __v_raw.masterWord = value
            _tRS(__v_raw, "masterWord", oldValue, value)
        }
    override var allWord: String
        get() {
            return _tRG(__v_raw, "allWord", __v_raw.allWord, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("allWord")) {
                return
            }
            val oldValue = __v_raw.allWord
            __v_raw.allWord = value
            _tRS(__v_raw, "allWord", oldValue, value)
        }
    override var wordList: UTSArray<WordItem>
        get() {
            return _tRG(__v_raw, "wordList", __v_raw.wordList, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("wordList")) {
                return
            }
            // Only a new array reference reaches this setter. Pushing into the array returned by
            // the getter skips __v_canSet and _tRS.
            val oldValue = __v_raw.wordList
            __v_raw.wordList = value
            _tRS(__v_raw, "wordList", oldValue, value)
        }
}
