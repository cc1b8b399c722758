/*
 * Wraps the target as a (String) -> Unit function, forwarding each rate string to
 * gen_changeRate_fn.
 */
package uni.UNI4365B32

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerChangeRate(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): (String) -> Unit {
    override fun invoke(rate: String) {
        return target.gen_changeRate_fn(rate)
    }
}
