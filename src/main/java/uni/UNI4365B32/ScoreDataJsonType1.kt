/*
 * Gson type token capturing UTSJSONObject as the parse target type.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

class ScoreDataJsonType1 : TypeToken<UTSJSONObject>() {
}
