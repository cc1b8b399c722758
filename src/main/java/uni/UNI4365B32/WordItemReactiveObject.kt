/*
 * Wraps a WordItem so that every property read and write goes to the raw item, not to this
 * object's own fields. Each getter passes the raw item, the key, the current value and the
 * readonly and shallow flags to _tRG. Each setter asks __v_canSet first, then writes into __v_raw,
 * then passes the old and new values to _tRS. Clones made by __v_clone share the same raw
 * WordItem.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.Map

/**
 * The superclass constructor gets copies of the raw item's six fields only to satisfy WordItem's
 * constructor. Every overridden property below reads and writes __v_raw, so callers never see
 * those copies.
 */
class WordItemReactiveObject(__v_raw: WordItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : WordItem(__v_raw.word, __v_raw.isMaster, __v_raw.translation, __v_raw.translationDetails, __v_raw.americanPronunciation, __v_raw.englishPronunciation), IUTSReactive<WordItem> {
    override var __v_raw: WordItem = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * This wraps this.__v_raw rather than this, so a clone with other flags edits the same
     * WordItem and never nests one wrapper inside another.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WordItemReactiveObject {
        return WordItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var word: String
        get() {
            // The key string must match the property name. If a property is renamed, its key
            // strings here and in the setter must change with it.
            return _tRG(__v_raw, "word", __v_raw.word, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet rejects the key, the assignment is dropped without an error: __v_raw
            // stays unchanged and _tRS is never called. Every setter below follows the same
            // pattern.
            if (!__v_canSet("word")) {
                return
            }
            // The old value is read before the write so that _tRS gets both values, for example
            // oldValue "apple" and value "apples".
            val oldValue = __v_raw.word
            __v_raw.word = value
            _tRS(__v_raw, "word", oldValue, value)
        }
    override var isMaster: String
        get() {
            return _tRG(__v_raw, "isMaster", __v_raw.isMaster, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isMaster")) {
                return
            }
            val oldValue = __v_raw.isMaster
            __v_raw.isMaster = value
            _tRS(__v_raw, "isMaster", oldValue, value)
        }
    override var translation: String?
        get() {
            return _tRG(__v_raw, "translation", __v_raw.translation, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("translation")) {
                return
            }
            val oldValue = __v_raw.translation
            __v_raw.translation = value
            _tRS(__v_raw, "translation", oldValue, value)
        }
    /**
     * Only a change of the map reference passes through this setter. Changing entries inside the
     * map returned by the getter skips __v_canSet and _tRS.
     */
    override var translationDetails: Map<String, Any?>?
        get() {
            return _tRG(__v_raw, "translationDetails", __v_raw.translationDetails, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("translationDetails")) {
                return
            }
            val oldValue = __v_raw.translationDetails
            __v_raw.translationDetails = value
            _tRS(__v_raw, "translationDetails", oldValue, value)
        }
    override var americanPronunciation: String?
        get() {
            return _tRG(__v_raw, "americanPronunciation", __v_raw.americanPronunciation, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("americanPronunciation")) {
                return
            }
            val oldValue = __v_raw.americanPronunciation
            __v_raw.americanPronunciation = value
            _tRS(__v_raw, "americanPronunciation", oldValue, value)
        }
    override var englishPronunciation: String?
        get() {
            return _tRG(__v_raw, "englishPronunciation", __v_raw.englishPronunciation, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("englishPronunciation")) {
                return
            }
            val oldValue = __v_raw.englishPronunciation
            __v_raw.englishPronunciation = value
            _tRS(__v_raw, "englishPronunciation", oldValue, value)
        }
}
