/*
 * Adapts the player into a no-argument Function0 that forwards every call to gen_setLoop_fn.
 */
package uni.UNI4365B32

internal class GenComponentsMp3AudioPlayerMp3AudioPlayerSetLoop(private val player: GenComponentsMp3AudioPlayerMp3AudioPlayer):
    Function0<Unit> {
    override fun invoke() {
        player.gen_setLoop_fn()
    }
}
