/*
 * Holds the audio player component array ref and the playing flag, and on each call passes both to
 * gen_playFromStart_fn.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetailPlayFromStart(private val audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>, private val isAudioPlaying: Ref<Boolean>): () -> Unit {
    override fun invoke(): Unit {
        return gen_playFromStart_fn(audioPlayerRef, isAudioPlaying)
    }
}
