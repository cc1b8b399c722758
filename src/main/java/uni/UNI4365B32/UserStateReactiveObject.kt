/*
 * Reactive proxy over UserState: reads of token, refresh_token and userInfo go through _tRG with
 * the wrapper's readonly and shallow flags, and writes are gated by __v_canSet, stored into the
 * shared __v_raw and reported to _tRS with the old and new value.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass receives raw values only to satisfy its constructor; the overridden accessors
 * read __v_raw instead.
 */
internal class UserStateReactiveObject(override var __v_raw: UserState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : UserState(__v_raw.token, __v_raw.refresh_token, __v_raw.userInfo), IUTSReactive<UserState> {
    override var __v_isReadonly: Boolean = false;
    override var __v_isShallow: Boolean = false;
    override var __v_skip: Boolean = false;
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserStateReactiveObject {
        return UserStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    };
    /**
     * Runs after the false defaults above, overwriting them with the arguments.
     */
    init {
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    };
    override var token: String?
        get() {
            return _tRG(__v_raw, "token", __v_raw.token, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("token")) {
                return;
            }
            val oldValue = __v_raw.token;
            __v_raw.token = value;
            _tRS(__v_raw, "token", oldValue, value);
        }
    override var refresh_token: String?
        get() {
            return _tRG(__v_raw, "refresh_token", __v_raw.refresh_token, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("refresh_token")) {
                return;
            }
            val oldValue = __v_raw.refresh_token;
            __v_raw.refresh_token = value;
            _tRS(__v_raw, "refresh_token", oldValue, value);
        }
    /**
     * Replacing userInfo swaps the whole profile reference in __v_raw; _tRS sees the previous
     * profile as oldValue, which may be null.
     */
    override var userInfo: UserProfileInfo?
        get() {
            return _tRG(__v_raw, "userInfo", __v_raw.userInfo, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("userInfo")) {
                return;
            }
            val oldValue = __v_raw.userInfo;
            __v_raw.userInfo = value;
            _tRS(__v_raw, "userInfo", oldValue, value);
        }
}
