/*
 * Wraps a LastQuestionRecordWithoutDetail so its three ids and its timestamp go through the
 * uni-app Vue reactivity helpers. Reads forward the raw field to _tRG along with the readonly and
 * shallow flags. Writes are gated by __v_canSet, stored on __v_raw, and then reported to _tRS with
 * both the old and new values. The wrapper itself holds no field data, so every view created over
 * the same raw object sees the same values.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "CONFLICTING_OVERLOADS")
class LastQuestionRecordWithoutDetailReactiveObject(__v_raw: LastQuestionRecordWithoutDetail, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LastQuestionRecordWithoutDetail(__v_raw!!.questionTypeId, __v_raw!!.questionId, __v_raw!!.categoryId, __v_raw!!.timestamp), IUTSReactive<LastQuestionRecordWithoutDetail> {
    override var __v_raw: LastQuestionRecordWithoutDetail;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LastQuestionRecordWithoutDetailReactiveObject {
        return LastQuestionRecordWithoutDetailReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var questionTypeId: String
        get() {
            return _tRG<String>(__v_raw, "questionTypeId", __v_raw.questionTypeId, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // A refused write returns early and leaves __v_raw untouched, so _tRS is not called
            // and nothing is reported.
            if (!__v_canSet("questionTypeId")) {
                return;
            }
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
            return _tRG(__v_raw, "timestamp", __v_raw.timestamp, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("timestamp")) {
                return;
            }
            // The timestamp is kept as a Number, so any numeric value is stored as it is; the old
            // value is captured before the raw field changes so _tRS gets both.
            val timestamp = __v_raw.timestamp;
            __v_raw.timestamp = value;
            _tRS(__v_raw, "timestamp", timestamp, value);
        }
    init {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
