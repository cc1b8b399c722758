/*
 * Captures the audio player refs so a no-argument call passes them to the mock exam detail page's
 * continue-play handler.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class ContinuePlayFn(private val audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>): () -> Unit {
    override operator fun invoke(): Unit {
        GenPagesIndexMockExamMockExamDetailMockExamDetail.`setup$lambda$107$gen_continuePlay_fn`(audioPlayerRef)
    }
}
