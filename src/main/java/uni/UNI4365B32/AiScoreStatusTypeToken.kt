package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/*
 * Type token for parsing an AiScoreStatus.
 */
class AiScoreStatusTypeToken : TypeToken<AiScoreStatus>() {
/**
 * Subclassing keeps the AiScoreStatus type argument available at runtime for Gson.
 */
;
}
