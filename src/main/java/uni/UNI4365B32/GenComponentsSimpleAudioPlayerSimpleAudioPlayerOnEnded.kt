/*
 * Adapts the target into a () -> Unit function that calls gen_onEnded_fn.
 */
package uni.UNI4365B32

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnEnded(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): () -> Unit {
    override fun invoke() {
        return target.gen_onEnded_fn()
    }
}
