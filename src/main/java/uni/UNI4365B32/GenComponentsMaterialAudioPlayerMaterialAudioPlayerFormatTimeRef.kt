/*
 * Turns gen_formatTime_fn of a bound audio player into a Function1 from Number to String.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerFormatTimeRef(receiver: Any?): FunctionReferenceImpl(1, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_formatTime_fn", "gen_formatTime_fn(Ljava/lang/Number;)Ljava/lang/String;", 0), Function1<Number, String> {
    override fun invoke(p1: Number): String {
        // Returns the String that the player's method produces for p1, unchanged.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_formatTime_fn(p1)
    }
}
