/*
 * Packs the seven Refs and the playFromStart function that the can-play handler needs into one
 * callable object. Each invoke passes them, with its Boolean argument, to
 * setupLambda107GenOnCanplayFn. The handler therefore works on the same Refs the page holds.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

// 音频可播放回调，转交页面的可播放处理函数。
open class GenPagesIndexMockExamMockExamDetailMockExamDetailOnCanplay (isAudioCanPlay: Ref<Boolean>, audioLoading: Ref<Boolean>, questionDetail: Ref<QuestionDetail?>, pendingAutoPlay: Ref<Boolean>, playFromStart: KFunction<Unit>, isAudioPlaying: Ref<Boolean>, isPracticing: Ref<Boolean>, isPlayEnd: Ref<Boolean>) {
    private var isAudioCanPlay: Ref<Boolean>
    private var audioLoading: Ref<Boolean>
    private var questionDetail: Ref<QuestionDetail?>
    private var pendingAutoPlay: Ref<Boolean>
    private var playFromStart: KFunction<Unit>
    private var isAudioPlaying: Ref<Boolean>
    private var isPracticing: Ref<Boolean>
    private var isPlayEnd: Ref<Boolean>
    init {
        this.isAudioCanPlay = isAudioCanPlay
        this.audioLoading = audioLoading
        this.questionDetail = questionDetail
        this.pendingAutoPlay = pendingAutoPlay
        this.playFromStart = playFromStart
        this.isAudioPlaying = isAudioPlaying
        this.isPracticing = isPracticing
        this.isPlayEnd = isPlayEnd
    }
    /**
     * The Boolean named index is not read here; it is forwarded as the last argument.
     */
    open operator fun invoke(index: Boolean) {
        GenPagesIndexMockExamMockExamDetailMockExamDetail.setupLambda107GenOnCanplayFn(this.isAudioCanPlay, this.audioLoading, this.questionDetail, this.pendingAutoPlay, this.playFromStart, this.isAudioPlaying, this.isPracticing, this.isPlayEnd, index)
    }
}
