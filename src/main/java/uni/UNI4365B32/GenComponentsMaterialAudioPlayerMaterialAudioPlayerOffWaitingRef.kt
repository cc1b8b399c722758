/*
 * Exposes gen_offWaiting_fn of a bound audio player through Function0 with no arguments.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 matches Function0 and a descriptor with no parameters and a void return.
 */
internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerOffWaitingRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_offWaiting_fn", "gen_offWaiting_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_offWaiting_fn()
    }
}
