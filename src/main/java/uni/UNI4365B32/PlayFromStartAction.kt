/*
 * Wraps the mock exam detail page's playFromStart function as a no-argument callable that holds
 * its six refs.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class PlayFromStartAction (private val audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>, private val isAudioCanPlay: Ref<Boolean>, private val pendingAutoPlay: Ref<Boolean>, private val audioLoading: Ref<Boolean>, private val isPlayEnd: Ref<Boolean>, private val isAudioPlaying: Ref<Boolean>) : Function0<Unit> {
    override operator fun invoke() {
        // The refs are passed by position. Several share the Boolean type, so swapping two would
        // still compile while breaking behaviour.
        return GenPagesIndexMockExamMockExamDetailMockExamDetail.`setup$lambda$107$gen_playFromStart_fn`(this@PlayFromStartAction.audioPlayerRef, this@PlayFromStartAction.isAudioCanPlay, this@PlayFromStartAction.pendingAutoPlay, this@PlayFromStartAction.audioLoading, this@PlayFromStartAction.isPlayEnd, this@PlayFromStartAction.isAudioPlaying)
    }
}
