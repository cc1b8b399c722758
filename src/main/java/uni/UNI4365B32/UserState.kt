/*
 * Holds a token, a refresh token and a profile, all null by default so UserState() starts empty;
 * __v_create wraps this instance reactively.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

open class UserState (
    open var token: String? = null,
    open var refresh_token: String? = null,
    open var userInfo: UserProfileInfo? = null,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
