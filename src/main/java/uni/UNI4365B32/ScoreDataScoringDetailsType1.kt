/*
 * Gson type token capturing ScoringDetails as the parse target type.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ScoreDataScoringDetailsType1 : TypeToken<ScoringDetails>() {
}
