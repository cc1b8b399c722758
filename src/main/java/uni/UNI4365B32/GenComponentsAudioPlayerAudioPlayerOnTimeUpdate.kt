/*
 * Exposes the held player's gen_onTimeUpdate_fn as a no-argument function value.
 */
package uni.UNI4365B32

internal class GenComponentsAudioPlayerAudioPlayerOnTimeUpdate(private val player: GenComponentsAudioPlayerAudioPlayer) : () -> Unit {
    override fun invoke() = player.gen_onTimeUpdate_fn()
}
