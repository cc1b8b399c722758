/*
 * Makes gen_pause_fn of one audio player callable through a Function0 bound to that instance.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerPauseRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_pause_fn", "gen_pause_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // Each call forwards to the same receiver.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_pause_fn()
    }
}
