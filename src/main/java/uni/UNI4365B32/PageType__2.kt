/*
 * Holds a current and size pair as a reactive-capable object, and __v_create returns a
 * PageType__2ReactiveObject that keeps its values in this instance.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("INVISIBLE_REFERENCE", "INAPPLICABLE_JVM_NAME")
internal open class PageType__2 (
    @JsonNotNull
    open var current: Number,
    @JsonNotNull
    open var size: Number,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PageType__2ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
