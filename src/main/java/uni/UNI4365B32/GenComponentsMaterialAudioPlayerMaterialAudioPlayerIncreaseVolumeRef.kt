/*
 * Binds gen_increaseVolume_fn of one audio player instance into a Function0 value that forwards
 * each call.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and descriptor identify the target method for reflection and for comparing references.
 */
internal class GenComponentsMaterialAudioPlayerMaterialAudioPlayerIncreaseVolumeRef(receiver: Any?): FunctionReferenceImpl(0, receiver, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_increaseVolume_fn", "gen_increaseVolume_fn()V", 0), Function0<Unit> {
    override fun invoke() {
        return (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_increaseVolume_fn()
    }
}
