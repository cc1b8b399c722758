/*
 * Gson type token for nullable Any, the response handler's fallback target.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ResponseAnyTypeToken  : TypeToken<Any?>() {
}
