/*
 * Wraps a MusicInfo in a reactive view for the uni-app Vue runtime by redirecting each of the
 * eight String properties to the wrapped raw object. Reads pass through _tRG together with the
 * readonly and shallow flags. Writes go through a __v_canSet check, then a raw write, then _tRS
 * with the old and new values. The accessors never consult data held by the wrapper itself, so
 * every view built over the same raw object reads and writes the same values.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor is fed the raw object's current values, but the overriding accessors
 * below never read those copies; they always go to __v_raw instead.
 */
class MusicInfoReactiveObject(override var __v_raw: MusicInfo, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean) : MusicInfo(__v_raw.id, __v_raw.question, __v_raw.src, __v_raw.questionNumber, __v_raw.questionType, __v_raw.tagColor, __v_raw.title, __v_raw.content), IUTSReactive<MusicInfo> {
    /**
     * The clone keeps the same __v_raw and only swaps the three flags, so a readonly clone and the
     * writable original share one underlying MusicInfo.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MusicInfoReactiveObject {
        return MusicInfoReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() {
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key the setter returns silently: the raw value stays as
            // it was and _tRS is not called.
            if (!__v_canSet("id")) return 
            // The old value has to be captured before the raw write; reading it afterwards would
            // hand _tRS the new value twice.
            val oldValue = this.__v_raw.id
            this.__v_raw.id = value
            _tRS(this.__v_raw, "id", oldValue, value)
        }
    override var question: String
        get() {
            return _tRG(this.__v_raw, "question", this.__v_raw.question, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("question")) return 
            val oldValue = this.__v_raw.question
            this.__v_raw.question = value
            _tRS(this.__v_raw, "question", oldValue, value)
        }
    override var src: String
        get() {
            return _tRG(this.__v_raw, "src", this.__v_raw.src, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("src")) return 
            val oldValue = this.__v_raw.src
            this.__v_raw.src = value
            _tRS(this.__v_raw, "src", oldValue, value)
        }
    override var questionNumber: String
        get() {
            return _tRG(this.__v_raw, "questionNumber", this.__v_raw.questionNumber, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("questionNumber")) return 
            val oldValue = this.__v_raw.questionNumber
            this.__v_raw.questionNumber = value
            _tRS(this.__v_raw, "questionNumber", oldValue, value)
        }
    override var questionType: String
        get() {
            return _tRG(this.__v_raw, "questionType", this.__v_raw.questionType, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("questionType")) return 
            val oldValue = this.__v_raw.questionType
            this.__v_raw.questionType = value
            _tRS(this.__v_raw, "questionType", oldValue, value)
        }
    override var tagColor: String
        get() {
            return _tRG(this.__v_raw, "tagColor", this.__v_raw.tagColor, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("tagColor")) return 
            val oldValue = this.__v_raw.tagColor
            this.__v_raw.tagColor = value
            _tRS(this.__v_raw, "tagColor", oldValue, value)
        }
    override var title: String
        get() {
            return _tRG(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) return 
            val oldValue = this.__v_raw.title
            this.__v_raw.title = value
            _tRS(this.__v_raw, "title", oldValue, value)
        }
    override var content: String
        get() {
            return _tRG(this.__v_raw, "content", this.__v_raw.content, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("content")) return 
            val oldValue = this.__v_raw.content
            this.__v_raw.content = value
            // _tRS runs only after the raw object already holds the new content, so anything it
            // sets off reads the updated value.
            _tRS(this.__v_raw, "content", oldValue, value)
        }
}
