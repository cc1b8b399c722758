/*
 * Adapts the target into a (UniSliderChangeEvent) -> Unit function, passing each slider change
 * event unchanged to gen_onchange_fn on that same instance.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.framework.UniSliderChangeEvent

internal class GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnchange(private val target: GenComponentsSimpleAudioPlayerSimpleAudioPlayer): (UniSliderChangeEvent) -> Unit {
    override fun invoke(e: UniSliderChangeEvent) {
        return target.gen_onchange_fn(e)
    }
}
