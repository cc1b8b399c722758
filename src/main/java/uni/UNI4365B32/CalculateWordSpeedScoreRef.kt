/*
 * Wraps calculateWordSpeedScore as a callable object taking ScoringDetails and returning a Number.
 */
package uni.UNI4365B32

internal object CalculateWordSpeedScoreRef : (details: ScoringDetails) -> Number {
    override fun invoke(details: ScoringDetails): Number {
        return calculateWordSpeedScore(details = details)
    }
}
