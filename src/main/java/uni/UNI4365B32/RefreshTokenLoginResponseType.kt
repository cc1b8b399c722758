/*
 * Captures LoginResponse as a Type token for Gson deserialization.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class RefreshTokenLoginResponseType : TypeToken<LoginResponse>()
