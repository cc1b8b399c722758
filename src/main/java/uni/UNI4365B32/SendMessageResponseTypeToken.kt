/*
 * Captures SendMessageResponseType for Gson, so JSON text is parsed into that class.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

internal class SendMessageResponseTypeToken : TypeToken<SendMessageResponseType>()
