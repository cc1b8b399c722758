/*
 * Adapts a player's start-time input handler into a function that takes an input event and
 * forwards each event unchanged.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.runtime.UniInputEvent

internal class StartTimeInputReference(private val player: GenComponentsSimpleAudioPlayerSimpleAudioPlayer) : Function1<UniInputEvent, Unit> {
    override fun invoke(event: UniInputEvent) {
        player.`gen_startTimeInput_fn`(event)
    }
}
