/*
 * Shows a page of mock exam papers grouped by paper type, with a second row of tabs that filters
 * by exam status, and opens a confirmation modal before starting or resuming an exam. The setup
 * function keeps all state in refs. onLoad fills the five fixed paper types and may show up to six
 * papers from local storage, onReady sets pageReady and loads the first page, and each later
 * onShow reloads it with the cache skipped. Type taps, status-tab taps and scrolling to the list's
 * end all call getFilteredExamPaperList, which fetches pages of ten, caches results in a map keyed
 * by type and tab, and drops appended pages whose selection has changed. Tapping a paper fills
 * continueExam or goingToMockExam and opens the modal, whose buttons hand those refs to the shared
 * goToMockExam and onCancelExam functions.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.getStorage as uni_getStorage
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import io.dcloud.uts.div
import io.dcloud.uts.toString
import io.dcloud.uts.parseInt
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.createSlots
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageShow

import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageSuccess

/**
 * The page component. The constructor registers lifecycle hooks that broadcast page events through
 * uni.$emit and update xProvitae. The companion object holds the setup function, which builds the
 * page state and returns its render function, along with the style table and empty component
 * options.
 */
open class GenPagesIndexMockExamMockExam : Page {
    /**
     * These hooks are registered on the same instance as the ones inside setup. They only
     * broadcast events and record scroll and readiness on xProvitae, and load no data.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            xProvitae.scrollTop = options.scrollTop
        }, __ins)
        onResize(fun(_: OnResizeOptions) {
            // The global event names onResize, onHide, onReady and onShow mirror the page hooks,
            // and each is sent with an empty function as its argument.
            uni__emit("onResize", fun() {})
        }, __ins)
        // The constructor's onLoad handler is empty. Loading work happens in the onLoad registered
        // inside setup.
        onLoad(fun(_: OnLoadOptions) {}, __ins)
        onPageHide(fun() {
            uni__emit("onHide", fun() {})
        }, __ins)
        onReady(fun() {
            uni__emit("onReady", fun() {})
            // xProvitae.pageReady is set here in addition to the local pageReady ref in setup. The
            // template reads only the local ref.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            uni__emit("onShow", fun() {})
        }, __ins)
    }
    companion object {
        /**
         * Builds the page. It creates the reactive state, defines the handlers that load and
         * filter papers, registers onLoad, onReady and onShow, and returns the render function
         * that draws the page from that state. Everything declared here is captured by closures,
         * so each page instance has its own copy of the state and the cache.
         */
        var setup: (__props: GenPagesIndexMockExamMockExam) -> Any? = fun(__props: GenPagesIndexMockExamMockExam): Any? {
            // __ins and _ctx come from the current instance, and the render function uses _ctx for
            // its $t translations.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexMockExamMockExam
            val _cache = __ins.renderCache
            // i18n is used both for the filter tab labels, which are translated once at setup and
            // then stored as plain strings, and for the shared goToMockExam call.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // Returns to the previous page. It is bound to the back arrow in the navbar's left
            // slot.
            val goBack = fun() {
                uni_navigateBack(null)
            }
            // Reactive data
            val showConfirmToast = ref(false)
            // goingToMockExam holds a paper about to be started and continueExam a paper in
            // progress. goToPaperInfo fills one of them and sets hasContentMock to record which,
            // so the modal knows whether to show the question count or the resume buttons.
            val goingToMockExam = ref<ExamPaper?>(null)
            val continueExam = ref<AttendExam?>(null)
            val hasContentMock = ref(false)
            // Index into examStatusTabs for the selected type. getFilteredExamPaperList,
            // onFilterTabSelected and loadMoreData all read examStatusTabs.value at this index, so
            // it has to stay within that list.
            val selectedPaperTypeIndex = ref<Number>(0)
            // Values must match the nav-item-<index> ids given to each type item in the render
            // function, or the scroll view has no target.
            val scrollNavId = ref("nav-item-0") // ID for scrolling to navigation items
            val scrollTabId = ref("filter-item-0") // ID for scrolling to filter tabs
            // Four status tabs in a fixed order. getExamStatusByFilterIndex maps each tab's
            // position to a status, so reordering this array changes which status each tab
            // requests.
            val filterTabs = ref(
                _uA(
                    FilterTabType(id = "all", name = i18n.global.t("index.mockExam.tabs.all", null, null)),
                    FilterTabType(id = "done", name = i18n.global.t("index.mockExam.tabs.done", null, null)),
                    FilterTabType(id = "undone", name = i18n.global.t("index.mockExam.tabs.undone", null, null)),
                    FilterTabType(id = "inprogress", name = i18n.global.t("index.mockExam.tabs.inprogress", null, null))
                )
            )
            // Selected index for tabs
            val selectedTabIndex = ref<Number>(0)
            // Pagination state
            val currentPage = ref<Number>(1)
            // hasMore and isLoading gate loadMoreData: a further page is requested only while
            // hasMore is true and no request is in flight.
            val hasMore = ref(true)
            val isLoading = ref(false)
            // Maps a filter tab index to the exam status sent to the api (null means all)
            val getExamStatusByFilterIndex = fun(filterIndex: Number): Number? {
                if (numberEquals(filterIndex, 0)) {
                    return null
                }
                // Tab 1 (done) asks for status 1, tab 2 (undone) for -1, and tab 3 (inprogress)
                // for 0. The same value 0 marks a paper as in progress in goToPaperInfo and in the
                // list's yellow styling.
                if (numberEquals(filterIndex, 1)) {
                    return 1
                }
                if (numberEquals(filterIndex, 2)) {
                    return -1
                }
                if (numberEquals(filterIndex, 3)) {
                    return 0
                }
                // Any other index also yields null, so it is requested like the all tab.
                return null
            }
            // The paper last tapped. It is passed to the shared onCancelExam together with the
            // current tab and list.
            val selectedPaper = ref<FilterExamPaper?>(null)
            val goToPaperInfo = fun(paper: FilterExamPaper) {
                // Stored before branching, so the tapped paper is recorded whichever way the modal
                // is opened.
                selectedPaper.value = paper
                // A paper counts as resumable only when its examStatus is 0 and it has an
                // examinationId. A status-0 paper without one takes the else branch and is offered
                // as a new exam. A missing examPaperId or startTime is replaced by an empty
                // string.
                if (numberEquals(paper.examStatus, 0) && paper.examinationId != null) {
                    // An exam in progress can be continued
                    continueExam.value = AttendExam(
                        examinationId = paper.examinationId!!,
                        examPaperId = paper.examPaperId ?: "",
                        examPaperName = paper.examPaperName,
                        startTime = paper.startTime ?: ""
                    )
                    // Both branches open the same modal; hasContentMock picks its content and
                    // footer.
                    showConfirmToast.value = true
                    hasContentMock.value = true
                } else {
                    // A paper that is not resumable is copied into an ExamPaper, which carries the
                    // question count shown in the modal's prompt.
                    goingToMockExam.value = ExamPaper(
                        examPaperId = paper.examPaperId ?: "",
                        examPaperName = paper.examPaperName,
                        questionCount = paper.questionCount,
                        limitTime = paper.limitTime,
                        updateAt = paper.updateAt
                    )
                    showConfirmToast.value = true
                    hasContentMock.value = false
                }
            }
            // Wraps the shared goToMockExam in a promise, so the modal's confirm handler and the
            // continue button can call it without awaiting. It receives the modal flag, the mode
            // flag, both exam refs and i18n.
            val goToMockExam = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    uni.UNI4365B32.goToMockExam(showConfirmToast, hasContentMock, goingToMockExam, i18n, continueExam)
                })
            }
            val examStatusTabs = ref(UTSArray<ExamPaperType>())
            // Fills examStatusTabs from a fixed JSON list of five paper types, numbered "1" to "5"
            // as strings. If parsing yields null the list is empty, and onLoad then skips the type
            // lookup and the storage preview.
            val reqExamStatusTabs = fun() {
                examStatusTabs.value = JSON.parse<UTSArray<ExamPaperType>>("""[
    {
        "examPaperType": "1",
        "examPaperTypeName": "Weekly",
        "strategyDetails": "The updated version on August 7th"
    },
    {
        "examPaperType": "2",
        "examPaperTypeName": "Speaking",
        "strategyDetails": "An exam for practicing oral English skills"
    },
    {
        "examPaperType": "3",
        "examPaperTypeName": "Writing",
        "strategyDetails": "An exam for exercising writing skills"
    },
    {
        "examPaperType": "4",
        "examPaperTypeName": "Reading",
        "strategyDetails": "An exam for exercising reading ability"
    },
    {
        "examPaperType": "5",
        "examPaperTypeName": "Listening",
        "strategyDetails": "An exam for exercising listening ability"
    }
]""") ?: UTSArray()
            }
            val currentPageMap = reactive(Map<String, Number?>())
            // Per type-and-tab cache of loaded papers, keyed like "2-1" for type 2 on the done
            // tab. It holds the first page plus any pages appended later, so a cache hit restores
            // the whole accumulated list.
            val filteredExamPaperDataCache = reactive(Map<String, UTSArray<FilterExamPaper>>())
            // The list the template renders. It is replaced on a first-page load or cache hit,
            // extended on each appended page, and may be filled from storage by onLoad before the
            // first fetch.
            val filteredExamPaperData = ref(UTSArray<FilterExamPaper>())
            
            // Loads one page of papers for a paper type and status tab into filteredExamPaperData,
            // updating the cache, currentPage and hasMore. Callers choose the mode: page 1 without
            // forceRefresh may be served from the cache, forceRefresh always fetches, and
            // appendData adds the page after the current list instead of replacing it.
            fun getFilteredExamPaperList(examPaperType: String, filterIndex: Number, page: Number = 1, appendData: Boolean = false, forceRefresh: Boolean = false): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Cache is only used for the first page when not force refreshing
                    val cacheKey = examPaperType + "-" + filterIndex.toString(10)
                    // Example: type "2" on the done tab gives the key "2-1". A cache hit needs
                    // page 1 and no forced refresh. A later page with forceRefresh false skips the
                    // cache without logging; only a forced refresh logs.
                    if (!forceRefresh && numberEquals(page, 1)) {
                        val cachedData = filteredExamPaperDataCache.get(cacheKey)
                        if (cachedData != null) {
                            console.log("[Cache] Using cached data for " + cacheKey)
                            filteredExamPaperData.value = cachedData
                            // currentPage is rebuilt from the cached length, so the next
                            // loadMoreData asks for the page after it. For example, 25 cached
                            // items give ceil(2.5) = 3, and the next request is page 4. hasMore is
                            // true whenever the cache holds ten or more items.
                            currentPage.value = Math.ceil(cachedData.length / 10)
                            hasMore.value = cachedData.length >= 10
                            // Returning here never touches isLoading, because it was not set on
                            // this path.
                            return@w
                        }
                    } else if (forceRefresh) {
                        console.log("[Cache] Force refresh for " + cacheKey + ", skipping cache")
                    }
                    // Set before the request, so loadMoreData does not start another request while
                    // this one runs and the template shows the loading row.
                    isLoading.value = true
                    // The status comes from the filterIndex argument, not from selectedTabIndex,
                    // so each request matches the tab it was made for.
                    val examStatus = getExamStatusByFilterIndex(filterIndex)
                    // Example: type "3" on page 2 passes 3, -1, 2 and 10 to FilterPaperlistPrams.
                    // The literal 10 matches the count used for hasMore and for the cached page
                    // count.
                    val params = FilterPaperlistPrams(parseInt(examPaperType), -1, page, 10)
                    // The all tab sends examStatus as an empty string instead of a number.
                    if (examStatus != null) {
                        params.examStatus = examStatus
                    } else {
                        params.examStatus = ""
                    }
                    // The page is fetched through mockExamApi and awaited. The selection check
                    // below runs only after the reply arrives, against the selection at that
                    // moment.
                    val res = await(mockExamApi.reqFilterExamPaperList(params))
                    // An appended page is dropped when the type or filter tab has changed since
                    // the request started.
                    val selectionChanged = appendData && (!numberEquals(filterIndex, selectedTabIndex.value) || examPaperType != examStatusTabs.value[selectedPaperTypeIndex.value].examPaperType)
                    
                    // A null or dropped result leaves the list, the cache, hasMore and currentPage
                    // as they were. Only isLoading is reset below.
                    if (res != null && !selectionChanged) {
                        // Each kept reply updates both the visible list and the cache entry under
                        // the key of the request that produced it.
                        if (appendData) {
                            // For pagination, append to existing list
                            val currentData = filteredExamPaperData.value
                            filteredExamPaperData.value = currentData.concat(res)
                            
                            // Update cache with appended data
                            val existingCache = filteredExamPaperDataCache.get(cacheKey)
                            // If the cache already holds this key, the page is appended to the
                            // cached list. Otherwise the cache starts from the visible list plus
                            // the page; for example, ten shown and ten received store twenty.
                            if (existingCache != null) {
                                filteredExamPaperDataCache.set(cacheKey, existingCache.concat(res))
                            } else {
                                filteredExamPaperDataCache.set(cacheKey, currentData.concat(res))
                            }
                        } else {
                            // For first page or refresh, replace the list
                            filteredExamPaperData.value = res
                            // The cache entry and the visible list share one array here. Later
                            // appends build new arrays through concat instead of changing this
                            // one.
                            filteredExamPaperDataCache.set(cacheKey, res)
                        }
                        
                        // Check if there's more data
                        hasMore.value = res.length >= 10
                        // currentPage advances only after a kept page, so a null or dropped reply
                        // leaves the next loadMoreData asking for the same page again.
                        currentPage.value = page
                    }
                    // Cleared on every path that set it, including null and dropped replies.
                    isLoading.value = false
                })
            }
            
            // Hands the modal flag, the tapped paper, the current tab, the list and continueExam
            // to the shared onCancelExam. Once that call returns, continueExam is set to null.
            val onCancelExam = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    uni.UNI4365B32.onCancelExam(showConfirmToast, selectedPaper, selectedTabIndex, filteredExamPaperData, continueExam)
                    continueExam.value = null
                })
            }
            // Maps a paper type to its navigation icon. Type 1 uses an image from the exam folder,
            // types 2 to 5 use images from the practice folder, and any other value gets the
            // default practice image.
            val getExamPaperTypeImage = fun(examPaperType: String): String {
                when (examPaperType) {
                    "1" -> {
                        return "/static/images/exam/weekly.png"
                    }
                    "2" -> {
                        return "/static/images/practice/speaking.png"
                    }
                    "3" -> {
                        return "/static/images/practice/writing.png"
                    }
                    "4" -> {
                        return "/static/images/practice/reading.png"
                    }
                    "5" -> {
                        return "/static/images/practice/listening.png"
                    }
                    else -> {
                        return "/static/images/practice/default.png"
                    }
                }
            }
            // The selected type as a string, kept alongside selectedPaperTypeIndex. onReady,
            // onShow and onNavItemSelected pass it to getFilteredExamPaperList, while
            // onFilterTabSelected and loadMoreData read the type through the index instead.
            val selectedPaperType = ref("1")
            
            // Runs before onReady, so the type list and selection set here are in place when the
            // first fetch starts.
            onLoad(fun(options: OnLoadOptions) {
                // Initialize exam paper types first
                reqExamStatusTabs()
                
                val examPaperType = options.get("examPaperType")
                // A missing examPaperType option becomes an empty string, which then falls back to
                // the first type in the list, "1".
                selectedPaperType.value = examPaperType ?: ""
                if (selectedPaperType.value == "" && examStatusTabs.value.length > 0) {
                    selectedPaperType.value = examStatusTabs.value[0].examPaperType
                }
                if (selectedPaperType.value != "" && examStatusTabs.value.length > 0) {
                    val idx = examStatusTabs.value.findIndex(fun(item: ExamPaperType): Boolean {
                        return item.examPaperType == selectedPaperType.value
                    })
                    // An examPaperType that matches no type sets the index to 0.
                    selectedPaperTypeIndex.value = if (idx >= 0) idx else 0
                    // Show cached papers from storage until the list is loaded
                    if (selectedPaperType.value == "1") {
                        // Only types "1" and "2" have a storage preview, read from examPaperList1
                        // and examPaperList2. Other types show an empty list until the first
                        // fetch.
                        uni_getStorage(GetStorageOptions(key = "examPaperList1", success = fun(res: GetStorageSuccess) {
                            val data = res.data
                            if (data != null && data != "") {
                                // The stored value is stringified and parsed again to obtain typed
                                // ExamPaper objects. At most the first six are kept, entries with
                                // a null or empty examPaperId are dropped, and each becomes a
                                // FilterExamPaper with examStatus -1 and null for the last two
                                // arguments, so none is shown as in progress.
                                val cachedList = JSON.parse<UTSArray<ExamPaper>>(JSON.stringify(data)) ?: UTSArray()
                                val filtered = cachedList.slice(0, 6).filter(fun(item: ExamPaper): Boolean {
                                    return item.examPaperId != null && item.examPaperId != ""
                                }).map(fun(item: ExamPaper): FilterExamPaper {
                                    return FilterExamPaper(item.examPaperId, item.examPaperName, item.questionCount, item.limitTime, item.updateAt, -1, null, null)
                                })
                                // This preview stays until a fetch or cache hit replaces
                                // filteredExamPaperData.
                                filteredExamPaperData.value = filtered
                                console.log("[Cache] Loaded " + filtered.length.toString(10) + " items from examPaperList1 as filtered data")
                            }
                        }, fail = fun(err: UniError) {
                            // A failed read is only logged; the list stays as it was.
                            console.log("[Cache] Failed to read examPaperList1:", err)
                        }))
                    } else if (selectedPaperType.value == "2") {
                        // Same as the type "1" branch, with the examPaperList2 key.
                        uni_getStorage(GetStorageOptions(key = "examPaperList2", success = fun(res: GetStorageSuccess) {
                            val data = res.data
                            if (data != null && data != "") {
                                val cachedList = JSON.parse<UTSArray<ExamPaper>>(JSON.stringify(data)) ?: UTSArray()
                                val filtered = cachedList.slice(0, 6).filter(fun(item: ExamPaper): Boolean {
                                    return item.examPaperId != null && item.examPaperId != ""
                                }).map(fun(item: ExamPaper): FilterExamPaper {
                                    return FilterExamPaper(item.examPaperId, item.examPaperName, item.questionCount, item.limitTime, item.updateAt, -1, null, null)
                                })
                                filteredExamPaperData.value = filtered
                                console.log("[Cache] Loaded " + filtered.length.toString(10) + " items from examPaperList2 as filtered data")
                            }
                        }, fail = fun(err: UniError) {
                            console.log("[Cache] Failed to read examPaperList2:", err)
                        }))
                    }
                }
            })
            // Decides when the modal is rendered, and lets onShow skip any show that comes before
            // onReady.
            val pageReady = ref(false)
            
            onReady(fun() {
                pageReady.value = true
                // The first load allows the cache, but the cache is created empty in setup, so
                // this always fetches page 1.
                getFilteredExamPaperList(selectedPaperType.value, selectedTabIndex.value, 1, false, false)
            })
            
            onShow(fun() {
                // A show that fires before onReady sets pageReady does nothing, because onReady
                // loads the list itself. Later shows reload page 1 with the cache bypassed.
                if (pageReady.value) {
                    // Pagination is reset before the reload. The fetch sets currentPage to 1 again
                    // once its reply is kept.
                    currentPage.value = 1
                    hasMore.value = true
                    getFilteredExamPaperList(selectedPaperType.value, selectedTabIndex.value, 1, false, true)
                }
            })
            // Methods
            val onNavItemSelected = fun(index: Number) {
                // Out-of-range indexes are ignored.
                if (index >= 0 && index < examStatusTabs.value.length) {
                    // Moving to an earlier type scrolls back to the first item, and moving forward
                    // scrolls to the tapped item. For example, with type index 3 selected, tapping
                    // 1 targets nav-item-0 and tapping 4 targets nav-item-4.
                    if (index < selectedPaperTypeIndex.value) {
                        scrollNavId.value = "nav-item-0"
                    } else {
                        scrollNavId.value = "nav-item-" + index.toString(10)
                    }
                    selectedPaperTypeIndex.value = index
                    // selectedPaperType is read from the list at the new index, which keeps the
                    // string and the index in step.
                    selectedPaperType.value = examStatusTabs.value[selectedPaperTypeIndex.value].examPaperType
                    // Reset pagination and refresh data
                    currentPage.value = 1
                    hasMore.value = true
                    // Switching type keeps the current status tab and may be served from the
                    // cache, unlike a status-tab switch.
                    getFilteredExamPaperList(selectedPaperType.value, selectedTabIndex.value, 1, false, false)
                }
            }
            // Uses the same scroll rule as onNavItemSelected, applied to the filter-item ids.
            val onFilterTabSelected = fun(index: Number) {
                if (index >= 0 && index < filterTabs.value.length) {
                    if (index < selectedTabIndex.value) {
                        scrollTabId.value = "filter-item-0"
                    } else {
                        scrollTabId.value = "filter-item-" + index.toString(10)
                    }
                    selectedTabIndex.value = index
                    // The type is read through selectedPaperTypeIndex instead of
                    // selectedPaperType.
                    val examPaperType = examStatusTabs.value[selectedPaperTypeIndex.value].examPaperType
                    currentPage.value = 1
                    hasMore.value = true
                    // Switching tabs bypasses the cache
                    getFilteredExamPaperList(examPaperType, index, 1, false, true)
                }
            }
            // Called when the list view scrolls to its end. It requests currentPage + 1 with
            // appendData set; for example, after page 2 it asks for page 3 of the same type and
            // tab.
            val loadMoreData = fun() {
                // Don't load if already loading or no more data
                if (hasMore.value && !isLoading.value) {
                    // nextPage builds on currentPage, which a cache hit derives from the cached
                    // length and a kept fetch sets to the page it loaded.
                    val nextPage = currentPage.value + 1
                    val examPaperType = examStatusTabs.value[selectedPaperTypeIndex.value].examPaperType
                    console.log("[Pagination] Loading page " + nextPage.toString(10))
                    getFilteredExamPaperList(examPaperType, selectedTabIndex.value, nextPage, true, false)
                }
            }
            // Opens the exam records page. It is bound to the icon in the navbar's right slot.
            fun gen_toExamRecords_fn() {
                uni_navigateTo(NavigateToOptions(url = "/pages/index/mockExam/ExamRecords/ExamRecords"))
            }
            val toExamRecords = ::gen_toExamRecords_fn
            // The render function, run on every re-render. It rebuilds the whole tree from the
            // refs above, reading them through unref.
            return fun(): Any? {
                // The x- components used below are resolved here by tag name.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val _component_x_cell = resolveEasyComponent("x-cell", GenUniModulesTmxUiComponentsXCellXCellClass)
                val _component_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
                // The tree has two roots: the navbar, and the container holding the type selector,
                // status tabs, empty state, paper list and modal.
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        // Left slot: a back arrow image inside a 50px-high area whose tap runs
                        // goBack.
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to goBack), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                            ), 4)
                        )
                    }
                    ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        // The title is translated through $t on every render, unlike the filter
                        // tab names.
                        return _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(_ctx.`$t`("index.mockExam.mock_exam.title")), 5)
                        )
                    }
                    ), "right" to withSlotCtx(fun(): UTSArray<Any> {
                        // Right slot: the icon that opens the exam records page.
                        return _uA(
                            _cV(_component_x_icon, _uM("class" to "mr-20", "onClick" to toExamRecords, "name" to "file-list-3-line", "fontSize" to "24", "color" to "#333333"))
                        )
                    }
                    ), "_" to 1)),
                    _cE("view", _uM("class" to "container"), _uA(
                        _cE("view", _uM("class" to "nav-container"), _uA(
                            _cE("scroll-view", _uM("scroll-with-animation" to true, "direction" to "horizontal", "show-scrollbar" to false, "class" to "nav-scroll", "scroll-into-view" to unref(scrollNavId)), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(examStatusTabs), fun(tab, index, __index, _cached): Any {
                                    // One item per paper type, keyed by examPaperType. Its id
                                    // matches the scrollNavId values, and its active classes
                                    // follow selectedPaperTypeIndex.
                                    return _cE("view", _uM("id" to "nav-item-" + index.toString(10), "class" to _nC(_uA(
                                        "nav-item",
                                        _uM("nav-item-active" to numberEquals(unref(selectedPaperTypeIndex), index))
                                    )), "key" to tab.examPaperType, "onClick" to fun(){
                                        onNavItemSelected(index)
                                    }
                                    ), _uA(
                                        _cE("view", _uM("class" to _nC(_uA(
                                            "nav-icon-wrapper",
                                            _uM("nav-icon-wrapper-active" to numberEquals(unref(selectedPaperTypeIndex), index))
                                        ))), _uA(
                                            _cE("image", _uM("class" to _nC(_uA(
                                                "nav-icon",
                                                _uM("nav-icon-active" to numberEquals(unref(selectedPaperTypeIndex), index))
                                            )), "src" to getExamPaperTypeImage(tab.examPaperType), "mode" to "aspectFit"), null, 10, _uA(
                                                "src"
                                            ))
                                        ), 2),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "nav-text",
                                            _uM("nav-text-active" to numberEquals(unref(selectedPaperTypeIndex), index))
                                        ))), _tD(tab.examPaperTypeName), 3),
                                        if (numberEquals(unref(selectedPaperTypeIndex), index)) {
                                            // The indicator bar is rendered only under the
                                            // selected type.
                                            _cE("view", _uM("key" to 0, "class" to "nav-indicator"))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ), 10, _uA(
                                        "id",
                                        "onClick"
                                    ))
                                }
                                ), 128)
                            ), 8, _uA(
                                "scroll-into-view"
                            )),
                            _cE("view", _uM("class" to "indicator-dots"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(examStatusTabs), fun(tab, index, __index, _cached): Any {
                                    // A row of dots, one per type, where the selected dot gets
                                    // dot-active. The dots have no click handler.
                                    return _cE("view", _uM("class" to _nC(_uA(
                                        "dot",
                                        _uM("dot-active" to numberEquals(unref(selectedPaperTypeIndex), index))
                                    )), "key" to index), null, 2)
                                }
                                ), 128)
                            ))
                        )),
                        _cE("view", _uM("class" to "filter-tabs-container"), _uA(
                            _cE("scroll-view", _uM("scroll-with-animation" to true, "direction" to "horizontal", "show-scrollbar" to false, "class" to "filter-tabs-wrapper", "scroll-into-view" to unref(scrollTabId)), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(filterTabs), fun(tab, index, __index, _cached): Any {
                                    // One tab per entry in filterTabs, keyed by its id and given a
                                    // filter-item-<index> id for scrollTabId. Tapping it calls
                                    // onFilterTabSelected with its position.
                                    return _cE("view", _uM("id" to "filter-item-" + index.toString(10), "class" to _nC(_uA(
                                        "filter-tab-item",
                                        _uM("filter-tab-active" to numberEquals(unref(selectedTabIndex), index))
                                    )), "key" to tab.id, "onClick" to fun(){
                                        onFilterTabSelected(index)
                                    }
                                    ), _uA(
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "filter-tab-text",
                                            _uM("filter-tab-text-active" to numberEquals(unref(selectedTabIndex), index))
                                        ))), _tD(tab.name), 3)
                                    ), 10, _uA(
                                        "id",
                                        "onClick"
                                    ))
                                }
                                ), 128)
                            ), 8, _uA(
                                "scroll-into-view"
                            ))
                        )),
                        if (isTrue(numberEquals(unref(filteredExamPaperData).length, 0) && !unref(isLoading))) {
                            // The empty message appears only when the list is empty and no request
                            // is running, so it stays hidden during a load.
                            _cE("view", _uM("key" to 0, "class" to "empty"), _uA(
                                _cE("text", _uM("style" to _nS(_uM("text-align" to "center", "color" to "#dbdbdb"))), "No Data", 4)
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        _cE("list-view", _uM("class" to "question-list", "onScrolltolower" to loadMoreData), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(unref(filteredExamPaperData), fun(item, index, __index, _cached): Any {
                                // Each row key joins examPaperId and examStatus, so the same paper
                                // with another status gets a different key.
                                return _cE("list-item", _uM("key" to item.examPaperId + item.examStatus.toString(10)), _uA(
                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                        "20",
                                        "12",
                                        "20",
                                        "0"
                                    ), "padding" to _uA(
                                        "16",
                                        "12",
                                        "16",
                                        "14"
                                    ), "link" to false, "onClick" to fun(){
                                        // Tapping a row opens the modal through goToPaperInfo.
                                        // Rows with examStatus 0 also get a yellow cell color.
                                        goToPaperInfo(item)
                                    }, "color" to (if (numberEquals(item.examStatus, 0)) {
                                        "#ffd800"
                                    } else {
                                        ""
                                    })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "exam-info"), _uA(
                                                _cV(_component_x_text, _uM("class" to "exam-title"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(item.examPaperName)
                                                    )
                                                }
                                                ), "_" to 2), 1024),
                                                _cE("text", _uM("class" to "updateTime"), _tD(unref(formatDateToYYYYMMDD)(item.updateAt)) + " " + _tD(_ctx.`$t`("index.mockExam.mock_exam.update_exam")), 1),
                                                _cE("view", _uM("class" to "exam-details", "style" to _nS(_uM("flex-direction" to "row"))), _uA(
                                                    _cE("text", _uM("class" to "exam-detail-text"), _uA(
                                                        _tD(_ctx.`$t`("index.mockExam.mock_exam.question_count")) + " ",
                                                        _cE("text", _uM("class" to "exam-detail-data"), _tD(item.questionCount), 1)
                                                    )),
                                                    _cE("text", _uM("class" to "exam-detail-text"), _uA(
                                                        _tD(_ctx.`$t`("index.mockExam.mock_exam.exam_time")) + " ",
                                                        _cE("text", _uM("class" to "exam-detail-data"), _tD(item.limitTime), 1)
                                                    )),
                                                    if (numberEquals(item.examStatus, 0)) {
                                                        // The continue label appears only on in-progress
                                                        // rows. It has no click handler of its own.
                                                        _cV(_component_x_button, _uM("key" to 0, "color" to "#000000", "fontColor" to "#ffd800", "width" to "80px", "size" to "small"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return _uA(
                                                                _tD(_ctx.`$t`("index.mockExam.mock_exam.continue_exam"))
                                                            )
                                                        }
                                                        ), "_" to 1))
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                ), 4)
                                            ))
                                        )
                                    }
                                    ), "_" to 2), 1032, _uA(
                                        "onClick",
                                        "color"
                                    ))
                                ))
                            }
                            ), 128),
                            withDirectives(_cE("list-item", null, _uA(
                                _cE("view", _uM("style" to _nS(_uM("width" to "100%", "padding" to "20px", "justify-content" to "center", "align-items" to "center"))), _uA(
                                    _cE("text", _uM("style" to _nS(_uM("color" to "#999", "font-size" to "14px"))), "loading...", 4)
                                ), 4)
                            ), 512), _uA(
                                _uA(
                                    vShow,
                                    unref(isLoading)
                                )
                            ))
                        ), 32),
                        if (isTrue(unref(pageReady))) {
                            // The modal is created only after onReady, so setting showConfirmToast
                            // has no visible effect before then.
                            _cE("view", _uM("key" to 1, "class" to "exam-actions"), _uA(
                                _cV(_component_x_modal, _uM("show" to unref(showConfirmToast), "onUpdate:show" to fun(`$event`: Boolean){
                                    // When the modal reports a new show value, it is written back
                                    // into showConfirmToast.
                                    trySetRefValue(showConfirmToast, `$event`)
                                }, "duration" to 100, "onConfirm" to fun(){
                                    // The modal's own confirm starts the exam through
                                    // goToMockExam.
                                    goToMockExam()
                                }, "style" to _nS(_uM()), "height" to "auto", "title" to _ctx.`$t`("index.mockExam.mock_exam_detail.prompt"), "contentPadding" to "0", "cancelText" to _ctx.`$t`("common.cancel"), "confirmText" to _ctx.`$t`("common.confirm")), createSlots(_uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("view", _uM("class" to "flex flex-row flex-row-center-center px-10"), _uA(
                                            if (!unref(hasContentMock)) {
                                                // For a new exam, the prompt shows the question
                                                // count of goingToMockExam between two translated
                                                // texts. For a resumable exam, it shows the paper
                                                // name from continueExam.
                                                _cV(_component_x_text, _uM("key" to 0, "class" to "text-size-m"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(_ctx.`$t`("index.mockExam.mock_exam.show_confirm_prifex")) + " " + _tD(unref(goingToMockExam)?.questionCount) + " " + _tD(_ctx.`$t`("index.mockExam.mock_exam.show_confirm_suffix"))
                                                    )
                                                }
                                                ), "_" to 1))
                                            } else {
                                                _cE("text", _uM("key" to 1, "style" to _nS(_uM("width" to "100%", "text-align" to "center")), "class" to "text-size-m"), _tD(unref(continueExam)?.examPaperName), 5)
                                            }
                                        ))
                                    )
                                }
                                ), "_" to 2), _uA(if (unref(hasContentMock)) {
                                    // A footer with three buttons is supplied only for a resumable
                                    // exam. Otherwise the slot entry is null and no footer slot is
                                    // passed.
                                    _uM("name" to "footer", "fn" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_button, _uM("width" to "30%", "class" to "mr-8", "color" to "#f2f2f2", "onClick" to fun(){
                                                // Cancel only closes the modal and leaves
                                                // continueExam set.
                                                showConfirmToast.value = false
                                            }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(_ctx.`$t`("index.mockExam.mock_exam.btn_list.cancel"))
                                                )
                                            }
                                            ), "_" to 1), 8, _uA(
                                                "onClick"
                                            )),
                                            _cV(_component_x_button, _uM("width" to "30%", "class" to "mr-8", "color" to "#fffbe5", "onClick" to onCancelExam), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // The give-up button calls onCancelExam, which
                                                // clears continueExam after the shared handler
                                                // returns.
                                                return _uA(
                                                    _tD(_ctx.`$t`("index.mockExam.mock_exam.btn_list.giveup"))
                                                )
                                            }
                                            ), "_" to 1)),
                                            _cV(_component_x_button, _uM("width" to "30%", "class" to "mr-8", "onClick" to fun(){
                                                // Continue resumes through the same goToMockExam as
                                                // the modal's confirm, with hasContentMock true.
                                                goToMockExam()
                                            }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(_ctx.`$t`("index.mockExam.mock_exam.btn_list.continue"))
                                                )
                                            }
                                            ), "_" to 1), 8, _uA(
                                                "onClick"
                                            ))
                                        )
                                    }
                                    ), "key" to "0")
                                } else {
                                    null
                                })
                            ), 1032, _uA(
                                "show",
                                "onConfirm",
                                "style",
                                "title",
                                "cancelText",
                                "confirmText"
                            ))
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                    
                    
                    ))
                ), 64)
            }
        }
        /**
         * The styles are merged once, on first access, from the single table in styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Being a getter, this builds a new table on each read. styles reads it only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The class names here match the class strings used in the render function. The
                // exam-detail-data entry is nested under an .exam-detail-text selector, so it
                // applies only inside that class. The @TRANSITION entry repeats the transition
                // property, duration and timing already given for each animated class.
                return _uM("xCellWrap" to _pS(_uM("paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0)), "xCell" to _pS(_uM("boxShadow" to "0px 3px 20px 1px rgba(0, 0, 0, 0.06)")), "container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#f7f8fa")), "nav-container" to _pS(_uM("backgroundColor" to "#ffffff", "marginTop" to 16, "marginRight" to 16, "marginBottom" to 16, "marginLeft" to 16, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "boxShadow" to "0 4px 16px rgba(0, 0, 0, 0.04)")), "nav-scroll" to _pS(_uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-start", "alignItems" to "flex-start", "paddingTop" to 20, "paddingRight" to 12, "paddingBottom" to 10, "paddingLeft" to 12)), "indicator-dots" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "paddingBottom" to 12)), "dot" to _pS(_uM("width" to 4, "height" to 4, "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "backgroundColor" to "#e0e0e0", "marginTop" to 0, "marginRight" to 3, "marginBottom" to 0, "marginLeft" to 3, "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease")), "dot-active" to _pS(_uM("width" to 10, "backgroundColor" to "#ffd800")), "nav-item" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "width" to 80, "marginRight" to 8, "position" to "relative", "paddingBottom" to 10, "transitionProperty" to "all", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease", "overflow" to "visible", "transform:active" to "scale(0.95)")), "nav-icon-wrapper" to _pS(_uM("width" to 64, "height" to 64, "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "backgroundColor" to "#f5f6f7", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginBottom" to 8, "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "cubic-bezier(0.4,0,0.2,1)", "marginTop" to 8)), "nav-icon-wrapper-active" to _pS(_uM("backgroundImage" to "linear-gradient(135deg, #ffd800, #ffeb3b)", "transform" to "translateY(-2px)")), "nav-icon" to _pS(_uM("width" to 28, "height" to 28, "opacity" to 0.7, "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease")), "nav-icon-active" to _pS(_uM("opacity" to 1, "transform" to "scale(1.1)")), "nav-text" to _pS(_uM("fontSize" to 12, "color" to "#888888", "textAlign" to "center", "fontWeight" to "500", "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease", "lineHeight" to 1.3, "width" to "100%", "whiteSpace" to "normal")), "nav-text-active" to _pS(_uM("color" to "#333333", "fontWeight" to "700")), "nav-indicator" to _pS(_uM("position" to "absolute", "bottom" to 0, "width" to 16, "height" to 3, "backgroundColor" to "#ffd800", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "animation" to "scaleIn 0.3s ease")), "question-list" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "title-icon" to _pS(_uM("width" to 14, "height" to 14, "marginRight" to 4)), "title-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333")), "exam-list" to _pS(_uM("marginTop" to 10)), "exam-info" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "exam-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold")), "updateTime" to _pS(_uM("fontSize" to 12, "color" to "#848484", "paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 12, "paddingLeft" to 0, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#eeeeee")), "exam-details" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "marginTop" to 12)), "exam-detail-text" to _pS(_uM("fontSize" to 14, "color" to "#666666")), "exam-detail-data" to _uM(".exam-detail-text " to _uM("fontWeight" to "bold", "color" to "#333333", "marginLeft" to 6)), "empty" to _pS(_uM("height" to 180, "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "#ffffff", "marginTop" to 18, "marginRight" to 18, "marginBottom" to 18, "marginLeft" to 18, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)), "exam-actions" to _pS(_uM("justifyContent" to "center", "alignItems" to "center")), "filter-tabs-container" to _pS(_uM("backgroundColor" to "#ffffff", "marginTop" to 0, "marginRight" to 16, "marginBottom" to 0, "marginLeft" to 16, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.04)")), "filter-tabs-wrapper" to _pS(_uM("display" to "flex", "flexDirection" to "row", "width" to "100%")), "filter-tab-item" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 8, "paddingRight" to 12, "paddingBottom" to 8, "paddingLeft" to 12, "marginRight" to 8, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e0e0e0", "borderRightColor" to "#e0e0e0", "borderBottomColor" to "#e0e0e0", "borderLeftColor" to "#e0e0e0", "backgroundColor" to "#ffffff", "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease", "whiteSpace" to "nowrap", "marginRight:last-child" to 0)), "filter-tab-active" to _pS(_uM("backgroundColor" to "#ffd80020", "borderTopColor" to "#ffd800", "borderRightColor" to "#ffd800", "borderBottomColor" to "#ffd800", "borderLeftColor" to "#ffd800")), "filter-tab-text" to _pS(_uM("fontSize" to 14, "color" to "#888888", "fontWeight" to "500", "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease")), "filter-tab-text-active" to _pS(_uM("color" to "#ffd800", "fontWeight" to "600")), "@TRANSITION" to _uM("dot" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease"), "nav-item" to _uM("property" to "all", "duration" to "0.2s", "timingFunction" to "ease"), "nav-icon-wrapper" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "cubic-bezier(0.4,0,0.2,1)"), "nav-icon" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease"), "nav-text" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease"), "filter-tab-item" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease"), "filter-tab-text" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease")))
            }
        /**
         * Component options: attributes are inherited, and the page declares no injections,
         * events, props or local components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
