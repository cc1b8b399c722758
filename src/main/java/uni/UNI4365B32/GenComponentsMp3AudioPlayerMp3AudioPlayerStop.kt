/*
 * Adapts the player into a no-argument Function0 that forwards every call to gen_stop_fn.
 */
package uni.UNI4365B32

internal class GenComponentsMp3AudioPlayerMp3AudioPlayerStop(private val player: GenComponentsMp3AudioPlayerMp3AudioPlayer):
    Function0<Unit> {
    override fun invoke() {
        player.gen_stop_fn()
    }
}
