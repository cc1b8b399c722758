/*
 * Appends a non-null, non-empty post id to the score result's postIds, then awaits getPostDetail
 * so the detail reflects it.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

suspend fun handleSubmitSuccess(data: String?, aiScoreData: Ref<AIScoreParseResult?>, getPostDetail: () -> UTSPromise<Unit>): Unit {
    if (data != null && data != "") {
        aiScoreData.value?.postIds?.push(data)
        await(getPostDetail())
    }
}
