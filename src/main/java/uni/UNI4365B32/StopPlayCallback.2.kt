package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

/** Callback bound to the question detail page's audio players that forwards to its stop-play routine. */
internal class StopPlayCallback(private val audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>, private val isAudioPlaying: Ref<Boolean>): Function0<Unit> {
    override fun invoke() {
        // The Ref is passed rather than its value, so the routine sees the player list as it is at
        // call time.
        GenPagesIndexPracticeQuestionDetailQuestionDetail.`setup$lambda$269$gen_stopPlay_fn`(audioPlayerRef, isAudioPlaying)
    }
}
