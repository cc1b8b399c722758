/*
 * Lets gen_onchangeValue_fn be passed as a function that takes one Number argument.
 */
package uni.UNI4365B32

internal class GenComponentsAudioPlayerAudioPlayerOnchangeValue(private val player: GenComponentsAudioPlayerAudioPlayer) : (Number) -> Unit {
    override fun invoke(value: Number) = player.gen_onchangeValue_fn(value)
}
