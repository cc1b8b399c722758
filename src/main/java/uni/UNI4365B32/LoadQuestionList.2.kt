/*
 * Loads the practice question list into the caller's refs: first from a stored list, otherwise by
 * fetching page one from practiceApi. The stored list comes from getStoreQuestionList when from is
 * "trainingCamp", and from getQuestionList keyed by type id and practiceStore.isWeekly in all
 * other cases. A non-empty stored list sets questionList, currentPage and currentQuestionIndex.
 * The fetched path also caches the query and records, then sets hasMorePages and questionId and
 * calls loadQuestionDetail before resolving the index.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.plus

suspend fun loadQuestionList(
    from: Ref<String>,
    questionTypeId: Ref<String>,
    questionList: Ref<UTSArray<QuestionListItem>>,
    currentPage: Ref<Number>,
    currentQuestionIndex: Ref<Number>,
    hasMorePages: Ref<Boolean>,
    questionId: Ref<String>,
    loadQuestionDetail: Function0<UTSPromise<Unit>>
) {
    var storedQuestions: UTSArray<QuestionListItem>
    // The training-camp list is read without awaiting; every other source is awaited.
    if (from.value == "trainingCamp") {
        storedQuestions = getStoreQuestionList()
        console.log(storedQuestions)
    } else {
        storedQuestions = getQuestionList(questionTypeId.value, practiceStore.isWeekly).await()
    }
    if (storedQuestions.length > 0) {
        // Outside the training camp, the list is written back under the same type id and weekly
        // key it was read with.
        if (from.value != "trainingCamp") {
            setQuestionList(
                storedQuestions,
                questionTypeId.value,
                practiceStore.isWeekly
            )
        }
        val currentIndex = storedQuestions.findIndex({ item -> item.id == questionId.value })
        // currentPage becomes the last page the list reaches: 61 items give floor(60/30)+1 = 3,
        // and 30 items give floor(29/30)+1 = 1.
        questionList.value = storedQuestions
        // Pages hold 30 questions each
        currentPage.value = Math.floor((questionList.value.length - 1) / 30) + 1
        setCurrentPage(currentPage.value)
        // A questionId not found in the list falls back to the first question.
        if (currentIndex > -1) {
            currentQuestionIndex.value = currentIndex
            console.log(currentQuestionIndex.value)
        } else {
            currentQuestionIndex.value = 0
            console.log("没找到")
        }
    } else {
        // With no stored list and an empty type id, the function returns and leaves every ref
        // untouched.
        if (questionTypeId.value == "") {
            return
        }
        var isWeekly: Boolean = practiceStore.isWeekly != ""
        val questionListQuery = getQuestionListQuery(
            questionTypeId.value,
            practiceStore.isWeekly
        )
        console.log(
            "cachedQuery:",
            questionListQuery
        )
        // A cached query is copied into a new DefaultParams; without one, defaults are used.
        var baseParams: DefaultParams = if (null != questionListQuery) {
            UTSJSONObject.assign<DefaultParams>(questionListQuery)
        } else {
            DefaultParams()
        }
        // The current type id and weekly value replace whatever the cached query held.
        if (questionTypeId.value != "") {
            baseParams.questionTypeId = questionTypeId.value
        }
        if (practiceStore.isWeekly != null && practiceStore.isWeekly != "") {
            baseParams.machineDate = practiceStore.isWeekly
        }
        console.log(
            "baseParams for question list:",
            baseParams
        )
        try {
            // Requests page 1 with 30 items, newest first: by machineScriptureDate when isWeekly
            // is non-empty, otherwise by createTime.
            var response: PageResult<QuestionListItem>? = practiceApi.reqPracticeQList(
                Page(
                    PageInfo(30, 1),
                    baseParams,
                    _uA(
                        OrderInfo(if (practiceStore.isWeekly != "") "machineScriptureDate" else "createTime", "desc")
                    )
                )
            ).await()
            // A null or empty response changes no ref.
            if (response != null && response.records.length > 0) {
                isWeekly = practiceStore.isWeekly == ""
                // Caching the query and the records lets a later call take the stored-list branch.
                setQuestionListQuery(
                    baseParams,
                    practiceStore.isWeekly
                )
                setQuestionList(
                    response.records,
                    questionTypeId.value,
                    practiceStore.isWeekly
                )
                currentPage.value = 1
                setCurrentPage(currentPage.value)
                // hasMorePages is true only when the server reports more than one page.
                hasMorePages.value = response.pages.compareTo(1) > 0
                // The first record becomes the current question before its detail is loaded.
                questionId.value = response.records[0].id
                questionList.value = response.records
                loadQuestionDetail()
                // The index is looked up in practiceStore.questionList rather than in the
                // response, with 0 used when the id is absent.
                val currentIndex =
                    practiceStore.questionList.findIndex({ item -> item.id == questionId.value })
                currentQuestionIndex.value = if (currentIndex > -1) currentIndex else 0
            }
        } catch (error: Throwable) {
            // Failures are only logged, so the refs keep their earlier values.
            console.error("加载题目列表失败:", error)
        }
    }
}
