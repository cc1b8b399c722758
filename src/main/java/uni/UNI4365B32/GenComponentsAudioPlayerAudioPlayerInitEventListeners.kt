/*
 * Exposes the held player's gen_initEventListeners_fn as a no-argument function value.
 */
package uni.UNI4365B32

internal class GenComponentsAudioPlayerAudioPlayerInitEventListeners(private val player: GenComponentsAudioPlayerAudioPlayer) : () -> Unit {
    override fun invoke() = player.gen_initEventListeners_fn()
}
