/*
 * Wraps an AnswerListItem so that reads and writes of its twelve properties go through the
 * reactive helpers. Each getter passes the raw object, the property name, its current value and
 * the readonly and shallow flags to _tRG. Each setter first asks __v_canSet, then stores into the
 * raw object and reports the old and new values to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class AnswerListItemReactiveObject(
    __v_raw: AnswerListItem,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : AnswerListItem(
    __v_raw.username,
    __v_raw.avatar,
    __v_raw.id,
    __v_raw.questionType,
    __v_raw.takeTime,
    __v_raw.submitTime,
    __v_raw.scoreDemension,
    __v_raw.answers,
    __v_raw.title,
    __v_raw.questionTypeName,
    __v_raw.questionId,
    __v_raw.isFavorites
), IUTSReactive<AnswerListItem> {
    /**
     * The wrapped item is held by reference, not copied, so a write through this wrapper shows on
     * the raw item and on any other wrapper of it.
     */
    override var __v_raw: AnswerListItem = __v_raw

    override var __v_isReadonly: Boolean = __v_isReadonly

    override var __v_isShallow: Boolean = __v_isShallow

    override var __v_skip: Boolean = __v_skip

    /**
     * Builds a new wrapper over the same __v_raw with other flags, such as a readonly view of an
     * editable item; both views see each other's writes.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AnswerListItemReactiveObject {
        return AnswerListItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var username: String?
        get() {
            // _tRG gets the live raw value plus both flags, so its result follows the raw item
            // rather than anything cached on this wrapper.
            return _tRG(__v_raw, "username", __v_raw.username, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When the set is not allowed, the assignment is dropped without error and _tRS is not
            // called, so the raw item stays unchanged.
            if (!__v_canSet("username")) {
                return
            }
            // The old value must be read before the write below; otherwise _tRS would receive the
            // new value twice.
            val oldValue = __v_raw.username
            __v_raw.username = value
            // Runs only after the raw field holds the new value: changing username from "a" to "b"
            // passes oldValue "a" and value "b".
            _tRS(__v_raw, "username", oldValue, value)
        }

    override var avatar: String?
        get() {
            return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("avatar")) {
                return
            }
            val oldValue = __v_raw.avatar
            __v_raw.avatar = value
            _tRS(__v_raw, "avatar", oldValue, value)
        }

    override var id: String?
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }

    override var questionType: String?
        get() {
            return _tRG(__v_raw, "questionType", __v_raw.questionType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("questionType")) {
                return
            }
            val oldValue = __v_raw.questionType
            __v_raw.questionType = value
            _tRS(__v_raw, "questionType", oldValue, value)
        }

    override var takeTime: Number?
        get() {
            return _tRG(__v_raw, "takeTime", __v_raw.takeTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("takeTime")) {
                return
            }
            val oldValue = __v_raw.takeTime
            // takeTime is nullable, so null is stored in the raw item and passed to _tRS like any
            // other value.
            __v_raw.takeTime = value
            _tRS(__v_raw, "takeTime", oldValue, value)
        }

    override var submitTime: String?
        get() {
            return _tRG(__v_raw, "submitTime", __v_raw.submitTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("submitTime")) {
                return
            }
            val oldValue = __v_raw.submitTime
            __v_raw.submitTime = value
            _tRS(__v_raw, "submitTime", oldValue, value)
        }

    override var scoreDemension: UTSArray<ScoreDimension>?
        get() {
            return _tRG(__v_raw, "scoreDemension", __v_raw.scoreDemension, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("scoreDemension")) {
                return
            }
            // Assigning replaces the whole array reference and reports the previous array as
            // oldValue; changing elements inside the array never passes through this setter.
            val oldValue = __v_raw.scoreDemension
            __v_raw.scoreDemension = value
            _tRS(__v_raw, "scoreDemension", oldValue, value)
        }

    override var answers: UTSArray<String>?
        get() {
            return _tRG(__v_raw, "answers", __v_raw.answers, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("answers")) {
                return
            }
            val oldValue = __v_raw.answers
            __v_raw.answers = value
            _tRS(__v_raw, "answers", oldValue, value)
        }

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

    override var questionId: String
        get() {
            return _tRG(__v_raw, "questionId", __v_raw.questionId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("questionId")) {
                return
            }
            val oldValue = __v_raw.questionId
            __v_raw.questionId = value
            _tRS(__v_raw, "questionId", oldValue, value)
        }

    override var isFavorites: Number
        get() {
            return _tRG(__v_raw, "isFavorites", __v_raw.isFavorites, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isFavorites")) {
                return
            }
            // Follows the same order of capture, write and notify as the other setters, so setting
            // isFavorites from 0 to 1 reports 0 as oldValue and 1 as value.
            val oldValue = __v_raw.isFavorites
            __v_raw.isFavorites = value
            _tRS(__v_raw, "isFavorites", oldValue, value)
        }
}
