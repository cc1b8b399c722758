/*
 * Adapts the player into a slider change handler. Each event goes unchanged to gen_onchange_fn,
 * and the object keeps no state beyond the player reference.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.framework.UniSliderChangeEvent

internal class SliderChangeRef(private val player: GenComponentsMp3AudioPlayerMp3AudioPlayer) : (UniSliderChangeEvent) -> Unit {
    override fun invoke(event: UniSliderChangeEvent) {
        player.gen_onchange_fn(event)
    }
}
