/*
 * Subclassing TypeToken keeps the CheckOrderCompleteResponse type available at runtime for
 * Gson-style parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class CheckOrderCompleteResponseTypeToken : TypeToken<CheckOrderCompleteResponse>()
