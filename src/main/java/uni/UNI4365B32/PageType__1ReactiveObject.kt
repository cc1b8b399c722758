/*
 * Routes reads and writes of current and size through the uni-app reactive helpers while keeping
 * the values in the wrapped __v_raw object. Getters pass through _tRG, and setters check
 * __v_canSet, write __v_raw, then call _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INVISIBLE_REFERENCE", "INAPPLICABLE_JVM_NAME")
internal class PageType__1ReactiveObject(override var __v_raw: PageType__1, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean): PageType__1(__v_raw.current, __v_raw.size), IUTSReactive<PageType__1> {
    /**
     * Wraps the same raw object, so clones that differ only in their flags share state.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PageType__1ReactiveObject {
        return PageType__1ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var current: Number
        get(): Number {
            return _tRG(__v_raw, "current", __v_raw.current, __v_isReadonly, __v_isShallow)
        }
        set(value: Number) {
            // If the write is refused, it is dropped silently and _tRS is not called.
            if (!__v_canSet("current")) {
                return
            }
            // Saved first because the write overwrites it and _tRS needs both the old and new
            // values.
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
