/*
 * Gson type token subclass whose captured generic type is Any.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class MasterStatusTypeToken : TypeToken<Any>()
