/*
 * Gson type token for Any?, giving a reflective Type for untyped values.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

@Suppress("USELESS_CAST", "UNUSED_DESTRUCTURED_PARAMETER_ENTRY", "REDUNDANT_ELSE_IN_WHEN", "UNCHECKED_CAST")
class ReqDeleteHistoryAnswerTypeToken: TypeToken<Any?>() {
}
