/*
 * Adapts the player into a no-argument Function0 that forwards every call to gen_setAutoplay_fn.
 */
package uni.UNI4365B32

internal class GenComponentsMp3AudioPlayerMp3AudioPlayerSetAutoplay(private val player: GenComponentsMp3AudioPlayerMp3AudioPlayer):
    Function0<Unit> {
    override fun invoke() {
        player.gen_setAutoplay_fn()
    }
}
