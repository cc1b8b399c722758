package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Captures UTSJSONObject so it can be passed as a Gson Type.
 */
class Handle401JsonType : TypeToken<UTSJSONObject>() {
}
