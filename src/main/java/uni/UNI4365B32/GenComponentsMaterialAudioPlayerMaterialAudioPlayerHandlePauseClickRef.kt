/*
 * Wraps gen_handlePauseClick_fn of one audio player as a no-argument function value, so it can be
 * handed out as a callback.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerHandlePauseClickRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_handlePauseClick_fn", "gen_handlePauseClick_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // Delegates straight to the player and checks nothing first.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_handlePauseClick_fn()
    }
}
