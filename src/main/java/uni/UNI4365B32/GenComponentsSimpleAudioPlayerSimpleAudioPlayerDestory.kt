/*
 * Adapts the target into a () -> Unit function that calls gen_destory_fn.
 */
package uni.UNI4365B32

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerDestory(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): () -> Unit {
    override fun invoke() {
        return target.gen_destory_fn()
    }
}
