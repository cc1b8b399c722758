/*
 * Loads one mock exam question by id and prepares the page for it. invoke raises the loading flag,
 * awaits mockExamApi.reqQuestionDetail and passes the result to applyDetail. applyDetail records
 * the next question id for preloading, stores the detail, resets the audio flags, picks the
 * remaining time and starts its countdown. It then starts either the media prepare countdown or
 * practice. All state goes through the constructor's Refs and callbacks, so the page that owns
 * them sees every change.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus

open class LoadQuestionDetail (questionId: Ref<String>, loading: Ref<Boolean>, loadError: Ref<Boolean>, preLoadQuestionId: Ref<String>, questionDetail: Ref<QuestionDetail?>, isAudioPlaying: Ref<Boolean>, isAudioCanPlay: Ref<Boolean>, pendingAutoPlay: Ref<Boolean>, audioLoading: Ref<Boolean>, keyboardHeight: Ref<Number>, leftTime: Ref<Number>, startLeftTimeCountdown: () -> Unit, startPrepareCountdown: (Number) -> Unit, isShowPrepareTime: Ref<Boolean>, handlePracticeButtonClick: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>) {
    private var questionId: Ref<String>
    private var loading: Ref<Boolean>
    private var loadError: Ref<Boolean>
    private var preLoadQuestionId: Ref<String>
    private var questionDetail: Ref<QuestionDetail?>
    private var isAudioPlaying: Ref<Boolean>
    private var isAudioCanPlay: Ref<Boolean>
    private var pendingAutoPlay: Ref<Boolean>
    private var audioLoading: Ref<Boolean>
    private var keyboardHeight: Ref<Number>
    private var leftTime: Ref<Number>
    private var startLeftTimeCountdown: () -> Unit
    private var startPrepareCountdown: (Number) -> Unit
    private var isShowPrepareTime: Ref<Boolean>
    /**
     * Held as an ObjectRef so the caller can assign the handler after this object exists;
     * applyDetail reads element at call time and skips the call while it is null.
     */
    private var handlePracticeButtonClick: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>
    init {
        this.questionId = questionId
        this.loading = loading
        this.loadError = loadError
        this.preLoadQuestionId = preLoadQuestionId
        this.questionDetail = questionDetail
        this.isAudioPlaying = isAudioPlaying
        this.isAudioCanPlay = isAudioCanPlay
        this.pendingAutoPlay = pendingAutoPlay
        this.audioLoading = audioLoading
        this.keyboardHeight = keyboardHeight
        this.leftTime = leftTime
        this.startLeftTimeCountdown = startLeftTimeCountdown
        this.startPrepareCountdown = startPrepareCountdown
        this.isShowPrepareTime = isShowPrepareTime
        this.handlePracticeButtonClick = handlePracticeButtonClick
    }
    /**
     * An empty id returns at once and leaves loading and loadError untouched; otherwise loading
     * stays true for the whole request and finally clears it on success or failure.
     */
    open suspend operator fun invoke() {
        if (this.questionId.value == "") {
            return
        }
        this.loading.value = true
        this.loadError.value = false
        try {
            val responseData: QuestionDetail? = await(mockExamApi.reqQuestionDetail(this.questionId.value))
            this.applyDetail(responseData)
        } catch (e: Throwable) {
            // Also reached when applyDetail throws, so a detail it already stored is cleared again
            // here.
            console.error("加载题目详情失败:", e)
            this.questionDetail.value = null
            this.loadError.value = true
        }  finally {
            this.loading.value = false
        }
    }
    open fun applyDetail(detailData: QuestionDetail?) {
        // Elvis binds tighter than >, so the id count is compared with the current global index
        // plus one: with 10 ids and index 8, 10 > 9 preloads the id at index 9, while at index 9
        // the test fails and the old preload id stays.
        if (mockExamStore.examination?.questionIds?.length ?: 0 > (mockExamStore.currentStep?.globalQuestionIndex ?: 0) + 1) {
            val preId: String? = mockExamStore.examination?.questionIds?.get((mockExamStore.currentStep?.globalQuestionIndex ?: 0) + 1)
            if (preId != null) {
                this.preLoadQuestionId.value = preId
            }
        }
        // The preload step above runs first, so a null result still updates preLoadQuestionId;
        // after that it only clears the detail, and loadError stays false.
        if (detailData == null) {
            this.questionDetail.value = null
            return
        }
        this.questionDetail.value = detailData
        this.isAudioPlaying.value = false
        this.isAudioCanPlay.value = false
        this.pendingAutoPlay.value = false
        this.audioLoading.value = false
        if (this.questionDetail.value!!.questionType == "WFD") {
            this.keyboardHeight.value = 100
        }
        // 优先使用考试剩余时间，否则按当前模块取分段总时长或题目总时长
        val examinationLeftTime = mockExamStore.examination?.leftTime
        // A positive exam leftTime is used. When it is null, zero or negative, modules 5, 6 and 7
        // take the question's total time and every other module takes its segment's total time;
        // for example, leftTime 0 in module 3 uses the segment whose segmentType is 3.
        if (examinationLeftTime !== null) {
            if (examinationLeftTime > 0) {
                this.leftTime.value = examinationLeftTime
            } else if (!this.isModule567()) {
                this.leftTime.value = this.segmentTotalTime()
            } else {
                this.leftTime.value = this.questionTotalTime()
            }
        } else {
            if (!this.isModule567()) {
                this.leftTime.value = this.segmentTotalTime()
            } else {
                this.leftTime.value = this.questionTotalTime()
            }
        }
        this.startLeftTimeCountdown()
        val hasMp3 = this.questionDetail.value?.materials?.some(fun(material: Material): Boolean {
            return material.type == "mp3"
        }
        )
        val hasMp4 = this.questionDetail.value?.materials?.some(fun(material: Material): Boolean {
            return material.type == "mp4"
        }
        )
        // Any mp3 or mp4 material starts the prepare countdown with 3. Otherwise practice starts
        // at once, and isShowPrepareTime is set false first only when ponderTime is not 0.
        if (hasMp3 == true || hasMp4 == true) {
            this.startPrepareCountdown(3)
            this.isShowPrepareTime.value = true
        } else {
            if (numberEquals(this.questionDetail.value!!.ponderTime, 0)) {
                this.handlePracticeButtonClick.element?.invoke()
                return
            }
            this.isShowPrepareTime.value = false
            this.handlePracticeButtonClick.element?.invoke()
        }
    }
    open fun isModule567(): Boolean {
        val currentModuleTypeNumber = mockExamStore.currentStep?.currentModuleTypeNumber
        return numberEquals(currentModuleTypeNumber, 5) || numberEquals(currentModuleTypeNumber, 6) || numberEquals(currentModuleTypeNumber, 7)
    }
    /**
     * Takes the first segment whose segmentType equals the current module number; a missing
     * examination, no match or a null totalTime gives 60.
     */
    open fun segmentTotalTime(): Number {
        val matchExamSegment = mockExamStore.examination?.examSegments?.find(fun(segmentItem: ExamSegments): Boolean {
            return numberEquals(segmentItem.segmentType, mockExamStore.currentStep?.currentModuleTypeNumber)
        }
        )
        return matchExamSegment?.totalTime ?: 60
    }
    open fun questionTotalTime(): Number {
        // The assertion holds when called from applyDetail, which stores a non-null detail first;
        // a null questionTotalTime gives 60.
        return this.questionDetail.value!!.questionTotalTime ?: 60
    }
}
