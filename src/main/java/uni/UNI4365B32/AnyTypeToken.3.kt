/*
 * Gson type token that captures the nullable Any type at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any?>()
