/*
 * Proxies current and size of a PageType__2 instance. Each read returns _tRG's result for the raw
 * value and flags, and each permitted write updates __v_raw first and then calls _tRS with the old
 * and new values.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The values passed to the superclass constructor are not used by the accessors below, which
 * always go to __v_raw.
 */
@Suppress("INVISIBLE_REFERENCE", "INAPPLICABLE_JVM_NAME")
internal class PageType__2ReactiveObject(override var __v_raw: PageType__2, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean): PageType__2(__v_raw.current, __v_raw.size), IUTSReactive<PageType__2> {
    /**
     * Shares __v_raw with the original, and only the flags change.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PageType__2ReactiveObject {
        return PageType__2ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var current: Number
        get(): Number {
            return _tRG(__v_raw, "current", __v_raw.current, __v_isReadonly, __v_isShallow)
        }
        set(value: Number) {
            if (!__v_canSet("current")) {
                return
            }
            var oldValue = __v_raw.current
            __v_raw.current = value
            _tRS(__v_raw, "current", oldValue, value)
        }
    override var size: Number
        get(): Number {
            return _tRG(__v_raw, "size", __v_raw.size, __v_isReadonly, __v_isShallow)
        }
        set(value: Number) {
            if (!__v_canSet("size")) {
                return
            }
            var oldValue = __v_raw.size
            __v_raw.size = value
            _tRS(__v_raw, "size", oldValue, value)
        }
}
