/*
 * Wraps the page's stopPlay function as a no-argument callable over four refs, returning its
 * UTSPromise so callers can await the stop.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

internal class StopPlayAction (private val audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>, private val pendingAutoPlay: Ref<Boolean>, private val audioLoading: Ref<Boolean>, private val isAudioPlaying: Ref<Boolean>) : Function0<UTSPromise<Unit>> {
    override operator fun invoke(): UTSPromise<Unit> {
        // The refs are forwarded by position, so their order must match the target's parameters.
        return GenPagesIndexMockExamMockExamDetailMockExamDetail.`setup$lambda$107$gen_stopPlay_fn`(this@StopPlayAction.audioPlayerRef, this@StopPlayAction.pendingAutoPlay, this@StopPlayAction.audioLoading, this@StopPlayAction.isAudioPlaying)
    }
}
