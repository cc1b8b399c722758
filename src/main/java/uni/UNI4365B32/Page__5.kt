/*
 * Stores current and size, and __v_create wraps this very instance in a Page__5ReactiveObject
 * whose accessors read and write it.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("INVISIBLE_REFERENCE", "INAPPLICABLE_JVM_NAME")
internal open class Page__5 (
    @JsonNotNull
    open var current: Number,
    @JsonNotNull
    open var size: Number,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return Page__5ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
