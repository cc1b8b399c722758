/*
 * Holds a width and a height as strings, and __v_create wraps this same instance in an
 * IMG_SIZE_INFO_PLACEReactiveObject with the flags it is given.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class IMG_SIZE_INFO_PLACE (
    @JsonNotNull
    open var width: String,
    @JsonNotNull
    open var height: String,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return IMG_SIZE_INFO_PLACEReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
