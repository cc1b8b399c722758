/*
 * Wraps a QuestionType record so that every property read and write goes through the uni-app
 * reactive helpers. The wrapper keeps the wrapped object in __v_raw along with three flags. Each
 * getter hands the raw value, the key and the readonly and shallow flags to _tRG. Each setter asks
 * __v_canSet, writes into the raw object, then passes the old and new values to _tRS. Because all
 * accessors target __v_raw, reading through the wrapper always shows the raw object's current
 * data.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class QuestionTypeReactiveObject : QuestionType, IUTSReactive<QuestionType> {
    override var __v_raw: QuestionType
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Builds a second wrapper around the same raw object with new flags, so writes through either
     * wrapper land in one shared QuestionType.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): QuestionTypeReactiveObject {
        return QuestionTypeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * The raw field values handed to super only fill the inherited storage at construction; the
     * overriding accessors below never read that storage, so later changes to raw are still seen.
     */
    constructor(__v_raw: QuestionType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.typeName, __v_raw.tagColor, __v_raw.description, __v_raw.practiceNum, __v_raw.totalNum, __v_raw.category) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var id: String
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly!!, __v_isShallow!!)
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped silently: raw keeps its
            // value and _tRS is not called.
            if (!this.__v_canSet("id")) {
                return
            }
            // The old value must be captured before the write; otherwise _tRS would receive the
            // new value twice.
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var typeName: String
        get() = _tRG(__v_raw, "typeName", __v_raw.typeName, __v_isReadonly!!, __v_isShallow!!)
        set(value) {
            if (!this.__v_canSet("typeName")) {
                return
            }
            val oldValue = __v_raw.typeName
            __v_raw.typeName = value
            _tRS(__v_raw, "typeName", oldValue, value)
        }
    override var tagColor: String
        get() = _tRG(__v_raw, "tagColor", __v_raw.tagColor, __v_isReadonly!!, __v_isShallow!!)
        set(value) {
            if (!this.__v_canSet("tagColor")) {
                return
            }
            val oldValue = __v_raw.tagColor
            __v_raw.tagColor = value
            _tRS(__v_raw, "tagColor", oldValue, value)
        }
    override var description: String
        get() = _tRG(__v_raw, "description", __v_raw.description, __v_isReadonly!!, __v_isShallow!!)
        set(value) {
            if (!this.__v_canSet("description")) {
                return
            }
            val oldValue = __v_raw.description
            __v_raw.description = value
            _tRS(__v_raw, "description", oldValue, value)
        }
    /**
     * practiceNum, totalNum and category are typed Number, so any numeric kind is accepted and
     * stored unchanged.
     */
    override var practiceNum: Number
        get() = _tRG(__v_raw, "practiceNum", __v_raw.practiceNum, __v_isReadonly!!, __v_isShallow!!)
        set(value) {
            if (!this.__v_canSet("practiceNum")) {
                return
            }
            val oldValue = __v_raw.practiceNum
            __v_raw.practiceNum = value
            _tRS(__v_raw, "practiceNum", oldValue, value)
        }
    override var totalNum: Number
        get() = _tRG(__v_raw, "totalNum", __v_raw.totalNum, __v_isReadonly!!, __v_isShallow!!)
        set(value) {
            if (!this.__v_canSet("totalNum")) {
                return
            }
            val oldValue = __v_raw.totalNum
            __v_raw.totalNum = value
            _tRS(__v_raw, "totalNum", oldValue, value)
        }
    override var category: Number
        get() = _tRG(__v_raw, "category", __v_raw.category, __v_isReadonly!!, __v_isShallow!!)
        set(value) {
            if (!this.__v_canSet("category")) {
                return
            }
            val oldValue = __v_raw.category
            __v_raw.category = value
            _tRS(__v_raw, "category", oldValue, value)
        }
}
