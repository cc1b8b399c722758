/*
 * Runs a question search page: the user submits a keyword, and the page first loads per-type match
 * counts to build a row of category tags. It then loads matching questions one page at a time for
 * the selected type. The state lives in refs created in setup. handleFirstSearch fills
 * categorySummaryList and selectedTypeId, then awaits fetchSearchResults, which fills
 * searchResults, totalResults, currentPage and hasMore. Category taps and reaching the list end
 * call the same fetch for page one or for the next page, and a counter of first-page requests lets
 * only the newest one write results or clear the loading flag. The render function picks a
 * spinner, the result list, an empty message or a starting prompt from these refs, while the
 * constructor's hooks re-emit resize, hide, ready and show as app-wide events and record scroll
 * position and readiness in xProvitae.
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
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * A page component. Its static setup builds the state and the render function, and styles0
 * supplies the class styles.
 */
open class GenPagesIndexPracticeQuestionSearchQuestionSearch : io.dcloud.uniapp.framework.Page {
    /**
     * Hooks are registered against the passed instance, so they fire for this page's lifecycle.
     * Each event hook emits a named event with an empty callback, and the scroll and ready hooks
     * also write into xProvitae.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(e: OnPageScrollOptions) {
            // Stores the latest vertical scroll offset on every page scroll event.
            xProvitae.scrollTop = e.scrollTop
        }
        , __ins)
        onResize(fun(_: OnResizeOptions) {
            uni__emit("onResize", fun() {})
        }
        , __ins)
        onLoad(fun(_: OnLoadOptions) {}
        , __ins)
        onPageHide(fun() {
            uni__emit("onHide", fun() {})
        }
        , __ins)
        onReady(fun() {
            uni__emit("onReady", fun() {})
            // pageReady is set only after the onReady event has been emitted, and nothing here
            // sets it back to false.
            xProvitae.pageReady = true
        }
        , __ins)
        onPageShow(fun() {
            uni__emit("onShow", fun() {})
        }
        , __ins)
    }
    companion object {
        /**
         * Built once, on first access, by normalizing the single styles0 map; later reads reuse
         * that result.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        var inheritAttrs = true
        /**
         * The page declares no injections, emits, props or child components of its own. The
         * controls used in the template are resolved by tag name inside the render function.
         */
        var inject: Map<String, Map<String, Any?>> = _uM(
        )
        var emits: Map<String, Any?> = _uM(
        )
        var props: Map<String, Map<String, Any?>> = _nP(_uM(
        ))
        var propsNeedCastKeys: UTSArray<String> = UTSArray(
        )
        var components: Map<String, CreateVueComponent> = _uM(
        )
        /**
         * Runs once per page instance. It creates the reactive state and the helpers that change
         * it, registers an onLoad handler, and returns the render function, which is run again
         * when refs it reads change.
         */
        var setup = fun(__props: GenPagesIndexPracticeQuestionSearchQuestionSearch): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexPracticeQuestionSearchQuestionSearch
            val _cache = __ins.renderCache
            // Read once here and dereferenced with !! in every label helper, so setup requires the
            // proxy to carry an i18n object.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`
            // Returns the translation for the key, or the fallback when the key has no translation
            fun translate(key: String, fallback: String, params: Any? = null): String {
                // With params, the map is passed to t for interpolation. When t returns null or
                // hands back the key unchanged, the fallback is used; for example,
                // translate("pte-search.search-btn", "搜索") then yields "搜索" instead of the raw
                // key.
                if (params != null) {
                    val result = i18n!!.global.t(key, params, null) as String?
                    return if (result == null || result == key) fallback else result
                }
                val result = i18n!!.global.t(key, null, null) as String?
                return if (result == null || result == key) fallback else result
            }
            // inputKeyword mirrors the text field as the user types. searchKeyword holds the
            // trimmed keyword of the last submitted search and is what requests and highlighting
            // use, so editing the field alone changes neither.
            val inputKeyword = ref("")
            val searchKeyword = ref("")
            // Accumulates pages: a first-page load replaces it, and a load-more appends to it.
            val searchResults = ref<UTSArray<SearchQuestion>>(UTSArray())
            // Per-type match counts for the submitted keyword, used to draw the category tags.
            // Replaced on every non-empty search.
            val categorySummaryList = ref<UTSArray<QuestionSearchTypeResult>>(UTSArray())
            // An empty string means no type is chosen. The value is sent as the type filter with
            // every page request.
            val selectedTypeId = ref("")
            // loading covers a first-page load and the count request before it, while loadingMore
            // covers appending the next page. The spinner view appears only when loading is true
            // and loadingMore is false.
            val loading = ref(false)
            val loadingMore = ref(false)
            // Counts first-page fetches, so only the newest one may change the list or flags.
            var firstPageRequestId = 0
            // Becomes true on the first non-empty search and is never reset. It switches the empty
            // view from the starting prompt to the no-results message and enables the end-of-list
            // marker.
            val hasSearched = ref(false)
            // True only while the last page loaded is below the page count the server reported. It
            // gates both load-more requests and the load-more footer.
            val hasMore = ref(false)
            // currentPage is the last page loaded successfully. pageSize stays 20, since nothing
            // here changes it.
            val currentPage = ref<Number>(1)
            val pageSize = ref<Number>(20)
            // Total match count from the last accepted response, shown in the summary line when
            // above zero.
            val totalResults = ref<Number>(0)
            // Switches the category bar between one clipped row and wrapped rows.
            val categoryExpanded = ref(false)
            // Each label is a computed value over translate, so the template reads it like a ref.
            // The second argument is the text shown when the key has no translation.
            val drawerTitle = computed(fun(): String {
                return translate("pte-search.drawer-title", "题目搜索")
            }
            )
            val inputPlaceholder = computed(fun(): String {
                return translate("pte-search.input-placeholder", "请输入关键字")
            }
            )
            val searchBtnText = computed(fun(): String {
                return translate("pte-search.search-btn", "搜索")
            }
            )
            val materialLabel = computed(fun(): String {
                return translate("pte-search.material-label", "题干")
            }
            )
            val emptyNoResultsText = computed(fun(): String {
                return translate("pte-search.empty-no-results", "暂无匹配题目")
            }
            )
            val emptyInitialText = computed(fun(): String {
                return translate("pte-search.empty-initial", "请输入关键字开始搜索")
            }
            )
            // These list labels reuse keys under index.practice.question_list instead of
            // pte-search keys.
            val loadMoreText = computed(fun(): String {
                return translate("index.practice.question_list.load", "加载更多")
            }
            )
            val loadingText = computed(fun(): String {
                return translate("index.practice.question_list.loading", "加载中...")
            }
            )
            val noMoreText = computed(fun(): String {
                return translate("index.practice.question_list.no_more", "没有更多了")
            }
            )
            val expandText = computed(fun(): String {
                return translate("index.practice.question_list.get_more", "展开")
            }
            )
            val collapseText = computed(fun(): String {
                return translate("index.practice.question_list.get_text", "收起")
            }
            )
            // The fallback embeds the count directly; for example, totalResults 35 gives "共 35
            // 条结果". The same number is passed as the count parameter for the translated text, and
            // the value is recomputed when totalResults changes.
            val resultsCountText = computed(fun(): String {
                return translate("pte-search.results-count", "共 " + totalResults.value.toString(10) + " 条结果", _uO("count" to totalResults.value))
            }
            )
            // Only flips the expanded class on the category bar; the selected type is unaffected.
            fun toggleCategoryExpanded() {
                categoryExpanded.value = !categoryExpanded.value
            }
            // Bound to the back image in the navbar's left slot, because the navbar's own back
            // button is hidden.
            val navigateBack = fun() {
                uni_navigateBack(null)
            }
            // Null or empty colors become an empty string, and others are lowercased; for example,
            // "#67C23A" becomes "#67c23a". Applied to the tag colors of both categories and
            // questions before they are stored.
            fun normalizeColor(value: String?): String {
                if (value == null || value == "") {
                    return ""
                }
                return value.toLowerCase()
            }
            // Maps 1 to 5 to the five frequency labels; null and any other number, such as 0 or 6,
            // get the shared streamPractice.unknown label. Unlike translate, there is no fallback
            // text, so the label is whatever t returns.
            val getFrequencyLevelLabel = fun(value: Number?): String {
                if (value == null) {
                    return i18n!!.global.t("streamPractice.unknown", null, null)
                }
                return when {
                    numberEquals(value, 1) -> i18n!!.global.t("streamPractice.frequencyLevel.veryLow", null, null)
                    numberEquals(value, 2) -> i18n!!.global.t("streamPractice.frequencyLevel.low", null, null)
                    numberEquals(value, 3) -> i18n!!.global.t("streamPractice.frequencyLevel.medium", null, null)
                    numberEquals(value, 4) -> i18n!!.global.t("streamPractice.frequencyLevel.high", null, null)
                    numberEquals(value, 5) -> i18n!!.global.t("streamPractice.frequencyLevel.ultraHigh", null, null)
                    else -> i18n!!.global.t("streamPractice.unknown", null, null)
                }
            }
            // Accepts the level as a number or a string and compares it as text, so 3 and "3" both
            // give the medium label.
            val getDifficultyLevelLabel = fun(rawValue: Any?): String {
                if (rawValue == null) {
                    return i18n!!.global.t("streamPractice.unknown", null, null)
                }
                // Numbers are written in base 10, so 3.5 becomes "3.5" and falls to the
                // difficultyLevel.unknown key. A null level instead uses the general
                // streamPractice.unknown key.
                val value = if (UTSAndroid.`typeof`(rawValue) == "number") {
                    (rawValue as Number).toString(10)
                } else {
                    rawValue as String
                }
                return when (value) {
                    "1" -> i18n!!.global.t("streamPractice.difficultyLevel.veryEasy", null, null)
                    "2" -> i18n!!.global.t("streamPractice.difficultyLevel.easy", null, null)
                    "3" -> i18n!!.global.t("streamPractice.difficultyLevel.medium", null, null)
                    "4" -> i18n!!.global.t("streamPractice.difficultyLevel.hard", null, null)
                    "5" -> i18n!!.global.t("streamPractice.difficultyLevel.veryHard", null, null)
                    else -> i18n!!.global.t("streamPractice.difficultyLevel.unknown", null, null)
                }
            }
            // Splits the text into plain and highlighted parts around each case-insensitive match of the search keyword
            fun getHighlightTokens(text: String?): UTSArray<HighlightToken> {
                // Null or empty text yields no tokens, so nothing is rendered for it.
                if (text == null || text == "") {
                    return UTSArray<HighlightToken>()
                }
                // Highlighting follows the keyword of the last submitted search, not the field's
                // current text.
                val keyword = searchKeyword.value
                // With no keyword, the whole text becomes one plain token.
                if (keyword == "") {
                    return _uA<HighlightToken>(HighlightToken(text = text, highlight = false))
                }
                // For example, the text "Read Aloud reading" with the keyword "read" matches at 0
                // and 11 in the lowercased copy. It yields the tokens Read (highlighted), " Aloud
                // " (plain), read (highlighted) and ing (plain).
                val tokens: UTSArray<HighlightToken> = UTSArray<HighlightToken>()
                val lowerText = text.toLowerCase()
                val lowerKeyword = keyword.toLowerCase()
                var start: Number = 0
                // Matching runs on lowercased copies, but every token is cut from the original
                // text, so highlighted parts keep their own casing.
                var index = lowerText.indexOf(lowerKeyword, start)
                while (!numberEquals(index, -1)) {
                    if (index > start) {
                        tokens.push(HighlightToken(text = text.substring(start, index), highlight = false))
                    }
                    // start moves past each match, so matches never overlap, and the loop ends
                    // once indexOf finds nothing from start on.
                    start = index + keyword.length
                    tokens.push(HighlightToken(text = text.substring(index, start), highlight = true))
                    index = lowerText.indexOf(lowerKeyword, start)
                }
                // Any text after the last match, or the whole text when nothing matched, becomes a
                // final plain token.
                if (start < text.length) {
                    tokens.push(HighlightToken(text = text.substring(start), highlight = false))
                }
                return tokens
            }
            // Shortens material for the card. Whitespace runs, including line breaks, become
            // single spaces and the result is trimmed; beyond 120 characters it keeps the first
            // 120 and adds "...", so 150 characters become 123.
            val trimMaterial = fun(text: String?): String {
                if (text == null) {
                    return ""
                }
                val cleaned = text.replace(UTSRegExp("\\s+", "g"), " ").trim()
                if (cleaned.length <= 120) {
                    return cleaned
                }
                return cleaned.substring(0, 120) + "..."
            }
            // Loads one page of results for searchKeyword and selectedTypeId. With false, it
            // requests page currentPage (callers set it to 1 first) and replaces the list; with
            // true, it requests the next page and appends. The returned promise settles after the
            // state is updated, and handleFirstSearch awaits it.
            fun fetchSearchResults(isLoadMore: Boolean): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // The keyword is the one of the last submitted search. A blank
                    // value makes the call return without touching the loading flags or the
                    // results.
                    val keyword = searchKeyword.value
                    if (keyword == "") {
                        return@w
                    }
                    // Each first-page request takes a new id, while a load-more reuses the current
                    // one. A first-page request started while a later page is loading therefore
                    // makes that page's response stale as well.
                    if (!isLoadMore) {
                        firstPageRequestId++
                    }
                    val requestId = firstPageRequestId
                    if (isLoadMore) {
                        // Skipped while a next page is already loading or when the server reported
                        // no more pages. This keeps the scroll-to-end event and the footer tap
                        // from starting a second request for the same page.
                        if (loadingMore.value || !hasMore.value) {
                            return@w
                        }
                        loadingMore.value = true
                    } else {
                        loading.value = true
                    }
                    // For example, after page 2 has loaded, load-more asks for page 3 and moves
                    // currentPage to 3 only on success. A first-page load asks for currentPage as
                    // it stands.
                    val targetPage: Number = if (isLoadMore) currentPage.value + 1 else currentPage.value
                    try {
                        // The query pairs the page size and target page with the keyword and type
                        // filter, and sends an empty sort list.
                        val params = Page<SearchQueryParams>(PageInfo(pageSize.value, targetPage), SearchQueryParams(keyword, selectedTypeId.value), UTSArray<OrderInfo>())
                        val res = practiceApi.reqSearchQuestion(params).await()
                        // A newer first-page request has started since this one, so this response
                        // is dropped without touching the list or counters. The finally block
                        // still runs.
                        if (requestId != firstPageRequestId) {
                            return@w
                        }
                        if (res != null && res.records != null) {
                            // Tag colors are normalized in place on the received objects before
                            // they are stored.
                            val newResults = res.records.map(fun(question: SearchQuestion): SearchQuestion {
                                question.tagColor = normalizeColor(question.tagColor)
                                return question
                            }
                            )
                            if (isLoadMore) {
                                // Appended by pushing into the existing array, so rows already
                                // shown keep their positions.
                                searchResults.value.push(*newResults.toTypedArray())
                                currentPage.value = targetPage
                            } else {
                                // A first page replaces the array outright, dropping results of
                                // the previous keyword or type.
                                searchResults.value = newResults
                                currentPage.value = targetPage
                            }
                            totalResults.value = res.total
                            // A missing page count counts as 0, which makes hasMore false. For
                            // example, page 3 of 3 gives 3 < 3, which is false, and page 2 of 5
                            // gives true.
                            val totalPages = res.pages ?: 0
                            hasMore.value = targetPage < totalPages
                        } else {
                            // A null response, or one without records, clears a first-page view
                            // but leaves loaded pages in place on load-more. Either way, no
                            // further pages are offered.
                            if (!isLoadMore) {
                                searchResults.value = UTSArray<SearchQuestion>()
                                totalResults.value = 0
                                currentPage.value = 1
                            }
                            hasMore.value = false
                        }
                    }
                     catch (error: Throwable) {
                        // Failures of stale requests end silently. For the current request, the
                        // error is logged, the same clearing rules as for an empty response apply,
                        // and a toast reports the failure.
                        if (requestId != firstPageRequestId) {
                            return@w
                        }
                        console.error("搜索题目失败:", error)
                        if (!isLoadMore) {
                            searchResults.value = UTSArray<SearchQuestion>()
                            totalResults.value = 0
                            currentPage.value = 1
                        }
                        hasMore.value = false
                        uni_showToast(ShowToastOptions(title = translate("pte-search.error-search-failed", "搜索失败"), icon = "none"))
                    }
                    finally {
                        // A first-page request clears loading only while it is still the newest,
                        // so an older, slower response cannot hide a newer request's spinner.
                        // loadingMore is always cleared, even when the page was dropped as stale.
                        if (!isLoadMore) {
                            if (requestId == firstPageRequestId) {
                                loading.value = false
                            }
                        } else {
                            loadingMore.value = false
                        }
                    }
                }
                )
            }
            // Serves both the field's confirm and the search button. It trims and submits the
            // keyword, loads the per-type counts, settles which type is selected, then loads page
            // one for that type. If the count request fails, the catch shows a toast and no result
            // request is made.
            fun handleFirstSearch(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val keyword = inputKeyword.value.trim()
                    // Assigned before the empty check, so an empty submission also clears
                    // searchKeyword. Later category taps and load-more calls then return at once,
                    // and rows already shown lose their highlighting.
                    searchKeyword.value = keyword
                    if (keyword == "") {
                        uni_showToast(ShowToastOptions(title = translate("pte-search.warning-empty-keyword", "请输入关键字"), icon = "none"))
                        return@w
                    }
                    // Set before the count request, so the button shows its busy state and the
                    // spinner view replaces the list while the counts load.
                    hasSearched.value = true
                    loading.value = true
                    currentPage.value = 1
                    // Cleared so the footer and load-more calls stay off until page one reports
                    // its page count.
                    hasMore.value = false
                    // The id of the last first-page request before this search; the fetch below
                    // takes startRequestId + 1.
                    val startRequestId = firstPageRequestId
                    try {
                        // Counts are requested with the keyword alone and no type filter.
                        val res = practiceApi.reqPracticeTypeCount(SearchGroupParams(keyword)).await()
                        if (res != null) {
                            // Each count entry's tag color is normalized, and the new list then
                            // replaces the previous one.
                            categorySummaryList.value = res.map(fun(type: QuestionSearchTypeResult): QuestionSearchTypeResult {
                                type.tagColor = normalizeColor(type.tagColor)
                                return type
                            }
                            )
                        } else {
                            categorySummaryList.value = UTSArray<QuestionSearchTypeResult>()
                        }
                        // Choosing the type works as follows. An empty count list clears the
                        // choice, and a chosen type that still appears is kept. A chosen type that
                        // is missing, or no choice at all, falls to the first category; for
                        // example, a stored "B" against counts for "A" and "C" selects "A".
                        if (categorySummaryList.value.length == 0) {
                            selectedTypeId.value = ""
                        } else if (selectedTypeId.value != "") {
                            val hasSelectedType = categorySummaryList.value.some(fun(category: QuestionSearchTypeResult): Boolean {
                                return category.typeId == selectedTypeId.value
                            }
                            )
                            if (!hasSelectedType) {
                                selectedTypeId.value = categorySummaryList.value[0].typeId
                                // The fallback choice is written to storage under selectedTypeId,
                                // the key onLoad reads back.
                                uni_setStorageSync("selectedTypeId", selectedTypeId.value)
                            }
                        } else {
                            selectedTypeId.value = categorySummaryList.value[0].typeId
                            uni_setStorageSync("selectedTypeId", selectedTypeId.value)
                        }
                        // This is awaited so loading stays true across both requests.
                        // fetchSearchResults clears loading itself, and the finally below clears
                        // it when the count request fails, unless a newer fetch has started.
                        fetchSearchResults(false).await()
                    }
                     catch (error: Throwable) {
                        console.error("查询题目失败:", error)
                        uni_showToast(ShowToastOptions(title = translate("pte-search.error-search-failed", "查询失败"), icon = "none"))
                    }
                    finally{
                        // For example, with startRequestId 3 the fetch takes id 4, and 4 <= 4
                        // clears loading. If a category tap meanwhile took id 5, loading is left
                        // to that request. If the count request failed, the id is still 3, so
                        // loading is cleared here.
                        if (firstPageRequestId <= startRequestId + 1) {
                            loading.value = false
                        }
                    }
                }
                )
            }
            // Taps on the already selected type are ignored. Otherwise, page one for the new type
            // replaces the list without re-reading the counts. The promise is not awaited, and
            // unlike the choice made after a search, this one is not written to storage.
            val handleCategoryChange = fun(typeId: String) {
                if (selectedTypeId.value != typeId) {
                    selectedTypeId.value = typeId
                    // Reset so that the first-page request below asks for page 1.
                    currentPage.value = 1
                    fetchSearchResults(false)
                }
            }
            // Called both when the list scrolls to its end and when the load-more footer is
            // tapped; the guards in fetchSearchResults drop extra calls.
            val loadMore = fun() {
                fetchSearchResults(true)
            }
            // Opens the detail page with the question id and question type id as query parameters,
            // plus a fixed fromSearch=1 flag.
            val navigateToQuestion = fun(question: SearchQuestion) {
                val url = "/pages/index/practice/questionDetail/questionDetail?questionId=" + question.id + "&questionTypeId=" + question.questionTypeId + "&fromSearch=1"
                uni_navigateTo(NavigateToOptions(url = url))
            }
            // A keyword passed in the page options fills the field and starts a search right away.
            // A missing option is treated as an empty string and starts nothing.
            onLoad(fun(opt: OnLoadOptions) {
                val keywordParam = opt["keyword"] ?: ""
                if (keywordParam != "") {
                    inputKeyword.value = keywordParam
                    handleFirstSearch()
                }
                // A non-empty stored type is restored as the current choice. It is assigned after
                // handleFirstSearch has been started, and handleFirstSearch keeps a chosen type
                // only if it appears in the counts it receives.
                val storedType = uni_getStorageSync("selectedTypeId") as String
                if (storedType != "") {
                    selectedTypeId.value = storedType
                }
            }
            )
            // The render function builds the whole view from the refs above and holds no state of
            // its own.
            return fun(): Any {
                // The template's custom controls are resolved by tag name before the tree is
                // built.
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_input = resolveEasyComponent("x-input", GenUniModulesTmxUiComponentsXInputXInputClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_loading = resolveEasyComponent("x-loading", GenUniModulesTmxUiComponentsXLoadingXLoadingClass)
                val _component_x_cell = resolveEasyComponent("x-cell", GenUniModulesTmxUiComponentsXCellXCellClass)
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to navigateBack), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                            ), 4)
                        )
                    }
                    ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(drawerTitle.value), 5)
                        )
                    }
                    ), "_" to 1)),
                    _cE("scroll-view", _uM("class" to "results-scroll", "type" to "nested"), _uA(
                        _cE("nested-scroll-header", null, _uA(
                            _cE("view", _uM("class" to "search-section"), _uA(
                                _cE("view", _uM("class" to "search-box"), _uA(
                                    _cV(_component_x_input, _uM("showClear" to true, "style" to _nS(_uM("flex" to "1", "margin-right" to "10px")), "modelValue" to inputKeyword.value, "onUpdate:modelValue" to fun(`$event`: String){
                                        inputKeyword.value = `$event`
                                    }
                                    , "placeholder" to inputPlaceholder.value, "onConfirm" to ::handleFirstSearch), null, 8, _uA(
                                        "style",
                                        "modelValue",
                                        "onUpdate:modelValue",
                                        "placeholder"
                                    )),
                                    _cV(_component_x_button, _uM("class" to "search-btn", "loading" to loading.value, "onClick" to ::handleFirstSearch), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(searchBtnText.value)
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "loading"
                                    ))
                                )),
                                if (isTrue(hasSearched.value && totalResults.value > 0)) {
                                    _cE("view", _uM("key" to 0, "class" to "results-summary"), _uA(
                                        _cV(_component_x_text, _uM("fontSize" to "12px", "color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _tD(resultsCountText.value)
                                            )
                                        }
                                        ), "_" to 1))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            ))
                        )),
                        _cE("nested-scroll-body", _uM("style" to _nS(_uM("height" to "100%"))), _uA(
                            _cE("view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
                                if (categorySummaryList.value.length > 0) {
                                    _cE("view", _uM("key" to 0, "class" to "category-container"), _uA(
                                        _cE("view", _uM("class" to _nC(_uA(
                                            "category-bar",
                                            _uM("expanded" to categoryExpanded.value)
                                        ))), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(categorySummaryList.value, fun(category, categoryIndex, __index, _cached): Any {
                                                // Tags are keyed by typeId. The tag whose typeId
                                                // equals selectedTypeId gets the active background
                                                // and green text, and a tap on any tag goes through
                                                // handleCategoryChange.
                                                return _cE("view", _uM("key" to category.typeId, "class" to _nC(_uA(
                                                    "category-tag",
                                                    _uM("active" to (category.typeId == selectedTypeId.value))
                                                )), "onClick" to fun(){
                                                    handleCategoryChange(category.typeId)
                                                }
                                                ), _uA(
                                                    _cE("text", _uM("class" to "tag-name", "style" to _nS(_uM("color" to if (category.typeId == selectedTypeId.value) {
                                                        "#67c23a"
                                                    } else {
                                                        ""
                                                    }))), _tD(category.typeName), 5),
                                                    _cE("text", _uM("class" to "tag-count", "style" to _nS(_uM("color" to if (category.typeId == selectedTypeId.value) {
                                                        "#67c23a"
                                                    } else {
                                                        ""
                                                    }))), "(" + _tD(category.count) + ")", 5)
                                                ), 10, _uA(
                                                    "onClick"
                                                ))
                                            }
                                            ), 128)
                                        ), 2),
                                        _cE("view", _uM("class" to "category-toggle", "onClick" to ::toggleCategoryExpanded), _uA(
                                            _cE("text", _uM("class" to "toggle-text"), _tD(if (categoryExpanded.value) {
                                                // The toggle label and the arrow icon both follow
                                                // categoryExpanded.
                                                collapseText.value
                                            } else {
                                                expandText.value
                                            }), 1),
                                            _cV(_component_x_icon, _uM("name" to if (categoryExpanded.value) "arrow-up-s-line" else "arrow-down-s-line", "font-size" to "12px", "color" to "#67c23a"), null, 8, _uA(
                                                "name"
                                            ))
                                        ))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(loading.value && !loadingMore.value)) {
                                    _cE("view", _uM("key" to 1, "class" to "loading-container"), _uA(
                                        _cV(_component_x_loading, _uM("hideText" to true))
                                    ))
                                } else
                                    if (searchResults.value.length > 0) {
                                        // Shown whenever results are held and no first-page load
                                        // is running; reaching the bottom calls loadMore.
                                        _cE("list-view", _uM("key" to 2, "onScrolltolower" to loadMore, "style" to _nS(_uM("flex" to "1")), "custom-nested-scroll" to true, "show-scrollbar" to false), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(searchResults.value, fun(question, questionIndex, __index, _cached): Any {
                                                // Each row is keyed by question id, and a tap on the
                                                // card opens the detail page for that question.
                                                return _cE("list-item", _uM("type" to 0, "key" to question.id), _uA(
                                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                                        "16",
                                                        "12",
                                                        "16",
                                                        "0"
                                                    ), "padding" to _uA(
                                                        "16",
                                                        "0",
                                                        "16",
                                                        "0"
                                                    ), "link" to false, "color" to "#ffffff", "class" to "result-cell", "onClick" to fun(){
                                                        navigateToQuestion(question)
                                                    }
                                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        // The title is split into tokens, so only matched
                                                        // parts get the highlight class. Token keys combine
                                                        // the question id with the token index.
                                                        return _uA(
                                                            _cE("view", _uM("class" to "result-info"), _uA(
                                                                _cE("view", _uM("class" to "result-title"), _uA(
                                                                    _cE(Fragment, null, RenderHelpers.renderList(getHighlightTokens(question.title), fun(token, tokenIndex, __index, _cached): Any {
                                                                        return _cE("text", _uM("class" to _nC(_uA(
                                                                            "result-title-text",
                                                                            _uA(
                                                                                "title-token",
                                                                                if (token.highlight) {
                                                                                    "highlight"
                                                                                } else {
                                                                                    ""
                                                                                }
                                                                            )
                                                                        )), "key" to (question.id + "-title-" + tokenIndex.toString(10))), _tD(token.text), 3)
                                                                    }
                                                                    ), 128)
                                                                )),
                                                                _cE("view", _uM("class" to "result-tags"), _uA(
                                                                    _cE("view", _uM("class" to "tag type", "style" to _nS(_uM("backgroundColor" to question.tagColor))), _uA(
                                                                        _cE("text", _uM("class" to "tag-text"), _tD(question.questionTypeName), 1)
                                                                    ), 4),
                                                                    _cE("view", _uM("class" to "tag orange"), _uA(
                                                                        _cE("text", _uM("class" to "tag-text"), _tD(getFrequencyLevelLabel(question.frequencyLevel)), 1)
                                                                    )),
                                                                    _cE("view", _uM("class" to "tag gold"), _uA(
                                                                        _cE("text", _uM("class" to "tag-text"), _tD(getDifficultyLevelLabel(question.difficultyLevel)), 1)
                                                                    )),
                                                                    if (isTrue(question.questionNumber != null && question.questionNumber != "")) {
                                                                        // The number tag appears only for a non-empty
                                                                        // questionNumber. The frequency and difficulty tags
                                                                        // always appear, using the unknown labels when the
                                                                        // level is missing or out of range.
                                                                        _cE("view", _uM("key" to 0, "class" to "tag gray"), _uA(
                                                                            _cE("text", _uM("class" to "tag-text"), "#" + _tD(question.questionNumber), 1)
                                                                        ))
                                                                    } else {
                                                                        _cC("v-if", true)
                                                                    }
                                                                )),
                                                                if (isTrue(question.material != null && question.material != "")) {
                                                                    _cE("text", _uM("key" to 0, "class" to "result-material"), _uA(
                                                                        _cE("text", _uM("class" to "material-label"), _tD(materialLabel.value), 1),
                                                                        _cE(Fragment, null, RenderHelpers.renderList(getHighlightTokens(trimMaterial(question.material)), fun(token, tokenIndex, __index, _cached): Any {
                                                                            // Material is shortened first and highlighted
                                                                            // second, so a match cut at the 120th character is
                                                                            // only partly highlighted, or not at all.
                                                                            return _cE("text", _uM("key" to (question.id + "-material-" + tokenIndex.toString(10)), "class" to _nC(_uA(
                                                                                "material-token",
                                                                                if (token.highlight) {
                                                                                    "highlight"
                                                                                } else {
                                                                                    ""
                                                                                }
                                                                            ))), _tD(token.text), 3)
                                                                        }
                                                                        ), 128)
                                                                    ))
                                                                } else {
                                                                    _cC("v-if", true)
                                                                }
                                                            ))
                                                        )
                                                    }
                                                    ), "_" to 2), 1032, _uA(
                                                        "onClick"
                                                    ))
                                                ))
                                            }
                                            ), 128),
                                            withDirectives(_cE("list-item", _uM("type" to 1, "class" to "load-more", "onClick" to loadMore), _uA(
                                                _cV(_component_x_text, _uM("fontSize" to "14px", "color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // The footer shows only while hasMore is true, and
                                                    // it reads the loading text while the next page is
                                                    // in flight.
                                                    return _uA(
                                                        _tD(if (loadingMore.value) {
                                                            loadingText.value
                                                        } else {
                                                            loadMoreText.value
                                                        })
                                                    )
                                                }
                                                ), "_" to 1))
                                            ), 512), _uA(
                                                _uA(
                                                    vShow,
                                                    hasMore.value
                                                )
                                            )),
                                            withDirectives(_cE("list-item", _uM("type" to 2, "class" to "no-more"), _uA(
                                                _cV(_component_x_text, _uM("fontSize" to "12px", "color" to "#999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // The end marker needs hasMore to be false after a
                                                    // search. Since it sits inside the list, it shows
                                                    // only when at least one result is held.
                                                    return _uA(
                                                        _tD(noMoreText.value)
                                                    )
                                                }
                                                ), "_" to 1))
                                            ), 512), _uA(
                                                _uA(
                                                    vShow,
                                                    !hasMore.value && hasSearched.value
                                                )
                                            ))
                                        ), 36)
                                    } else
                                        if (isTrue(hasSearched.value)) {
                                            // Reached when a search has been made but no results
                                            // are held, which includes a failed or empty first
                                            // page.
                                            _cE("view", _uM("key" to 3, "class" to "empty-container"), _uA(
                                                _cV(_component_x_icon, _uM("name" to "file-list-3-line", "font-size" to "48px", "color" to "#ccc")),
                                                _cV(_component_x_text, _uM("class" to "mt-12", "color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(emptyNoResultsText.value)
                                                    )
                                                }
                                                ), "_" to 1))
                                            ))
                                        } else {
                                            // Shown until the first non-empty search.
                                            _cE("view", _uM("key" to 4, "class" to "initial-container"), _uA(
                                                _cV(_component_x_icon, _uM("name" to "search-line", "font-size" to "48px", "color" to "#ccc")),
                                                _cV(_component_x_text, _uM("class" to "mt-12", "color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(emptyInitialText.value)
                                                    )
                                                }
                                                ), "_" to 1))
                                            ))
                                        }
                            ), 4)
                        ), 4)
                    ))
                ), 64)
            }
        }
        /**
         * Class styles for the page. category-bar and category-tag have state variants under the
         * expanded and active classes. Keys like ".tag " apply a class only inside that parent, so
         * tag-text is white in any tag but gold inside a gold tag.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Highlighted title and material tokens share the same yellow background style,
                // and the @TRANSITION entry repeats the category bar's transition settings.
                return _uM(
                    "header" to _pS(
                        _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 8, "paddingRight" to 12, "paddingBottom" to 8, "paddingLeft" to 12, "backgroundColor" to "#ffffff")
                    ),
                    "header-inner" to _pS(
                        _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")
                    ),
                    "back-icon" to _pS(
                        _uM("marginLeft" to -8, "marginRight" to 4)
                    ),
                    "page-container" to _pS(
                        _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#f7f7f7")
                    ),
                    "search-section" to _pS(
                        _uM("width" to "100%", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "#ffffff")
                    ),
                    "search-box" to _pS(
                        _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "width" to "100%")
                    ),
                    "search-btn" to _pS(
                        _uM("flexShrink" to 0)
                    ),
                    "category-container" to _pS(
                        _uM("paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16)
                    ),
                    "category-bar" to _uM(
                        "" to _uM("display" to "flex", "flexWrap" to "nowrap", "flexDirection" to "row", "overflow" to "hidden", "minHeight" to 38, "transitionProperty" to "maxHeight", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease"),
                        ".expanded" to _uM("flexWrap" to "wrap")
                    ),
                    "category-toggle" to _pS(
                        _uM("width" to "100%", "height" to 30, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "flexDirection" to "row", "marginTop" to 5)
                    ),
                    "toggle-text" to _pS(
                        _uM("fontSize" to 14, "color" to "#67c23a", "marginRight" to 4)
                    ),
                    "category-tag" to _uM(
                        "" to _uM("height" to 24, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 2, "paddingRight" to 6, "paddingBottom" to 2, "paddingLeft" to 6, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "backgroundColor" to "#f4f4f5", "marginRight" to 11, "marginTop" to 9, "borderTopColor" to "#dddddd", "borderRightColor" to "#dddddd", "borderBottomColor" to "#dddddd", "borderLeftColor" to "#dddddd"),
                        ".active" to _uM("backgroundColor" to "#f0f9eb")
                    ),
                    "tag-name" to _pS(
                        _uM("color" to "#666666", "fontSize" to 14, "marginRight" to 4)
                    ),
                    "tag-count" to _pS(
                        _uM("color" to "#666666", "fontSize" to 14)
                    ),
                    "results-summary" to _pS(
                        _uM("marginTop" to 12)
                    ),
                    "results-scroll" to _pS(
                        _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#f7f8fa")
                    ),
                    "loading-container" to _pS(
                        _uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 60, "paddingRight" to 20, "paddingBottom" to 60, "paddingLeft" to 20)
                    ),
                    "empty-container" to _pS(
                        _uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 60, "paddingRight" to 20, "paddingBottom" to 60, "paddingLeft" to 20)
                    ),
                    "initial-container" to _pS(
                        _uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 60, "paddingRight" to 20, "paddingBottom" to 60, "paddingLeft" to 20)
                    ),
                    "result-cell" to _pS(
                        _uM("borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "boxShadow" to "0 6px 20px rgba(0, 0, 0, 0.04)", "overflow" to "visible")
                    ),
                    "result-info" to _pS(
                        _uM("display" to "flex", "flexDirection" to "column")
                    ),
                    "result-title" to _pS(
                        _uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")
                    ),
                    "result-title-text" to _uM(
                        ".result-title " to _uM("fontSize" to 15, "fontWeight" to "bold", "color" to "#333333")
                    ),
                    "title-token" to _uM(
                        "" to _uM("fontSize" to 12, "color" to "#444444"),
                        ".highlight" to _uM("backgroundColor" to "#fff3cd", "color" to "#a05a00", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "paddingTop" to 0, "paddingRight" to 2, "paddingBottom" to 0, "paddingLeft" to 2)
                    ),
                    "material-token" to _uM(
                        "" to _uM("fontSize" to 12, "color" to "#444444"),
                        ".highlight" to _uM("backgroundColor" to "#fff3cd", "color" to "#a05a00", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "paddingTop" to 0, "paddingRight" to 2, "paddingBottom" to 0, "paddingLeft" to 2)
                    ),
                    "result-tags" to _pS(
                        _uM("display" to "flex", "flexWrap" to "wrap", "flexDirection" to "row", "marginTop" to 8)
                    ),
                    "tag" to _uM(
                        "" to _uM("paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8, "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "marginRight" to 8),
                        ".orange" to _uM("backgroundColor" to "#e25141"),
                        ".gold" to _uM("backgroundColor" to "#faedcc"),
                        ".gray" to _uM("backgroundColor" to "#9a978f")
                    ),
                    "tag-text" to _uM(
                        ".tag " to _uM("fontSize" to 12, "color" to "#ffffff"),
                        ".tag.gold " to _uM("color" to "#eaa600")
                    ),
                    "result-material" to _pS(
                        _uM("display" to "flex", "marginTop" to 8, "maxHeight" to 60)
                    ),
                    "material-label" to _pS(
                        _uM("marginRight" to 4, "fontSize" to 12)
                    ),
                    "load-more" to _pS(
                        _uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to 16, "paddingRight" to 0, "paddingBottom" to 16, "paddingLeft" to 0, "backgroundColor:active" to "#f5f5f5")
                    ),
                    "no-more" to _pS(
                        _uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to 16, "paddingRight" to 0, "paddingBottom" to 16, "paddingLeft" to 0)
                    ),
                    "mt-12" to _pS(
                        _uM("marginTop" to 12)
                    ),
                    "@TRANSITION" to _uM(
                        "category-bar" to _uM("property" to "maxHeight", "duration" to "0.3s", "timingFunction" to "ease")
                    )
                )
            }
    }
}
