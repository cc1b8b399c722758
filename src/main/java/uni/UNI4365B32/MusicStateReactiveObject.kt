/*
 * Wraps a MusicState in a reactive view whose nine properties all read and write the wrapped raw
 * state rather than the wrapper. Each getter hands the raw value, its key and the readonly and
 * shallow flags to _tRG. Each setter first asks __v_canSet, then saves the old value, writes the
 * raw object and reports old and new values to _tRS, in that order. Clones share the raw state, so
 * any number of views with different flags stay consistent with one another.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * All nine raw values, including the nullable lastQuestionRecord, are copied into the superclass
 * constructor, yet the overriding accessors below bypass those copies and use __v_raw.
 */
class MusicStateReactiveObject(override var __v_raw: MusicState, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean) : MusicState(__v_raw.lastQuestionRecord, __v_raw.musicList, __v_raw.currentQuestionIndex, __v_raw.questionTypeId, __v_raw.currentPage, __v_raw.hasMore, __v_raw.loading, __v_raw.playSettings, __v_raw.questionListQuery), IUTSReactive<MusicState> {
    /**
     * Only the flags change in a clone; __v_raw is reused, so a write through one view is visible
     * through every other view of the same state.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MusicStateReactiveObject {
        return MusicStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var lastQuestionRecord: LastQuestionRecord__1?
        get() {
            // lastQuestionRecord is the only nullable property here; a null raw value is handed to
            // _tRG unchanged as the current value.
            return _tRG(this.__v_raw, "lastQuestionRecord", this.__v_raw.lastQuestionRecord, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lastQuestionRecord")) return 
            val oldValue = this.__v_raw.lastQuestionRecord
            this.__v_raw.lastQuestionRecord = value
            _tRS(this.__v_raw, "lastQuestionRecord", oldValue, value)
        }
    /**
     * The setter swaps the whole array reference, so _tRS sees the old and new arrays; adding to
     * or removing from the existing array in place never goes through this setter.
     */
    override var musicList: UTSArray<QuestionListItem>
        get() {
            return _tRG(this.__v_raw, "musicList", this.__v_raw.musicList, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused key leaves the raw field untouched and skips _tRS, so no change is
            // reported.
            if (!__v_canSet("musicList")) return 
            val oldValue = this.__v_raw.musicList
            this.__v_raw.musicList = value
            _tRS(this.__v_raw, "musicList", oldValue, value)
        }
    override var currentQuestionIndex: Number
        get() {
            return _tRG(this.__v_raw, "currentQuestionIndex", this.__v_raw.currentQuestionIndex, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("currentQuestionIndex")) return 
            // Reading the old index before the write keeps oldValue and value distinct for _tRS.
            val oldValue = this.__v_raw.currentQuestionIndex
            this.__v_raw.currentQuestionIndex = value
            _tRS(this.__v_raw, "currentQuestionIndex", oldValue, value)
        }
    override var questionTypeId: String
        get() {
            return _tRG(this.__v_raw, "questionTypeId", this.__v_raw.questionTypeId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("questionTypeId")) return 
            val oldValue = this.__v_raw.questionTypeId
            this.__v_raw.questionTypeId = value
            _tRS(this.__v_raw, "questionTypeId", oldValue, value)
        }
    override var currentPage: Number
        get() {
            return _tRG(this.__v_raw, "currentPage", this.__v_raw.currentPage, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("currentPage")) return 
            val oldValue = this.__v_raw.currentPage
            this.__v_raw.currentPage = value
            _tRS(this.__v_raw, "currentPage", oldValue, value)
        }
    override var hasMore: Boolean
        get() {
            return _tRG(this.__v_raw, "hasMore", this.__v_raw.hasMore, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("hasMore")) return 
            val oldValue = this.__v_raw.hasMore
            this.__v_raw.hasMore = value
            _tRS(this.__v_raw, "hasMore", oldValue, value)
        }
    override var loading: Boolean
        get() {
            return _tRG(this.__v_raw, "loading", this.__v_raw.loading, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("loading")) return 
            val oldValue = this.__v_raw.loading
            this.__v_raw.loading = value
            _tRS(this.__v_raw, "loading", oldValue, value)
        }
    /**
     * playSettings is replaced as a whole object here; changes to its own fields do not pass
     * through this setter.
     */
    override var playSettings: PlaySettings
        get() {
            return _tRG(this.__v_raw, "playSettings", this.__v_raw.playSettings, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("playSettings")) return 
            val oldValue = this.__v_raw.playSettings
            this.__v_raw.playSettings = value
            _tRS(this.__v_raw, "playSettings", oldValue, value)
        }
    override var questionListQuery: DefaultParams
        get() {
            return _tRG(this.__v_raw, "questionListQuery", this.__v_raw.questionListQuery, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("questionListQuery")) return 
            val oldValue = this.__v_raw.questionListQuery
            this.__v_raw.questionListQuery = value
            _tRS(this.__v_raw, "questionListQuery", oldValue, value)
        }
}
