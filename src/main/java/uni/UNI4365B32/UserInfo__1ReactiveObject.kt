/*
 * Wraps a UserInfo__1 so every read and write of its five fields goes through the shared raw
 * object. A read passes the key, the current raw value and the readonly and shallow flags to _tRG
 * and returns its result. A write asks __v_canSet first, then stores into the raw object and hands
 * the old and new values to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The raw values go to the superclass only to satisfy its constructor; the overridden accessors
 * below never read those inherited fields, so all state lives in __v_raw.
 */
internal class UserInfo__1ReactiveObject(override var __v_raw: UserInfo__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : UserInfo__1(__v_raw.name, __v_raw.avatar, __v_raw.followers, __v_raw.following, __v_raw.likes), IUTSReactive<UserInfo__1> {
    override var __v_isReadonly: Boolean = false;
    override var __v_isShallow: Boolean = false;
    override var __v_skip: Boolean = false;
    /**
     * The clone shares the same __v_raw, so a write through either wrapper changes the one
     * underlying object; only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserInfo__1ReactiveObject {
        return UserInfo__1ReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    };
    /**
     * Property initializers and init blocks run in source order, so the false defaults above are
     * set first and this block then replaces them with the constructor arguments.
     */
    init {
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    };
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // A refused write returns silently: the raw field keeps its value and _tRS is not
            // called.
            if (!__v_canSet("name")) {
                return;
            }
            // The old value is captured before assignment so _tRS gets both sides, e.g. "Ann" as
            // oldValue and "Bo" as value.
            val oldValue = __v_raw.name;
            __v_raw.name = value;
            _tRS(__v_raw, "name", oldValue, value);
        }
    override var avatar: String
        get() {
            return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("avatar")) {
                return;
            }
            val oldValue = __v_raw.avatar;
            __v_raw.avatar = value;
            _tRS(__v_raw, "avatar", oldValue, value);
        }
    override var followers: String
        get() {
            return _tRG(__v_raw, "followers", __v_raw.followers, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("followers")) {
                return;
            }
            val oldValue = __v_raw.followers;
            __v_raw.followers = value;
            _tRS(__v_raw, "followers", oldValue, value);
        }
    override var following: String
        get() {
            return _tRG(__v_raw, "following", __v_raw.following, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("following")) {
                return;
            }
            val oldValue = __v_raw.following;
            __v_raw.following = value;
            _tRS(__v_raw, "following", oldValue, value);
        }
    override var likes: String
        get() {
            return _tRG(__v_raw, "likes", __v_raw.likes, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("likes")) {
                return;
            }
            // likes keeps the same capture, store, notify order as the other four fields.
            val oldValue = __v_raw.likes;
            __v_raw.likes = value;
            _tRS(__v_raw, "likes", oldValue, value);
        }
}
