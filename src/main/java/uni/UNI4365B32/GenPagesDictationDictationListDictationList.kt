/*
 * Shows a paged list of dictation questions for the question type passed in as a page option, and
 * opens the tapped question's dictation page. The onLoad hook stores the type id and loads page 1
 * through loadList. Scrolling to the bottom or tapping the footer tip then calls loadList(true) to
 * append the next page. The reactive refs are shared by loadList and the render function: the
 * list, the current page, the hasMore flag and the loading flag. The loading flag both blocks
 * overlapping requests and picks the footer tip.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise

/**
 * The dictation questions of one type, page by page; a question opens its dictation.
 */
open class GenPagesDictationDictationListDictationList : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        var setup = fun(__props: GenPagesDictationDictationListDictationList): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesDictationDictationListDictationList
            val _cache = __ins.renderCache
            // Holds the type id used as the filter in every request and forwarded to the detail
            // page; it stays empty when the option is missing.
            val questionTypeId = ref("")
            val questionList = ref(UTSArray<QuestionListItem>())
            // Holds the last page fetched successfully, 1-based. Only loadList changes it.
            val currentPage = ref<Number>(1)
            val hasMore = ref(false)
            val loading = ref(false)
            // Fetches one page of 20 questions, newest createTime first, filtered by
            // questionTypeId. It either replaces the list (isLoadMore false) or appends to it
            // (true).
            val loadList = fun(isLoadMore: Boolean): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // A call made while a request is still in flight returns at once. Repeated
                    // scroll-to-bottom events therefore cannot fetch the same page twice.
                    if (loading.value) {
                        return@w
                    }
                    loading.value = true
                    // A fresh load always starts at page 1. Loading more asks for the page after
                    // the last successful one: with currentPage 2 it requests page 3.
                    val page: Number = if (isLoadMore) currentPage.value + 1 else 1
                    try {
                        val res = await(practiceApi.reqPracticeQList(Page(PageInfo(20, page), DefaultParams(questionTypeId.value), _uA(OrderInfo("createTime", "desc")))))
                        if (res != null) {
                            questionList.value = if (isLoadMore) questionList.value.concat(res.records) else res.records
                            // The page counter only moves on a non-null response, so after a
                            // failure the next attempt asks for the same page again.
                            currentPage.value = page
                            // Compares against the total page count from the response: page 3 of 3
                            // gives false, and page 2 of 3 gives true.
                            hasMore.value = page < res.pages
                        }
                    } catch (e: Throwable) {
                        // Errors are only logged. The list, page counter and hasMore keep their
                        // previous values.
                        console.error("加载题目列表失败:", e)
                    }
                    // Reached after both success and a caught error, so loading never stays stuck
                    // on true.
                    loading.value = false
                })
            }
            val openDetail = fun(item: QuestionListItem) {
                // The detail page receives the question id, this page's type id and a fixed
                // categoryId of 5 as query parameters.
                uni_navigateTo(NavigateToOptions(url = "/pages/dictation/dictationDetail/dictationDetail?questionId=" + item.id + "&questionTypeId=" + questionTypeId.value + "&categoryId=5"))
            }
            onLoad(fun(options: OnLoadOptions) {
                questionTypeId.value = options["questionTypeId"] ?: ""
                loadList(false)
            })
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("class" to "nav-btn", "onClick" to fun() {
                                uni_navigateBack(null)
                            }), _tD(_ctx.`$t`("common.back")), 9, _uA("onClick"))
                        )
                    }), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("class" to "nav-title"), _tD(_ctx.`$t`("dictationPratice.title")), 1)
                        )
                    }), "_" to 1)),
                    _cE("scroll-view", _uM("class" to "list", "onScrolltolower" to fun() {
                        // Only asks for more while the last response reported further pages.
                        if (hasMore.value) {
                            loadList(true)
                        }
                    }), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(questionList.value, fun(item: QuestionListItem, index: Number, __i: Number, _c: Any?): Any {
                            // Items are numbered from index + 1. A null questionNumber shows as an
                            // empty string.
                            return _cE("text", _uM("key" to item.id, "class" to "item", "onClick" to fun() {
                                openDetail(item)
                            }), _tD(index + 1) + ". " + _tD(item.questionNumber ?: "") + " " + _tD(item.title), 9, _uA("onClick"))
                        }), 128),
                        if (loading.value) {
                            _cE("text", _uM("class" to "tips"), _tD(_ctx.`$t`("index.practice.question_list.loading")), 1)
                        } else if (questionList.value.length == 0) {
                            _cE("text", _uM("class" to "tips"), _tD(_ctx.`$t`("index.practice.question_list.empty")), 1)
                        } else if (hasMore.value) {
                            _cE("text", _uM("class" to "tips", "onClick" to fun() {
                                loadList(true)
                            }), _tD(_ctx.`$t`("index.practice.question_list.load")), 9, _uA("onClick"))
                        } else null
                    ), 40)
                ), 64)
            }
        }
        var inheritAttrs = true
        var components: Map<String, CreateVueComponent> = _uM()
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        /**
         * Built once on first access from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter that builds a new map on each access. The lazy styles field reads it only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("list" to _pS(_uM("flex" to 1, "paddingLeft" to 16, "paddingRight" to 16)), "item" to _pS(_uM("fontSize" to 14, "color" to "#333333", "paddingTop" to 10, "paddingBottom" to 10, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#eeeeee")), "tips" to _pS(_uM("fontSize" to 13, "color" to "#999999", "textAlign" to "center", "paddingTop" to 10, "paddingBottom" to 10)), "nav-btn" to _pS(_uM("fontSize" to 14, "marginLeft" to 12)), "nav-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold")))
            }
    }
}
