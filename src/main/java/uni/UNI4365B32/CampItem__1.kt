/*
 * Has the same eleven properties, nullability and defaults as CampItem, declared as a separate
 * type whose reactive wrapper is CampItem__1ReactiveObject.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME")
open class CampItem__1(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var title: String,
    open var titleFirst: String? = null,
    open var titleRest: String? = null,
    @JsonNotNull
    open var desc: String,
    @JsonNotNull
    open var participants: Number,
    @JsonNotNull
    open var type: String,
    @JsonNotNull
    open var bgStyle: String,
    @JsonNotNull
    open var solidColor: String,
    @JsonNotNull
    open var durationDays: Number,
    @JsonNotNull
    open var estimatedTime: Number
) : UTSReactiveObject() {
    /**
     * Wraps this instance itself, not a copy, in a CampItem__1ReactiveObject and passes the three
     * flags on unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return CampItem__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
