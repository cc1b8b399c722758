/*
 * Exposes the held player's gen_destory_fn as a no-argument function value.
 */
package uni.UNI4365B32

internal class GenComponentsAudioPlayerAudioPlayerDestory(private val player: GenComponentsAudioPlayerAudioPlayer) : () -> Unit {
    override fun invoke() = player.gen_destory_fn()
}
