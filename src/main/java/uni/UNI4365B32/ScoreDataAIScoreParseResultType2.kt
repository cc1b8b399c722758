/*
 * Gson type token capturing AIScoreParseResult for typed JSON parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ScoreDataAIScoreParseResultType2 : TypeToken<AIScoreParseResult>() {
}
