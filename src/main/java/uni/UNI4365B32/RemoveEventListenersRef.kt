/*
 * Wraps a player instance as a no-argument function that runs its listener-removal method; arity 0
 * matches the empty signature and Function0.
 */
package uni.UNI4365B32

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the audio player's gen_removeEventListeners_fn. */
internal class RemoveEventListenersRef(p: Any?) :
    FunctionReferenceImpl(0, p, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_removeEventListeners_fn", "gen_removeEventListeners_fn()V", 0),
    Function0<Unit> {
    /**
     * The cast happens at call time, so a wrong or null receiver passes construction and fails
     * only here.
     */
    override fun invoke() {
        (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_removeEventListeners_fn()
    }
}
