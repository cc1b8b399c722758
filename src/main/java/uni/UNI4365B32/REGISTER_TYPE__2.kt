package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * The change-password form.
 */
open class REGISTER_TYPE__2(
    open var oldPassword: String,
    open var newPassword: String,
    open var confirmPassword: String
) : UTSObject()
