/*
 * Adapts the target into a (UniRadioGroupChangeEvent) -> Unit function so each radio group change
 * event reaches gen_playbackRateChange_fn unchanged, on the same instance.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.framework.UniRadioGroupChangeEvent

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerPlaybackRateChange(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): (UniRadioGroupChangeEvent) -> Unit {
    override fun invoke(e: UniRadioGroupChangeEvent) {
        return target.gen_playbackRateChange_fn(e)
    }
}
