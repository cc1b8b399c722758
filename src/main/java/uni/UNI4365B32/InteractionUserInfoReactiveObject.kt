/*
 * Wraps an InteractionUserInfo so that its six properties are read and written through the uni-app
 * reactive helpers, while the data itself stays in the wrapped raw object. Getters pass the raw
 * value to _tRG along with the readonly and shallow flags. Setters first ask __v_canSet, then
 * write to the raw object and pass the old and new values to _tRS. __v_clone makes another wrapper
 * over the same raw instance, so changes made through any wrapper land in one shared object.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The raw object's current values go to the parent constructor, but every overridden property
 * below reads and writes __v_raw, so those inherited copies are not what callers see.
 */
class InteractionUserInfoReactiveObject(__v_raw: InteractionUserInfo, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : InteractionUserInfo(avatar = __v_raw.avatar, displayName = __v_raw.displayName, follows = __v_raw.follows, follow = __v_raw.follow, likedCount = __v_raw.likedCount, fans = __v_raw.fans), IUTSReactive<InteractionUserInfo> {
    /**
     * This is the single source of truth for all property values, and replacing it redirects every
     * accessor to the new object.
     */
    override var __v_raw: InteractionUserInfo = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Uses the IUTSReactive default rather than any version inherited from the parent class; toLog
     * and toLogV2Simple below make the same choice.
     */
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * Keeps __v_raw and changes only the three flags; for example, passing true for __v_isReadonly
     * gives a read-only view of the same user info.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): InteractionUserInfoReactiveObject {
        return InteractionUserInfoReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var avatar: String?
        get() {
            return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the setter returns before touching the raw object, so
            // neither the value nor _tRS is affected.
            if (!__v_canSet("avatar")) {
                return
            }
            // Captured before the write so that _tRS receives both the previous and the new value;
            // if follows goes from 10 to 11, it gets 10 and 11.
            val __v_old = __v_raw.avatar
            __v_raw.avatar = value
            _tRS(__v_raw, "avatar", __v_old, value)
        }
    override var displayName: String?
        get() {
            return _tRG(__v_raw, "displayName", __v_raw.displayName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("displayName")) {
                return
            }
            val __v_old = __v_raw.displayName
            __v_raw.displayName = value
            _tRS(__v_raw, "displayName", __v_old, value)
        }
    override var follows: Number
        get() {
            return _tRG(__v_raw, "follows", __v_raw.follows, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("follows")) {
                return
            }
            val __v_old = __v_raw.follows
            __v_raw.follows = value
            _tRS(__v_raw, "follows", __v_old, value)
        }
    override var follow: Boolean
        get() {
            return _tRG(__v_raw, "follow", __v_raw.follow, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("follow")) {
                return
            }
            val __v_old = __v_raw.follow
            __v_raw.follow = value
            _tRS(__v_raw, "follow", __v_old, value)
        }
    override var likedCount: Number
        get() {
            return _tRG(__v_raw, "likedCount", __v_raw.likedCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("likedCount")) {
                return
            }
            val __v_old = __v_raw.likedCount
            __v_raw.likedCount = value
            _tRS(__v_raw, "likedCount", __v_old, value)
        }
    override var fans: Number
        get() {
            return _tRG(__v_raw, "fans", __v_raw.fans, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("fans")) {
                return
            }
            val __v_old = __v_raw.fans
            __v_raw.fans = value
            _tRS(__v_raw, "fans", __v_old, value)
        }
}
