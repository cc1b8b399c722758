/*
 * Wraps a LOGIN_TYPE object so its user, pass and agreePolicy fields are read and written through
 * the uni-app Vue reactivity helpers. Every property forwards to the wrapped __v_raw object. Reads
 * go to _tRG together with the wrapper's readonly and shallow flags. Writes are first checked by
 * __v_canSet and then reported to _tRS with the old and new values. __v_clone builds another
 * wrapper over the same raw object, so all views of one LOGIN_TYPE share its state.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "CONFLICTING_OVERLOADS")
class LOGIN_TYPEReactiveObject(__v_raw: LOGIN_TYPE, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LOGIN_TYPE(__v_raw!!.user, __v_raw!!.pass, __v_raw!!.agreePolicy), IUTSReactive<LOGIN_TYPE> {
    override var __v_raw: LOGIN_TYPE;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The new wrapper keeps the same __v_raw and changes only the flags, so a write through either
     * wrapper is visible through the other.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LOGIN_TYPEReactiveObject {
        return LOGIN_TYPEReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var user: String
        get() {
            return _tRG<String>(__v_raw, "user", __v_raw.user, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // When __v_canSet returns false, the assignment is dropped without an error and
            // __v_raw keeps its current value.
            if (!__v_canSet("user")) {
                return;
            }
            // The previous value is captured before the raw field is overwritten, so _tRS receives
            // both values; reading it afterwards would pass the new value twice.
            var user: String = __v_raw.user;
            __v_raw.user = value;
            _tRS(__v_raw, "user", user, value);
        }
    override var pass: String
        get() {
            return _tRG<String>(__v_raw, "pass", __v_raw.pass, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("pass")) {
                return;
            }
            var pass: String = __v_raw.pass;
            __v_raw.pass = value;
            _tRS(__v_raw, "pass", pass, value);
        }
    override var agreePolicy: String
        get() {
            return _tRG<String>(__v_raw, "agreePolicy", __v_raw.agreePolicy, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("agreePolicy")) {
                return;
            }
            var agreePolicy: String = __v_raw.agreePolicy;
            __v_raw.agreePolicy = value;
            _tRS(__v_raw, "agreePolicy", agreePolicy, value);
        }
    init {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
