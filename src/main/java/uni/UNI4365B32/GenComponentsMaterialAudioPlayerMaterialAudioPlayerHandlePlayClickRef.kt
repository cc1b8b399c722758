/*
 * Makes gen_handlePlayClick_fn of a bound audio player callable through Function0 with no
 * arguments.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerHandlePlayClickRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_handlePlayClick_fn", "gen_handlePlayClick_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // The receiver passed to the constructor must be that player type, or the cast fails.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_handlePlayClick_fn()
    }
}
