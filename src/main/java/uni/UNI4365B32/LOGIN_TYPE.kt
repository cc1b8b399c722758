/*
 * Holds user, pass and agreePolicy as non-null strings. Through __v_create, it hands the reactive
 * system a LOGIN_TYPEReactiveObject wrapping this instance with the requested flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class LOGIN_TYPE(
    @JsonNotNull
    open var user: String,
    @JsonNotNull
    open var pass: String,
    @JsonNotNull
    open var agreePolicy: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return LOGIN_TYPEReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject
    }
}
