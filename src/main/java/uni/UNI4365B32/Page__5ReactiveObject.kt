/*
 * Puts reactive hooks around a Page__5. Each getter returns _tRG applied to the raw value with the
 * readonly and shallow flags, and each setter runs __v_canSet, the __v_raw assignment and _tRS in
 * that order.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INVISIBLE_REFERENCE", "INAPPLICABLE_JVM_NAME")
internal class Page__5ReactiveObject(override var __v_raw: Page__5, override var __v_isReadonly: Boolean, override var __v_isShallow: Boolean, override var __v_skip: Boolean): Page__5(__v_raw.current, __v_raw.size), IUTSReactive<Page__5> {
    /**
     * Keeps the same __v_raw, and only the readonly, shallow and skip flags differ in the copy.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): Page__5ReactiveObject {
        return Page__5ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var current: Number
        get(): Number {
            return _tRG(__v_raw, "current", __v_raw.current, __v_isReadonly, __v_isShallow)
        }
        set(value: Number) {
            if (!__v_canSet("current")) {
                return
            }
            // Read before the assignment, because afterwards __v_raw.current already holds the new
            // value.
            var oldValue = __v_raw.current
            __v_raw.current = value
            _tRS(__v_raw, "current", oldValue, value)
        }
    override var size: Number
        get(): Number {
            return _tRG(__v_raw, "size", __v_raw.size, __v_isReadonly, __v_isShallow)
        }
        set(value: Number) {
            // A false __v_canSet skips both the write and the _tRS call.
            if (!__v_canSet("size")) {
                return
            }
            var oldValue = __v_raw.size
            __v_raw.size = value
            _tRS(__v_raw, "size", oldValue, value)
        }
}
