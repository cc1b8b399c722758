/*
 * Wraps a QuestionListItem so that each field read and write goes through the reactive hooks _tRG
 * and _tRS instead of through a stored copy. The wrapped item is kept in __v_raw, and every
 * overridden property reads from and writes to it, so reads through the wrapper always show the
 * raw item's current values. The three flags set at construction are passed to every read. A write
 * first asks __v_canSet, then assigns the raw field and reports the old and new value. __v_clone
 * gives another view over the same raw item.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class QuestionListItemReactiveObject: IUTSReactive<QuestionListItem>, QuestionListItem {
    override var __v_raw: QuestionListItem
    override var __v_isReadonly: Boolean = false
    override var __v_isShallow: Boolean = false
    override var __v_skip: Boolean = false
    /**
     * The values passed to super only fill QuestionListItem's constructor; because every property
     * below is overridden, later reads and writes never use those copies and go to __v_raw
     * instead.
     */
    constructor(__v_raw: QuestionListItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(id = __v_raw.id, title = __v_raw.title, frequencyLevel = __v_raw.frequencyLevel, difficultyLevel = __v_raw.difficultyLevel, exercisesNumber = __v_raw.exercisesNumber, isFavorites = __v_raw.isFavorites, practicable = __v_raw.practicable, questionNumber = __v_raw.questionNumber, questionTypeName = __v_raw.questionTypeName) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Passes the same __v_raw reference with the new flags, so a write through either wrapper
     * changes the one shared item.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): QuestionListItemReactiveObject {
        return QuestionListItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() {
            // Hands _tRG the raw item, the field name, the raw value and both flags, and returns
            // whatever _tRG gives back rather than the raw value directly.
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the write, the setter returns silently: the raw item keeps
            // its value, nothing is thrown and _tRS is not called.
            if (!__v_canSet("id")) {
                return
            }
            // The old value must be read before the assignment so that _tRS receives both values.
            // For example, changing id from "a1" to "b2" passes "a1" as old and "b2" as new.
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    /**
     * title and each property after it repeat the id pattern of read via _tRG, then check, write
     * and report via _tRS, differing only in field name and type.
     */
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = __v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", oldValue, value)
        }
    override var frequencyLevel: String
        get() {
            return _tRG(__v_raw, "frequencyLevel", __v_raw.frequencyLevel, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("frequencyLevel")) {
                return
            }
            val oldValue = __v_raw.frequencyLevel
            __v_raw.frequencyLevel = value
            _tRS(__v_raw, "frequencyLevel", oldValue, value)
        }
    override var difficultyLevel: String
        get() {
            return _tRG(__v_raw, "difficultyLevel", __v_raw.difficultyLevel, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("difficultyLevel")) {
                return
            }
            val oldValue = __v_raw.difficultyLevel
            __v_raw.difficultyLevel = value
            _tRS(__v_raw, "difficultyLevel", oldValue, value)
        }
    override var exercisesNumber: Number
        get() {
            return _tRG(__v_raw, "exercisesNumber", __v_raw.exercisesNumber, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("exercisesNumber")) {
                return
            }
            val oldValue = __v_raw.exercisesNumber
            __v_raw.exercisesNumber = value
            _tRS(__v_raw, "exercisesNumber", oldValue, value)
        }
    override var isFavorites: Number
        get() {
            return _tRG(__v_raw, "isFavorites", __v_raw.isFavorites, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isFavorites")) {
                return
            }
            val oldValue = __v_raw.isFavorites
            __v_raw.isFavorites = value
            _tRS(__v_raw, "isFavorites", oldValue, value)
        }
    /**
     * practicable is nullable; a null is stored and passed to _tRG and _tRS like any other value,
     * with no default substituted.
     */
    override var practicable: Number?
        get() {
            return _tRG(__v_raw, "practicable", __v_raw.practicable, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("practicable")) {
                return
            }
            val oldValue = __v_raw.practicable
            __v_raw.practicable = value
            _tRS(__v_raw, "practicable", oldValue, value)
        }
    /**
     * questionNumber is the other nullable field; writing null still goes through the __v_canSet
     * check and reaches _tRS with the previous value.
     */
    override var questionNumber: String?
        get() {
            return _tRG(__v_raw, "questionNumber", __v_raw.questionNumber, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("questionNumber")) {
                return
            }
            val oldValue = __v_raw.questionNumber
            __v_raw.questionNumber = value
            _tRS(__v_raw, "questionNumber", oldValue, value)
        }
    /**
     * Unlike the two fields above, questionTypeName is non-null, so a null cannot be assigned
     * through the wrapper.
     */
    override var questionTypeName: String
        get() {
            return _tRG(__v_raw, "questionTypeName", __v_raw.questionTypeName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("questionTypeName")) {
                return
            }
            val oldValue = __v_raw.questionTypeName
            __v_raw.questionTypeName = value
            _tRS(__v_raw, "questionTypeName", oldValue, value)
        }
}
