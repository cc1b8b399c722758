/*
 * Subclassing TypeToken captures the UTSJSONObject type that PhoneCodeResponse hands to Gson.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

open class PhoneCodeResponseTypeToken : TypeToken<UTSJSONObject>()
