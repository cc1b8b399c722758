/*
 * Reactive wrapper for KnowledgeBase that keeps questionContent, userSentence and loading in
 * __v_raw. Reads go through _tRG with the key and the readonly and shallow flags; writes go
 * through __v_canSet, the raw assignment and _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The parent's default of false for loading is not used here, because the raw value is passed
 * explicitly and the overrides read __v_raw anyway.
 */
class KnowledgeBaseReactiveObject(__v_raw: KnowledgeBase, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : KnowledgeBase(questionContent = __v_raw.questionContent, userSentence = __v_raw.userSentence, loading = __v_raw.loading), IUTSReactive<KnowledgeBase> {
    override var __v_raw: KnowledgeBase = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * Clones share one raw KnowledgeBase, so a loading flag set through one wrapper is the value
     * the others read.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): KnowledgeBaseReactiveObject {
        return KnowledgeBaseReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var questionContent: String
        get() {
            return _tRG(__v_raw, "questionContent", __v_raw.questionContent, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("questionContent")) {
                return
            }
            val __v_old = __v_raw.questionContent
            __v_raw.questionContent = value
            _tRS(__v_raw, "questionContent", __v_old, value)
        }
    override var userSentence: String
        get() {
            return _tRG(__v_raw, "userSentence", __v_raw.userSentence, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("userSentence")) {
                return
            }
            val __v_old = __v_raw.userSentence
            __v_raw.userSentence = value
            _tRS(__v_raw, "userSentence", __v_old, value)
        }
    override var loading: Boolean
        get() {
            return _tRG(__v_raw, "loading", __v_raw.loading, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write leaves loading unchanged and skips _tRS entirely.
            if (!__v_canSet("loading")) {
                return
            }
            // If loading goes from false to true, _tRS is called with false and true after the raw
            // field already holds true.
            val __v_old = __v_raw.loading
            __v_raw.loading = value
            _tRS(__v_raw, "loading", __v_old, value)
        }
}
