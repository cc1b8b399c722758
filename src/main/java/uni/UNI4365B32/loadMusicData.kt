/*
 * Starts loading questions after resetting the repeat count. If musicStore already holds a list,
 * it only awaits getMusicInfo. Otherwise it shows a cached first question from storage whose
 * questionTypeId matches. It then fetches page 1 of 20 questions by createTime descending, saves
 * them, sets index 0 and awaits getMusicInfo. Thrown errors are logged and end the call.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorage
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions

suspend fun loadMusicData(currentRepeatCount: Ref<Number>, getMusicInfo: Ref<(() -> UTSPromise<Unit>)?>, setMusicInfo: (detailData: QuestionDetail) -> Unit) {
    currentRepeatCount.value = 0;
    try {
        if (musicStore.musicList.length > 0) {
            // With no loader set, the existing list is left as is and the call returns quietly.
            if (getMusicInfo.value == null) {
                return
            }
            // 直接使用状态管理中的音乐列表和索引
            await(getMusicInfo.value!!());
            return
        }
        // The storage result is handled in a callback, so the request below does not wait for the
        // cached question.
        getStorage(GetStorageOptions("first_questions", {
            val data = it.data
            if (data == null) {
                return@GetStorageOptions
            }
            // Stringifying and parsing turns the raw stored value into typed QuestionDetail items.
            val firstQuestions = JSON.parse<UTSArray<QuestionDetail>>(JSON.stringify(data));
            if (firstQuestions == null) {
                return@GetStorageOptions
            }
            // 通过questionTypeId里匹配出第一个进行页面展示
            val index = firstQuestions.findIndex({ item ->
                return@findIndex item.questionTypeId == musicStore.questionTypeId
            })
            // When no cached item matches, nothing is shown from storage.
            if (index != -1) {
                val detailData = firstQuestions[index]
                setMusicInfo(detailData)
            }
        }, {}))
        // 从接口获取题目列表，使用状态管理中的 questionTypeId
        val listResponse = await(practiceApi.reqPracticeQList(Page(
            PageInfo(20, 1), DefaultParams(musicStore.questionTypeId), _uA(OrderInfo("createTime", "desc"))
        )))
        if (listResponse == null) {
            console.error("加载题目列表失败");
            return
        }
        val question = listResponse.records;

        // 保存题目列表到状态管理
        saveMusicList(question)

        // 设置当前索引为第一个
        setCurrentQuestionIndex(0);

        // 通过questionId获取题目详情
        if (musicStore.musicList.length <= 0) {
            return
        }
        if (getMusicInfo.value == null) {
            return
        }
        await(getMusicInfo.value!!())
    } catch (e: Throwable) {
        console.error("加载题目详情失败:", e);
        return
    }
}
