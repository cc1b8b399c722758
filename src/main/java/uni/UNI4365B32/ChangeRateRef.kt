/*
 * Adapts the player into a String callback that passes the rate unchanged to gen_changeRate_fn.
 */
package uni.UNI4365B32

internal class ChangeRateRef(private val player: GenComponentsMp3AudioPlayerMp3AudioPlayer) : (String) -> Unit {
    override fun invoke(rate: String) {
        player.gen_changeRate_fn(rate)
    }
}
