/*
 * Loads the detail of the question at musicStore's current index and records the next question's
 * id in preLoadQuestionId. A practicable question goes to setMusicInfo. Otherwise the index moves
 * forward and getMusicInfo is awaited for the next question.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus

suspend fun loadCurrentDetail(preLoadQuestionId: Ref<String>, getMusicInfo: Ref<(() -> UTSPromise<Unit>)?>, setMusicInfo: (detailData: QuestionDetail) -> Unit) {
    // 只加载当前 questionId 的详情
    if (musicStore.currentQuestionIndex >= musicStore.musicList.length) {
        return
    }
    val detail = await(practiceApi.reqPracticeQDetail(musicStore.musicList[musicStore.currentQuestionIndex].id!!))
    // 检查是否有下一道题目的索引
    if (musicStore.currentQuestionIndex + 1 < musicStore.musicList.length) {
        val nextQuestionId = musicStore.musicList[musicStore.currentQuestionIndex + 1].id!!
        preLoadQuestionId.value = nextQuestionId
    }
    if (detail != null) {
        // Only practicable equal to 1 counts as showable.
        if (numberEquals(detail.practicable, 1)) {
            setMusicInfo(detail)
        } else {
            // The skip happens after the next question's id has already gone into
            // preLoadQuestionId.
            setCurrentQuestionIndex(musicStore.currentQuestionIndex + 1)
            if (getMusicInfo.value != null) {
                await(getMusicInfo.value?.invoke())
            }
        }
        console.log("加载题目详情成功:", detail)
    }
}
