/*
 * Login reply in which only access_token must be present; refresh token and user may be absent.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LoginResponse(
  @JsonNotNull
  open var access_token: String,
  open var refresh_token: String? = null,
  open var user: UserInfo? = null
) : UTSObject()
