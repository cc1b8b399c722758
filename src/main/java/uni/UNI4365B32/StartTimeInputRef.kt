/*
 * Wraps a player instance as a one-argument function, so an input event can be passed to its
 * start-time handler; the signature string names the runtime UniInputEvent type.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.runtime.UniInputEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the audio player's gen_startTimeInput_fn. */
internal class StartTimeInputRef(p: Any?) :
    FunctionReferenceImpl(1, p, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_startTimeInput_fn", "gen_startTimeInput_fn(Lio/dcloud/uniapp/runtime/UniInputEvent;)V", 0),
    Function1<UniInputEvent, Unit> {
    /**
     * The event is passed on whole, so the handler reads the input value itself; a non-player
     * receiver makes the cast fail here.
     */
    override fun invoke(p0: UniInputEvent) {
        (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_startTimeInput_fn(p0)
    }
}
