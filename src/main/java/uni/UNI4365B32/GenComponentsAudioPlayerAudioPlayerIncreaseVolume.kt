/*
 * Exposes the held player's gen_increaseVolume_fn as a no-argument function value.
 */
package uni.UNI4365B32

internal class GenComponentsAudioPlayerAudioPlayerIncreaseVolume(private val player: GenComponentsAudioPlayerAudioPlayer) : () -> Unit {
    override fun invoke() = player.gen_increaseVolume_fn()
}
