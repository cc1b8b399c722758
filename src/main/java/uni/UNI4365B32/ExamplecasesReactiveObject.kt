/*
 * Wraps an Examplecases so that error and right are read through _tRG and written through
 * __v_canSet, the raw object and _tRS, in the same order as the Examination wrapper.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
class ExamplecasesReactiveObject : Examplecases, io.dcloud.uniapp.vue.IUTSReactive<Examplecases> {
    override open var __v_raw: Examplecases
    override open var __v_isReadonly: Boolean
    override open var __v_isShallow: Boolean
    override open var __v_skip: Boolean
    /**
     * The values passed to super are only a snapshot; the accessors always go to __v_raw.
     */
    constructor(__v_raw: Examplecases, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.error, __v_raw.right) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone shares __v_raw, so a write through either wrapper is seen by both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ExamplecasesReactiveObject {
        return ExamplecasesReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override open var error: String
        get() {
            return _tRG(__v_raw, "error", __v_raw.error, __v_isReadonly, __v_isShallow) as String
        }
        set(value) {
            // A refused key leaves the raw value unchanged and sends no change report.
            if (!__v_canSet("error")) {
                return
            }
            var oldValue = __v_raw.error
            __v_raw.error = value
            _tRS(__v_raw, "error", oldValue, value)
        }
    override open var right: String
        get() {
            return _tRG(__v_raw, "right", __v_raw.right, __v_isReadonly, __v_isShallow) as String
        }
        set(value) {
            if (!__v_canSet("right")) {
                return
            }
            var oldValue = __v_raw.right
            __v_raw.right = value
            _tRS(__v_raw, "right", oldValue, value)
        }
}
