/*
 * Wraps gen_onWaiting_fn of one audio player instance as a Function0 that takes no arguments.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerOnWaitingRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_onWaiting_fn", "gen_onWaiting_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // Forwards directly, and the receiver must be that player type or the cast fails.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_onWaiting_fn()
    }
}
