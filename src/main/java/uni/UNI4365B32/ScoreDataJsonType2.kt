package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token carrying UTSJSONObject as the Gson target type at runtime.
 */
class ScoreDataJsonType2 : TypeToken<UTSJSONObject>() {
}
