/*
 * Holds the same fields as FORM_RULE, but every field except valid is required and marked
 * @JsonNotNull, valid takes a non-null model, and the class is not reactive.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("invalid_reified_object")
open class FORM_RULE_SELF(
    @JsonNotNull
    open var type: String,
    open var valid: ((model: Any) -> Boolean)? = null,
    @JsonNotNull
    open var errorMessage: String,
    @JsonNotNull
    open var max: Number,
    @JsonNotNull
    open var min: Number,
    @JsonNotNull
    open var trigger: String,
) : UTSObject() {
}
