/*
 * Gson type token for Any?, read by reqAIScore as its generic result type.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

@Suppress("USELESS_CAST", "UNUSED_DESTRUCTURED_PARAMETER_ENTRY", "REDUNDANT_ELSE_IN_WHEN", "UNCHECKED_CAST")
class ReqAIScoreTypeToken: TypeToken<Any?>() {
}
