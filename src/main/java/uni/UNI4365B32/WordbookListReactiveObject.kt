/*
 * Wraps a WordbookList so that reads of its four string fields go through _tRG and writes go
 * through a __v_canSet check, a write to __v_raw and a _tRS call. The values live on __v_raw, and
 * the fields handed to the superclass constructor are copies that these overrides never read.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The four values are passed to WordbookList's constructor in its declared order: allWord,
 * favoriteId, favoriteName, masterWord. Changing that order in the superclass would require
 * changing it here too.
 */
class WordbookListReactiveObject(__v_raw: WordbookList, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : WordbookList(__v_raw.allWord, __v_raw.favoriteId, __v_raw.favoriteName, __v_raw.masterWord), IUTSReactive<WordbookList> {
    override var __v_raw: WordbookList = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * This reuses the same raw WordbookList, so the readonly and shallow flags differ per clone
     * while the data stays shared.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WordbookListReactiveObject {
        return WordbookListReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var allWord: String
        get() {
            return _tRG(__v_raw, "allWord", __v_raw.allWord, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused key makes the assignment a silent no-op: __v_raw keeps its value and _tRS
            // is not called.
            if (!__v_canSet("allWord")) {
                return
            }
            // The previous value is captured before the write so that _tRS is given both the old
            // and new values.
            val oldValue = __v_raw.allWord
            __v_raw.allWord = value
            _tRS(__v_raw, "allWord", oldValue, value)
        }
    override var favoriteId: String
        get() {
            // Each key string must equal its property name, since it is the only name passed to
            // _tRG and _tRS.
            return _tRG(__v_raw, "favoriteId", __v_raw.favoriteId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("favoriteId")) {
                return
            }
            val oldValue = __v_raw.favoriteId
            __v_raw.favoriteId = value
            _tRS(__v_raw, "favoriteId", oldValue, value)
        }
    override var favoriteName: String
        get() {
            return _tRG(__v_raw, "favoriteName", __v_raw.favoriteName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("favoriteName")) {
                return
            }
            val oldValue = __v_raw.favoriteName
            __v_raw.favoriteName = value
            _tRS(__v_raw, "favoriteName", oldValue, value)
        }
    override var masterWord: String
        get() {
            return _tRG(__v_raw, "masterWord", __v_raw.masterWord, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("masterWord")) {
                return
            }
            val oldValue = __v_raw.masterWord
            __v_raw.masterWord = value
            _tRS(__v_raw, "masterWord", oldValue, value)
        }
}
