/*
 * Holds the just-registered address and password as a reactive record. __v_create wraps this
 * record in a RegisterInfoReactiveObject with the requested flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * The e-mail and password just registered, offered to the login form.
 */
open class RegisterInfo (
    open var email: String? = null,
    open var password: String? = null,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return RegisterInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
