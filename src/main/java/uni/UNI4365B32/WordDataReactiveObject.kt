/*
 * Gives WordData the same wrapper treatment as the analysis wrapper: a subclass whose six
 * properties keep no data of their own but read and write the wrapped __v_raw. Reads go through
 * _tRG with the key, raw value and the readonly and shallow flags. Writes are gated by __v_canSet;
 * the raw field is then replaced and _tRS receives the key with the old and new values.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class WordDataReactiveObject : WordData, IUTSReactive<WordData> {
    override var __v_raw: WordData
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The arguments come from __v_raw in WordData's parameter order; they only satisfy the
     * superclass constructor, since every property below is overridden to go to __v_raw.
     */
    constructor(__v_raw: WordData, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.word, __v_raw.isMaster, __v_raw.translation, __v_raw.translationDetails, __v_raw.americanPronunciation, __v_raw.englishPronunciation) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * A clone shares __v_raw with this wrapper, so only the three flags differ between them.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WordDataReactiveObject {
        return WordDataReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var word: String
        get() {
            return _tRG(__v_raw, "word", __v_raw.word, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("word")) {
                return
            }
            val rawKey = "word"
            val oldVal = __v_raw.word
            __v_raw.word = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
    /**
     * isMaster is a nullable Boolean, so a write of null is passed through to the raw object and
     * to _tRS like any other value.
     */
    override var isMaster: Boolean?
        get() {
            return _tRG(__v_raw, "isMaster", __v_raw.isMaster, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write returns without touching the raw field or calling _tRS, so the
            // caller gets no sign that the value was kept.
            if (!__v_canSet("isMaster")) {
                return
            }
            val rawKey = "isMaster"
            // This is captured before the assignment so that _tRS can compare the previous value,
            // for example false, with the new one, for example true.
            val oldVal = __v_raw.isMaster
            __v_raw.isMaster = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
    override var translation: String?
        get() {
            return _tRG(__v_raw, "translation", __v_raw.translation, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("translation")) {
                return
            }
            val rawKey = "translation"
            val oldVal = __v_raw.translation
            __v_raw.translation = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
    override var translationDetails: String
        get() {
            return _tRG(__v_raw, "translationDetails", __v_raw.translationDetails, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("translationDetails")) {
                return
            }
            val rawKey = "translationDetails"
            val oldVal = __v_raw.translationDetails
            __v_raw.translationDetails = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
    override var americanPronunciation: String
        get() {
            return _tRG(__v_raw, "americanPronunciation", __v_raw.americanPronunciation, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("americanPronunciation")) {
                return
            }
            val rawKey = "americanPronunciation"
            val oldVal = __v_raw.americanPronunciation
            __v_raw.americanPronunciation = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
    override var englishPronunciation: String
        get() {
            return _tRG(__v_raw, "englishPronunciation", __v_raw.englishPronunciation, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("englishPronunciation")) {
                return
            }
            val rawKey = "englishPronunciation"
            val oldVal = __v_raw.englishPronunciation
            __v_raw.englishPronunciation = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
}
