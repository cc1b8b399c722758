/*
 * Holds app-wide network and dark-mode flags, both false by default, plus a required
 * publishLastPage string; as a UTSReactiveObject it supplies its own reactive wrapper.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class SystemState(
    @JsonNotNull
    open var networkConnected: Boolean = false,
    @JsonNotNull
    open var darkMode: Boolean = false,
    @JsonNotNull
    open var publishLastPage: String
) : UTSReactiveObject() {
    /**
     * Passes this instance, not a copy, along with the three flags unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SystemStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
