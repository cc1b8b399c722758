/*
 * Reactive option with a required key and an optional label; __v_create gives the reactive system
 * an AnswerOptionReactiveObject built from this instance and the three flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class AnswerOption(
    open var label: String? = null,
    @JsonNotNull
    open var key: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AnswerOptionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
