/*
 * Fetches a question's detail by questionId into questionDetail and saves the next question's id
 * for preloading. loading is true during the request and is cleared in finally, and a null result
 * or an exception leaves questionDetail null.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus

suspend fun loadQuestionDetail(questionId: Ref<String>, loading: Ref<Boolean>, preLoadQuestionId: Ref<String>, questionDetail: Ref<QuestionDetail?>, isAudioPlaying: Ref<Boolean>, handlePracticeButtonClick: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>, isShowPrepareTime: Ref<Boolean>): Unit {
    // An empty id returns before loading is set.
    if (questionId.value == "") {
        return
    }
    loading.value = true
    try {
        val detail = await(practiceApi.reqPracticeQDetail(questionId.value))
        // 预加载下一题
        val nextQuestionId = getCurrentQuestionId(streamPracticeState.currentQuestionIndex + 1)
        // An empty next id keeps the previous preload id.
        if (nextQuestionId != "") {
            preLoadQuestionId.value = nextQuestionId
        }
        if (detail != null) {
            questionDetail.value = detail
            isAudioPlaying.value = false
            //进入此页面，先判断有无音视频素材，没有直接开始作答
            if (questionDetail.value?.materials?.some( { material -> material.type == "mp3" }) != true && questionDetail.value?.materials?.some( { material -> material.type == "mp4" }) != true) {
                // Both branches invoke the practice click handler, but a nonzero ponderTime first
                // sets isShowPrepareTime to false.
                if (numberEquals(questionDetail.value!!.ponderTime, 0)) {
                    handlePracticeButtonClick.element?.invoke()
                } else {
                    isShowPrepareTime.value = false
                    handlePracticeButtonClick.element?.invoke()
                }
            }
        } else {
            questionDetail.value = null
        }
    }
    catch (e: Throwable) {
        console.error("加载题目详情失败:", e)
        questionDetail.value = null
    }
    finally {
        loading.value = false
    }
}
