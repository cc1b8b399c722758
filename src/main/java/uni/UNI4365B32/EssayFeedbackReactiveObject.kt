/*
 * Reactive view of an EssayFeedback whose one property, sentsFeedback, is read through _tRG from
 * the wrapped __v_raw. It is written on that same object, with _tRS told the old and new list,
 * once __v_canSet has allowed the write.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

internal class EssayFeedbackReactiveObject(
    __v_raw: EssayFeedback,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
): EssayFeedback(
        __v_raw.sentsFeedback
    ), IUTSReactive<EssayFeedback> {
    override var __v_raw: EssayFeedback = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Makes a wrapper with other flags over the same raw object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): EssayFeedbackReactiveObject {
        return EssayFeedbackReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var sentsFeedback:UTSArray<SentItem>?
    	get() {
    		return _tRG(__v_raw, "sentsFeedback", __v_raw.sentsFeedback, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		if (!__v_canSet("sentsFeedback")) {
    			return
    		}
    		// Only replacing the whole list reaches here; editing items inside it does not.
    		val oldValue = __v_raw.sentsFeedback
    		__v_raw.sentsFeedback = value
    		_tRS(__v_raw, "sentsFeedback", oldValue, value);
    	}
}
