/*
 * Exposes the held player's gen_decreaseVolume_fn as a no-argument function value.
 */
package uni.UNI4365B32

internal class GenComponentsAudioPlayerAudioPlayerDecreaseVolume(private val player: GenComponentsAudioPlayerAudioPlayer) : () -> Unit {
    override fun invoke() = player.gen_decreaseVolume_fn()
}
