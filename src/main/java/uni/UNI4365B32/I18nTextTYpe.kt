/*
 * Holds seven required text labels in an object that can produce a reactive view of itself.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class I18nTextTYpe (
    @JsonNotNull
    open var today: String,
    @JsonNotNull
    open var week: String,
    @JsonNotNull
    open var year: String,
    @JsonNotNull
    open var month: String,
    @JsonNotNull
    open var day: String,
    @JsonNotNull
    open var latest: String,
    @JsonNotNull
    open var to: String
): UTSReactiveObject() {
    /**
     * Hands this instance itself, not a copy, to the wrapper together with the three flags
     * unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return I18nTextTYpeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
