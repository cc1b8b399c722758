/*
 * Adapts the player into a radio-group change handler. Each event goes unchanged to
 * gen_playbackRateChange_fn, and all the handling logic stays in the player.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.framework.UniRadioGroupChangeEvent

internal class PlaybackRateChangeRef(private val player: GenComponentsMp3AudioPlayerMp3AudioPlayer) : (UniRadioGroupChangeEvent) -> Unit {
    override fun invoke(event: UniRadioGroupChangeEvent) {
        player.gen_playbackRateChange_fn(event)
    }
}
