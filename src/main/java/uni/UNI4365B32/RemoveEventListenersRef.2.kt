/*
 * Adapts the player into a no-argument callback; each call runs its gen_removeEventListeners_fn.
 */
package uni.UNI4365B32

internal class RemoveEventListenersRef(private val player: GenComponentsMp3AudioPlayerMp3AudioPlayer) : () -> Unit {
    override fun invoke() {
        player.gen_removeEventListeners_fn()
    }
}
