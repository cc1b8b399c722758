/*
 * Gives VersionInfo reactive access by forwarding all four properties to the wrapped __v_raw
 * instance. Each getter goes through _tRG with the wrapper's readonly and shallow flags. Each
 * setter checks __v_canSet, records the old value, writes to __v_raw, and then notifies _tRS. A
 * refused write returns without any effect or error.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class VersionInfoReactiveObject : VersionInfo, IUTSReactive<VersionInfo> {
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override var __v_raw: VersionInfo;
    /**
     * The clone keeps pointing at the original __v_raw, so the two wrappers read and write the
     * same VersionInfo.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): VersionInfoReactiveObject {
        return VersionInfoReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var version: String
        get() {
            return _tRG(__v_raw, "version", __v_raw.version, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("version")) {
                return;
            }
            val oldValue = __v_raw.version;
            __v_raw.version = value;
            _tRS(__v_raw, "version", oldValue, value);
        }
    override var code: Number
        get() {
            return _tRG(__v_raw, "code", __v_raw.code, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("code")) {
                return;
            }
            val oldValue = __v_raw.code;
            __v_raw.code = value;
            _tRS(__v_raw, "code", oldValue, value);
        }
    override var forced: Boolean
        get() {
            return _tRG(__v_raw, "forced", __v_raw.forced, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("forced")) {
                return;
            }
            val oldValue = __v_raw.forced;
            __v_raw.forced = value;
            _tRS(__v_raw, "forced", oldValue, value);
        }
    override var msg: UTSArray<String>
        get() {
            // The msg array is fetched from __v_raw and handed to _tRG together with the shallow
            // flag, rather than being returned directly.
            return _tRG(__v_raw, "msg", __v_raw.msg, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("msg")) {
                return;
            }
            // This captures the previous array reference before it is replaced, so _tRS gets the
            // actual old and new values.
            val oldValue = __v_raw.msg;
            __v_raw.msg = value;
            _tRS(__v_raw, "msg", oldValue, value);
        }
    /**
     * The superclass receives copies of the raw values just to satisfy its constructor; the
     * accessors above ignore them.
     */
    constructor(__v_raw: VersionInfo, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.version, __v_raw.code, __v_raw.forced, __v_raw.msg) {
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
        this.__v_raw = __v_raw;
    }
}
