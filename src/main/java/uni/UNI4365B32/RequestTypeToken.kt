/*
 * Gson type token capturing Any for untyped generic deserialization.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class RequestTypeToken : TypeToken<Any>()
