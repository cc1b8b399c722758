/*
 * Bundles the Refs and the two callbacks that the playback-end handler needs, and forwards them to
 * setupLambda107GenOnPlayEndFn on each invoke. Because the Refs are shared, flags that the handler
 * changes, such as isPlayEnd or isPracticing, are visible to the page.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

// 音频播放结束回调，转交页面的播放结束处理函数。
open class GenPagesIndexMockExamMockExamDetailMockExamDetailOnPlayEnd (isPlayEnd: Ref<Boolean>, isAudioPlaying: Ref<Boolean>, audioLoading: Ref<Boolean>, isPracticing: Ref<Boolean>, questionDetail: Ref<QuestionDetail?>, startCountdown: (Number) -> Unit, startPrictice: () -> UTSPromise<Unit>) {
    private var isPlayEnd: Ref<Boolean>
    private var isAudioPlaying: Ref<Boolean>
    private var audioLoading: Ref<Boolean>
    private var isPracticing: Ref<Boolean>
    private var questionDetail: Ref<QuestionDetail?>
    private var startCountdown: (Number) -> Unit
    private var startPrictice: () -> UTSPromise<Unit>
    init {
        this.isPlayEnd = isPlayEnd
        this.isAudioPlaying = isAudioPlaying
        this.audioLoading = audioLoading
        this.isPracticing = isPracticing
        this.questionDetail = questionDetail
        this.startCountdown = startCountdown
        this.startPrictice = startPrictice
    }
    /**
     * Not a suspend function: startPrictice is passed on as a function, and its UTSPromise is
     * never awaited here.
     */
    open operator fun invoke() {
        GenPagesIndexMockExamMockExamDetailMockExamDetail.setupLambda107GenOnPlayEndFn(this.isPlayEnd, this.isAudioPlaying, this.audioLoading, this.isPracticing, this.questionDetail, this.startCountdown, this.startPrictice)
    }
}
