/*
 * Gson type token that captures UTSJSONObject as a reified deserialization target.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

class RegisterDataTypeToken : TypeToken<UTSJSONObject>()
