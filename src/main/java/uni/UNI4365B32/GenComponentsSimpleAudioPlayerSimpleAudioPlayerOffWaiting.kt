/*
 * Adapts the target into a () -> Unit function that forwards each call to gen_offWaiting_fn.
 */
package uni.UNI4365B32

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerOffWaiting(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): () -> Unit {
    override fun invoke() {
        return target.gen_offWaiting_fn()
    }
}
