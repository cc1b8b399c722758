/*
 * Holds the signed-in user's profile as a reactive record, so that pages reading it from the user
 * store update when it changes. __v_create wraps this record in a UserProfileInfoReactiveObject
 * with the requested flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * The signed-in user's profile, as the user-info endpoint returns it and the user store keeps it.
 */
open class UserProfileInfo (
    open var username: String? = null,
    open var phone: String? = null,
    open var displayName: String? = null,
    open var sex: String? = null,
    open var name: String? = null,
    open var avatar: String? = null,
    open var email: String? = null,
    open var description: String? = null,
    open var additionalInfo: AddtionalInfo? = null,
    open var id: String? = null,
    open var createAt: String? = null,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserProfileInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
