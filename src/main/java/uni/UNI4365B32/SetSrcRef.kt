/*
 * Wraps a player instance as a one-argument function that forwards a String to its source setter;
 * arity 1 matches the signature.
 */
package uni.UNI4365B32

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the audio player's gen_setSrc_fn. */
internal class SetSrcRef(p: Any?) :
    FunctionReferenceImpl(1, p, GenComponentsMaterialAudioPlayerMaterialAudioPlayer::class.java, "gen_setSrc_fn", "gen_setSrc_fn(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {
    /**
     * The String passed in is handed to the setter unchanged, with no checks made here.
     */
    override fun invoke(p0: String) {
        (this.receiver as GenComponentsMaterialAudioPlayerMaterialAudioPlayer).gen_setSrc_fn(p0)
    }
}
