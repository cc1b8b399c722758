/*
 * Supplies a Type token for Any, so Gson can deserialize without a fixed target class.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class RefreshTokenResponseType : TypeToken<Any>()
