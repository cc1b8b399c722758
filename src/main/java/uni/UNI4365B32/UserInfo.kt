package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * The user a token answer may carry (LoginResponse.user).
 */
open class UserInfo(
  open var id: String? = null,
  open var username: String? = null,
  open var displayName: String? = null,
  open var avatar: String? = null,
  open var email: String? = null
) : UTSObject()
