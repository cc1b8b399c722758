/*
 * Gson type token for Any?, used to parse follow-operation result data.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

internal class FollowOperationResultTypeToken : TypeToken<Any?>()
