/*
 * Binds gen_play_fn of one audio player into a Function0 that forwards each call.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 matches Function0 and the empty parameter list in the descriptor.
 */
internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerPlayRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_play_fn", "gen_play_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_play_fn()
    }
}
