/*
 * Wraps a FlowStep so that each property access goes through the reactive helpers instead of the
 * inherited state. A read passes the raw object's current value and the readonly and shallow flags
 * to _tRG and returns its result. A write first asks __v_canSet for that key, then stores into
 * __v_raw and reports the old and new value to _tRS. The superclass is built from a snapshot of
 * the raw fields, but every overridden accessor uses __v_raw, so the shared raw object holds the
 * real state. __v_clone reuses that raw object, so wrappers with different flags stay in sync.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive wrapper around a FlowStep: reads are tracked, writes go to the raw object and trigger updates.
class FlowStepReactiveObject : FlowStep, IUTSReactive<FlowStep> {
    /**
     * Single source of truth for all seven properties; clones point at this same instance rather
     * than a copy.
     */
    override var __v_raw: FlowStep
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean


    /**
     * The super call copies the raw values once, only to satisfy FlowStep's constructor, and the
     * overridden accessors never read those copies again.
     */
    constructor(__v_raw: FlowStep, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.type, __v_raw.segmentName, __v_raw.segmentIndex, __v_raw.globalQuestionIndex, __v_raw.currentModuleTypeNumber, __v_raw.isLastsegmentQuestion, __v_raw.stepIndex) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * Only the flags change. A write through one clone, for example setting stepIndex to 3, is
     * read back as 3 through every other wrapper of the same raw.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FlowStepReactiveObject {
        return FlowStepReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var type: String
        get(): String {
            // Reads __v_raw.type fresh on each call, so changes made directly on the raw object
            // are visible here too.
            return _tRG(this.__v_raw, "type", this.__v_raw.type, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped silently: no exception,
            // no change to the raw and no _tRS call.
            if (this.__v_canSet("type")) {
                // Captured before the store so _tRS gets both values; changing "a" to "b" passes
                // oldValue "a" and value "b".
                val oldValue: String = this.__v_raw.type;
                this.__v_raw.type = value;
                _tRS(this.__v_raw, "type", oldValue, value);
            }
        }
    override var segmentName: String?
        get(): String? {
            return _tRG(this.__v_raw, "segmentName", this.__v_raw.segmentName, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // Null is an allowed new value here and is stored and reported to _tRS like any other
            // value.
            if (this.__v_canSet("segmentName")) {
                val oldValue: String? = this.__v_raw.segmentName;
                this.__v_raw.segmentName = value;
                _tRS(this.__v_raw, "segmentName", oldValue, value);
            }
        }
    override var segmentIndex: Number?
        get(): Number? {
            return _tRG(this.__v_raw, "segmentIndex", this.__v_raw.segmentIndex, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("segmentIndex")) {
                val oldValue: Number? = this.__v_raw.segmentIndex;
                this.__v_raw.segmentIndex = value;
                _tRS(this.__v_raw, "segmentIndex", oldValue, value);
            }
        }
    override var globalQuestionIndex: Number?
        get(): Number? {
            return _tRG(this.__v_raw, "globalQuestionIndex", this.__v_raw.globalQuestionIndex, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // The same guard, capture, store and notify order applies. Storing before capturing
            // would make oldValue equal the new value.
            if (this.__v_canSet("globalQuestionIndex")) {
                val oldValue: Number? = this.__v_raw.globalQuestionIndex;
                this.__v_raw.globalQuestionIndex = value;
                _tRS(this.__v_raw, "globalQuestionIndex", oldValue, value);
            }
        }
    override var currentModuleTypeNumber: Number
        get(): Number {
            return _tRG(this.__v_raw, "currentModuleTypeNumber", this.__v_raw.currentModuleTypeNumber, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("currentModuleTypeNumber")) {
                val oldValue: Number = this.__v_raw.currentModuleTypeNumber;
                this.__v_raw.currentModuleTypeNumber = value;
                _tRS(this.__v_raw, "currentModuleTypeNumber", oldValue, value);
            }
        }
    override var isLastsegmentQuestion: Boolean
        get(): Boolean {
            return _tRG(this.__v_raw, "isLastsegmentQuestion", this.__v_raw.isLastsegmentQuestion, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("isLastsegmentQuestion")) {
                val oldValue: Boolean = this.__v_raw.isLastsegmentQuestion;
                this.__v_raw.isLastsegmentQuestion = value;
                _tRS(this.__v_raw, "isLastsegmentQuestion", oldValue, value);
            }
        }
    override var stepIndex: Number
        get(): Number {
            return _tRG(this.__v_raw, "stepIndex", this.__v_raw.stepIndex, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // If the guard fails, stepIndex keeps its previous value on the raw object.
            if (this.__v_canSet("stepIndex")) {
                val oldValue: Number = this.__v_raw.stepIndex;
                this.__v_raw.stepIndex = value;
                _tRS(this.__v_raw, "stepIndex", oldValue, value);
            }
        }
}
