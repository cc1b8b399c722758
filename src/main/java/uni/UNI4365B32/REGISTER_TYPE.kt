package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * The register form: account, password, code and the password again.
 */
open class REGISTER_TYPE(
    open var username: String,
    open var password: String,
    open var verifyCode: String,
    open var confirmPassword: String
) : UTSObject()
