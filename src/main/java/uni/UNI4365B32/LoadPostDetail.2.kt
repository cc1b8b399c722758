/*
 * Fetches the detail of the first post id in the score result and stores it in postDetail. Empty
 * ids and overlapping calls are filtered out first, with getdataLoading acting as the in-flight
 * flag.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals

suspend fun loadPostDetail(aiScoreData: Ref<AIScoreParseResult?>, getdataLoading: Ref<Boolean>, postDetail: Ref<PostDetailItem?>): Unit {
    var tmp_aiScoreData_value_postIds_length: Number? = null
    tmp_aiScoreData_value_postIds_length = aiScoreData.value?.postIds?.length
    // An empty id list returns here, so get(0) below is never read on an empty array.
    if (numberEquals(tmp_aiScoreData_value_postIds_length, 0)) {
        return Unit
    }
    if (aiScoreData.value?.postIds?.get(0) == "") {
        return Unit
    }
    // A load already running blocks this one; the finally block clears the flag even when the
    // request throws.
    if (getdataLoading.value) {
        return Unit
    }
    getdataLoading.value = true
    try {
        val res = await(postApi.reqGetPostDetail(aiScoreData.value?.postIds?.get(0) ?: ""))
        if (res != null) {
            console.log("🎁-----res-----", res)
            // The response is serialized and parsed again to produce a typed PostDetailItem; on
            // failure the error is logged and postDetail is left unchanged.
            postDetail.value = JSON.parse<PostDetailItem>(JSON.stringify(res))!!
        }
    } catch (error: Throwable) {
        console.error("获取点评详情失败:", error, aiScoreData.value)
    } finally {
        getdataLoading.value = false
    }
}
