/*
 * Adapts the player's gen_playbackRateChange_fn into a function value that receives a radio group
 * change event and forwards it unchanged.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.framework.UniRadioGroupChangeEvent

internal class GenComponentsAudioPlayerAudioPlayerPlaybackRateChange(private val player: GenComponentsAudioPlayerAudioPlayer) : (UniRadioGroupChangeEvent) -> Unit {
    override fun invoke(evt: UniRadioGroupChangeEvent) = player.gen_playbackRateChange_fn(evt)
}
