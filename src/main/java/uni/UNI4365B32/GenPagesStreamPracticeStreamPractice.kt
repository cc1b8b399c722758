/*
 * Lists stream-practice questions by type and starts a group from one of them. On load the
 * per-category type lists are fetched. Tapping a type reloads the list from page one, and reaching
 * the list's bottom or tapping the tip fetches the next page; both go through loadQuestionList,
 * which works on this page's refs for the flags, the paging and the list. Tapping a question hands
 * it, its index and most refs to openListConfirm. Confirming the count modal copies the group into
 * streamPracticeState and opens the detail page.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * One page of the stream question list (the next page when isLoadMore, with currentPage already
 * advanced by the caller), in the order sortOrder names; from the MP3 player it becomes its list.
 */
fun loadQuestionList(loadingMore: Ref<Boolean>, hasMore: Ref<Boolean>, loading: Ref<Boolean>, currentPage: Ref<Number>, refresherStatus: Ref<Boolean>, buildQueryParams: () -> DefaultParams, pageSize: Ref<Number>, sortOrder: Ref<String>, totalCount: Ref<Number>, questionList: Ref<UTSArray<QuestionListItem>>, isFromMp3: Ref<Boolean>, isLoadMore: Boolean): UTSPromise<Unit> {
    // Both modes raise their flag before the request. A fresh load also rewinds currentPage to 1,
    // while a load-more uses currentPage as the caller already advanced it. loadMore checks
    // loadingMore to refuse a second request.
    return wrapUTSPromise(suspend w@{
        if (isLoadMore) {
            loadingMore.value = true
        } else {
            loading.value = true
            currentPage.value = 1
        }
        try {
            // The request carries the page size and current page, the filter from buildQueryParams
            // (read now, so it has the latest questionTypeId), and one ordering on createTime in
            // the sortOrder direction, which starts as desc.
            val result = await(practiceApi.reqPracticeQList(Page(PageInfo(pageSize.value, currentPage.value), buildQueryParams(), _uA(
                OrderInfo("createTime", sortOrder.value)
            ))))
            if (result != null) {
                // A load-more appends the new records to what is shown, and a fresh load replaces
                // them. With pageSize 20, the second page makes a list of up to 40 items.
                // totalCount takes the server's total each time.
                questionList.value = if (isLoadMore) questionList.value.concat(result.records) else result.records
                totalCount.value = result.total
                // More pages exist while the page just fetched is below result.pages. Page 2 of 3
                // leaves hasMore true; page 3 of 3 sets it false, and loadMore then does nothing.
                hasMore.value = currentPage.value < result.pages
                // When isFromMp3 is set, saveMusicList gets the whole accumulated list, not only
                // the page just fetched.
                if (isFromMp3.value) {
                    saveMusicList(questionList.value)
                }
            } else {
                // A null result clears the list only on a fresh load; a load-more keeps the pages
                // already shown. Either way, no further pages are requested.
                if (!isLoadMore) {
                    questionList.value = UTSArray()
                }
                hasMore.value = false
            }
        } catch (e: Throwable) {
            console.error("加载题目列表失败:", e)
            if (isLoadMore) {
                // A failed load-more steps currentPage back to the last page that loaded, never
                // below 1: a failure on page 3 leaves it at 2. With hasMore false, loadMore stays
                // blocked until a fresh load resets paging.
                currentPage.value = Math.max(1, currentPage.value - 1)
            }
            hasMore.value = false
        } finally {
            // The flags are cleared after success, a null result and a failure alike. This
            // includes refresherStatus, which this function never raises itself.
            loading.value = false
            loadingMore.value = false
            refresherStatus.value = false
        }
    })
}

/**
 * Stream practice, first step: a question type (by category), its questions, and from the question
 * tapped on a group of the chosen count, answered one after another on the detail page.
 */
open class GenPagesStreamPracticeStreamPractice : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        @Suppress("UNCHECKED_CAST")
        var setup = fun(__props: GenPagesStreamPracticeStreamPractice): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesStreamPracticeStreamPractice
            val _cache = __ins.renderCache
            val i18n = _ctx.`$i18n`
            val isWeekly = ref<Any>("")
            // isWeekly and questionTypeLists are filled by loadPracticeTypes when the page loads.
            // The map is keyed by the category strings "1" to "4" that the tabs use.
            val questionTypeLists = ref(Map<String, UTSArray<QuestionType>>())
            // activeCategory only chooses which types are listed. Switching tabs neither reloads
            // the questions nor clears questionTypeId.
            val activeCategory = ref("1")
            val questionTypeId = ref("")
            val questionList = ref(UTSArray<QuestionListItem>())
            // The pool a group is drawn from: startPractice slices its front, and chooseCount caps
            // the count at its length.
            val remainingQuestions = ref(UTSArray<QuestionListItem>())
            val currentClickedItem = ref<QuestionListItem?>(null)
            val currentClickedIndex = ref<Number>(0)
            val hasMore = ref(true)
            val loading = ref(false)
            val loadingMore = ref(false)
            val refresherStatus = ref(false)
            val currentPage = ref<Number>(1)
            val pageSize = ref<Number>(20)
            val sortOrder = ref("desc")
            val totalCount = ref<Number>(0)
            val isFromMp3 = ref(false)
            // The count starts from the shared state, so the last confirmed count carries over to
            // the next visit; startPractice writes it back.
            val selectedQuestionCount = ref<Number>(streamPracticeState.selectedQuestionCount)
            val questionNumbersDisplayText = ref("")
            val showQuestionModal = ref(false)
            val countOptions = _uA<Number>(5, 10, 15, 20)
            val buildQueryParams = fun(): DefaultParams {
                return DefaultParams(questionTypeId.value)
            }
            val updateQuestionNumbersDisplayText = fun() {
                // The modal's summary line is the translated totalNumber text, with
                // selectedQuestionCount as its total.
                questionNumbersDisplayText.value = _ctx.`$t`("streamPractice.totalNumber", _uO("total" to selectedQuestionCount.value))
            }
            // reload and loadMore start loadQuestionList without waiting on its promise; its own
            // catch and finally handle the outcome.
            val reload = fun() {
                loadQuestionList(loadingMore, hasMore, loading, currentPage, refresherStatus, buildQueryParams, pageSize, sortOrder, totalCount, questionList, isFromMp3, false)
            }
            val selectType = fun(type: QuestionType) {
                questionTypeId.value = type.id
                // The type id goes into the shared state as well as into the filter before the
                // list reloads from page one.
                streamPracticeState.questionTypeId = type.id
                reload()
            }
            val loadMore = fun() {
                // No second load-more starts while one is running, and none starts once the last
                // page has loaded.
                if (loadingMore.value || !hasMore.value) {
                    return
                }
                // The page is advanced here because, in load-more mode, loadQuestionList requests
                // currentPage exactly as it finds it.
                currentPage.value = currentPage.value + 1
                loadQuestionList(loadingMore, hasMore, loading, currentPage, refresherStatus, buildQueryParams, pageSize, sortOrder, totalCount, questionList, isFromMp3, true)
            }
            val openList = fun(item: QuestionListItem, index: Number) {
                // The tap goes to openListConfirm inside a promise that nothing awaits. The cast
                // lets it take currentClickedItem as a non-null Ref.
                wrapUTSPromise<Unit>(suspend {
                    openListConfirm(currentClickedItem as Ref<QuestionListItem>, item, currentClickedIndex, index, questionList, remainingQuestions, hasMore, loading, i18n, currentPage, selectedQuestionCount, updateQuestionNumbersDisplayText, showQuestionModal, loadingMore, refresherStatus, buildQueryParams, pageSize, sortOrder, totalCount, isFromMp3)
                })
            }
            val chooseCount = fun(count: Number) {
                // The count never exceeds the pool. Choosing 20 with 7 questions left stores 7,
                // and then no option is highlighted, since none of them equals 7.
                selectedQuestionCount.value = Math.min(count, remainingQuestions.value.length)
                updateQuestionNumbersDisplayText()
            }
            // The group: the chosen count of questions from the one tapped on; the pool stays for
            // the next group.
            val startPractice = fun() {
                // slice takes at most count items, and fewer when the pool is short: a pool of 12
                // with count 15 gives a group of 12. An empty group only shows a toast and leaves
                // the modal open.
                val count = selectedQuestionCount.value
                val group = remainingQuestions.value.slice(0, count)
                if (group.length == 0) {
                    uni_showToast(ShowToastOptions(title = _ctx.`$t`("streamPracticeResult.chooseOne"), icon = "none"))
                    return
                }
                // The shared state is rewritten before leaving. totalQuestionCount is the group's
                // real size, which may be below count. currentQuestionIndex 0 and an empty
                // answerdIds make the detail page start at the group's first question with nothing
                // answered.
                streamPracticeState.questionList = questionList.value
                streamPracticeState.startIndex = currentClickedIndex.value
                streamPracticeState.selectedQuestions = group
                streamPracticeState.selectedQuestionIds = group.map(fun(q: QuestionListItem): String {
                    return q.id
                })
                streamPracticeState.totalQuestionCount = group.length
                streamPracticeState.selectedQuestionCount = count
                streamPracticeState.currentQuestionIndex = 0
                streamPracticeState.isPracticing = true
                streamPracticeState.answerdIds = _uA()
                showQuestionModal.value = false
                // The first question's id travels in the url. The detail page also looks it up in
                // selectedQuestionIds to set its index.
                uni_navigateTo(NavigateToOptions(url = "/pages/streamPractice/streamPracticeDetail/streamPracticeDetail?questionId=" + group[0].id))
            }
            // On load, only the types are fetched; no questions are listed until a type is tapped.
            onLoad(fun(_: OnLoadOptions) {
                loadPracticeTypes(isWeekly, questionTypeLists)
            })
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
                // Types are looked up on every render, so a category with no entry shows an empty
                // row instead of failing.
                val types = questionTypeLists.value.get(activeCategory.value) ?: UTSArray<QuestionType>()
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("class" to "nav-btn", "onClick" to fun() {
                                uni_navigateBack(null)
                            }), _tD(_ctx.`$t`("common.back")), 9, _uA("onClick"))
                        )
                    }), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("class" to "nav-title"), _tD(_ctx.`$t`("home.tools.stream")), 1)
                        )
                    }), "_" to 1)),
                    _cE("view", _uM("class" to "tabs flex flex-row"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(_uA("1", "2", "3", "4"), fun(cat: String, __k: Number, __i: Number, _c: Any?): Any {
                            return _cE("text", _uM("key" to cat, "class" to _nC(_uA("tab", _uM("tab-active" to (activeCategory.value == cat)))), "onClick" to fun() {
                                activeCategory.value = cat
                            }), _tD(_ctx.`$t`("streamPraticeNav.type." + cat)), 11, _uA("onClick"))
                        }), 128)
                    )),
                    _cE("view", _uM("class" to "types flex flex-row"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(types, fun(type: QuestionType, __k: Number, __i: Number, _c: Any?): Any {
                            return _cE("text", _uM("key" to type.id, "class" to _nC(_uA("type", _uM("type-active" to (questionTypeId.value == type.id)))), "onClick" to fun() {
                                selectType(type)
                            }), _tD(type.typeName), 11, _uA("onClick"))
                        }), 128)
                    )),
                    if (questionTypeId.value != "") _cE("text", _uM("class" to "total"), _tD(_ctx.`$t`("streamPractice.totalNumber", _uO("total" to totalCount.value))), 1) else null,
                    _cE("scroll-view", _uM("class" to "list", "onScrolltolower" to loadMore), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(questionList.value, fun(item: QuestionListItem, index: Number, __i: Number, _c: Any?): Any {
                            return _cE("view", _uM("key" to item.id, "class" to "item", "onClick" to fun() {
                                openList(item, index)
                            }), _uA(
                                _cE("text", _uM("class" to "item-title"), _tD(index + 1) + ". " + _tD(item.questionNumber ?: "") + " " + _tD(item.title), 1),
                                _cE("text", _uM("class" to "item-tag"), _tD(if (item.exercisesNumber > 0) _ctx.`$t`("streamPractice.onPratice") else _ctx.`$t`("streamPractice.notOnPratice")), 1)
                            ), 8, _uA("onClick"))
                        }), 128),
                        if (loading.value) {
                            _cE("text", _uM("class" to "tips"), _tD(_ctx.`$t`("streamPractice.lodding")), 1)
                        } else if (hasMore.value && questionList.value.length > 0) {
                            _cE("text", _uM("class" to "tips", "onClick" to loadMore), _tD(_ctx.`$t`("index.practice.question_list.load")), 9, _uA("onClick"))
                        } else if (questionList.value.length > 0) {
                            _cE("text", _uM("class" to "tips"), _tD(_ctx.`$t`("index.practice.question_list.no_more")), 1)
                        } else null
                    ), 40, _uA("onScrolltolower")),
                    _cV(_component_x_modal, _uM("show" to showQuestionModal.value, "onUpdate:show" to fun(value: Boolean) {
                        trySetRefValue(showQuestionModal, value)
                    }, "onConfirm" to startPractice, "title" to _ctx.`$t`("index.mockExam.mock_exam.question_count"), "cancelText" to _ctx.`$t`("common.cancel"), "confirmText" to _ctx.`$t`("common.confirm")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "flex flex-row"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(countOptions, fun(count: Number, __k: Number, __i: Number, _c: Any?): Any {
                                    return _cE("text", _uM("key" to count, "class" to _nC(_uA("type", _uM("type-active" to numberEquals(selectedQuestionCount.value, count)))), "onClick" to fun() {
                                        chooseCount(count)
                                    }), _tD(count), 11, _uA("onClick"))
                                }), 128)
                            )),
                            _cE("text", _uM("class" to "total"), _tD(questionNumbersDisplayText.value), 1)
                        )
                    }), "_" to 1), 8, _uA("show", "title", "cancelText", "confirmText"))
                ), 64)
            }
        }
        /**
         * Static component options: no props, emits, injections or child registrations.
         */
        var inheritAttrs = true
        var components: Map<String, CreateVueComponent> = _uM()
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        /**
         * Styles are built once, on first use, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("tabs" to _pS(_uM("paddingTop" to 8, "paddingLeft" to 16, "paddingRight" to 16)), "tab" to _pS(_uM("fontSize" to 15, "marginRight" to 16, "color" to "#666666")), "tab-active" to _pS(_uM("color" to "#3D7FFF", "fontWeight" to "bold")), "types" to _pS(_uM("flexWrap" to "wrap", "paddingTop" to 8, "paddingLeft" to 16, "paddingRight" to 16)), "type" to _pS(_uM("fontSize" to 13, "marginRight" to 8, "marginBottom" to 8, "paddingTop" to 4, "paddingRight" to 10, "paddingBottom" to 4, "paddingLeft" to 10, "backgroundColor" to "#f5f7fa")), "type-active" to _pS(_uM("color" to "#ffffff", "backgroundColor" to "#3D7FFF")), "total" to _pS(_uM("fontSize" to 13, "color" to "#999999", "paddingLeft" to 16, "marginTop" to 4)), "list" to _pS(_uM("flex" to 1, "paddingLeft" to 16, "paddingRight" to 16)), "item" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "paddingTop" to 10, "paddingBottom" to 10, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#eeeeee")), "item-title" to _pS(_uM("fontSize" to 14, "color" to "#333333")), "item-tag" to _pS(_uM("fontSize" to 12, "color" to "#999999")), "tips" to _pS(_uM("fontSize" to 13, "color" to "#999999", "textAlign" to "center", "paddingTop" to 10, "paddingBottom" to 10)), "nav-btn" to _pS(_uM("fontSize" to 14, "marginLeft" to 12)), "nav-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold")))
            }
    }
}
