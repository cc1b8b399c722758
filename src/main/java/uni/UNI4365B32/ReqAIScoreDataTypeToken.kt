/*
 * Gson type token for Any?, used to parse a successful response's data field.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

@Suppress("USELESS_CAST", "UNUSED_DESTRUCTURED_PARAMETER_ENTRY", "REDUNDANT_ELSE_IN_WHEN", "UNCHECKED_CAST")
class ReqAIScoreDataTypeToken: TypeToken<Any?>() {
}
