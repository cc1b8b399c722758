/*
 * Wraps a StreamPracticeState so that each of its eleven properties is read and written through
 * the io.dcloud.uniapp.vue reactivity helpers rather than directly. Every getter passes the raw
 * object, the key name, the current raw value and the wrapper's readonly and shallow flags to
 * _tRG, and returns whatever that call gives back. Every setter first asks __v_canSet, then stores
 * the new value on __v_raw and hands the old and new values to _tRS. All live state sits in the
 * single __v_raw object, which clones share.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class StreamPracticeStateReactiveObject : StreamPracticeState, IUTSReactive<StreamPracticeState> {
    /**
     * The underlying state object; every accessor below reads and writes this instance, not the
     * inherited fields.
     */
    override var __v_raw: StreamPracticeState;
    /**
     * Forwarded to each _tRG call and copied into clones; the setters here never read it directly.
     */
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    /**
     * Kept for the IUTSReactive contract and copied into clones; no accessor in this class reads
     * it.
     */
    override var __v_skip: Boolean;
    /**
     * The super call copies raw's current values into the base class's own fields, but every
     * property is overridden, so those copies go stale after the first write and are not what
     * these accessors return.
     */
    constructor(__v_raw: StreamPracticeState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.selectedQuestions, __v_raw.selectedQuestionIds, __v_raw.currentQuestionIndex, __v_raw.totalQuestionCount, __v_raw.startIndex, __v_raw.questionTypeId, __v_raw.categoryId, __v_raw.isPracticing, __v_raw.answerdIds, __v_raw.selectedQuestionCount, __v_raw.questionList) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * Builds a new wrapper over the same __v_raw with the given flags, so a readonly or shallow
     * view and this one share the same data.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): StreamPracticeStateReactiveObject {
        return StreamPracticeStateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var selectedQuestions: UTSArray<QuestionListItem>
        get() {
            return _tRG(__v_raw, "selectedQuestions", __v_raw.selectedQuestions, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses this key, the assignment is dropped silently: no exception
            // is thrown and __v_raw keeps its old value.
            if (!__v_canSet("selectedQuestions")) {
                return
            }
            // The previous value is captured before the overwrite so _tRS gets both old and new;
            // reading it after the assignment would pass the new value twice.
            val result = __v_raw.selectedQuestions;
            __v_raw.selectedQuestions = value;
            _tRS(__v_raw, "selectedQuestions", result, value)
        }
    override var selectedQuestionIds: UTSArray<String>
        get() {
            return _tRG(__v_raw, "selectedQuestionIds", __v_raw.selectedQuestionIds, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("selectedQuestionIds")) {
                return
            }
            val result = __v_raw.selectedQuestionIds;
            __v_raw.selectedQuestionIds = value;
            _tRS(__v_raw, "selectedQuestionIds", result, value)
        }
    override var currentQuestionIndex: Number
        get() {
            return _tRG(__v_raw, "currentQuestionIndex", __v_raw.currentQuestionIndex, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("currentQuestionIndex")) {
                return
            }
            val result = __v_raw.currentQuestionIndex;
            __v_raw.currentQuestionIndex = value;
            _tRS(__v_raw, "currentQuestionIndex", result, value)
        }
    override var totalQuestionCount: Number
        get() {
            return _tRG(__v_raw, "totalQuestionCount", __v_raw.totalQuestionCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("totalQuestionCount")) {
                return
            }
            val result = __v_raw.totalQuestionCount;
            __v_raw.totalQuestionCount = value;
            _tRS(__v_raw, "totalQuestionCount", result, value)
        }
    override var startIndex: Number
        get() {
            return _tRG(__v_raw, "startIndex", __v_raw.startIndex, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("startIndex")) {
                return
            }
            val result = __v_raw.startIndex;
            __v_raw.startIndex = value;
            _tRS(__v_raw, "startIndex", result, value)
        }
    override var questionTypeId: String
        get() {
            return _tRG(__v_raw, "questionTypeId", __v_raw.questionTypeId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("questionTypeId")) {
                return
            }
            val result = __v_raw.questionTypeId;
            __v_raw.questionTypeId = value;
            _tRS(__v_raw, "questionTypeId", result, value)
        }
    override var categoryId: String
        get() {
            return _tRG(__v_raw, "categoryId", __v_raw.categoryId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("categoryId")) {
                return
            }
            val result = __v_raw.categoryId;
            __v_raw.categoryId = value;
            _tRS(__v_raw, "categoryId", result, value)
        }
    override var isPracticing: Boolean
        get() {
            return _tRG(__v_raw, "isPracticing", __v_raw.isPracticing, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isPracticing")) {
                return
            }
            val result = __v_raw.isPracticing;
            __v_raw.isPracticing = value;
            _tRS(__v_raw, "isPracticing", result, value)
        }
    /**
     * The key literal keeps the spelling answerdIds in all three calls; changing one without the
     * others would make the helpers see different keys.
     */
    override var answerdIds: UTSArray<String>
        get() {
            return _tRG(__v_raw, "answerdIds", __v_raw.answerdIds, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("answerdIds")) {
                return
            }
            val result = __v_raw.answerdIds;
            __v_raw.answerdIds = value;
            _tRS(__v_raw, "answerdIds", result, value)
        }
    override var selectedQuestionCount: Number
        get() {
            return _tRG(__v_raw, "selectedQuestionCount", __v_raw.selectedQuestionCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("selectedQuestionCount")) {
                return
            }
            val result = __v_raw.selectedQuestionCount;
            __v_raw.selectedQuestionCount = value;
            _tRS(__v_raw, "selectedQuestionCount", result, value)
        }
    /**
     * Assignment replaces the whole array reference on __v_raw; in-place edits to the array never
     * pass through this setter.
     */
    override var questionList: UTSArray<QuestionListItem>
        get() {
            return _tRG(__v_raw, "questionList", __v_raw.questionList, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("questionList")) {
                return
            }
            val result = __v_raw.questionList;
            __v_raw.questionList = value;
            _tRS(__v_raw, "questionList", result, value)
        }
}
