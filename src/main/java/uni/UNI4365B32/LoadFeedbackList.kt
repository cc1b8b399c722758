/*
 * Switches the view to the history tab and loads the first page of ten feedback records into the
 * list ref, with the loading flag set for the duration of the request.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.console

suspend fun loadFeedbackList(
    activeTab: Ref<String>,
    loading: Ref<Boolean>,
    feedbackList: Ref<UTSArray<PostItem__1>>
) {
    activeTab.value = "history"
    loading.value = true
    try {
        val params = Page__6(1, 10)
        val res = await(feedbackApi.reqGetFeedbackList(params))
        // Without records the current list stays as it was; errors are only logged, and finally
        // always clears loading.
        if (res != null && res.records != null) {
            console.log("🌵-----res-----", res);
            feedbackList.value = res.records
        }
    } catch(e: Throwable) {
        console.log(e);
    } finally {
        loading.value = false
    }
}
