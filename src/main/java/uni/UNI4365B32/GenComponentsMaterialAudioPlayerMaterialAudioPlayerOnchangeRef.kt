/*
 * Turns gen_onchange_fn of a bound audio player into a Function1 that takes a
 * UniSliderChangeEvent.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.framework.UniSliderChangeEvent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the descriptor both name the single UniSliderChangeEvent parameter, so they must
 * change together with the target method.
 */
internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerOnchangeRef(receiver: Any?): FunctionReferenceImpl(1, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_onchange_fn", "gen_onchange_fn(Lio/dcloud/uniapp/framework/UniSliderChangeEvent;)V", 0), Function1<UniSliderChangeEvent, Unit> {
    override fun invoke(p1: UniSliderChangeEvent) {
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_onchange_fn(p1)
    }
}
