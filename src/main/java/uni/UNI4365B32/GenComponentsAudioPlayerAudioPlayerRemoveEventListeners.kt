/*
 * Exposes the held player's gen_removeEventListeners_fn as a no-argument function value, returning
 * nothing.
 */
package uni.UNI4365B32

internal class GenComponentsAudioPlayerAudioPlayerRemoveEventListeners(private val player: GenComponentsAudioPlayerAudioPlayer) : () -> Unit {
    override fun invoke() = player.gen_removeEventListeners_fn()
}
