/*
 * Wraps the target as a no-argument function; each invocation simply calls its gen_onWaiting_fn.
 */
package uni.UNI4365B32

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnWaiting(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): () -> Unit {
    override fun invoke() {
        return target.gen_onWaiting_fn()
    }
}
