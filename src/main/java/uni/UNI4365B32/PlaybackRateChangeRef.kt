/*
 * Wraps a player instance as a one-argument function, so a radio-group change event can be passed
 * to its playback-rate handler; arity 1 and the signature string describe that target.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.framework.UniRadioGroupChangeEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the audio player's gen_playbackRateChange_fn. */
internal class PlaybackRateChangeRef(p: Any?) :
    FunctionReferenceImpl(1, p, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_playbackRateChange_fn", "gen_playbackRateChange_fn(Lio/dcloud/uniapp/framework/UniRadioGroupChangeEvent;)V", 0),
    Function1<UniRadioGroupChangeEvent, Unit> {
    /**
     * The receiver is cast back to the player on every call, so a receiver of another type, or
     * null, fails here rather than when the reference is built.
     */
    override fun invoke(p0: UniRadioGroupChangeEvent) {
        (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_playbackRateChange_fn(p0)
    }
}
