/*
 * Wraps a player instance as a no-argument function that calls its stop method; arity 0 matches
 * the "()V" signature.
 */
package uni.UNI4365B32

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the audio player's gen_stop_fn. */
internal class StopRef(p: Any?) :
    FunctionReferenceImpl(0, p, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_stop_fn", "gen_stop_fn()V", 0),
    Function0<Unit> {
    /**
     * The receiver is cast on each call, so a wrong or null receiver fails only at invocation.
     */
    override fun invoke() {
        (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_stop_fn()
    }
}
