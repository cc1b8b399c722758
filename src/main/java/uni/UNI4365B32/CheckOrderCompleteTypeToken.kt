/*
 * Captures the same CheckOrderCompleteResponse type as CheckOrderCompleteResponseTypeToken, for
 * Gson-style deserialization.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class CheckOrderCompleteTypeToken : TypeToken<CheckOrderCompleteResponse>()
