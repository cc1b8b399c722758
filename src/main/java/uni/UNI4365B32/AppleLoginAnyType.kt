/*
 * Gson type token that captures the nullable type Any? at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class AppleLoginAnyType : TypeToken<Any?>()
