/*
 * Adapts the player into a Function1 over UniInputEvent; each invocation hands the event unchanged
 * to gen_startTimeInput_fn and returns Unit.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.runtime.UniInputEvent

internal class GenComponentsMp3AudioPlayerMp3AudioPlayerStartTimeInput(private val player: GenComponentsMp3AudioPlayerMp3AudioPlayer):
    Function1<UniInputEvent, Unit> {
    override fun invoke(event: UniInputEvent) {
        player.gen_startTimeInput_fn(event)
    }
}
