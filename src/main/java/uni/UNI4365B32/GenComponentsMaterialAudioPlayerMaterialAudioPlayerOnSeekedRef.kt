/*
 * Makes gen_onSeeked_fn of a bound audio player callable as a Function0.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The method name and descriptor passed to the superclass describe the target for reflection and
 * for reference equality.
 */
internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerOnSeekedRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_onSeeked_fn", "gen_onSeeked_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_onSeeked_fn()
    }
}
