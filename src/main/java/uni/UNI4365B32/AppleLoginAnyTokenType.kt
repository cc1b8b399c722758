/*
 * Gson type token for Any?; AppleLoginResultHandler parses response data with it.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class AppleLoginAnyTokenType : TypeToken<Any?>()
