/*
 * Lets gen_formatTime_fn be passed as a function from Number to String, returning its result.
 */
package uni.UNI4365B32

internal class GenComponentsAudioPlayerAudioPlayerFormatTime(private val player: GenComponentsAudioPlayerAudioPlayer) : (Number) -> String {
    override fun invoke(seconds: Number) = player.gen_formatTime_fn(seconds)
}
