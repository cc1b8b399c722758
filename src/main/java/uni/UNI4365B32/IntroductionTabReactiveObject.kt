/*
 * Gives IntroductionTab the same reactive wrapper shape: id, label and text are kept in __v_raw
 * and read via _tRG with the readonly and shallow flags. They are written only after __v_canSet
 * allows it, followed by a call to _tRS with the old and new values.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The parent fields are seeded from the raw tab only to satisfy its constructor; the three
 * overrides bypass them.
 */
class IntroductionTabReactiveObject(__v_raw: IntroductionTab, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : IntroductionTab(id = __v_raw.id, label = __v_raw.label, text = __v_raw.text), IUTSReactive<IntroductionTab> {
    override var __v_raw: IntroductionTab = __v_raw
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
     * The new wrapper shares the same raw tab as this one; only the readonly, shallow and skip
     * flags may differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IntroductionTabReactiveObject {
        return IntroductionTabReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            val __v_old = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", __v_old, value)
        }
    override var label: String
        get() {
            return _tRG(__v_raw, "label", __v_raw.label, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("label")) {
                return
            }
            val __v_old = __v_raw.label
            __v_raw.label = value
            _tRS(__v_raw, "label", __v_old, value)
        }
    override var text: String?
        get() {
            // text is nullable, so both the getter and the setter accept null; a null write still
            // goes through __v_canSet and _tRS like any other value.
            return _tRG(__v_raw, "text", __v_raw.text, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("text")) {
                return
            }
            val __v_old = __v_raw.text
            __v_raw.text = value
            _tRS(__v_raw, "text", __v_old, value)
        }
}
