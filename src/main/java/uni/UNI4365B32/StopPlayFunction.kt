/*
 * Wraps the page's stopPlay routine as a no-argument function returning a promise, passing it the
 * audio player list and playing flag held since construction.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

internal class StopPlayFunction(private val audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>, private val isAudioPlaying: Ref<Boolean>) : () -> UTSPromise<Unit> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetail.`setup$lambda$92$gen_stopPlay_fn`(audioPlayerRef, isAudioPlaying)
    }
}
