/*
 * Wraps gen_decreaseVolume_fn of one audio player instance as a no-argument Function0 that other
 * code can store and call.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerDecreaseVolumeRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_decreaseVolume_fn", "gen_decreaseVolume_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        // Every call reads the player from receiver, so the reference stays tied to that instance.
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_decreaseVolume_fn()
    }
}
