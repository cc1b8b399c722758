/*
 * Wraps a SearchQuestion so that each of its nine properties is read and written through the raw
 * object it was built from. Every getter hands the raw object, the property key, the current raw
 * value and the readonly and shallow flags to _tRG, and returns whatever _tRG gives back. Every
 * setter first asks __v_canSet, then writes the raw field and passes the old and new values to
 * _tRS. Clones made by __v_clone share that same raw object.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor receives copies of the raw values, but every overridden accessor
 * below goes to __v_raw instead, so those copied values are not what reads through this wrapper
 * return.
 */
class SearchQuestionReactiveObject(
    override var __v_raw: SearchQuestion,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : SearchQuestion(
    __v_raw.id,
    __v_raw.questionTypeId,
    __v_raw.questionTypeName,
    __v_raw.tagColor,
    __v_raw.title,
    __v_raw.difficultyLevel,
    __v_raw.frequencyLevel,
    __v_raw.material,
    __v_raw.questionNumber
), IUTSReactive<SearchQuestion> {
    /**
     * Only the three flags change; the new wrapper points at the same __v_raw, so a write through
     * either wrapper updates the object both of them read from.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SearchQuestionReactiveObject {
        return SearchQuestionReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var id: String
        get() {
            return _tRG(__v_raw!!, "id", __v_raw.id, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped silently: there is no raw
            // write and no _tRS call.
            if (!__v_canSet("id")) {
                return;
            }
            // The old value must be read before the raw field is overwritten, because _tRS
            // receives both values; for example, setting id from "a" to "b" passes "a" as the old
            // value and "b" as the new one.
            val oldValue = __v_raw.id;
            __v_raw.id = value;
            _tRS(__v_raw!!, "id", oldValue, value);
        }
    override var questionTypeId: String
        get() {
            return _tRG(__v_raw!!, "questionTypeId", __v_raw.questionTypeId, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("questionTypeId")) {
                return;
            }
            val oldValue = __v_raw.questionTypeId;
            __v_raw.questionTypeId = value;
            _tRS(__v_raw!!, "questionTypeId", oldValue, value);
        }
    override var questionTypeName: String
        get() {
            return _tRG(__v_raw!!, "questionTypeName", __v_raw.questionTypeName, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("questionTypeName")) {
                return;
            }
            val oldValue = __v_raw.questionTypeName;
            __v_raw.questionTypeName = value;
            _tRS(__v_raw!!, "questionTypeName", oldValue, value);
        }
    override var tagColor: String
        get() {
            return _tRG(__v_raw!!, "tagColor", __v_raw.tagColor, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("tagColor")) {
                return;
            }
            val oldValue = __v_raw.tagColor;
            __v_raw.tagColor = value;
            _tRS(__v_raw!!, "tagColor", oldValue, value);
        }
    override var title: String
        get() {
            return _tRG(__v_raw!!, "title", __v_raw.title, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("title")) {
                return;
            }
            val oldValue = __v_raw.title;
            __v_raw.title = value;
            _tRS(__v_raw!!, "title", oldValue, value);
        }
    /**
     * From here on the properties are nullable, and null is stored and passed to _tRS with no
     * special handling.
     */
    override var difficultyLevel: String?
        get() {
            return _tRG(__v_raw!!, "difficultyLevel", __v_raw.difficultyLevel, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("difficultyLevel")) {
                return;
            }
            val oldValue = __v_raw.difficultyLevel;
            __v_raw.difficultyLevel = value;
            _tRS(__v_raw!!, "difficultyLevel", oldValue, value);
        }
    /**
     * frequencyLevel is typed Number?, so the wrapper stores and forwards whatever numeric value
     * it is given, without conversion.
     */
    override var frequencyLevel: Number?
        get() {
            return _tRG(__v_raw!!, "frequencyLevel", __v_raw.frequencyLevel, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("frequencyLevel")) {
                return;
            }
            val oldValue = __v_raw.frequencyLevel;
            __v_raw.frequencyLevel = value;
            _tRS(__v_raw!!, "frequencyLevel", oldValue, value);
        }
    override var material: String?
        get() {
            return _tRG(__v_raw!!, "material", __v_raw.material, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("material")) {
                return;
            }
            val oldValue = __v_raw.material;
            __v_raw.material = value;
            _tRS(__v_raw!!, "material", oldValue, value);
        }
    override var questionNumber: String?
        get() {
            return _tRG(__v_raw!!, "questionNumber", __v_raw.questionNumber, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("questionNumber")) {
                return;
            }
            val oldValue = __v_raw.questionNumber;
            __v_raw.questionNumber = value;
            _tRS(__v_raw!!, "questionNumber", oldValue, value);
        }
}
