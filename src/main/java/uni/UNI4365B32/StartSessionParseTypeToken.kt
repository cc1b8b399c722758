/*
 * Gson type token whose subclasses capture SessionResponseType for runtime parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

open class StartSessionParseTypeToken : TypeToken<SessionResponseType>() {
}
