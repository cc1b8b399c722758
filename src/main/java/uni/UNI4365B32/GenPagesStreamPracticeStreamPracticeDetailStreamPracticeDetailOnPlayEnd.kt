/*
 * Packages the practicing, audio-playing and question-detail refs with the countdown starter and
 * practice starter into a no-argument callback that delegates each call to gen_onPlayEnd_fn.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

internal class GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetailOnPlayEnd(private val isPracticing: Ref<Boolean>, private val isAudioPlaying: Ref<Boolean>, private val questionDetail: Ref<QuestionDetail?>, private val startCountdown: (Number) -> Unit, private val startPrictice: () -> Unit): () -> Unit {
    override fun invoke(): Unit {
        return gen_onPlayEnd_fn(isPracticing, isAudioPlaying, questionDetail, startCountdown, startPrictice)
    }
}
