/*
 * Adapts the player's gen_onchange_fn into a function value taking a slider change event, passing
 * the event on unchanged.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.framework.UniSliderChangeEvent

internal class GenComponentsAudioPlayerAudioPlayerOnchange(private val player: GenComponentsAudioPlayerAudioPlayer) : (UniSliderChangeEvent) -> Unit {
    override fun invoke(evt: UniSliderChangeEvent) = player.gen_onchange_fn(evt)
}
