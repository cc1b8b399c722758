/*
 * Wraps a ScoringDetails so that every field access goes through the reactive helpers. Each getter
 * returns what _tRG gives back for the raw object, the key, the current raw value and the readonly
 * and shallow flags. Each setter first checks __v_canSet, then writes the raw object, then calls
 * _tRS with the old and new values. All sixteen properties read and write __v_raw rather than
 * fields of their own, and __v_clone builds new wrappers over that same raw object, so all
 * wrappers of one ScoringDetails share one set of data.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The superclass constructor receives the raw field values and stores them in its inherited
 * fields, but every property is overridden below, so these accessors never read those copies and
 * __v_raw holds the data.
 */
class ScoringDetailsReactiveObject(
    __v_raw:ScoringDetails,
    __v_isReadonly:Boolean,
    __v_isShallow:Boolean,
    __v_skip:Boolean
): ScoringDetails(__v_raw.words,__v_raw.emotion,__v_raw.fluency,__v_raw.speed,__v_raw.overall,__v_raw.refText,__v_raw.service,__v_raw.version,__v_raw.integrity,__v_raw.intonation,__v_raw.pronunciation,__v_raw.Result,__v_raw.fromDetail,__v_raw.typeName,__v_raw.repeatWordIdxList,__v_raw.reReadRate,), IUTSReactive<ScoringDetails> {
    /**
     * The wrapped object; every getter and setter below goes to it, and __v_clone passes it on
     * unchanged.
     */
    override var __v_raw: ScoringDetails
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The constructor parameters shadow these properties, so the this. prefix is needed to store
     * them rather than reassign the parameters.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Makes another wrapper over the same __v_raw with new flags; no field data is copied, so
     * writes through the clone and through this wrapper reach the same ScoringDetails.
     */
    override fun __v_clone(__v_isReadonly:Boolean, __v_isShallow:Boolean, __v_skip:Boolean):ScoringDetailsReactiveObject {
        return ScoringDetailsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * Every property below follows this pattern, with the key string spelled exactly as the
     * property name, so renaming a property means changing its key strings as well.
     */
    override var words: UTSArray<WordAnalysis>?
        get() {
            // Returns the result of _tRG rather than __v_raw.words directly, passing the raw value
            // together with both flags.
            return _tRG(__v_raw, "words", __v_raw.words, __v_isReadonly, __v_isShallow)
        }
        set(words) {
            // When __v_canSet refuses the key, the setter returns silently: the raw object stays
            // unchanged and _tRS is not called.
            if (!__v_canSet("words")) {
                return
            }
            // The old value must be read before the write, because it is gone afterwards and _tRS
            // needs both values.
            val old_words = __v_raw.words
            __v_raw.words = words
            // _tRS is called only after the raw field holds the new value, so the raw object it
            // receives is already updated.
            _tRS(__v_raw, "words", old_words, words)
        }
    override var emotion: String?
        get() {
            return _tRG(__v_raw, "emotion", __v_raw.emotion, __v_isReadonly, __v_isShallow)
        }
        set(emotion) {
            if (!__v_canSet("emotion")) {
                return
            }
            val old_emotion = __v_raw.emotion
            __v_raw.emotion = emotion
            _tRS(__v_raw, "emotion", old_emotion, emotion)
        }
    override var fluency: Number?
        get() {
            return _tRG(__v_raw, "fluency", __v_raw.fluency, __v_isReadonly, __v_isShallow)
        }
        set(fluency) {
            if (!__v_canSet("fluency")) {
                return
            }
            val old_fluency = __v_raw.fluency
            __v_raw.fluency = fluency
            _tRS(__v_raw, "fluency", old_fluency, fluency)
        }
    override var speed: String?
        get() {
            return _tRG(__v_raw, "speed", __v_raw.speed, __v_isReadonly, __v_isShallow)
        }
        set(speed) {
            if (!__v_canSet("speed")) {
                return
            }
            val old_speed = __v_raw.speed
            __v_raw.speed = speed
            _tRS(__v_raw, "speed", old_speed, speed)
        }
    override var overall: Number?
        get() {
            return _tRG(__v_raw, "overall", __v_raw.overall, __v_isReadonly, __v_isShallow)
        }
        set(overall) {
            if (!__v_canSet("overall")) {
                return
            }
            // For example, setting overall from 80 to 90 captures 80 here, stores 90 in __v_raw,
            // then calls _tRS with the key "overall", 80 and 90; setting it to null works the same
            // way with null as the new value.
            val old_overall = __v_raw.overall
            __v_raw.overall = overall
            _tRS(__v_raw, "overall", old_overall, overall)
        }
    override var refText: String?
        get() {
            return _tRG(__v_raw, "refText", __v_raw.refText, __v_isReadonly, __v_isShallow)
        }
        set(refText) {
            if (!__v_canSet("refText")) {
                return
            }
            val old_refText = __v_raw.refText
            __v_raw.refText = refText
            _tRS(__v_raw, "refText", old_refText, refText)
        }
    override var service: String?
        get() {
            return _tRG(__v_raw, "service", __v_raw.service, __v_isReadonly, __v_isShallow)
        }
        set(service) {
            if (!__v_canSet("service")) {
                return
            }
            val old_service = __v_raw.service
            __v_raw.service = service
            _tRS(__v_raw, "service", old_service, service)
        }
    override var version: String?
        get() {
            return _tRG(__v_raw, "version", __v_raw.version, __v_isReadonly, __v_isShallow)
        }
        set(version) {
            if (!__v_canSet("version")) {
                return
            }
            val old_version = __v_raw.version
            __v_raw.version = version
            _tRS(__v_raw, "version", old_version, version)
        }
    override var integrity: Number?
        get() {
            return _tRG(__v_raw, "integrity", __v_raw.integrity, __v_isReadonly, __v_isShallow)
        }
        set(integrity) {
            if (!__v_canSet("integrity")) {
                return
            }
            val old_integrity = __v_raw.integrity
            __v_raw.integrity = integrity
            _tRS(__v_raw, "integrity", old_integrity, integrity)
        }
    override var intonation: String?
        get() {
            return _tRG(__v_raw, "intonation", __v_raw.intonation, __v_isReadonly, __v_isShallow)
        }
        set(intonation) {
            if (!__v_canSet("intonation")) {
                return
            }
            val old_intonation = __v_raw.intonation
            __v_raw.intonation = intonation
            _tRS(__v_raw, "intonation", old_intonation, intonation)
        }
    override var pronunciation: Number?
        get() {
            return _tRG(__v_raw, "pronunciation", __v_raw.pronunciation, __v_isReadonly, __v_isShallow)
        }
        set(pronunciation) {
            if (!__v_canSet("pronunciation")) {
                return
            }
            val old_pronunciation = __v_raw.pronunciation
            __v_raw.pronunciation = pronunciation
            _tRS(__v_raw, "pronunciation", old_pronunciation, pronunciation)
        }
    /**
     * The property is capitalised in ScoringDetails, so its key string is "Result" too; a
     * lowercase key would not match the property name.
     */
    override var Result: ResultType?
        get() {
            return _tRG(__v_raw, "Result", __v_raw.Result, __v_isReadonly, __v_isShallow)
        }
        set(Result) {
            if (!__v_canSet("Result")) {
                return
            }
            val old_Result = __v_raw.Result
            __v_raw.Result = Result
            _tRS(__v_raw, "Result", old_Result, Result)
        }
    override var fromDetail: String?
        get() {
            return _tRG(__v_raw, "fromDetail", __v_raw.fromDetail, __v_isReadonly, __v_isShallow)
        }
        set(fromDetail) {
            if (!__v_canSet("fromDetail")) {
                return
            }
            val old_fromDetail = __v_raw.fromDetail
            __v_raw.fromDetail = fromDetail
            _tRS(__v_raw, "fromDetail", old_fromDetail, fromDetail)
        }

    override var typeName: String?
        get() {
            return _tRG(__v_raw, "typeName", __v_raw.typeName, __v_isReadonly, __v_isShallow)
        }
        set(typeName) {
            if (!__v_canSet("typeName")) {
                return
            }
            val old_typeName = __v_raw.typeName
            __v_raw.typeName = typeName
            _tRS(__v_raw, "typeName", old_typeName, typeName)
        }
    /**
     * Only the array reference is replaced by this setter; changing elements inside the returned
     * array does not pass through it.
     */
    override var repeatWordIdxList: UTSArray<String>?
        get() {
            return _tRG(__v_raw, "repeatWordIdxList", __v_raw.repeatWordIdxList, __v_isReadonly, __v_isShallow)
        }
        set(repeatWordIdxList) {
            if (!__v_canSet("repeatWordIdxList")) {
                return
            }
            val old_repeatWordIdxList = __v_raw.repeatWordIdxList
            __v_raw.repeatWordIdxList = repeatWordIdxList
            _tRS(__v_raw, "repeatWordIdxList", old_repeatWordIdxList, repeatWordIdxList)
        }
    override var reReadRate: String?
        get() {
            return _tRG(__v_raw, "reReadRate", __v_raw.reReadRate, __v_isReadonly, __v_isShallow)
        }
        set(reReadRate) {
            if (!__v_canSet("reReadRate")) {
                return
            }
            val old_reReadRate = __v_raw.reReadRate
            __v_raw.reReadRate = reReadRate
            _tRS(__v_raw, "reReadRate", old_reReadRate, reReadRate)
        }
}
