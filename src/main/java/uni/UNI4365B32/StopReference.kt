/*
 * Adapts a player's stop method into a no-argument function that calls it.
 */
package uni.UNI4365B32

internal class StopReference(private val player: GenComponentsSimpleAudioPlayerSimpleAudioPlayer) : Function0<Unit> {
    override fun invoke() {
        player.`gen_stop_fn`()
    }
}
