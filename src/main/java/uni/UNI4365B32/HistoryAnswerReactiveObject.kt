/*
 * Wraps a HistoryAnswer in a reactive proxy whose property getters and setters all read or write
 * the wrapped __v_raw object instead of the fields inherited from the superclass constructor.
 * Reads go through _tRG with the property name, its current raw value and the readonly and shallow
 * flags, and the result is cast back to the declared type. Writes first ask __v_canSet and quietly
 * return if it refuses; otherwise they save the old value, store the new one on __v_raw, then hand
 * both to _tRS. Clones wrap the same raw object, so a change made through one wrapper shows
 * through every wrapper of that object.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Casts such as the one to UTSArray<String> cannot be checked at run time because of generic
 * erasure, hence the suppression. The superclass gets a snapshot of the raw fields only to satisfy
 * its constructor; every overridden property below bypasses those inherited fields and goes to
 * __v_raw.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
internal class HistoryAnswerReactiveObject(__v_raw: HistoryAnswer, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : HistoryAnswer(__v_raw.id, __v_raw.userId, __v_raw.username, __v_raw.avatar, __v_raw.questionType, __v_raw.answers, __v_raw.takeTime, __v_raw.submitTime, __v_raw.scoreDemension, __v_raw.isGraded, __v_raw.vip), IUTSReactive<HistoryAnswer> {
    /**
     * The wrapped object owns the actual state and is the object every setter mutates.
     */
    override var __v_raw: HistoryAnswer = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Keeps the same raw object and changes only the flags, so a readonly clone and a writable
     * wrapper see the same data.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): HistoryAnswerReactiveObject {
        return HistoryAnswerReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * Getter pattern shared by all properties: _tRG gets the raw object, the key, the current raw
     * value and both flags, and its result is cast to the property type.
     */
    override var id: String
        get() = _tRG<String>(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow) as String
        set(value) {
            // When __v_canSet refuses, the assignment is dropped without an error and _tRS is
            // never called.
            if (!__v_canSet("id")) {
                return
            }
            // The old value has to be captured before the write; read afterwards it would equal
            // the new value and _tRS would get the same value twice.
            val oldValue = __v_raw.id
            __v_raw.id = value
            // Runs only after the raw field already holds the new value, passing the key with both
            // the old and the new value.
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var userId: String?
        get() = _tRG<String?>(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow) as String?
        set(value) {
            if (!__v_canSet("userId")) {
                return
            }
            val oldValue = __v_raw.userId
            __v_raw.userId = value
            _tRS(__v_raw, "userId", oldValue, value)
        }
    override var username: String?
        get() = _tRG<String?>(__v_raw, "username", __v_raw.username, __v_isReadonly, __v_isShallow) as String?
        set(value) {
            if (!__v_canSet("username")) {
                return
            }
            val oldValue = __v_raw.username
            __v_raw.username = value
            _tRS(__v_raw, "username", oldValue, value)
        }
    override var avatar: String?
        get() = _tRG<String?>(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow) as String?
        set(value) {
            if (!__v_canSet("avatar")) {
                return
            }
            val oldValue = __v_raw.avatar
            __v_raw.avatar = value
            _tRS(__v_raw, "avatar", oldValue, value)
        }
    override var questionType: String
        get() = _tRG<String>(__v_raw, "questionType", __v_raw.questionType, __v_isReadonly, __v_isShallow) as String
        set(value) {
            if (!__v_canSet("questionType")) {
                return
            }
            val oldValue = __v_raw.questionType
            __v_raw.questionType = value
            _tRS(__v_raw, "questionType", oldValue, value)
        }
    override var answers: UTSArray<String>
        get() = _tRG<UTSArray<String>>(__v_raw, "answers", __v_raw.answers, __v_isReadonly, __v_isShallow) as UTSArray<String>
        set(value) {
            if (!__v_canSet("answers")) {
                return
            }
            val oldValue = __v_raw.answers
            __v_raw.answers = value
            _tRS(__v_raw, "answers", oldValue, value)
        }
    /**
     * Nullable properties such as takeTime let null pass through the same path, since the cast to
     * Number? accepts it where a non-null cast would throw.
     */
    override var takeTime: Number?
        get() = _tRG<Number?>(__v_raw, "takeTime", __v_raw.takeTime, __v_isReadonly, __v_isShallow) as Number?
        set(value) {
            if (!__v_canSet("takeTime")) {
                return
            }
            val oldValue = __v_raw.takeTime
            __v_raw.takeTime = value
            _tRS(__v_raw, "takeTime", oldValue, value)
        }
    override var submitTime: String
        get() = _tRG<String>(__v_raw, "submitTime", __v_raw.submitTime, __v_isReadonly, __v_isShallow) as String
        set(value) {
            if (!__v_canSet("submitTime")) {
                return
            }
            val oldValue = __v_raw.submitTime
            __v_raw.submitTime = value
            _tRS(__v_raw, "submitTime", oldValue, value)
        }
    /**
     * Only replacing the whole array goes through this setter; changing its elements in place does
     * not.
     */
    override var scoreDemension: UTSArray<scoreDemensionObj>?
        get() = _tRG<UTSArray<scoreDemensionObj>?>(__v_raw, "scoreDemension", __v_raw.scoreDemension, __v_isReadonly, __v_isShallow) as UTSArray<scoreDemensionObj>?
        set(value) {
            if (!__v_canSet("scoreDemension")) {
                return
            }
            val oldValue = __v_raw.scoreDemension
            __v_raw.scoreDemension = value
            _tRS(__v_raw, "scoreDemension", oldValue, value)
        }
    override var isGraded: String?
        get() = _tRG<String?>(__v_raw, "isGraded", __v_raw.isGraded, __v_isReadonly, __v_isShallow) as String?
        set(value) {
            if (!__v_canSet("isGraded")) {
                return
            }
            val oldValue = __v_raw.isGraded
            __v_raw.isGraded = value
            _tRS(__v_raw, "isGraded", oldValue, value)
        }
    /**
     * Last of the eleven wrapped properties, matching the eleven superclass constructor arguments
     * in order.
     */
    override var vip: Boolean?
        get() = _tRG<Boolean?>(__v_raw, "vip", __v_raw.vip, __v_isReadonly, __v_isShallow) as Boolean?
        set(value) {
            if (!__v_canSet("vip")) {
                return
            }
            val oldValue = __v_raw.vip
            __v_raw.vip = value
            _tRS(__v_raw, "vip", oldValue, value)
        }
}
