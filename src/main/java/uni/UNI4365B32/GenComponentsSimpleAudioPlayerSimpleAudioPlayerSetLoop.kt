/*
 * Adapts the target into a () -> Unit function that calls gen_setLoop_fn.
 */
package uni.UNI4365B32

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerSetLoop(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): () -> Unit {
    override fun invoke() {
        return target.gen_setLoop_fn()
    }
}
