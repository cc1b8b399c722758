/*
 * Wraps an ExamScoreDetails as a reactive proxy whose field accessors never use their own storage
 * and always go to the wrapped raw object. Each getter returns what _tRG gives back for the raw
 * value, key name and the readonly and shallow flags. Each setter writes only when __v_canSet
 * allows it, then calls _tRS with the old and new value. Instances come from
 * ExamScoreDetails.__v_create, and __v_clone makes more proxies over the same raw object, so every
 * proxy of one score record shares its data.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Subclassing ExamScoreDetails lets the proxy stand in wherever that type is expected.
 */
internal class ExamScoreDetailsReactiveObject: ExamScoreDetails, IUTSReactive<ExamScoreDetails> { 
    /**
     * The wrapped object that holds the real values; all seven accessors below read and write it.
     */
    override var __v_raw: ExamScoreDetails
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass needs its required parameters, so the raw object's current values are passed
     * in; the overriding accessors below read __v_raw instead of these copies.
     */
    constructor(__v_raw: ExamScoreDetails, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.overAll, __v_raw.oralScore, __v_raw.writingScore, __v_raw.readingScore, __v_raw.listeningScore, __v_raw.scoreDimension, __v_raw.oralScoreDimension){
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * Reuses this proxy's raw object, so clone and original see each other's writes; only the
     * three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ExamScoreDetailsReactiveObject {
        return ExamScoreDetailsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var overAll: String
        get() {
            // The key string must match the property name, since it is passed to _tRG alongside
            // the raw value and flags.
            return _tRG(this.__v_raw, "overAll", this.__v_raw.overAll, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the setter returns early: the raw field keeps its value and
            // _tRS is not called.
            if (!this.__v_canSet("overAll")) {
                return
            }
            // Reading the old value before assigning is what lets _tRS receive both the previous
            // and the new value.
            val oldValue = this.__v_raw.overAll
            this.__v_raw.overAll = value
            _tRS(this.__v_raw, "overAll", oldValue, value)
        }
    override var oralScore: String
        get() {
            return _tRG(this.__v_raw, "oralScore", this.__v_raw.oralScore, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("oralScore")) {
                return
            }
            val oldValue = this.__v_raw.oralScore
            this.__v_raw.oralScore = value
            _tRS(this.__v_raw, "oralScore", oldValue, value)
        }
    override var writingScore: String
        get() {
            return _tRG(this.__v_raw, "writingScore", this.__v_raw.writingScore, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("writingScore")) {
                return
            }
            val oldValue = this.__v_raw.writingScore
            this.__v_raw.writingScore = value
            _tRS(this.__v_raw, "writingScore", oldValue, value)
        }
    override var readingScore: String
        get() {
            return _tRG(this.__v_raw, "readingScore", this.__v_raw.readingScore, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("readingScore")) {
                return
            }
            val oldValue = this.__v_raw.readingScore
            this.__v_raw.readingScore = value
            _tRS(this.__v_raw, "readingScore", oldValue, value)
        }
    override var listeningScore: String
        get() {
            return _tRG(this.__v_raw, "listeningScore", this.__v_raw.listeningScore, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("listeningScore")) {
                return
            }
            val oldValue = this.__v_raw.listeningScore
            this.__v_raw.listeningScore = value
            _tRS(this.__v_raw, "listeningScore", oldValue, value)
        }
    override var scoreDimension: UTSArray<ScoreDimension>
        get() {
            // Array fields use the same _tRG call, so callers get whatever _tRG returns for the
            // array, with the shallow flag passed along.
            return _tRG(this.__v_raw, "scoreDimension", this.__v_raw.scoreDimension, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("scoreDimension")) {
                return
            }
            val oldValue = this.__v_raw.scoreDimension
            this.__v_raw.scoreDimension = value
            _tRS(this.__v_raw, "scoreDimension", oldValue, value)
        }
    override var oralScoreDimension: UTSArray<OralScoreDimension>
        get() {
            return _tRG(this.__v_raw, "oralScoreDimension", this.__v_raw.oralScoreDimension, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("oralScoreDimension")) {
                return
            }
            val oldValue = this.__v_raw.oralScoreDimension
            this.__v_raw.oralScoreDimension = value
            // _tRS runs after the raw field changes, so anything it triggers already reads the new
            // array.
            _tRS(this.__v_raw, "oralScoreDimension", oldValue, value)
        }
}
