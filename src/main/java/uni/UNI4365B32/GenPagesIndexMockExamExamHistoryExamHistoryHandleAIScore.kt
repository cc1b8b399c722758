/*
 * Requests AI scoring for the current exam and starts polling through checkInterval, keeping the
 * interval id in aiIntervalId so only one poll runs at once. A rejected request or a synchronous
 * throw sets the stored scoreStatus to "0" and clears the interval.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSError
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.console

/*
 * Requests AI scoring for the exam and starts polling; on failure the score status is reset and polling stops.
 */
internal fun handleAIScore(aiIntervalId: Ref<Number?>, examinationId: Ref<String>, checkInterval: () -> Number, activeTab: Ref<String>, activeItem: Ref<ScoreDimension>) {
    // A non-null id means polling is already running, so a repeat call does nothing.
    if (aiIntervalId.value != null) {
        return;
    }
    try {
        mockExamApi.reqAiScore(examinationId.value).then().catch__3{
            err ->
            val e = err as UTSError;
            mockExamStore.paperScore!!.scoreStatus = "0";
            if (e.message != null) {
                // Scores already exist, so they are refetched and the first named dimension
                // becomes the selected tab.
                if (e.message == "The exam has been scored") {
                    getPaperScore(examinationId.value).then{ _ ->
                        val scoreDetails = mockExamStore?.paperScore?.examScoreDetails;
                        val dimensions = scoreDetails?.scoreDimension;
                        if (dimensions != null && dimensions.length > 0) {
                            val firstDimension = dimensions[0];
                            if (firstDimension.name != null) {
                                activeTab.value = firstDimension.name!!;
                                activeItem.value = firstDimension;
                            }
                        }
                    };
                }
            }
            // The rejection arrives after the interval below was started, so the id is normally
            // set here.
            if (aiIntervalId.value != null) {
                clearInterval(aiIntervalId.value!!);
                aiIntervalId.value = null;
            }
        };
        // Runs right after the request is sent, before it settles.
        mockExamStore.paperScore?.scoreStatus = "2";
        aiIntervalId.value = checkInterval();
        console.log(aiIntervalId.value);
    }
    catch (e: Throwable) {
        console.log(e);
        mockExamStore.paperScore!!.scoreStatus = "0";
        if (aiIntervalId.value != null) {
            clearInterval(aiIntervalId.value!!);
            aiIntervalId.value = null;
        }
    }
}
