/*
 * Wraps an AnswerOption so that reads and writes of label and key go to the wrapped raw object
 * through the uni-app reactive helpers. Each getter returns what _tRG gives for the raw object,
 * the property name, the current raw value and the readonly and shallow flags. Each setter checks
 * __v_canSet, writes the raw object, then passes the old and new values to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class AnswerOptionReactiveObject : AnswerOption, IUTSReactive<AnswerOption> {
    override var label: String?
        get() {
            return _tRG(__v_raw, "label", __v_raw.label, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A rejected write returns silently: the raw object keeps its value and _tRS is not
            // called.
            if (!__v_canSet("label")) {
                return
            }
            val oldValue = __v_raw.label
            __v_raw.label = value
            _tRS(__v_raw, "label", oldValue, value)
        }
    override var key: String
        get() {
            return _tRG(__v_raw, "key", __v_raw.key, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("key")) {
                return
            }
            val oldValue = __v_raw.key
            __v_raw.key = value
            _tRS(__v_raw, "key", oldValue, value)
        }
    override var __v_raw: AnswerOption;
    override var __v_isShallow: Boolean;
    override var __v_isReadonly: Boolean;
    override var __v_skip: Boolean;
    override fun __v_clone(isReadonly: Boolean, isShallow: Boolean, skip: Boolean): AnswerOptionReactiveObject {
        return AnswerOptionReactiveObject(__v_raw, isReadonly, isShallow, skip)
    }
    constructor(target: AnswerOption, isReadonly: Boolean, isShallow: Boolean, skip: Boolean) : super(target.label, target.key) {
        this.__v_raw = target
        this.__v_isReadonly = isReadonly
        this.__v_isShallow = isShallow
        this.__v_skip = skip
    }
}
