/*
 * Subclassing TypeToken captures UTSJSONObject as a runtime Type for Gson-style deserialization.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

open class PhoneCodeTypeToken : TypeToken<UTSJSONObject>()
