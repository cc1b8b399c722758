/*
 * Adapts the player into a no-argument callback; each call runs its gen_initEventListeners_fn.
 */
package uni.UNI4365B32

internal class InitEventListenersRef(private val player: GenComponentsMp3AudioPlayerMp3AudioPlayer) : () -> Unit {
    override fun invoke() {
        player.gen_initEventListeners_fn()
    }
}
