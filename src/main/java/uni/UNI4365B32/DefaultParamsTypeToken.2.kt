/*
 * Subclasses TypeToken so the full DefaultParams type stays available for Gson deserialization at
 * runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class DefaultParamsTypeToken : TypeToken<DefaultParams>()
