/*
 * Login request body with credentials, scope, client id and secret, and grant type.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * All fields except refresh_token must be supplied; refresh_token defaults to null.
 */
open class LoginForm(
  @JsonNotNull
  open var username: String,
  @JsonNotNull
  open var password: String,
  @JsonNotNull
  open var scope: String,
  @JsonNotNull
  open var client_id: String,
  @JsonNotNull
  open var client_secret: String,
  @JsonNotNull
  open var grant_type: String,
  open var refresh_token: String? = null
) : UTSObject()
