/*
 * Pairs an optional WordAnalysis with a required isRead string, and as a UTSReactiveObject
 * supplies a PhonemeDetailReactiveObject wrapper when __v_create is called.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("invisible_reference", "invisible_member")
open class PhonemeDetail (
    open var word: WordAnalysis? = null,
    @JsonNotNull
    open var isRead: String,
) : io.dcloud.uniapp.vue.UTSReactiveObject() {
    /**
     * The wrapper is built around this same instance, so writes made through it change this
     * object, and the three flags pass through unchanged.
     */
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PhonemeDetailReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject
    }
}
