/*
 * Holds the profile and interaction counts for a user, with avatar and displayName nullable and
 * defaulting to null, and follow defaulting to false. __v_create wraps this instance in an
 * InteractionUserInfoReactiveObject.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class InteractionUserInfo (
    open var avatar: String? = null,
    open var displayName: String? = null,
    @JsonNotNull
    open var follows: Number,
    @JsonNotNull
    open var follow: Boolean = false,
    @JsonNotNull
    open var likedCount: Number,
    @JsonNotNull
    open var fans: Number,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return InteractionUserInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
