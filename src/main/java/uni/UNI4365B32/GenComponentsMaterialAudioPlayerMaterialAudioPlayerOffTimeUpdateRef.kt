/*
 * Wraps gen_offTimeUpdate_fn of one audio player as a no-argument Function0 bound to that
 * instance.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerOffTimeUpdateRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_offTimeUpdate_fn", "gen_offTimeUpdate_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // Only forwards, so any result or failure comes from the player method itself.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_offTimeUpdate_fn()
    }
}
