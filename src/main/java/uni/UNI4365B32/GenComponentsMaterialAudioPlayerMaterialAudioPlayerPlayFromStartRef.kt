/*
 * Exposes gen_playFromStart_fn of a bound audio player as a no-argument Function0 value.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerPlayFromStartRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_playFromStart_fn", "gen_playFromStart_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // The cast fails with ClassCastException if receiver is not that player type.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_playFromStart_fn()
    }
}
