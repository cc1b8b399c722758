/*
 * Holds a user's name, avatar and follower, following and like figures as non-null strings, and
 * its __v_create hands back a reactive wrapper built around this very instance.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class UserInfo__1 (
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var avatar: String,
    @JsonNotNull
    open var followers: String,
    @JsonNotNull
    open var following: String,
    @JsonNotNull
    open var likes: String,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserInfo__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
