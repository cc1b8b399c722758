/*
 * Adapts the player into a Number-to-String function that returns whatever gen_formatTime_fn gives
 * for the time.
 */
package uni.UNI4365B32

internal class FormatTimeRef(private val player: GenComponentsMp3AudioPlayerMp3AudioPlayer) : (Number) -> String {
    override fun invoke(time: Number): String {
        return player.gen_formatTime_fn(time)
    }
}
