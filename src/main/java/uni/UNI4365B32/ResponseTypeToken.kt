/*
 * Gson type token whose captured generic type is simply Any.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ResponseTypeToken : TypeToken<Any>() {
}
