package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token for the e-mail code answer without the success envelope.
 */
class EmailCodeTypeToken : TypeToken<UTSJSONObject>()
