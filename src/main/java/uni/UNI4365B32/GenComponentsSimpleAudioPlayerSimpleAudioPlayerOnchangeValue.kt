/*
 * Wraps the target as a (Number) -> Unit function, passing each numeric value straight to
 * gen_onchangeValue_fn.
 */
package uni.UNI4365B32

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnchangeValue(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): (Number) -> Unit {
    override fun invoke(value: Number) {
        return target.gen_onchangeValue_fn(value)
    }
}
