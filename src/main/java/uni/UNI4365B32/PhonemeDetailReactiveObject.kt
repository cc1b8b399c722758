/*
 * Wraps a PhonemeDetail so that every read and write of word and isRead goes to the wrapped
 * __v_raw object. Reads pass the raw value through _tRG together with the readonly and shallow
 * flags. Writes first ask __v_canSet, then store the value on __v_raw and report the old and new
 * values to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive

@Suppress("invisible_reference", "invisible_member")
internal class PhonemeDetailReactiveObject : PhonemeDetail, io.dcloud.uniapp.vue.IUTSReactive<PhonemeDetail> {
    /**
     * The wrapped object that holds the real values, and clones share it.
     */
    override var __v_raw: PhonemeDetail
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override var word: WordAnalysis?
        get() {
            return io.dcloud.uniapp.vue._tRG<Any, WordAnalysis?>(__v_raw, "word", (__v_raw.word), this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the write is dropped without error.
            if (!this.__v_canSet("word")) {
                return
            }
            // The old value is captured before the write so that _tRS receives both values.
            val oldValue = __v_raw.word
            __v_raw.word = value
            io.dcloud.uniapp.vue._tRS(__v_raw, "word", oldValue, value)
        }
    override var isRead: String
        get() {
            return io.dcloud.uniapp.vue._tRG<Any, String>(__v_raw, "isRead", (__v_raw.isRead), this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("isRead")) {
                return
            }
            val oldValue = __v_raw.isRead
            __v_raw.isRead = value
            io.dcloud.uniapp.vue._tRS(__v_raw, "isRead", oldValue, value)
        }

    /**
     * The values passed to super only fill the parent constructor, because the overridden
     * accessors never read those inherited fields.
     */
    constructor(__v_raw: PhonemeDetail, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.word, __v_raw.isRead) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }

    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }

    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }

    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PhonemeDetailReactiveObject {
        return PhonemeDetailReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
