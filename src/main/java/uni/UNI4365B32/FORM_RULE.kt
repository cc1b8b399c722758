package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * Every field defaults to null, so a rule can set only the checks it needs.
 */
@Suppress("invalid_reified_object")
open class FORM_RULE(
     open var type: String? = null,
     open var valid: ((model: Any?) -> Boolean)? = null,
     open var errorMessage: String? = null,
     open var max: Number? = null,
     open var min: Number? = null,
     open var trigger: String? = null,
     // The pages also write these fields under the names below; each one fills its field above.
     message: String? = null,
     validator: ((model: Any?) -> Boolean)? = null,
     validate: ((model: Any?) -> Boolean)? = null,
     rule: ((model: Any?) -> Boolean)? = null,
     target: String? = null,
     triggerType: String? = null,
     maximum: Number? = null,
     minimum: Number? = null,
):UTSReactiveObject() {
    init {
        // Only a given alias is written, so the reactive subclass (which passes none) is not
        // called back before it is built.
        if (message != null) this.errorMessage = message
        val check = validator ?: validate ?: rule
        if (check != null) this.valid = check
        if ((target ?: triggerType) != null) this.trigger = target ?: triggerType
        if (maximum != null) this.max = maximum
        if (minimum != null) this.min = minimum
    }
    
    /**
     * The proxy keeps this instance as its raw object, so writes made through the proxy land here.
     */
    override  fun __v_create(
    	__v_isReadonly: Boolean,
    	__v_isShallow: Boolean,
    	__v_skip: Boolean
    ): UTSReactiveObject {
    	return FORM_RULEReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
