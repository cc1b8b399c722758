/*
 * Wraps gen_onError_fn of one audio player instance as a no-argument Function0.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerOnErrorRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_onError_fn", "gen_onError_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // The player's method gets no error details here, since invoke takes no parameters.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_onError_fn()
    }
}
