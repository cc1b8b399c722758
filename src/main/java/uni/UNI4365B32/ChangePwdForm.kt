/*
 * Carries the old and new password strings together; both are required and stay empty until the
 * constructor sets them.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ChangePwdForm : UTSObject {
    @JsonNotNull
    open var oldPassword: String = ""
    @JsonNotNull
    open var newPassword: String = ""
    constructor(oldPassword: String, newPassword: String) : super() {
        this.oldPassword = oldPassword
        this.newPassword = newPassword
    }
}
