/*
 * Exposes the held player's gen_setAutoplay_fn as a no-argument function value.
 */
package uni.UNI4365B32

internal class GenComponentsAudioPlayerAudioPlayerSetAutoplay(private val player: GenComponentsAudioPlayerAudioPlayer) : () -> Unit {
    override fun invoke() = player.gen_setAutoplay_fn()
}
