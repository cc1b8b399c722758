/*
 * Gson type token capturing LoginResponse as a runtime Type for deserialization.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class AppleLoginResponseType : TypeToken<LoginResponse>()
