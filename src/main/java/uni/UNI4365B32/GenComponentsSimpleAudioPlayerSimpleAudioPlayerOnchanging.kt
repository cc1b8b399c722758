/*
 * Adapts the target into a () -> Unit function that forwards each call to gen_onchanging_fn.
 */
package uni.UNI4365B32

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnchanging(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): () -> Unit {
    override fun invoke() {
        return target.gen_onchanging_fn()
    }
}
