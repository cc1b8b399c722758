/*
 * Separate Gson type token whose runtime type is also UTSJSONObject.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

class RegisterJsonObjectTypeToken : TypeToken<UTSJSONObject>()
