/*
 * Exposes the target's gen_formatTime_fn as a (Number) -> String function, returning its string
 * result directly.
 */
package uni.UNI4365B32

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerFormatTime(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): (Number) -> String {
    override fun invoke(time: Number): String {
        return target.gen_formatTime_fn(time)
    }
}
