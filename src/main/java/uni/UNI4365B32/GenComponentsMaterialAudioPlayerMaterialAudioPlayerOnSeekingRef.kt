/*
 * Binds gen_onSeeking_fn of one audio player into a no-argument Function0 value.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerOnSeekingRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_onSeeking_fn", "gen_onSeeking_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // Calls the method on the stored receiver each time and keeps no state of its own.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_onSeeking_fn()
    }
}
