/*
 * Turns gen_onEnded_fn of a bound audio player into a callable Function0 value.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerOnEndedRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_onEnded_fn", "gen_onEnded_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // Forwards with no arguments, and a receiver of another type throws ClassCastException.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_onEnded_fn()
    }
}
