package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token for the token answer without the success envelope (the plain OAuth2 body).
 */
class RefreshJsonObjectTypeToken : TypeToken<UTSJSONObject>()
