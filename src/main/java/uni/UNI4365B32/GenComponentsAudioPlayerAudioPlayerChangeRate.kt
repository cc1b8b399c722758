/*
 * Wraps one player so its gen_changeRate_fn can be passed as a String-taking function.
 */
package uni.UNI4365B32

internal class GenComponentsAudioPlayerAudioPlayerChangeRate(private val player: GenComponentsAudioPlayerAudioPlayer) : (String) -> Unit {
    override fun invoke(value: String) = player.gen_changeRate_fn(value)
}
