/*
 * Shows a practice question list that loads pages from practiceApi.reqPracticeQList, narrows them
 * through a filter drawer and returns a chosen question to the previous page. All state lives in
 * refs made by the companion setup function: onLoad reads the route options, restoreFilters
 * applies the saved query, then loadQuestionList sends what buildQueryParams returns and writes
 * the records into questionList. startPage and currentPage mark the first and last page held in
 * that list; scrolling down appends the next page, and pulling down prepends the previous one.
 * handleQuestionClick copies pages the shared practiceStore lacks before it emits
 * updateQuestionDetail.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page class for this screen. The constructor only registers page lifecycle hooks on the framework
 * instance, while the reactive state, the behaviour and the styles come from the setup function
 * and the members of the companion object.
 */
open class GenPagesIndexPracticeQuestionListQuestionList : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Each scroll event copies the page's reported scroll offset into xProvitae.scrollTop, so
        // that field holds the latest offset seen for this page.
        onPageScroll(fun(options: OnPageScrollOptions) {
            xProvitae.scrollTop = options.scrollTop
        }
        , __ins)
        // Resize, hide, ready and show are each rebroadcast as global uni events named "onResize",
        // "onHide", "onReady" and "onShow", with an empty callback, so any listener on uni's
        // global event bus receives them without holding a reference to this page.
        onResize(fun(_: OnResizeOptions){
            uni__emit("onResize", fun(){})
        }
        , __ins)
        // This constructor-level load hook does nothing; the route options are read by the onLoad
        // hook that setup registers.
        onLoad(fun(_: OnLoadOptions){}
        , __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }
        , __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){})
            xProvitae.pageReady = true
        }
        , __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }
        , __ins)
    }
    companion object {
        /**
         * setup runs once for each page instance. It creates the reactive state, the helpers that
         * change it and the lifecycle hooks, and then returns the render function. Every helper
         * below closes over these locals, so the state is shared only within one instance of the
         * page.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesIndexPracticeQuestionListQuestionList) -> Any = fun(__props): Any {
            // The current instance is asserted non-null. _ctx gives the render function access to
            // $t, and i18n, which is also asserted non-null wherever it is used, translates the
            // option labels and the level texts.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexPracticeQuestionListQuestionList
            val _cache = __ins.renderCache
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`
            // Question types for which the chart type filter is offered
            val subjectValue = _uA(
                "e7fda869fedf11ef946fd0f4053c8906",
                "254645f2f3ecb4c220d16a4f82b17f27"
            )
            // questionTypeId comes from the route option of the same name. It selects the saved
            // query, keys the store calls and decides whether the chart type filter is offered; an
            // empty string means no type and is left out of the request.
            val questionTypeId = ref("")
            val categoryId = ref("")
            // loading marks a full load, either plain or reset. Besides gating loadMore and the
            // filter button, it adds the disabled class to that button and keeps the empty state
            // hidden.
            val loading = ref(false)
            // questionList is the page's own copy of the loaded pages and is what the list
            // renders. The shared store list changes only through the setQuestionList,
            // appendQuestionList and clearQuestionList calls below.
            val questionList = ref(UTSArray<QuestionListItem>())
            val storeQuestionList = computed(fun(): UTSArray<QuestionListItem> {
                return practiceStore.questionList
            }
            )
            // hasMore turns false on the last page, on a null result or on a failed request. After
            // that, both loadMore and the load-more branch of loadQuestionList return without
            // sending a request.
            val hasMore = ref(true)
            // currentPage is the 1-based number of the last page held in questionList, and
            // startPage is the number of the first. Example: opened with currentPage "4", both
            // start at 4; one load-more makes currentPage 5, one pull-down makes startPage 3, and
            // the list then covers pages 3 to 5.
            val currentPage = ref<Number>(1)
            val startPage = ref<Number>(1)
            // Each request asks for thirty items. The row numbering in the render function and the
            // page arithmetic in handleQuestionClick use a literal 30, which matches this value.
            val pageSize = ref<Number>(30)
            // totalCount holds result.total from the last non-null response and is shown in the
            // header. A replacing load that fails or returns null sets it to 0.
            val totalCount = ref<Number>(0)
            // loadingMore guards only the append path: while it is true, a second load-more call
            // returns at once. Full loads use loading instead.
            val loadingMore = ref(false)
            // scrollIntoId is "list" plus a question id, which matches the id given to each
            // list-item, so setting it scrolls that row into view.
            val scrollIntoId = ref("")
            // questionId is the highlighted question. It starts from the route option, becomes the
            // first record after a reset and is set by openFavorites. Rows with this id get the
            // #f9ee97 cell colour, and the id is passed to the favorites popup.
            val questionId = ref("")
            // isWeekly copies practiceStore.isWeekly on load. When it is not an empty string,
            // buildQueryParams sends it as machineDate and ignores the machine date filter.
            val isWeekly = ref<Any>("")
            val showFilter = ref(false)
            // Both level selections use the string "null" as the "all" entry. ["null"] means no
            // filter; otherwise the array holds numeric levels such as [2, 4]. buildQueryParams
            // strips the sentinel before sending.
            val selectedFrequencyLevels = ref(_uA<Any>("null"))
            val selectedDifficultyLevels = ref(_uA<Any>("null"))
            // trainingFilter holds "null" for no filter, or "1", "0", "practicable" or
            // "impracticable"; buildQueryParams turns each of these into trainingLevel and
            // practicable flags.
            val trainingFilter = ref("null")
            // diQueryType is "null" or one of the numeric chart types 1 to 7 from
            // diQueryTypeOptions.
            val diQueryType = ref<Any>("null")
            // machineDateFilter is "null", 1 or 2. In this page it is set only by restoreFilters
            // and cleared only by resetFilters.
            val machineDateFilter = ref<Any>("null")
            val searchKeyword = ref("")
            // Frequency offers "all" plus levels 2 to 5. Level 1 has a display text in
            // getFrequencyLevelText but no option here.
            val frequencyOptions = computed(fun(): UTSArray<FilterOption> {
                return _uA(
                    FilterOption("null", i18n!!.global.t("streamPractice.frequencyLevel.all", null, null)),
                    FilterOption(2, i18n!!.global.t("streamPractice.frequencyLevel.low", null, null)),
                    FilterOption(3, i18n!!.global.t("streamPractice.frequencyLevel.medium", null, null)),
                    FilterOption(4, i18n!!.global.t("streamPractice.frequencyLevel.high", null, null)),
                    FilterOption(5, i18n!!.global.t("streamPractice.frequencyLevel.ultraHigh", null, null))
                )
            }
            )
            // Difficulty offers "all" plus all five levels 1 to 5, so choosing every level
            // collapses back to "all" in toggleSelection.
            val difficultyOptions = computed(fun(): UTSArray<FilterOption> {
                return _uA(
                    FilterOption("null", i18n!!.global.t("streamPractice.difficultyLevel.all", null, null)),
                    FilterOption(1, i18n!!.global.t("streamPractice.difficultyLevel.veryEasy", null, null)),
                    FilterOption(2, i18n!!.global.t("streamPractice.difficultyLevel.easy", null, null)),
                    FilterOption(3, i18n!!.global.t("streamPractice.difficultyLevel.medium", null, null)),
                    FilterOption(4, i18n!!.global.t("streamPractice.difficultyLevel.hard", null, null)),
                    FilterOption(5, i18n!!.global.t("streamPractice.difficultyLevel.veryHard", null, null))
                )
            }
            )
            // Three training choices are offered. None of them is "impracticable", which
            // buildQueryParams and restoreFilters still handle, so that value can only arrive from
            // a saved query.
            val trainingOptions = computed(fun(): UTSArray<trainingOption> {
                return _uA(
                    trainingOption("1", i18n!!.global.t("streamPractice.onPratice", null, null)),
                    trainingOption("0", i18n!!.global.t("streamPractice.notOnPratice", null, null)),
                    trainingOption("practicable", i18n!!.global.t("streamPractice.qustionTyoe.practice", null, null))
                )
            }
            )
            // Chart type choices are "all" plus 1 to 7. The drawer renders this section only while
            // isDiQueryTypeVisible is true.
            val diQueryTypeOptions = computed(fun(): UTSArray<FilterOption> {
                return _uA(
                    FilterOption("null", i18n!!.global.t("streamPractice.diQueryType.all", null, null)),
                    FilterOption(1, i18n!!.global.t("streamPractice.diQueryType.bar", null, null)),
                    FilterOption(2, i18n!!.global.t("streamPractice.diQueryType.pie", null, null)),
                    FilterOption(3, i18n!!.global.t("streamPractice.diQueryType.line", null, null)),
                    FilterOption(4, i18n!!.global.t("streamPractice.diQueryType.flow", null, null)),
                    FilterOption(5, i18n!!.global.t("streamPractice.diQueryType.map", null, null)),
                    FilterOption(6, i18n!!.global.t("streamPractice.diQueryType.picture", null, null)),
                    FilterOption(7, i18n!!.global.t("streamPractice.diQueryType.table", null, null))
                )
            }
            )
            // Machine date choices are "all", 1 and 2, each with a translated label.
            val machineDateOptions = computed(fun(): UTSArray<FilterOption> {
                return _uA(
                    FilterOption("null", i18n!!.global.t("streamPractice.machineDateOptions.all", null, null)),
                    FilterOption(1, i18n!!.global.t("streamPractice.machineDateOptions.week", null, null)),
                    FilterOption(2, i18n!!.global.t("streamPractice.machineDateOptions.month", null, null))
                )
            }
            )
            // True only while questionTypeId is one of the two ids in subjectValue. It gates both
            // the drawer section and the diQueryType request field.
            val isDiQueryTypeVisible = computed(fun(): Boolean {
                return subjectValue.includes(questionTypeId.value)
            }
            )
            // When questionTypeId moves to a type outside subjectValue, the chart type selection
            // is reset to "null". buildQueryParams also checks isDiQueryTypeVisible, so a leftover
            // value is never sent.
            watch(questionTypeId, fun(newValue: String){
                if (!subjectValue.includes(newValue)) {
                    diQueryType.value = "null"
                }
            }
            )
            var refreshTimer: Any? = null
            // Turns the current filter refs into a fresh DefaultParams and sets a field only when
            // its filter is active. Example: type "abc", frequency ["null"], difficulty [1, 3] and
            // training "0" give questionTypeId "abc", difficultyLevel [1, 3], trainingLevel 0 and
            // practicable 1, with no frequencyLevel.
            val buildQueryParams = fun(): DefaultParams {
                val params = DefaultParams()
                if (questionTypeId.value != "") {
                    params.questionTypeId = questionTypeId.value
                }
                // Removing the sentinel first turns ["null"] into an empty array, which leaves
                // frequencyLevel unset rather than sending "null".
                val frequencyLevels = selectedFrequencyLevels.value.filter(fun(item: Any): Boolean {
                    return item != "null"
                }
                )
                if (frequencyLevels.length > 0) {
                    params.frequencyLevel = frequencyLevels
                }
                val difficultyLevels = selectedDifficultyLevels.value.filter(fun(item: Any): Boolean {
                    return item != "null"
                }
                )
                if (difficultyLevels.length > 0) {
                    params.difficultyLevel = difficultyLevels
                }
                // "0" means not trained but practicable, so it sets both fields. "null", or any
                // other value, matches no branch and leaves both fields unset.
                when (trainingFilter.value) {
                    "1" -> {
                        params.trainingLevel = 1
                    }
                    "0" -> {
                        params.trainingLevel = 0
                        params.practicable = 1
                    }
                    "practicable" -> {
                        params.practicable = 1
                    }
                    "impracticable" -> {
                        params.practicable = 0
                    }
                }
                console.log("🌈-----machineDateFilter.value-222----", machineDateFilter.value)
                // The weekly value takes precedence over the machine date filter. Either value
                // goes through a JSON stringify and parse round trip before it is assigned.
                if (isWeekly.value != "") {
                    params.machineDate = JSON.parse(JSON.stringify(isWeekly.value))
                } else if (machineDateFilter.value != "null") {
                    params.machineDate = JSON.parse(JSON.stringify(machineDateFilter.value))
                    console.log("🍪-----params.machineDate-----", params.machineDate)
                }
                // Sent only when the chart type section applies to the current question type and a
                // chart type is chosen.
                if (isDiQueryTypeVisible.value && diQueryType.value != "null") {
                    params.diQueryType = diQueryType.value
                }
                return params
            }
            // Loads one page in one of three modes. With no flags it fetches currentPage again and
            // replaces questionList. With isLoadMore it fetches currentPage + 1 and appends the
            // records. With isResetList it fetches page 1, replaces the list and, if records came
            // back, replaces the store list and selects the first question. Each mode sets its
            // loading flag before the request and clears it in finally.
            fun loadQuestionList(isLoadMore: Boolean = false, isResetList: Boolean = false): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (isLoadMore) {
                        // Append requests are dropped while one is running or after the last page,
                        // so repeated scrolltolower events cannot start overlapping appends.
                        if (loadingMore.value || !hasMore.value) {
                            return@w
                        }
                        loadingMore.value = true
                    } else {
                        loading.value = true
                    }
                    try {
                        val params = buildQueryParams()
                        val hasWeekly = practiceStore.isWeekly != ""
                        // The params go to setQuestionListQuery, together with the store's weekly
                        // flag, before the request is sent, so this call happens even when the
                        // request later fails.
                        setQuestionListQuery(params, practiceStore.isWeekly)
                        // Page choice, for currentPage 3: a plain reload asks for page 3, a
                        // load-more asks for page 4 and a reset asks for page 1. If both flags are
                        // passed, isResetList overrides isLoadMore.
                        var pageNo = currentPage.value
                        if (isLoadMore) {
                            pageNo = currentPage.value + 1
                        }
                        if (isResetList) {
                            pageNo = 1
                        }
                        // Results come newest first: ordered by machineScriptureDate when the
                        // store's weekly flag is set, otherwise by createTime.
                        val result: PageResult<QuestionListItem>? = await(practiceApi.reqPracticeQList(Page(PageInfo(pageSize.value, pageNo), params, _uA(
                            OrderInfo(if (practiceStore.isWeekly != "") {
                                "machineScriptureDate"
                            } else {
                                "createTime"
                            }
                            , "desc")
                        ))))
                        if (isLoadMore) {
                            // currentPage advances as soon as the request returns, before the
                            // result is checked, so after a load-more it names the page just
                            // fetched.
                            currentPage.value++
                        }
                        if (result != null) {
                            totalCount.value = result.total
                            if (isLoadMore) {
                                // toRaw takes the plain records out of any reactive wrapper before
                                // they are spread into the existing reactive list.
                                questionList.value.push(*toRaw(result.records).toTypedArray())
                            } else {
                                // Plain reloads and resets replace the whole list, so pages
                                // gathered by load-more or pull-down are dropped.
                                questionList.value = result.records
                                if (isResetList) {
                                    // An empty first page leaves the store list, the counters and
                                    // the selection as they were. Only a non-empty page is written
                                    // through setQuestionList and resets startPage, currentPage
                                    // and the store's page to 1.
                                    if (result.records.length > 0) {
                                        setQuestionList(result.records, questionTypeId.value, practiceStore.isWeekly)
                                        console.log(questionList.value)
                                        startPage.value = 1
                                        currentPage.value = 1
                                        setCurrentPage(1)
                                        // The first record becomes the highlighted question, and
                                        // updateQuestionDetail is emitted with its id.
                                        val firstItem = result.records[0]
                                        questionId.value = firstItem.id
                                        uni__emit("updateQuestionDetail", _uO("questionId" to questionId.value))
                                    }
                                } else {
                                    // After a plain reload the list holds only currentPage, so
                                    // startPage moves to it; with currentPage 4, the first row is
                                    // numbered (4 - 1) * 30 + 1 = 91. Scrolling waits for nextTick
                                    // so that the row with id "list" + questionId is rendered
                                    // before scroll-into-view is set.
                                    startPage.value = currentPage.value
                                    nextTick(fun(){
                                        scrollIntoId.value = "list" + questionId.value
                                    }
                                    )
                                }
                            }
                            // More pages remain while currentPage is below result.pages: page 2 of
                            // 5 gives true, and page 5 of 5 gives false.
                            hasMore.value = currentPage.value < result.pages
                        } else {
                            // A null result clears totalCount and the store list only for
                            // replacing loads. An append just stops further appends. In both cases
                            // the local questionList keeps what it already shows.
                            if (!isLoadMore) {
                                totalCount.value = 0
                            }
                            if (!isLoadMore) {
                                clearQuestionList()
                            }
                            hasMore.value = false
                        }
                    }
                     catch (e: Throwable) {
                        // A thrown error is logged and then handled the same way as a null result.
                        console.error("加载题目列表失败:", e)
                        if (!isLoadMore) {
                            totalCount.value = 0
                        }
                        if (!isLoadMore) {
                            clearQuestionList()
                        }
                        hasMore.value = false
                    }
                     finally {
                        // Whichever flag was set at the start is cleared, whatever the outcome, so
                        // its guard is released after every request.
                        if (isLoadMore) {
                            loadingMore.value = false
                        } else {
                            loading.value = false
                        }
                    }
                })
            }
            // The back arrow in the navbar returns to the previous page without emitting anything.
            val goBack = fun(){
                uni_navigateBack(null)
            }
            // Maps a frequency level to its translated label. null, and any value outside 1 to 5,
            // fall back to "streamPractice.unknown".
            val getFrequencyLevelText = fun(level: Number?): String {
                if (level == null) {
                    return i18n!!.global.t("streamPractice.unknown", null, null)
                }
                if (numberEquals(level, 1)) {
                    return i18n!!.global.t("streamPractice.frequencyLevel.veryLow", null, null)
                }
                if (numberEquals(level, 2)) {
                    return i18n!!.global.t("streamPractice.frequencyLevel.low", null, null)
                }
                if (numberEquals(level, 3)) {
                    return i18n!!.global.t("streamPractice.frequencyLevel.medium", null, null)
                }
                if (numberEquals(level, 4)) {
                    return i18n!!.global.t("streamPractice.frequencyLevel.high", null, null)
                }
                if (numberEquals(level, 5)) {
                    return i18n!!.global.t("streamPractice.frequencyLevel.ultraHigh", null, null)
                }
                return i18n!!.global.t("streamPractice.unknown", null, null)
            }
            // Same scheme for difficulty, except that a value outside 1 to 5 uses
            // "streamPractice.difficultyLevel.unknown", while null uses "streamPractice.unknown".
            val getDifficultyLevelText = fun(level: Number?): String {
                if (level == null) {
                    return i18n!!.global.t("streamPractice.unknown", null, null)
                }
                if (numberEquals(level, 1)) {
                    return i18n!!.global.t("streamPractice.difficultyLevel.veryEasy", null, null)
                }
                if (numberEquals(level, 2)) {
                    return i18n!!.global.t("streamPractice.difficultyLevel.easy", null, null)
                }
                if (numberEquals(level, 3)) {
                    return i18n!!.global.t("streamPractice.difficultyLevel.medium", null, null)
                }
                if (numberEquals(level, 4)) {
                    return i18n!!.global.t("streamPractice.difficultyLevel.hard", null, null)
                }
                if (numberEquals(level, 5)) {
                    return i18n!!.global.t("streamPractice.difficultyLevel.veryHard", null, null)
                }
                return i18n!!.global.t("streamPractice.difficultyLevel.unknown", null, null)
            }
            // Appends any pages between the store's current page and the clicked item, then opens its detail
            val handleQuestionClick = fun(id: String, index: Number){
                // index is the row's position in questionList, whose first row belongs to
                // startPage. Example: index 65 with startPage 1 gives pageOfIndex 3 and targetPage
                // 3. With the store at page 1, missingPages is 2, endIndex is 89 and startIndex is
                // 30, so rows 30 to 89 (pages 2 and 3) are appended.
                val pageOfIndex = Math.floor(index / 30) + 1
                console.log(pageOfIndex)
                val targetPage = pageOfIndex + startPage.value - 1
                // When the store already holds the target page, nothing is appended and the detail
                // is opened directly.
                if (targetPage > practiceStore.currentPage) {
                    val missingPages = targetPage - practiceStore.currentPage
                    val endIndex = pageOfIndex * 30 - 1
                    val startIndex = endIndex - missingPages * 30 + 1
                    console.log(startIndex, endIndex)
                    // slice excludes its end, hence endIndex + 1. Past the end of questionList it
                    // returns only the rows that exist.
                    val newItems = questionList.value.slice(startIndex, endIndex + 1)
                    console.log(newItems.length)
                    appendQuestionList(newItems, questionTypeId.value, practiceStore.isWeekly)
                }
                // The chosen id is broadcast through updateQuestionDetail before the page
                // navigates back.
                uni__emit("updateQuestionDetail", _uO("questionId" to id))
                uni_navigateBack(null)
            }
            val showFavoritesPopup = ref(false)
            val isFavorite = ref(false)
            // Opening the popup also makes this item the highlighted questionId. The popup's
            // favourite state starts from the item's isFavorites flag and is true only when that
            // flag equals 1.
            val openFavorites = fun(item: QuestionListItem){
                questionId.value = item.id
                showFavoritesPopup.value = true
                if (numberEquals(item.isFavorites, 1)) {
                    isFavorite.value = true
                } else {
                    isFavorite.value = false
                }
            }
            // When the popup reports success, the local favourite flag is flipped and the popup
            // closed. currentPage is then loaded again in plain mode, so the row icons reflect the
            // new isFavorites values.
            val handleAddFavoritesSuccess = fun(id: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    isFavorite.value = !isFavorite.value
                    showFavoritesPopup.value = false
                    await(loadQuestionList())
                })
            }
            // Errors reported by the favorites popup are shown as an error toast carrying the
            // given message.
            val showError = fun(message: String){
                uni_showToast(ShowToastOptions(title = message, icon = "error"))
            }
            val handleCancel = fun(){
                showFavoritesPopup.value = false
            }
            // Called on scrolltolower and on a tap of the load-more row. It skips while a full
            // load runs, and loadQuestionList itself skips while an append runs.
            val loadMore = fun(){
                if (hasMore.value && !loading.value) {
                    loadQuestionList(true)
                }
            }
            val refresherTriggered = ref(false)
            // Pull-down fetches the page before startPage with the current filters and puts its
            // records in front of the list. Example: startPage 4 fetches page 3, prepends its rows
            // and sets startPage to 3, so numbering then starts at 61. At startPage 1, or during a
            // full load, it only shows and hides the indicator.
            val bindRefresherrefresh = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // refresherTriggered drives the list's refresher-triggered attribute.
                    // Resetting it in finally closes the indicator even after a failed request.
                    refresherTriggered.value = true
                    try {
                        if (!loading.value && startPage.value > 1) {
                            val previousPage = startPage.value - 1
                            val result: PageResult<QuestionListItem>? = await(practiceApi.reqPracticeQList(Page(PageInfo(pageSize.value, previousPage), buildQueryParams(), _uA(
                                OrderInfo(if (practiceStore.isWeekly != "") {
                                    "machineScriptureDate"
                                } else {
                                    "createTime"
                                }
                                , "desc")
                            ))))
                            if (result != null) {
                                totalCount.value = result.total
                                // Only totalCount, questionList and startPage change here;
                                // currentPage, hasMore and the store list stay as they are.
                                questionList.value = result.records.concat(questionList.value)
                                startPage.value = previousPage
                            }
                        }
                    }
                     catch (e: Throwable) {
                        console.error(e)
                    }
                     finally {
                        refresherTriggered.value = false
                    }
                })
            }
            // The drawer cannot be toggled from this button while a full load is running, and the
            // flip itself waits for nextTick.
            val toggleFilter = fun(){
                if (loading.value) {
                    return
                }
                nextTick(fun(){
                    // The drawer's visibility is also written by the drawer through update:show,
                    // and by applyFilter and resetFilters.
                    showFilter.value = !showFilter.value
                }
                )
            }
            // Multi-select toggle; "null" stands for "all", also when nothing or every option is selected
            val toggleSelection = fun(selected: UTSArray<Any>, value: Any, allValues: UTSArray<Any>): UTSArray<Any> {
                // Example with frequency values ["null", 2, 3, 4, 5], which give four real
                // options: from ["null"], value 3 gives [3]; from [3], value 3 gives [] and
                // returns ["null"]; from [2, 3, 4], value 5 gives four items and also returns
                // ["null"]. Choosing "null" always resets the selection to ["null"].
                if (value == "null") {
                    return _uA("null")
                }
                val current = selected.filter(fun(item: Any): Boolean {
                    return item != "null"
                }
                )
                val next: UTSArray<Any>
                // includes decides whether to add or remove the value, and the removal compares
                // with numberEquals.
                if (current.includes(value)) {
                    next = current.filter(fun(item: Any): Boolean {
                        return !numberEquals(item, value)
                    }
                    )
                } else {
                    next = current.concat(_uA(value))
                }
                // The "null" entry is not counted, so optionCount is 4 for frequency and 5 for
                // difficulty.
                val optionCount = allValues.filter(fun(item: Any): Boolean {
                    return item != "null"
                }
                ).length
                // Both conditions must hold: an empty selection and a full selection each collapse
                // to ["null"], so the stored array never lists every option.
                if (!numberEquals(next.length, 0) && !numberEquals(next.length, optionCount)) {
                    return next
                }
                return _uA("null")
            }
            // The full value list, "null" included, is taken from the option computed;
            // toggleSelection drops the sentinel when counting.
            val toggleFrequency = fun(value: Any){
                val allValues = frequencyOptions.value.map(fun(option: FilterOption): Any {
                    return option.value
                }
                )
                // Assigning a new array to the ref, rather than changing it in place, notifies the
                // chips that read it.
                selectedFrequencyLevels.value = toggleSelection(selectedFrequencyLevels.value, value, allValues)
            }
            val toggleDifficulty = fun(value: Any){
                val allValues = difficultyOptions.value.map(fun(option: FilterOption): Any {
                    return option.value
                }
                )
                selectedDifficultyLevels.value = toggleSelection(selectedDifficultyLevels.value, value, allValues)
            }
            // Choosing the active option again clears the training filter to "null". Any other
            // choice replaces it, so at most one training value is active.
            val selectTraining = fun(value: String){
                trainingFilter.value = if (trainingFilter.value == value) {
                    "null"
                } else {
                    value
                }
                console.log(trainingFilter.value)
            }
            val clearTrainingFilter = fun(){
                trainingFilter.value = "null"
            }
            // Same single-choice toggle for chart types, with numberEquals comparing the option to
            // the stored value.
            val selectDiQueryType = fun(value: Any){
                diQueryType.value = if (numberEquals(diQueryType.value, value)) {
                    "null"
                } else {
                    value
                }
            }
            // Restores the filter selections from the saved query of this question type
            val restoreFilters = fun(){
                val isNotWeekly = practiceStore.isWeekly == ""
                // The saved query is looked up by question type and the store's weekly flag. When
                // none is saved, the filters keep their defaults.
                val savedQuery = getQuestionListQuery(questionTypeId.value, practiceStore.isWeekly)
                if (savedQuery == null) {
                    return
                }
                if (savedQuery.frequencyLevel != null) {
                    // A saved array is copied with slice, and an empty array becomes ["null"]; for
                    // example [2, 4] selects levels 2 and 4.
                    if (UTSArray.isArray(savedQuery.frequencyLevel)) {
                        val levels = savedQuery.frequencyLevel as UTSArray<Any>
                        selectedFrequencyLevels.value = if (levels.length > 0) {
                            levels.slice()
                        } else {
                            _uA("null")
                        }
                    } else {
                        // A saved value that is not an array is wrapped in a one-element array, so
                        // a lone 3 selects level 3 only.
                        selectedFrequencyLevels.value = _uA(savedQuery.frequencyLevel as Any)
                    }
                }
                if (savedQuery.difficultyLevel != null) {
                    if (UTSArray.isArray(savedQuery.difficultyLevel)) {
                        val levels = savedQuery.difficultyLevel as UTSArray<Any>
                        selectedDifficultyLevels.value = if (levels.length > 0) {
                            levels.slice()
                        } else {
                            _uA("null")
                        }
                    } else {
                        selectedDifficultyLevels.value = _uA(savedQuery.difficultyLevel as Any)
                    }
                }
                // Reverses buildQueryParams and accepts either numbers or strings. trainingLevel 1
                // gives "1"; trainingLevel 0 with practicable 1 gives "0"; otherwise practicable 1
                // gives "practicable" and practicable 0 gives "impracticable". With neither field
                // set, trainingFilter keeps its current value.
                val trainingLevel = savedQuery.trainingLevel
                val practicable = savedQuery.practicable
                if (numberEquals(trainingLevel, 1) || trainingLevel == "1") {
                    trainingFilter.value = "1"
                } else if ((numberEquals(trainingLevel, 0) || trainingLevel == "0") && (numberEquals(practicable, 1) || practicable == "1")) {
                    trainingFilter.value = "0"
                } else if (numberEquals(practicable, 1) || practicable == "1") {
                    trainingFilter.value = "practicable"
                } else if (numberEquals(practicable, 0) || practicable == "0") {
                    trainingFilter.value = "impracticable"
                }
                // A null or "null" chart type in the saved query leaves diQueryType unchanged;
                // machineDate below follows the same rule.
                if (savedQuery.diQueryType != null && savedQuery.diQueryType != "null") {
                    diQueryType.value = savedQuery.diQueryType!!
                }
                // A restored machine date reaches a request only while the store's weekly flag is
                // empty, because buildQueryParams gives isWeekly precedence.
                if (savedQuery.machineDate != null && savedQuery.machineDate != "null") {
                    machineDateFilter.value = savedQuery.machineDate!!
                }
            }
            // Clears every filter ref and closes the drawer, then saves a query whose filter
            // fields are all nulled; questionTypeId stays in it.
            val resetFilters = fun(){
                searchKeyword.value = ""
                selectedFrequencyLevels.value = _uA("null")
                selectedDifficultyLevels.value = _uA("null")
                trainingFilter.value = "null"
                diQueryType.value = "null"
                machineDateFilter.value = "null"
                showFilter.value = false
                val params = buildQueryParams()
                // Nulling the fields after buildQueryParams also removes machineDate, which
                // buildQueryParams still fills from a non-empty isWeekly.
                params.frequencyLevel = null
                params.difficultyLevel = null
                params.trainingLevel = null
                params.practicable = null
                params.diQueryType = null
                params.machineDate = null
                setQuestionListQuery(params, practiceStore.isWeekly)
                // This is a plain reload, not a reset. It fetches currentPage again, moves
                // startPage to it and leaves the store's list as it is.
                loadQuestionList()
            }
            // Returns the highlight colour "#ffd800" when any difficulty, frequency, training or
            // chart type filter is active, otherwise "#666"; the machine date filter is not
            // considered. Example: difficulty [2] gives "#ffd800", and all filters at "null" give
            // "#666".
            val filterIconColor = computed(fun(): String {
                val difficultyLevels = selectedDifficultyLevels.value.filter(fun(item: Any): Boolean {
                    return item != "null"
                }
                )
                if (difficultyLevels.length > 0) {
                    if (difficultyLevels.length > 0) {
                        return "#ffd800"
                    }
                    return "#666"
                }
                val frequencyLevels = selectedFrequencyLevels.value.filter(fun(item: Any): Boolean {
                    return item != "null"
                }
                )
                if (frequencyLevels.length > 0) {
                    if (frequencyLevels.length > 0) {
                        return "#ffd800"
                    }
                    return "#666"
                }
                // With no level filters, the colour depends on the two single-choice filters: both
                // "null" gives "#666", and either one set gives "#ffd800".
                if (trainingFilter.value == "null" && diQueryType.value == "null") {
                    return "#666"
                }
                return "#ffd800"
            }
            )
            // Confirming the drawer closes it and, on the next tick, runs a reset load. Filtered
            // results therefore start again from page 1, and they replace the store list when page
            // 1 has records.
            val applyFilter = fun(){
                showFilter.value = false
                nextTick(fun(){
                    loadQuestionList(false, true)
                }
                )
            }
            // Order matters here. The route options set the type and the page counters first,
            // restoreFilters needs questionTypeId to find the saved query, and only then does
            // loadQuestionList build its params. Example: currentPage "3" sets both counters to 3,
            // and the first load fetches page 3 in plain mode.
            onLoad(fun(options: OnLoadOptions){
                console.log("🦄-----practiceStore.isWeekly-----", practiceStore.isWeekly)
                isWeekly.value = practiceStore.isWeekly
                questionTypeId.value = options["questionTypeId"] ?: ""
                categoryId.value = options["categoryId"] ?: ""
                questionId.value = options["questionId"] ?: ""
                // An absent currentPage option leaves both counters at 1, and a value that
                // parseInt turns into null also falls back to 1.
                val pageParam = options["currentPage"] ?: ""
                if (pageParam != "") {
                    // Both counters take the same page, so the first plain load shows that page
                    // alone and numbers it from (page - 1) * 30 + 1.
                    currentPage.value = parseInt(pageParam) ?: 1
                    startPage.value = parseInt(pageParam) ?: 1
                }
                restoreFilters()
                loadQuestionList()
            }
            )
            // On unmount the timer is cleared, but only when one is stored in refreshTimer.
            onUnmounted(fun(){
                if (refreshTimer != null) {
                    clearTimeout(refreshTimer as Number)
                }
            }
            )
            // The render function rebuilds the page from the refs. It draws a navbar; a header
            // with the total count, the filter button, the drawer and the reset button; a
            // list-view of questions followed by the load-more and no-more rows; an empty state;
            // and the favorites popup.
            return fun(): Any? {
                // Components are resolved by tag name on each render rather than taken from the
                // components map, which is empty.
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_drawer = resolveEasyComponent("x-drawer", GenUniModulesTmxUiComponentsXDrawerXDrawerClass)
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_x_tag = resolveEasyComponent("x-tag", GenUniModulesTmxUiComponentsXTagXTagClass)
                val _component_x_cell = resolveEasyComponent("x-cell", GenUniModulesTmxUiComponentsXCellXCellClass)
                val _component_AddFavorites = resolveEasyComponent("AddFavorites", GenComponentsAddFavoritesAddFavoritesClass)
                // The root is a Fragment, so the navbar and the container sit side by side without
                // an extra wrapper view.
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM(
                        "left" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to goBack), _uA(
                                    _cE("image", _uM("class" to "ml-20", "src" to default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                                ), 4)
                            )
                        }
                        ),
                        "title" to withSlotCtx(fun(): UTSArray<Any> {
                            // The title text is looked up by key through _ctx.$t on each render.
                            return _uA(
                                _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(_ctx.`$t`("index.practice.question_list.title")), 5)
                            )
                        }
                        ),
                        "_" to 1
                    )),
                    _cE("view", _uM("class" to "container"), _uA(
                        _cE("view", _uM("class" to "filter-section-container"), _uA(
                            _cE("view", _uM("class" to "filter-container"), _uA(
                                _cE("view", _uM("class" to "filter-row"), _uA(
                                    _cE("view", _uM("class" to "total-count"), _uA(
                                        _cE("text", _uM("class" to "total-text"), _tD(_ctx.`$t`("streamPractice.totalNumber", _uO("total" to unref(totalCount)))), 1)
                                    )),
                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                        _cE("view", _uM("class" to _nC(_uA(
                                            "filter-reset mr-8",
                                            _uM("active" to unref(showFilter), "disabled" to unref(loading))
                                        )), "onClick" to toggleFilter), _uA(
                                            _cV(_component_x_icon, _uM("name" to "equalizer-line", "font-size" to "14px", "color" to filterIconColor.value), null, 8, _uA(
                                                "color"
                                            ))
                                        ), 2),
                                        _cV(_component_x_drawer, _uM("size" to "70%", "position" to "right", "title" to _ctx.`$t`("streamPractice.equalizer"), "cancelText" to _ctx.`$t`("common.cancel"), "confirmText" to _ctx.`$t`("common.confirm"), "showFooter" to true, "show" to unref(showFilter), "onUpdate:show" to fun(value: Boolean){
                                            // When the drawer closes itself, update:show writes
                                            // the new value back into showFilter, keeping the ref
                                            // and the drawer in step.
                                            trySetRefValue(showFilter, value)
                                        }
                                        , "onConfirm" to applyFilter), _uM(
                                            "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cE("view", _uM("class" to "filter-drawer-content"), _uA(
                                                        _cE("view", _uM("class" to "filter-section"), _uA(
                                                            _cE("view", _uM("class" to "filter-header"), _uA(
                                                                _cE("text", _uM("class" to "filter-title"), _tD(_ctx.`$t`("streamPractice.filters.frequency")), 1)
                                                            )),
                                                            _cE("view", _uM("class" to "filter-options"), _uA(
                                                                _cE(Fragment, null, RenderHelpers.renderList(frequencyOptions.value, fun(option: FilterOption, index: Number, __index: Number, _cached: Any?): Any {
                                                                    // Option keys are the option values. "All" is
                                                                    // highlighted while the selection is ["null"], and
                                                                    // each level is highlighted while the array contains
                                                                    // it.
                                                                    return _cE("view", _uM("key" to option.value, "class" to _nC(_uA(
                                                                        "filter-option",
                                                                        _uM("active" to unref(selectedFrequencyLevels).includes(option.value))
                                                                    )), "onClick" to fun(){
                                                                        // Tapping a chip passes its value, "null" for "all",
                                                                        // to toggleFrequency.
                                                                        toggleFrequency(option.value)
                                                                    }
                                                                    ), _uA(
                                                                        _cE("text", _uM("class" to _nC(_uA(
                                                                            "option-text",
                                                                            _uM("active-text" to unref(selectedFrequencyLevels).includes(option.value))
                                                                        ))), _tD(option.label), 3)
                                                                    ), 10, _uA(
                                                                        "onClick"
                                                                    ))
                                                                }
                                                                ), 128)
                                                            ))
                                                        )),
                                                        _cE("view", _uM("class" to "filter-section"), _uA(
                                                            _cE("view", _uM("class" to "filter-header"), _uA(
                                                                _cE("text", _uM("class" to "filter-title"), _tD(_ctx.`$t`("streamPractice.filters.training")), 1),
                                                                _cE("text", _uM("class" to "filter-clear", "onClick" to clearTrainingFilter), _tD(_ctx.`$t`("streamPractice.clearPracticeFilter")), 1)
                                                            )),
                                                            _cE("view", _uM("class" to "filter-options"), _uA(
                                                                _cE(Fragment, null, RenderHelpers.renderList(trainingOptions.value, fun(option: trainingOption, index: Number, __index: Number, _cached: Any?): Any {
                                                                    // A training option is active only when it equals
                                                                    // trainingFilter exactly, so the "null" state
                                                                    // highlights none of the three.
                                                                    return _cE("view", _uM("key" to option.value, "class" to _nC(_uA(
                                                                        "filter-option",
                                                                        _uM("active" to (unref(trainingFilter) == option.value))
                                                                    )), "onClick" to fun(){
                                                                        selectTraining(option.value)
                                                                    }
                                                                    ), _uA(
                                                                        _cE("text", _uM("class" to _nC(_uA(
                                                                            "option-text",
                                                                            _uM("active-text" to (unref(trainingFilter) == option.value))
                                                                        ))), _tD(option.label), 3)
                                                                    ), 10, _uA(
                                                                        "onClick"
                                                                    ))
                                                                }
                                                                ), 128)
                                                            ))
                                                        )),
                                                        _cE("view", _uM("class" to "filter-section"), _uA(
                                                            _cE("view", _uM("class" to "filter-header"), _uA(
                                                                _cE("text", _uM("class" to "filter-title"), _tD(_ctx.`$t`("streamPractice.filters.difficulty")), 1)
                                                            )),
                                                            _cE("view", _uM("class" to "filter-options"), _uA(
                                                                _cE(Fragment, null, RenderHelpers.renderList(difficultyOptions.value, fun(option: FilterOption, index: Number, __index: Number, _cached: Any?): Any {
                                                                    // Difficulty options render the same way as the
                                                                    // frequency ones and go through the same
                                                                    // toggleSelection rules.
                                                                    return _cE("view", _uM("key" to option.value, "class" to _nC(_uA(
                                                                        "filter-option",
                                                                        _uM("active" to unref(selectedDifficultyLevels).includes(option.value))
                                                                    )), "onClick" to fun(){
                                                                        toggleDifficulty(option.value)
                                                                    }
                                                                    ), _uA(
                                                                        _cE("text", _uM("class" to _nC(_uA(
                                                                            "option-text",
                                                                            _uM("active-text" to unref(selectedDifficultyLevels).includes(option.value))
                                                                        ))), _tD(option.label), 3)
                                                                    ), 10, _uA(
                                                                        "onClick"
                                                                    ))
                                                                }
                                                                ), 128)
                                                            ))
                                                        )),
                                                        if (isTrue(isDiQueryTypeVisible.value)) {
                                                            // The chart type section exists only while
                                                            // isDiQueryTypeVisible is true; otherwise a v-if
                                                            // comment node takes its place.
                                                            _cE("view", _uM("key" to 0, "class" to "filter-section"), _uA(
                                                                _cE("view", _uM("class" to "filter-header"), _uA(
                                                                    _cE("text", _uM("class" to "filter-title"), _tD(_ctx.`$t`("streamPractice.filters.diQueryType")), 1)
                                                                )),
                                                                _cE("view", _uM("class" to "filter-options"), _uA(
                                                                    _cE(Fragment, null, RenderHelpers.renderList(diQueryTypeOptions.value, fun(option: FilterOption, index: Number, __index: Number, _cached: Any?): Any {
                                                                        // The active state uses numberEquals, because the
                                                                        // option values are numbers while diQueryType may
                                                                        // also hold the string "null".
                                                                        return _cE("view", _uM("key" to option.value, "class" to _nC(_uA(
                                                                            "filter-option",
                                                                            _uM("active" to numberEquals(unref(diQueryType), option.value))
                                                                        )), "onClick" to fun(){
                                                                            selectDiQueryType(option.value)
                                                                        }
                                                                        ), _uA(
                                                                            _cE("text", _uM("class" to _nC(_uA(
                                                                                "option-text",
                                                                                _uM("active-text" to numberEquals(unref(diQueryType), option.value))
                                                                            ))), _tD(option.label), 3)
                                                                        ), 10, _uA(
                                                                            "onClick"
                                                                        ))
                                                                    }
                                                                    ), 128)
                                                                ))
                                                            ))
                                                        } else {
                                                            _cC("v-if", true)
                                                        }
                                                    ))
                                                )
                                            }
                                            ),
                                            "_" to 1
                                        ), 8, _uA(
                                            "title",
                                            "cancelText",
                                            "confirmText",
                                            "show"
                                        )),
                                        _cE("view", _uM("class" to "filter-reset", "onClick" to resetFilters), _uA(
                                            _cV(_component_x_icon, _uM("name" to "refresh-line", "font-size" to "14px", "color" to "#666"))
                                        ))
                                    ))
                                ))
                            ))
                        )),
                        _cE("list-view", _uM("refresher-enabled" to true, "onRefresherrefresh" to bindRefresherrefresh, "refresher-triggered" to unref(refresherTriggered), "scroll-into-view" to unref(scrollIntoId), "scroll-with-animation" to true, "style" to _nS(_uM("flex" to "1")), "bounces" to false, "onScrolltolower" to loadMore, "show-scrollbar" to false), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(unref(questionList), fun(item: QuestionListItem, index: Number, __index: Number, _cached: Any?): Any {
                                // Each row's id is "list" plus the question id, which is the value
                                // scrollIntoId targets; rows are keyed by question id.
                                return _cE("list-item", _uM("type" to 0, "key" to item.id, "id" to ("list" + item.id)), _uA(
                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                        "20",
                                        "12",
                                        "20",
                                        "0"
                                    ), "padding" to _uA(
                                        "16",
                                        "0",
                                        "16",
                                        "0"
                                    ), "onClick" to fun(){
                                        // The index passed here is the row's position in
                                        // questionList, which handleQuestionClick converts back
                                        // into a page number.
                                        handleQuestionClick(item.id, index)
                                    }
                                    , "link" to false, "color" to if (item.id == unref(questionId)) {
                                        "#f9ee97"
                                    } else {
                                        "#ffffff"
                                    }
                                    , "class" to "question-item"), _uM(
                                        "default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cE("view", _uM("class" to "question-info"), _uA(
                                                    _cV(_component_x_text, _uM("class" to "question-title", "fontSize" to "15px", "fontWeight" to "bold", "color" to "#333"), _uM(
                                                        "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            // Display numbers continue across pages: with
                                                            // startPage 3, index 0 shows 61 and index 29 shows
                                                            // 90.
                                                            return _uA(
                                                                _tD((unref(startPage) - 1) * 30 + index + 1) + "." + _tD(item.title)
                                                            )
                                                        }
                                                        ),
                                                        "_" to 2
                                                    ), 1024),
                                                    _cE("view", _uM("class" to "question-tags"), _uA(
                                                        _cV(_component_x_tag, _uM("color" to "#9a9790", "size" to "small", "class" to "mr-6 mt-4"), _uM(
                                                            "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                return _uA(
                                                                    "#" + _tD(item.questionNumber)
                                                                )
                                                            }
                                                            ),
                                                            "_" to 2
                                                        ), 1024),
                                                        _cV(_component_x_tag, _uM("color" to "#e25141", "size" to "small", "class" to "mr-6 mt-4"), _uM(
                                                            "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                // The level fields go through parseInt before
                                                                // lookup, so a level that does not parse to a number
                                                                // from 1 to 5 shows the unknown text.
                                                                return _uA(
                                                                    _tD(getFrequencyLevelText(parseInt(item.frequencyLevel)))
                                                                )
                                                            }
                                                            ),
                                                            "_" to 2
                                                        ), 1024),
                                                        _cV(_component_x_tag, _uM("color" to "#faedcc", "font-color" to "#eaa600", "size" to "small", "class" to "mr-6 mt-4"), _uM(
                                                            "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                return _uA(
                                                                    _tD(getDifficultyLevelText(parseInt(item.difficultyLevel)))
                                                                )
                                                            }
                                                            ),
                                                            "_" to 2
                                                        ), 1024),
                                                        if (!numberEquals(item.practicable, 1)) {
                                                            // Only one of the two practicable tags appears. The
                                                            // tag with colour #b9c3d5 shows when practicable is
                                                            // not 1, and the practice tag below shows otherwise.
                                                            _cV(_component_x_tag, _uM("key" to 0, "size" to "small", "color" to "#b9c3d5", "class" to "mr-6 mt-4"), _uM(
                                                                "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        _tD(_ctx.`$t`("index.practice.question_list.tags.practicable_no"))
                                                                    )
                                                                }
                                                                ),
                                                                "_" to 1
                                                            ))
                                                        } else {
                                                            _cC("v-if", true)
                                                        }
                                                        ,
                                                        if (numberEquals(item.practicable, 1)) {
                                                            // For practicable questions, the tag text depends on
                                                            // exercisesNumber: above 0 it uses the isPractice
                                                            // text, and at 0 or below it uses the isNotPractice
                                                            // text.
                                                            _cV(_component_x_tag, _uM("key" to 1, "size" to "small", "color" to "#a9ffa5", "font-color" to "#2b9f00", "class" to "mr-6 mt-4"), _uM(
                                                                "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        _tD(if (item.exercisesNumber > 0) {
                                                                            _ctx.`$t`("pte_practice.question-tag.practice.isPractice")
                                                                        } else {
                                                                            _ctx.`$t`("pte_practice.question-tag.practice.isNotPractice")
                                                                        }
                                                                        )
                                                                    )
                                                                }
                                                                ),
                                                                "_" to 2
                                                            ), 1024)
                                                        } else {
                                                            _cC("v-if", true)
                                                        }
                                                    )),
                                                    _cE("view", _uM("class" to "exercise-count"), _uA(
                                                        _cV(_component_x_text, _uM("fontSize" to "12px", "color" to "#666"), _uM(
                                                            "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                // The practice count line shows exercisesNumber
                                                                // between two translated fragments.
                                                                return _uA(
                                                                    _tD(_ctx.`$t`("index.practice.question_list.tags.practiced")) + " " + _tD(item.exercisesNumber) + " " + _tD(_ctx.`$t`("index.practice.question_list.tags.practiced_suffix"))
                                                                )
                                                            }
                                                            ),
                                                            "_" to 2
                                                        ), 1024)
                                                    ))
                                                ))
                                            )
                                        }
                                        ),
                                        "right" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cE("view", _uM("class" to "action-icon-box", "onClick" to withModifiers(fun(){
                                                    openFavorites(item)
                                                }
                                                , _uA(
                                                    "stop"
                                                ))), _uA(
                                                    if (numberEquals(item.isFavorites, 0)) {
                                                        // isFavorites 0 shows default__11, and any other
                                                        // value shows default__12; openFavorites, by
                                                        // contrast, treats only 1 as a favourite.
                                                        _cE("image", _uM("key" to 0, "class" to "action-icon", "src" to default__11))
                                                    } else {
                                                        _cE("image", _uM("key" to 1, "class" to "action-icon", "src" to default__12))
                                                    }
                                                ), 8, _uA(
                                                    "onClick"
                                                ))
                                            )
                                        }
                                        ),
                                        "_" to 2
                                    ), 1032, _uA(
                                        "onClick",
                                        "color"
                                    ))
                                ), 8, _uA(
                                    "id"
                                ))
                            }
                            ), 128),
                            withDirectives(_cE("list-item", _uM("type" to 1, "class" to "load-more", "onClick" to loadMore), _uA(
                                _cV(_component_x_text, _uM("fontSize" to "14px", "color" to "#666"), _uM(
                                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The load-more row stays in the list and is shown or
                                        // hidden by v-show on hasMore; tapping it calls loadMore,
                                        // just as reaching the bottom does.
                                        return _uA(
                                            _tD(_ctx.`$t`("index.practice.question_list.loading"))
                                        )
                                    }
                                    ),
                                    "_" to 1
                                ))
                            ), 512), _uA(
                                _uA(
                                    vShow,
                                    unref(hasMore)
                                )
                            )),
                            withDirectives(_cE("list-item", _uM("type" to 2, "class" to "no-more"), _uA(
                                _cV(_component_x_text, _uM("fontSize" to "12px", "color" to "#999"), _uM(
                                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The no-more row appears only when there are no further
                                        // pages and at least one question is listed, so an empty
                                        // result shows the empty state instead.
                                        return _uA(
                                            _tD(_ctx.`$t`("index.practice.question_list.no_more"))
                                        )
                                    }
                                    ),
                                    "_" to 1
                                ))
                            ), 512), _uA(
                                _uA(
                                    vShow,
                                    !unref(hasMore) && unref(questionList).length > 0
                                )
                            ))
                        ), 44, _uA(
                            "refresher-triggered",
                            "scroll-into-view"
                        )),
                        if (isTrue(numberEquals(unref(questionList).length, 0) && !unref(loading))) {
                            // The empty state needs both an empty list and no full load running,
                            // so it stays hidden while the first page is loading.
                            _cE("view", _uM("key" to 0, "class" to "empty-container"), _uA(
                                _cV(_component_x_icon, _uM("name" to "file-list-3-line", "font-size" to "48px", "color" to "#ccc")),
                                _cV(_component_x_text, _uM("class" to "mt-12", "color" to "#666"), _uM(
                                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(_ctx.`$t`("index.practice.question_list.empty"))
                                        )
                                    }
                                    ),
                                    "_" to 1
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                        ,
                        _cV(_component_AddFavorites, _uM("show" to unref(showFavoritesPopup), "onUpdate:show" to fun(value: Boolean){
                            // The popup is bound two ways to showFavoritesPopup and isFavorite,
                            // receives the highlighted questionId, and reports back through the
                            // success, error and cancel handlers.
                            trySetRefValue(showFavoritesPopup, value)
                        }
                        , "questionId" to unref(questionId), "init" to true, "isFavorite" to unref(isFavorite), "onUpdate:isFavorite" to fun(value: Boolean){
                            trySetRefValue(isFavorite, value)
                        }
                        , "onSuccess" to handleAddFavoritesSuccess, "onError" to showError, "onCancel" to handleCancel), null, 8, _uA(
                            "show",
                            "questionId",
                            "isFavorite"
                        ))
                    ))
                ), 64)
            }
        }
        /**
         * Styles are built once, on first use, by normalizing the single styles0 sheet.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are class names, and most go through _pS. "search-icon" applies only under
                // ".search-container", and "filter-option" has a base rule plus an ".active"
                // variant used by the selected filter chips.
                return _uM(
                    "xCellWrap" to _pS(_uM("paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0)),
                    "xCell" to _pS(_uM("boxShadow" to "0px 3px 20px 1px rgba(0, 0, 0, 0.06)")),
                    "container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#f7f8fa")),
                    "filter-section-container" to _pS(_uM("backgroundColor" to "#ffffff")),
                    "search-container" to _pS(_uM("width" to "100%", "height" to 34, "backgroundImage" to "none", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 21, "borderTopRightRadius" to 21, "borderBottomRightRadius" to 21, "borderBottomLeftRadius" to 21, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e2e2e2", "borderRightColor" to "#e2e2e2", "borderBottomColor" to "#e2e2e2", "borderLeftColor" to "#e2e2e2", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16)),
                    "search-icon" to _uM(".search-container " to _uM("width" to 16, "height" to 16, "marginRight" to 12)),
                    "filter-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")),
                    "filter-item" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginRight" to 12)),
                    "filter-label" to _pS(_uM("marginBottom" to 4)),
                    "picker-view" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 6, "paddingRight" to 8, "paddingBottom" to 6, "paddingLeft" to 8, "backgroundColor" to "#f9f9f9", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e0e0e0", "borderRightColor" to "#e0e0e0", "borderBottomColor" to "#e0e0e0", "borderLeftColor" to "#e0e0e0")),
                    "filter-reset" to _pS(_uM("width" to 32, "height" to 32, "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "#f9f9f9", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor:active" to "#f0f0f0")),
                    "disabled" to _pS(_uM("opacity" to 0.4)),
                    "question-list" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "loading-container" to _pS(_uM("justifyContent" to "center", "alignItems" to "center", "paddingTop" to 60, "paddingRight" to 0, "paddingBottom" to 60, "paddingLeft" to 0)),
                    "empty-container" to _pS(_uM("justifyContent" to "center", "alignItems" to "center", "paddingTop" to 60, "paddingRight" to 20, "paddingBottom" to 60, "paddingLeft" to 20)),
                    "question-info" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "question-title" to _pS(_uM("marginBottom" to 8, "fontWeight" to "bold")),
                    "question-tags" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "marginBottom" to 6)),
                    "action-icon-box" to _pS(_uM("paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10)),
                    "action-icon" to _pS(_uM("width" to 22, "height" to 22)),
                    "favorite-btn" to _pS(_uM("width" to 20, "height" to 20, "justifyContent" to "center", "alignItems" to "center")),
                    "load-more" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "#f7f8fa", "marginTop" to 1, "backgroundColor:active" to "#f7f8fa")),
                    "no-more" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "#f7f8fa", "marginTop" to 1)),
                    "filter-drawer-content" to _pS(_uM("backgroundColor" to "#ffffff", "height" to "100%", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "filter-section" to _pS(_uM("marginBottom" to 20)),
                    "filter-header" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 12)),
                    "filter-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333")),
                    "filter-clear" to _pS(_uM("fontSize" to 12, "color" to "#666666")),
                    "filter-options" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap")),
                    "filter-option" to _uM("" to _uM("paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16, "backgroundColor" to "#f5f5f5", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e0e0e0", "borderRightColor" to "#e0e0e0", "borderBottomColor" to "#e0e0e0", "borderLeftColor" to "#e0e0e0", "marginRight" to 8, "marginBottom" to 8), ".active" to _uM("backgroundColor" to "#ffd800", "borderTopColor" to "#ffd800", "borderRightColor" to "#ffd800", "borderBottomColor" to "#ffd800", "borderLeftColor" to "#ffd800")),
                    "option-text" to _pS(_uM("fontSize" to 14, "color" to "#333333")),
                    "active-text" to _pS(_uM("color" to "#ffffff")),
                    "total-count" to _pS(_uM("fontSize" to 14, "color" to "#666666", "marginTop" to 10, "marginRight" to 15, "marginBottom" to 10, "marginLeft" to 15)),
                    "total-text" to _pS(_uM("fontWeight" to "bold", "color" to "#333333"))
                )
            }
        /**
         * The page keeps default attribute inheritance and declares no props, emits, injections or
         * registered components, so these maps are empty, and the render function resolves its
         * components by name.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
