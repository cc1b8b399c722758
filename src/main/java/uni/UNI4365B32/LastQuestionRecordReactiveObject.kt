/*
 * Wraps a LastQuestionRecord so that each of its five fields is accessed through the uni-app Vue
 * reactivity helpers. Each getter returns whatever _tRG yields for the raw field, its key and the
 * wrapper's readonly and shallow flags. Each setter first asks __v_canSet, then stores the new
 * value on __v_raw, and finally tells _tRS the key and both the old and new values. Because state
 * lives only in __v_raw, wrappers made by __v_clone or __v_create over the same record stay in
 * sync.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "CONFLICTING_OVERLOADS")
class LastQuestionRecordReactiveObject(__v_raw: LastQuestionRecord, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LastQuestionRecord(__v_raw!!.questionTypeId, __v_raw!!.questionId, __v_raw!!.categoryId, __v_raw!!.timestamp, __v_raw!!.questionDetail), IUTSReactive<LastQuestionRecord> {
    override var __v_raw: LastQuestionRecord;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The clone shares __v_raw and differs only in its flags; for example, a readonly clone reads
     * the same record that a writable wrapper changes.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LastQuestionRecordReactiveObject {
        return LastQuestionRecordReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var questionTypeId: String
        get() {
            return _tRG<String>(__v_raw, "questionTypeId", __v_raw.questionTypeId, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("questionTypeId")) {
                return;
            }
            // The old id must be read before the assignment so _tRS can compare the previous and
            // new values.
            var questionTypeId: String = __v_raw.questionTypeId;
            __v_raw.questionTypeId = value;
            _tRS(__v_raw, "questionTypeId", questionTypeId, value);
        }
    override var questionId: String
        get() {
            return _tRG<String>(__v_raw, "questionId", __v_raw.questionId, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("questionId")) {
                return;
            }
            var questionId: String = __v_raw.questionId;
            __v_raw.questionId = value;
            _tRS(__v_raw, "questionId", questionId, value);
        }
    override var categoryId: String
        get() {
            return _tRG<String>(__v_raw, "categoryId", __v_raw.categoryId, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("categoryId")) {
                return;
            }
            val categoryId = __v_raw.categoryId;
            __v_raw.categoryId = value;
            _tRS(__v_raw, "categoryId", categoryId, value);
        }
    override var timestamp: Number
        get() {
            // No type argument is given here; it is inferred from the Number property type,
            // whereas the String getters state it explicitly.
            return _tRG(__v_raw, "timestamp", __v_raw.timestamp, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("timestamp")) {
                return;
            }
            val timestamp = __v_raw.timestamp;
            __v_raw.timestamp = value;
            _tRS(__v_raw, "timestamp", timestamp, value);
        }
    override var questionDetail: QuestionDetail?
        get() {
            // The field is nullable, so a record built without a detail returns null here. The
            // non-null case still passes through _tRG with the shallow flag.
            return _tRG(__v_raw, "questionDetail", __v_raw.questionDetail, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("questionDetail")) {
                return;
            }
            // Assigning null is handled like any other value: it passes __v_canSet, is stored on
            // __v_raw, and is reported to _tRS with the detail it replaced.
            val questionDetail = __v_raw.questionDetail;
            __v_raw.questionDetail = value;
            _tRS(__v_raw, "questionDetail", questionDetail, value);
        }
    init {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
