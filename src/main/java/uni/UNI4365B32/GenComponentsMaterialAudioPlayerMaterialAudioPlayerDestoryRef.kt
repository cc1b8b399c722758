/*
 * Exposes gen_destory_fn of a bound audio player as a Function0 and forwards each invoke to that
 * player.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerDestoryRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_destory_fn", "gen_destory_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // A receiver of another type fails here with ClassCastException.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_destory_fn()
    }
}
