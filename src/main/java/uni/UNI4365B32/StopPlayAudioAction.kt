/*
 * Wraps the page's stopPlayAudio function as a no-argument callable bound to the audio player ref
 * list.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class StopPlayAudioAction (private val audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>) : Function0<Unit> {
    override operator fun invoke() {
        return GenPagesIndexMockExamMockExamDetailMockExamDetail.`setup$lambda$107$gen_stopPlayAudio_fn`(this@StopPlayAudioAction.audioPlayerRef)
    }
}
