/*
 * Hands Gson the type Any, so parsed values stay untyped.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class HistoryAnswerRqInnerTypeToken : TypeToken<Any>()
