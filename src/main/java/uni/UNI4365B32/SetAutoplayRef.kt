/*
 * Wraps a player instance as a no-argument function that calls its autoplay setter; arity 0
 * matches the "()V" signature.
 */
package uni.UNI4365B32

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the audio player's gen_setAutoplay_fn. */
internal class SetAutoplayRef(p: Any?) :
    FunctionReferenceImpl(0, p, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_setAutoplay_fn", "gen_setAutoplay_fn()V", 0),
    Function0<Unit> {
    /**
     * Nothing is passed on, so the setter must draw any value it needs from the player itself.
     */
    override fun invoke() {
        (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_setAutoplay_fn()
    }
}
