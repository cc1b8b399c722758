/*
 * Turns gen_startTimeInput_fn on one GenComponentsAudioPlayerAudioPlayer into a Function1 over
 * UniInputEvent, so it can be handed out as an input callback; each event is forwarded unchanged.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.runtime.UniInputEvent
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UnusedImport", "UNUSED_VARIABLE", "REDUNDANT_ELSE_IN_WHEN", "USELESS_IS_CHECK", "NAME_SHADOWING", "REDUNDANT_ELSE_IN_WHEN")
internal class GenComponentsAudioPlayerAudioPlayerStartTimeInputFunction(ar: Any) : FunctionReferenceImpl(1, ar, GenComponentsAudioPlayerAudioPlayer::class.java, "gen_startTimeInput_fn", "gen_startTimeInput_fn(Lio/dcloud/uniapp/runtime/UniInputEvent;)V", 0), Function1<UniInputEvent, Unit> {
    /**
     * The arity 1 and the signature string in the super call describe this single-parameter
     * override, so change them together with it.
     */
    override fun invoke(p1: UniInputEvent) {
        (this.receiver as GenComponentsAudioPlayerAudioPlayer).gen_startTimeInput_fn(p1)
    }
}
