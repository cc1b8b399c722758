/*
 * Handles pull-to-refresh by fetching the page before the earliest loaded one and prepending its
 * records to the question list. startPage holds the lowest page shown, so repeated pulls walk
 * backward toward page 1, and the refresher flag is raised on entry and cleared on each exit path.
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
import io.dcloud.uts.minus

suspend fun bindRefresherrefresh(refresherTriggered: Ref<Boolean>, loading: Ref<Boolean>, startPage: Ref<Number>, buildQueryParams: () -> DefaultParams, pageSize: Ref<Number>, totalCount: Ref<Number>, questionList: Ref<UTSArray<QuestionListItem>>): Any? {
    refresherTriggered.value = true;
    // If a load is running or page 1 is already shown, no request is made.
    if (loading.value || startPage.value <= 1) {
        console.log("123");
        // Nothing earlier to load: reset the refresher once the view has updated
        return nextTick(fun(){
            refresherTriggered.value = false;
        });
    }
    val pageNum = startPage.value - 1;
    try {
        val baseQuery = buildQueryParams();
        val isWeekly = practiceStore.isWeekly() != "";
        setQuestionListQuery(baseQuery, practiceStore.isWeekly());
        // Weekly mode sorts by machineScriptureDate and other modes by createTime, both
        // descending.
        var page = Page<DefaultParams>(pageInfo = PageInfo(pageSize = pageSize.value, currentPage = pageNum), params = baseQuery, orders = _uA<OrderInfo>(OrderInfo(column = if (practiceStore.isWeekly() != "") {
            "machineScriptureDate";
        } else {
            "createTime";
        }
        , asc = "desc")));
        val res = practiceApi.reqPracticeQList(page).await();
        refresherTriggered.value = false;
        // This also runs when res is null. For example, startPage 3 fetches page 2 and then
        // becomes 2.
        startPage.value = startPage.value - 1;
        if (res != null) {
            totalCount.value = res.total;
            // The raw records are spread into unshift, so they go before the existing items in the
            // order they were fetched.
            questionList.value.unshift(*toRaw(res.records).toTypedArray());
        }
    }
     catch (e: Throwable) {
        // startPage stays unchanged here, so the next pull asks for the same page again.
        refresherTriggered.value = false;
    }
    return Unit;
}
