/*
 * Captures the LoginResponse type so Gson can parse login replies into it.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class GoogleLoginResponseType : TypeToken<LoginResponse>()
