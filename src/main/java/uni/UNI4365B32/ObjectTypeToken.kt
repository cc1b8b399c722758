/*
 * Gson type token capturing a nullable Any for object deserialization.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any?>()
