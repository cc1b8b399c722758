/*
 * Binds a player instance into a no-argument function that calls its loop setter; arity 0 matches
 * Function0.
 */
package uni.UNI4365B32

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the audio player's gen_setLoop_fn. */
internal class SetLoopRef(p: Any?) :
    FunctionReferenceImpl(0, p, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_setLoop_fn", "gen_setLoop_fn()V", 0),
    Function0<Unit> {
    /**
     * The receiver is cast on each invocation, so a non-player receiver fails only when the
     * function is called.
     */
    override fun invoke() {
        (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_setLoop_fn()
    }
}
