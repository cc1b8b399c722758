package uni.UNI4365B32


import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token of the parsed AI-score status.
 */
class AiScoreStatusParseTypeToken : TypeToken<AiScoreStatus>()
