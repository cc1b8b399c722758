/*
 * Holds six required numeric values named left, width, height, bottom, right and top, and builds a
 * NODE_INFOReactiveObject around itself whenever a reactive view is requested.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class NODE_INFO (
    @JsonNotNull
    open var left:Number,
    @JsonNotNull
    open var width:Number,
    @JsonNotNull
    open var height:Number,
    @JsonNotNull
    open var bottom:Number,
    @JsonNotNull
    open var right:Number,
    @JsonNotNull
    open var top:Number,
) : UTSReactiveObject() {
    override fun __v_create (__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return NODE_INFOReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
