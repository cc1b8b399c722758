/*
 * Adapts the player into a Function1 that passes each url string unchanged to gen_setSrc_fn.
 */
package uni.UNI4365B32

internal class GenComponentsMp3AudioPlayerMp3AudioPlayerSetSrc(private val player: GenComponentsMp3AudioPlayerMp3AudioPlayer):
    Function1<String, Unit> {
    override fun invoke(url: String) {
        player.gen_setSrc_fn(url)
    }
}
