/*
 * Gson type token capturing a nullable Any for nested-object deserialization.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class NestedObjectTypeToken : TypeToken<Any?>()
