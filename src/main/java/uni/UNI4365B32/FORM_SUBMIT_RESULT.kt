/*
 * Result record in which valid defaults to false, while errorMessage, key and the
 * FORM_SUBMIT_OBJECT list formData must always be supplied.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

@Suppress("invalid_reified_object")
open class FORM_SUBMIT_RESULT(
    @JsonNotNull
    open var valid: Boolean = false,
    @JsonNotNull
    open var errorMessage: String,
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var formData: UTSArray<FORM_SUBMIT_OBJECT>,
) : UTSObject() {
}
