/*
 * Subclassing TypeToken captures the nullable Any type as a runtime Type for Gson parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ResponseAnyTypeToken : TypeToken<Any?>()
