/*
 * Reactive view over a Page__4, where current and size read from and write to __v_raw. Reads pass
 * through _tRG and writes are reported through _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INVISIBLE_REFERENCE", "INAPPLICABLE_JVM_NAME")
internal class Page__4ReactiveObject(override var __v_raw: Page__4, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean): Page__4(__v_raw.current, __v_raw.size), IUTSReactive<Page__4> {
    /**
     * Creates a new wrapper over the same Page__4, so changes made through either wrapper appear
     * in both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): Page__4ReactiveObject {
        return Page__4ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var current: Number
        get(): Number {
            return _tRG(__v_raw, "current", __v_raw.current, __v_isReadonly, __v_isShallow)
        }
        set(value: Number) {
            // When __v_canSet refuses, nothing changes and no exception is raised.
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
            // The old size is kept so _tRS receives it after __v_raw is overwritten.
            var oldValue = __v_raw.size
            __v_raw.size = value
            _tRS(__v_raw, "size", oldValue, value)
        }
}
