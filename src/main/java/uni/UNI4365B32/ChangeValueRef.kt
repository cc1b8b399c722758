/*
 * Adapts the player into a Number callback that forwards the value to gen_onchangeValue_fn.
 */
package uni.UNI4365B32

internal class ChangeValueRef(private val player: GenComponentsMp3AudioPlayerMp3AudioPlayer) : (Number) -> Unit {
    override fun invoke(value: Number) {
        player.gen_onchangeValue_fn(value)
    }
}
