/*
 * Wraps a SentItem so that property access passes through the reactive runtime's hooks instead of
 * touching the object directly. The constructor hands the raw object's current values to the
 * SentItem constructor, but each of the twelve overridden properties reads and writes __v_raw, so
 * the wrapped object is the single place the data lives. Getters pass the raw object, the property
 * name, its current value and the readonly and shallow flags to _tRG. Setters ask __v_canSet
 * first, then record the old value, write the new one to the raw object and report both to _tRS.
 * __v_clone builds further wrappers that share the same raw object.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Takes the four __v_ flags at construction; the values given to SentItem here are a snapshot
 * taken at that moment and are not read by the overridden properties below.
 */
@Suppress("UNCHECKED_CAST")
class SentItemReactiveObject(__v_raw: SentItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SentItem(
__v_raw.correctedSent, 
__v_raw.errorPosInfos, 
__v_raw.isContainGrammarError, 
__v_raw.isContainTypoError, 
__v_raw.isValidLangSent, 
__v_raw.paraId, 
__v_raw.rawSegSent, 
__v_raw.rawSent, 
__v_raw.sentFeedback, 
__v_raw.sentId, 
__v_raw.sentScore, 
__v_raw.sentStartPos
), IUTSReactive<SentItem> {
    /**
     * The wrapped object; all property reads and writes below go to it, and clones made by
     * __v_clone point to the same instance.
     */
    override var __v_raw: SentItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The constructor parameters share names with these properties, so the this. prefix is what
     * makes each assignment target the property.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Only the flags change; the new wrapper keeps this __v_raw, so a write that succeeds through
     * either wrapper is seen by both.
     */
    override fun  __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SentItemReactiveObject {
        return SentItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var correctedSent: String
        get() = _tRG(__v_raw, "correctedSent", __v_raw.correctedSent, __v_isReadonly, __v_isShallow)
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped without error: the raw
            // object keeps its value and _tRS is not called.
            if (!__v_canSet("correctedSent")) {
                return
            }
            // Read before the write below; taken afterwards it would equal value, and _tRS would
            // receive the same value as both old and new.
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.correctedSent as String);
            __v_raw!!.correctedSent = value;
            // Called only after the raw object holds the new value, with the property name and
            // both values.
            _tRS(__v_raw, "correctedSent", oldValue, value)
        }
    /**
     * Only assigning a whole new array runs this setter; adding to or changing elements of the
     * current array does not pass through it.
     */
    override var errorPosInfos: UTSArray<ErrorPosInfos>
        get() = _tRG(__v_raw, "errorPosInfos", __v_raw.errorPosInfos, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("errorPosInfos")) {
                return
            }
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.errorPosInfos as UTSArray<ErrorPosInfos>);
            __v_raw!!.errorPosInfos = value;
            _tRS(__v_raw, "errorPosInfos", oldValue, value)
        }
    override var isContainGrammarError: Boolean
        get() = _tRG(__v_raw, "isContainGrammarError", __v_raw.isContainGrammarError, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("isContainGrammarError")) {
                return
            }
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.isContainGrammarError as Boolean);
            __v_raw!!.isContainGrammarError = value;
            _tRS(__v_raw, "isContainGrammarError", oldValue, value)
        }
    override var isContainTypoError: Boolean
        get() = _tRG(__v_raw, "isContainTypoError", __v_raw.isContainTypoError, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("isContainTypoError")) {
                return
            }
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.isContainTypoError as Boolean);
            __v_raw!!.isContainTypoError = value;
            _tRS(__v_raw, "isContainTypoError", oldValue, value)
        }
    override var isValidLangSent: Boolean
        get() = _tRG(__v_raw, "isValidLangSent", __v_raw.isValidLangSent, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("isValidLangSent")) {
                return
            }
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.isValidLangSent as Boolean);
            __v_raw!!.isValidLangSent = value;
            _tRS(__v_raw, "isValidLangSent", oldValue, value)
        }
    override var paraId: Number
        get() = _tRG(__v_raw, "paraId", __v_raw.paraId, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("paraId")) {
                return
            }
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.paraId as Number);
            __v_raw!!.paraId = value;
            _tRS(__v_raw, "paraId", oldValue, value)
        }
    /**
     * Nullable, so null may be stored here and can reach _tRS as either the old or the new value.
     */
    override var rawSegSent: String?
        get() = _tRG(__v_raw, "rawSegSent", __v_raw.rawSegSent, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("rawSegSent")) {
                return
            }
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.rawSegSent as String?);
            __v_raw!!.rawSegSent = value;
            _tRS(__v_raw, "rawSegSent", oldValue, value)
        }
    override var rawSent: String
        get() = _tRG(__v_raw, "rawSent", __v_raw.rawSent, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("rawSent")) {
                return
            }
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.rawSent as String);
            __v_raw!!.rawSent = value;
            _tRS(__v_raw, "rawSent", oldValue, value)
        }
    override var sentFeedback: String
        get() = _tRG(__v_raw, "sentFeedback", __v_raw.sentFeedback, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("sentFeedback")) {
                return
            }
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.sentFeedback as String);
            __v_raw!!.sentFeedback = value;
            _tRS(__v_raw, "sentFeedback", oldValue, value)
        }
    override var sentId: Number
        get() = _tRG(__v_raw, "sentId", __v_raw.sentId, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("sentId")) {
                return
            }
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.sentId as Number);
            __v_raw!!.sentId = value;
            _tRS(__v_raw, "sentId", oldValue, value)
        }
    override var sentScore: String?
        get() = _tRG(__v_raw, "sentScore", __v_raw.sentScore, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("sentScore")) {
                return
            }
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.sentScore as String?);
            __v_raw!!.sentScore = value;
            _tRS(__v_raw, "sentScore", oldValue, value)
        }
    override var sentStartPos: Number
        get() = _tRG(__v_raw, "sentStartPos", __v_raw.sentStartPos, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("sentStartPos")) {
                return
            }
            val oldValue = @Suppress("USELESS_CAST") (__v_raw!!.sentStartPos as Number);
            __v_raw!!.sentStartPos = value;
            _tRS(__v_raw, "sentStartPos", oldValue, value)
        }
}
