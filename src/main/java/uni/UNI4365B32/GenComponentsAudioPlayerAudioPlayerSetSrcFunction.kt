/*
 * Turns gen_setSrc_fn on one GenComponentsAudioPlayerAudioPlayer into a Function1<String, Unit>,
 * so the method can be stored or passed around as a callback.
 */
package uni.UNI4365B32

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UnusedImport", "UNUSED_VARIABLE", "REDUNDANT_ELSE_IN_WHEN", "USELESS_IS_CHECK", "NAME_SHADOWING", "REDUNDANT_ELSE_IN_WHEN")
internal class GenComponentsAudioPlayerAudioPlayerSetSrcFunction(ar: Any) : FunctionReferenceImpl(1, ar, GenComponentsAudioPlayerAudioPlayer::class.java, "gen_setSrc_fn", "gen_setSrc_fn(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    /**
     * The constructor accepts Any, so a receiver of the wrong type fails with ClassCastException
     * only when this is first invoked.
     */
    override fun invoke(p1: String) {
        (this.receiver as GenComponentsAudioPlayerAudioPlayer).gen_setSrc_fn(p1)
    }
}
