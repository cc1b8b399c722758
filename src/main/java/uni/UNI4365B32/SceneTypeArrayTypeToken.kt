/*
 * Captures the generic type UTSArray<SceneType> for Gson-style deserialization.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class SceneTypeArrayTypeToken : TypeToken<UTSArray<SceneType>>() {}
