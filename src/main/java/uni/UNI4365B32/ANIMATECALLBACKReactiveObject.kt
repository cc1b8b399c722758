/*
 * Wraps an ANIMATECALLBACK raw object together with readonly, shallow and skip flags so it can
 * take part in the uni-app reactive system. The raw object and flags are stored in init. stop is
 * read from the raw object once, at construction. This class does not override stop, so later
 * reads of stop are not forwarded to __v_raw.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class ANIMATECALLBACKReactiveObject (__v_raw: ANIMATECALLBACK, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean):
    ANIMATECALLBACK(__v_raw.stop), IUTSReactive<ANIMATECALLBACK> {
    override var __v_raw: ANIMATECALLBACK;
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
    /**
     * The new wrapper shares the same raw object and takes only the new flags, so both wrappers
     * see each other's writes to the raw object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ANIMATECALLBACKReactiveObject {
        return ANIMATECALLBACKReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    init {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
