/*
 * Wraps the target as a no-argument function whose every call runs gen_setAutoplay_fn.
 */
package uni.UNI4365B32

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerSetAutoplay(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): () -> Unit {
    override fun invoke() {
        return target.gen_setAutoplay_fn()
    }
}
