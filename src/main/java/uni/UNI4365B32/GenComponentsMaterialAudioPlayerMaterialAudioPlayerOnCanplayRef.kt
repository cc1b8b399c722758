/*
 * Binds gen_onCanplay_fn of one audio player into a Function0 that forwards each call to it.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerOnCanplayRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_onCanplay_fn", "gen_onCanplay_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // The cast relies on receiver being set to that player when the reference is constructed.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_onCanplay_fn()
    }
}
