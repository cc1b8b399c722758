/*
 * Holds a version description with its string label, numeric code, forced flag and message lines;
 * all four are non-null when serialized. The object can produce its own reactive wrapper.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class VersionInfo : UTSReactiveObject {
    @JsonNotNull
    open var version: String = "";
    @JsonNotNull
    open var code: Number = 0;
    @JsonNotNull
    open var forced: Boolean = false;
    @JsonNotNull
    open var msg: UTSArray<String> = UTSArray<String>();
    /**
     * Leaving out forced gives false. The field initializers run first, and then this constructor
     * overwrites all four fields.
     */
    constructor(version: String, code: Number, forced: Boolean = false, msg: UTSArray<String>) : super() {
        this.version = version;
        this.code = code;
        this.forced = forced;
        this.msg = msg;
    }
    /**
     * The wrapper is built around this same instance, so changes made through it land here.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return VersionInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
