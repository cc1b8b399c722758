/*
 * Wraps a WordAnalysis so that field reads and writes go through the uni-app reactivity helpers
 * while the data stays in the wrapped raw object. Each getter passes the raw object, the field's
 * key, its current raw value and the readonly and shallow flags to _tRG and returns its result.
 * Each setter first asks __v_canSet, then stores the value on the raw object and hands the key
 * with the old and new values to _tRS. Reads and writes through the wrapper therefore land on
 * __v_raw, which clones made by __v_clone share.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The superclass constructor is fed the raw object's current values only to satisfy WordAnalysis's
 * constructor; the overridden properties below read and write __v_raw instead of those values.
 */
class WordAnalysisReactiveObject : WordAnalysis, IUTSReactive<WordAnalysis> {
    /**
     * The wrapped object that holds the real data; it is shared by this wrapper and by every
     * wrapper made from it by __v_clone.
     */
    override var __v_raw: WordAnalysis
    /**
     * __v_isReadonly and __v_isShallow are forwarded to _tRG on every read, while __v_skip is only
     * stored here and carried into clones.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    constructor(__v_raw: WordAnalysis, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.end, __v_raw.ipa, __v_raw.word, __v_raw.start, __v_raw.phonics, __v_raw.phonemes, __v_raw.pronunciation, __v_raw.syllableScoreList, __v_raw.IPA, __v_raw.pauseDuration, __v_raw.pauseType) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * Returns a new wrapper over the same __v_raw with new flags, so a write through either
     * wrapper changes the one shared raw object; for example, a readonly clone and a writable
     * wrapper of one analysis both see the same end value.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WordAnalysisReactiveObject {
        return WordAnalysisReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var end: String
        get() {
            // The raw value is read here and handed to _tRG together with its key, so the caller
            // gets whatever _tRG returns rather than the bare field.
            return _tRG(__v_raw, "end", __v_raw.end, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped silently: no error is
            // raised, the raw field keeps its old value and _tRS is not called.
            if (!__v_canSet("end")) {
                return
            }
            val rawKey = "end"
            // oldVal must be read before the assignment below; otherwise _tRS would receive the
            // new value twice and could not tell what changed.
            val oldVal = __v_raw.end
            __v_raw.end = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
    override var ipa: String
        get() {
            return _tRG(__v_raw, "ipa", __v_raw.ipa, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("ipa")) {
                return
            }
            val rawKey = "ipa"
            val oldVal = __v_raw.ipa
            __v_raw.ipa = value
            _tRS(__v_raw, rawKey, oldVal, value)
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
    override var start: String
        get() {
            return _tRG(__v_raw, "start", __v_raw.start, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("start")) {
                return
            }
            val rawKey = "start"
            val oldVal = __v_raw.start
            __v_raw.start = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
    /**
     * phonics is nullable, so null is a legal value both to store and to pass to _tRS as the old
     * or new value; the same holds for syllableScoreList, IPA, pauseDuration and pauseType, but
     * not for phonemes.
     */
    override var phonics: UTSArray<Any?>?
        get() {
            return _tRG(__v_raw, "phonics", __v_raw.phonics, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("phonics")) {
                return
            }
            val rawKey = "phonics"
            val oldVal = __v_raw.phonics
            __v_raw.phonics = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
    override var phonemes: UTSArray<Any?>
        get() {
            return _tRG(__v_raw, "phonemes", __v_raw.phonemes, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("phonemes")) {
                return
            }
            val rawKey = "phonemes"
            val oldVal = __v_raw.phonemes
            __v_raw.phonemes = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
    override var pronunciation: String
        get() {
            return _tRG(__v_raw, "pronunciation", __v_raw.pronunciation, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("pronunciation")) {
                return
            }
            val rawKey = "pronunciation"
            val oldVal = __v_raw.pronunciation
            __v_raw.pronunciation = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
    override var syllableScoreList: UTSArray<Any?>?
        get() {
            return _tRG(__v_raw, "syllableScoreList", __v_raw.syllableScoreList, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("syllableScoreList")) {
                return
            }
            val rawKey = "syllableScoreList"
            val oldVal = __v_raw.syllableScoreList
            __v_raw.syllableScoreList = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
    /**
     * IPA and ipa are separate keys: ipa is a String and IPA a nullable array, and each setter
     * reports its own key to _tRS.
     */
    override var IPA: UTSArray<Any?>?
        get() {
            return _tRG(__v_raw, "IPA", __v_raw.IPA, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("IPA")) {
                return
            }
            val rawKey = "IPA"
            val oldVal = __v_raw.IPA
            __v_raw.IPA = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
    override var pauseDuration: String?
        get() {
            return _tRG(__v_raw, "pauseDuration", __v_raw.pauseDuration, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("pauseDuration")) {
                return
            }
            val rawKey = "pauseDuration"
            val oldVal = __v_raw.pauseDuration
            __v_raw.pauseDuration = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
    /**
     * pauseType is the last of eleven properties that all follow the same pattern; adding a field
     * to WordAnalysis needs a matching override here and a matching argument in the super
     * constructor call, in the position WordAnalysis's constructor expects.
     */
    override var pauseType: String?
        get() {
            return _tRG(__v_raw, "pauseType", __v_raw.pauseType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("pauseType")) {
                return
            }
            val rawKey = "pauseType"
            val oldVal = __v_raw.pauseType
            __v_raw.pauseType = value
            _tRS(__v_raw, rawKey, oldVal, value)
        }
}
