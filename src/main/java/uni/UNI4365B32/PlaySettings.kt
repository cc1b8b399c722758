/*
 * Holds the playback settings, all required, with autoNext defaulting to false. As a
 * UTSReactiveObject it supplies a PlaySettingsReactiveObject wrapper when __v_create is called.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("invisible_reference", "invisible_member")
open class PlaySettings (
    @JsonNotNull
    open var playMode: String,
    @JsonNotNull
    open var repeatCount: Number,
    @JsonNotNull
    open var timerMinutes: Number,
    @JsonNotNull
    open var intervalSeconds: Number,
    @JsonNotNull
    open var autoNext: Boolean = false,
) : io.dcloud.uniapp.vue.UTSReactiveObject() {
    /**
     * The wrapper refers to this instance, so its writes change this object.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PlaySettingsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject
    }
}
