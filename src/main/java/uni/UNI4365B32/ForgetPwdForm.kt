/*
 * Bundles the username, verification code and new password, all non-null strings, for a password
 * reset request.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("STATIC_MEMBER_NOT_ALLOWED")
open class ForgetPwdForm(
    username: String,
    code: String,
    newPassword: String
): UTSObject() {
    @JsonNotNull
    var username: String = username
    @JsonNotNull
    var code: String = code
    @JsonNotNull
    var newPassword: String = newPassword
}
