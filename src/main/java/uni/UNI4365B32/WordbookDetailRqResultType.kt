/*
 * Gson type token that carries the generic type Any for parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class WordbookDetailRqResultType : TypeToken<Any>()
