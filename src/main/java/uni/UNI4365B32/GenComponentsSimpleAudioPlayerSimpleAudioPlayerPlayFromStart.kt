/*
 * Wraps the target as a no-argument function whose every call runs gen_playFromStart_fn.
 */
package uni.UNI4365B32

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerPlayFromStart(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): () -> Unit {
    override fun invoke() {
        return target.gen_playFromStart_fn()
    }
}
