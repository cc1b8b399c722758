/*
 * Subclassing TypeToken keeps UTSJSONObject as the generic type argument, which stays readable at
 * runtime through reflection.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

open class ReqLogoffNestedTypeToken : TypeToken<UTSJSONObject>()
