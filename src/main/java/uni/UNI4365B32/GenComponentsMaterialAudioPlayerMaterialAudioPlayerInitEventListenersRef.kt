/*
 * Packages gen_initEventListeners_fn of a bound audio player as a Function0, so it can be called
 * later through a plain function value.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerInitEventListenersRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_initEventListeners_fn", "gen_initEventListeners_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // Each invoke calls the method again on the same receiver.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_initEventListeners_fn()
    }
}
