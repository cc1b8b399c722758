/*
 * Gson type token that captures the type Any? for JSON conversion.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

internal class FollowOperationTypeToken : TypeToken<Any?>()
