/*
 * Holds six non-null fields (from, to, unit, now, progress and name) and builds its own reactive
 * wrapper. __v_create passes this instance as the raw object, so writes made through the wrapper
 * change this object.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ATTRGERTS (
    @JsonNotNull
    open var from: String,
    @JsonNotNull
    open var to: String,
    @JsonNotNull
    open var unit: String,
    @JsonNotNull
    open var now: String,
    @JsonNotNull
    open var progress: Number,
    @JsonNotNull
    open var name: String,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ATTRGERTSReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
