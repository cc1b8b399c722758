/*
 * Gson type token for Any, used for untyped response data parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class RqDataParseType : TypeToken<Any>() {
}
