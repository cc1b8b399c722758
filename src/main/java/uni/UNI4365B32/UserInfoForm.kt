package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * The profile a new account starts with (RegisterForm.userinfo).
 */
open class UserInfoForm(
  open var email: String? = null,
  open var displayName: String? = null
) : UTSObject()
