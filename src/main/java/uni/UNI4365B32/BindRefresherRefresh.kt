/*
 * Handles pull-down refresh on a paged question list by loading the page before startPage and
 * prepending its records. The refresher flag is set at once and is cleared on every path: through
 * nextTick when a load is already running or page 1 is reached, otherwise once the request
 * settles.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uniapp.vue.toTypedArray
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.dec
import io.dcloud.uts.minus

/**
 * 绑定下拉刷新操作事件
 */
suspend fun bindRefresherRefresh(refresherTriggered: Ref<Boolean>, loading: Ref<Boolean>, startPage: Ref<Number>, buildQueryParams: () -> DefaultParams, pageSize: Ref<Number>, totalCount: Ref<Number>, questionList: Ref<UTSArray<QuestionListItem>>): Any? {
    refresherTriggered.value = true
    if (loading.value || startPage.value <= 1) {
        console.log("123")
        return nextTick(fun (){
            refresherTriggered.value = false
        }
        )
    }
    // Refresh walks backwards, so a startPage of 3 requests page 2, newest createTime first.
    val targetPage = startPage.value - 1;
    try {
        val queryParams = buildQueryParams();
        setQuestionListQuery(queryParams);
        val res = practiceApi.reqPracticeQList(Page(
            pageInfo = PageInfo(
                pageSize = pageSize.value,
                currentPage = targetPage
            ),
            params = queryParams,
            orderList = _uA(
                OrderInfo(
                    column = "createTime",
                    order = "desc"
                )
            )
        )).await();
        refresherTriggered.value = false;
        // The page moves down only after a successful response, so a failed request leaves
        // startPage unchanged.
        startPage.value--;
        if (res != null) {
            totalCount.value = res.total;
            questionList.value.unshift(*toRaw(res.records).toTypedArray());
        }
    } catch (e: Throwable) {
        refresherTriggered.value = false;
    }
    return Unit
}
