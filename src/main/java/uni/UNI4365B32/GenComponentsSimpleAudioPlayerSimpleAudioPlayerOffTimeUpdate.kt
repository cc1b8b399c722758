/*
 * Adapts the target into a () -> Unit function that forwards each call to gen_offTimeUpdate_fn.
 */
package uni.UNI4365B32

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerOffTimeUpdate(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): () -> Unit {
    override fun invoke() {
        return target.gen_offTimeUpdate_fn()
    }
}
