/*
 * Adapts a player's source setter into a one-argument function that forwards each string.
 */
package uni.UNI4365B32

internal class SetSrcReference(private val player: GenComponentsSimpleAudioPlayerSimpleAudioPlayer) : Function1<String, Unit> {
    override fun invoke(src: String) {
        player.`gen_setSrc_fn`(src)
    }
}
