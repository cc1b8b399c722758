/*
 * Reactive wrapper around an AddtionalInfo raw object. vip is routed through __v_raw, while the
 * raw object and the readonly, shallow and skip flags are stored in init. __v_clone makes a new
 * wrapper over the same raw object with other flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class AddtionalInfoReactiveObject (__v_raw: AddtionalInfo, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean):
    AddtionalInfo(__v_raw.vip), IUTSReactive<AddtionalInfo> {
    override var __v_raw: AddtionalInfo;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AddtionalInfoReactiveObject {
        return AddtionalInfoReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var vip: String?
        get(): String? {
            return _tRG(__v_raw, "vip", __v_raw.vip, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // vip may be null, and a null is written and reported to _tRS like any other value.
            // When __v_canSet refuses the write, the raw vip stays unchanged and _tRS is not
            // called.
            if (!__v_canSet("vip")) {
                return
            }
            val __v_oldValue = __v_raw.vip
            __v_raw.vip = value
            _tRS(__v_raw, "vip", __v_oldValue, value)
        }
    init {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
