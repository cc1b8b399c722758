/*
 * Gives a Gson type token for a nullable Any type.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class WriteLogTypeToken: TypeToken<Any?>()
