/*
 * Lets gen_changeRate_fn of a bound audio player instance be passed around as a Function1 that
 * takes a String.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the descriptor must match the target method's single String parameter.
 */
internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerChangeRateRef(receiver: Any?): FunctionReferenceImpl(1, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_changeRate_fn", "gen_changeRate_fn(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    override fun invoke(p1: String) {
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_changeRate_fn(p1)
    }
}
