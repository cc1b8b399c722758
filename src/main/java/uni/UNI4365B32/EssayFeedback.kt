/*
 * Holds an optional per-sentence feedback list and builds its reactive wrapper in __v_create,
 * passing itself as the raw object.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

open class EssayFeedback(open var sentsFeedback: UTSArray<SentItem>? = null): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return EssayFeedbackReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
