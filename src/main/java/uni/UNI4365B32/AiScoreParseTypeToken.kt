package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token of the data of an AI-score answer (kept untyped, like its siblings).
 */
class AiScoreParseTypeToken : TypeToken<Any?>()
