/*
 * A plain sort option with a label, a value and a direction string, each defaulting to empty.
 * Asking it for a reactive form yields a SortOptionReactiveObject that wraps this instance with
 * the given readonly, shallow and skip flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class SortOption : UTSReactiveObject {
    @JsonNotNull
    open var label: String = ""
    @JsonNotNull
    open var value: String = ""
    @JsonNotNull
    open var direction: String = ""
    constructor(label: String, value: String, direction: String) : super() {
        this.label = label
        this.value = value
        this.direction = direction
    }
    override fun __v_create(isReadonly: Boolean, isShallow: Boolean, isSkip: Boolean): UTSReactiveObject {
        return SortOptionReactiveObject(this, isReadonly, isShallow, isSkip)
    }
}
