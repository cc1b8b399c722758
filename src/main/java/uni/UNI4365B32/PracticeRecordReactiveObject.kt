/*
 * Wraps a PracticeRecord so that each of its fifteen properties is read and written through the
 * raw record held in __v_raw, not through the wrapper itself. Every getter hands the raw value,
 * its key and the readonly and shallow flags to _tRG, and returns what that call gives back. Every
 * setter first asks __v_canSet about the key. It then replaces the value on the raw record and
 * passes the old and new values to _tRS. __v_clone makes further wrappers around the same raw
 * record with other flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class PracticeRecordReactiveObject: PracticeRecord, IUTSReactive<PracticeRecord> {
    /**
     * The wrapped record that every accessor below goes to. Clones share this same instance, so a
     * write through any wrapper is seen through every other.
     */
    override var `__v_raw`: PracticeRecord
    /**
     * Passed to every _tRG call; the setters shown here do not read it themselves and only check
     * __v_canSet.
     */
    override var `__v_isReadonly`: Boolean
    /**
     * Passed to every _tRG call alongside the readonly flag.
     */
    override var `__v_isShallow`: Boolean
    /**
     * Stored here and handed on by __v_clone; no accessor in this class reads it.
     */
    override var `__v_skip`: Boolean
    override var id: String
        get() {
            // The raw field is read before the call, so _tRG receives the current value. For
            // example, a raw id of "a1" is passed with the key "id", and whatever _tRG returns
            // becomes the property's value.
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped silently: the raw record
            // keeps its value and _tRS is not called.
            if (!__v_canSet("id")) {
                return
            }
            // The old value must be captured before the raw write below, otherwise _tRS would be
            // given the new value twice.
            val oldValue = __v_raw.id
            __v_raw.id = value
            // Called only after the raw record already holds the new value, with the key and both
            // the old and new values.
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var username: String
        get() {
            return _tRG(__v_raw, "username", __v_raw.username, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("username")) {
                return
            }
            val oldValue = __v_raw.username
            __v_raw.username = value
            _tRS(__v_raw, "username", oldValue, value)
        }
    /**
     * Nullable like commentNo, postId, content, commentId and markTime; a null is written and
     * passed to _tRS the same way as any string.
     */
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
    override var userId: String
        get() {
            return _tRG(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("userId")) {
                return
            }
            val oldValue = __v_raw.userId
            __v_raw.userId = value
            _tRS(__v_raw, "userId", oldValue, value)
        }
    override var userTakeAnswerId: String
        get() {
            return _tRG(__v_raw, "userTakeAnswerId", __v_raw.userTakeAnswerId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("userTakeAnswerId")) {
                return
            }
            val oldValue = __v_raw.userTakeAnswerId
            __v_raw.userTakeAnswerId = value
            _tRS(__v_raw, "userTakeAnswerId", oldValue, value)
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
    override var commentNo: String?
        get() {
            return _tRG(__v_raw, "commentNo", __v_raw.commentNo, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("commentNo")) {
                return
            }
            val oldValue = __v_raw.commentNo
            __v_raw.commentNo = value
            _tRS(__v_raw, "commentNo", oldValue, value)
        }
    override var postId: String?
        get() {
            return _tRG(__v_raw, "postId", __v_raw.postId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("postId")) {
                return
            }
            val oldValue = __v_raw.postId
            __v_raw.postId = value
            _tRS(__v_raw, "postId", oldValue, value)
        }
    override var content: String?
        get() {
            return _tRG(__v_raw, "content", __v_raw.content, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("content")) {
                return
            }
            val oldValue = __v_raw.content
            __v_raw.content = value
            _tRS(__v_raw, "content", oldValue, value)
        }
    override var questionType: String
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
    override var commentId: String?
        get() {
            return _tRG(__v_raw, "commentId", __v_raw.commentId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("commentId")) {
                return
            }
            val oldValue = __v_raw.commentId
            __v_raw.commentId = value
            _tRS(__v_raw, "commentId", oldValue, value)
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
    override var scoreDemension: UTSArray<ScoreDimension__1>
        get() {
            // This is the only getter in this class that casts the _tRG result. The cast checks
            // only that the result is a UTSArray, since the element type is erased at runtime.
            return _tRG(__v_raw, "scoreDemension", __v_raw.scoreDemension, __v_isReadonly, __v_isShallow) as UTSArray<ScoreDimension__1>
        }
        set(value) {
            if (!__v_canSet("scoreDemension")) {
                return
            }
            // Replacing the array assigns a new reference on the raw record; changing elements
            // inside the old array does not go through this setter.
            val oldValue = __v_raw.scoreDemension
            __v_raw.scoreDemension = value
            _tRS(__v_raw, "scoreDemension", oldValue, value)
        }
    override var markTime: String?
        get() {
            return _tRG(__v_raw, "markTime", __v_raw.markTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("markTime")) {
                return
            }
            val oldValue = __v_raw.markTime
            __v_raw.markTime = value
            _tRS(__v_raw, "markTime", oldValue, value)
        }
    override var commentStatus: String
        get() {
            return _tRG(__v_raw, "commentStatus", __v_raw.commentStatus, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("commentStatus")) {
                return
            }
            val oldValue = __v_raw.commentStatus
            __v_raw.commentStatus = value
            _tRS(__v_raw, "commentStatus", oldValue, value)
        }
    /**
     * The superclass constructor is given the raw record's current values. Every overridden
     * property reads and writes __v_raw instead, so those copied values are not what the accessors
     * return.
     */
    constructor(__v_raw: PracticeRecord, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.id, __v_raw.username, __v_raw.avatar, __v_raw.userId, __v_raw.userTakeAnswerId, __v_raw.questionId, __v_raw.commentNo, __v_raw.postId, __v_raw.content, __v_raw.questionType, __v_raw.commentId, __v_raw.title, __v_raw.scoreDemension, __v_raw.markTime, __v_raw.commentStatus) {
        this.`__v_raw` = __v_raw
        this.`__v_isReadonly` = __v_isReadonly
        this.`__v_isShallow` = __v_isShallow
        this.`__v_skip` = __v_skip
    }
    /**
     * Builds a fresh wrapper around the same raw record, not around this wrapper, so wrappers
     * never nest and all of them share one record.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PracticeRecordReactiveObject {
        return PracticeRecordReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
