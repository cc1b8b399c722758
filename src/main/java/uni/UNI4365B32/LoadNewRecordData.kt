/*
 * Empties both practice record lists, waits one render tick, then starts the loader for the active
 * tab: "0" for the user's own records, "1" for the excellent ones.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

suspend fun getNewRecordData(myPracticeList: Ref<UTSArray<HistoryAnswer>>, excellentPracticeList: Ref<UTSArray<HistoryAnswer>>, activeTab: Ref<String>, loadMyPracticeRecords: () -> UTSPromise<Unit>, loadExcellentPracticeRecords: () -> UTSPromise<Unit>) {
    myPracticeList.value = UTSArray();
    excellentPracticeList.value = UTSArray();
    // The lists are cleared and rendered empty before either loader fills them.
    await(nextTick());
    if (activeTab.value == "0") {
        // Neither loader is awaited, so this returns before any records arrive; any other tab
        // value loads nothing.
        loadMyPracticeRecords();
    } else if (activeTab.value == "1") {
        loadExcellentPracticeRecords();
    }
}
