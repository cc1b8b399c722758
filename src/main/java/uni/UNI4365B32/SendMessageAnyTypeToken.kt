/*
 * Captures the type Any? for Gson, so JSON parses into generic values.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

internal class SendMessageAnyTypeToken : TypeToken<Any?>()
