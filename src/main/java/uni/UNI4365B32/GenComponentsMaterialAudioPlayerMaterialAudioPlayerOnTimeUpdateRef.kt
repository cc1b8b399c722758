/*
 * Exposes gen_onTimeUpdate_fn of a bound audio player as a Function0 that forwards every call.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerOnTimeUpdateRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_onTimeUpdate_fn", "gen_onTimeUpdate_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // No time value is passed, because invoke has no parameters to forward.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_onTimeUpdate_fn()
    }
}
