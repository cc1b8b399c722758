/*
 * Exposes the held player's gen_offTimeUpdate_fn as a no-argument function value.
 */
package uni.UNI4365B32

internal class GenComponentsAudioPlayerAudioPlayerOffTimeUpdate(private val player: GenComponentsAudioPlayerAudioPlayer) : () -> Unit {
    override fun invoke() = player.gen_offTimeUpdate_fn()
}
