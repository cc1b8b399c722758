/*
 * Wraps gen_onchanging_fn of a bound audio player as a no-argument Function0.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerOnchangingRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_onchanging_fn", "gen_onchanging_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // Unlike the onchange reference, this one passes no event or value to the player.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_onchanging_fn()
    }
}
