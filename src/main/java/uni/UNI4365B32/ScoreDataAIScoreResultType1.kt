/*
 * Gson type token capturing AIScoreResult as the parse target type.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ScoreDataAIScoreResultType1 : TypeToken<AIScoreResult>() {
}
