/*
 * Captures the type Any? for Gson, so a response parses without a fixed class.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

internal class SendMessageResponseAnyTypeToken : TypeToken<Any?>()
