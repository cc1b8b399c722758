/*
 * Reactive record pairing a name with a score, both kept as strings.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class OralScoreDimension (
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var score: String
) : UTSReactiveObject() {
    /**
     * Wraps this very instance, so writes made through the wrapper change it.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return OralScoreDimensionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
