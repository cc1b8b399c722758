/*
 * Turns the no-argument gen_stop_fn on one GenComponentsAudioPlayerAudioPlayer into a
 * Function0<Unit>, with arity 0 and a void signature to match.
 */
package uni.UNI4365B32

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UnusedImport", "UNUSED_VARIABLE", "REDUNDANT_ELSE_IN_WHEN", "USELESS_IS_CHECK", "NAME_SHADOWING", "REDUNDANT_ELSE_IN_WHEN")
internal class GenComponentsAudioPlayerAudioPlayerStopFunction(ar: Any) : FunctionReferenceImpl(0, ar, GenComponentsAudioPlayerAudioPlayer::class.java, "gen_stop_fn", "gen_stop_fn()V", 0), Function0<Unit> {
    /**
     * Each call casts the bound receiver and calls gen_stop_fn once, and no state is kept here
     * between calls.
     */
    override fun invoke() {
        (this.receiver as GenComponentsAudioPlayerAudioPlayer).gen_stop_fn()
    }
}
