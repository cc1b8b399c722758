/*
 * Binds gen_onchangeValue_fn of one audio player into a Function1 that takes a Number.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerOnchangeValueRef(receiver: Any?): FunctionReferenceImpl(1, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_onchangeValue_fn", "gen_onchangeValue_fn(Ljava/lang/Number;)V", 0), Function1<Number, Unit> {
    override fun invoke(p1: Number) {
        // Passes p1 through unchanged, whatever Number subtype it is.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_onchangeValue_fn(p1)
    }
}
