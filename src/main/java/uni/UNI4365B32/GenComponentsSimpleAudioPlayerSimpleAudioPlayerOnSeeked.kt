/*
 * Adapts the target into a () -> Unit function that calls gen_onSeeked_fn.
 */
package uni.UNI4365B32

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnSeeked(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): () -> Unit {
    override fun invoke() {
        return target.gen_onSeeked_fn()
    }
}
