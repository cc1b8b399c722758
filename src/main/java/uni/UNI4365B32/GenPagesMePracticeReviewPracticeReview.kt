/*
 * Shows a paged list of practice review records on a uni-app page. A status tab row and a
 * date-range picker set the filters, and loadQuestionList fetches one page at a time from
 * reviewApi, calling getRecentPractice or getReviewList depending on getUserRole(). The companion
 * setup function keeps all state in refs shared by its closures and returns a render function that
 * reads those refs, so a ref change re-renders the spinner, list, footer or empty view. On load,
 * the default seven-day range has to be built before the first fetch, because the fetch parses
 * both entries of newdata. Scrolling or tapping the footer appends the next page, while tab
 * changes, picker confirms, deletes and two global events reload from page 1.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni_emit
import io.dcloud.uniapp.extapi.`$off` as uni_off
import io.dcloud.uniapp.extapi.`$on` as uni_on
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * Page class whose init wires platform page hooks; state, data loading and rendering live in the
 * setup function in the companion object.
 */
open class GenPagesMePracticeReviewPracticeReview(__ins: ComponentInternalInstance, __renderer: String?): io.dcloud.uniapp.framework.Page(__ins, __renderer) {
    /**
     * These hooks are registered on construction, separately from setup. They forward page events
     * either to shared page state or to global events, except onLoad, which is empty here.
     */
    init {
        onPageScroll(fun(event: OnPageScrollOptions){
            // Copies the scroll offset into xProvitae on every scroll event, so readers of
            // scrollTop see the latest position.
            xProvitae.scrollTop = event.scrollTop
        }
        , __ins)
        onResize(fun(_: OnResizeOptions){
            // Broadcasts a resize as a global onResize event that carries no size data, only an
            // empty callback.
            uni_emit("onResize", fun(){})
        }
        , __ins)
        // Does nothing. The page's working load logic is the onLoad registered inside setup, which
        // builds the date range and starts the first fetch.
        onLoad(fun(_: OnLoadOptions){
        }
        , __ins)
        onPageHide(fun(){
            // Paired with the onShow emit below, so that other listeners can follow this page's
            // visibility through global events.
            uni_emit("onHide", fun(){})
        }
        , __ins)
        onReady(fun(){
            // The global onReady event goes out first, and then pageReady is set in shared state.
            uni_emit("onReady", fun(){})
            xProvitae.pageReady = true
        }
        , __ins)
        onPageShow(fun(){
            // Runs on every show, including a return from the detail pages this list opens. The
            // list does not reload here; it reloads only on the submitReviewSuccess and
            // DeletedSuccess events registered in setup.
            uni_emit("onShow", fun(){})
        }
        , __ins)
    }
    /**
     * Holds the setup function together with the static styles and component options the framework
     * reads for this page type.
     */
    companion object {
        /**
         * Builds the refs and closures, registers onLoad and onUnload, and returns the render
         * function. Every closure captures the same refs, so state stays per page instance only
         * because all of it is created inside this one call.
         */
        var setup = fun(__props: GenPagesMePracticeReviewPracticeReview): Any? {
            @Suppress("UNCHECKED_CAST", "USELESS_CAST") var __ins = getCurrentInstance()!!
            // _ctx is the page proxy; the render function uses it for its $t translations, which
            // run again on every render.
            val _ctx = __ins.proxy as GenPagesMePracticeReviewPracticeReview
            val __ctx = __ins.renderCache
            // Strings translated through this i18n object during setup are fixed at that moment,
            // unlike the $t calls in the render function.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // 响应式数据
            val activeStatus = ref("")
            // Holds getUserRole() for the template, which hides the delete control when it is
            // true. loadQuestionList does not read this ref; it calls getUserRole() itself.
            val userRole = ref(false)
            // Labels passed to the range picker as i18nText. They are translated once here, so
            // they stay in the language that was active when the page was set up.
            val tabsData = ref(_uO(
                "latest" to i18n.global.t("me.latest", null, null),
                "week" to i18n.global.t("me.week", null, null),
                "year" to i18n.global.t("me.year", null, null),
                "today" to i18n.global.t("me.today", null, null),
                "month" to i18n.global.t("me.month", null, null),
                "day" to i18n.global.t("me.day", null, null),
                "to" to i18n.global.t("me.to", null, null)
            ))
            // The range as date-only 'YYYY-MM-DD' strings, bound to the picker's model-str.
            val timeModel = ref(UTSArray<String>())
            // The range as 'YYYY/MM/DD HH:mm:ss' strings, bound to the picker's modelValue.
            // loadQuestionList builds its request window from entries 0 and 1 of this array, not
            // from timeModel.
            val newdata = ref(UTSArray<String>())
            val activeQuickDate = ref("")
            // 默认时间范围: 最近七天
            fun initTimeModel() {
                // Both ends come from fresh Date() objects. now is pushed to the last millisecond
                // of today and the start to midnight, so the window covers whole days.
                val now = Date()
                now.setHours(23, 59, 59, 999)
                val sevenDaysAgo = Date()
                // setDate accepts zero or negative values and rolls back into the previous month.
                // On the 3rd, 3 - 7 = -4 lands exactly seven days earlier in the previous month.
                // On the 10th the range runs from the 3rd 00:00:00 to the 10th 23:59:59.999, eight
                // calendar days inclusive.
                sevenDaysAgo.setDate(now.getDate() - 7)
                sevenDaysAgo.setHours(0, 0, 0, 0)
                fun formatDateStr(date: Date): String {
                    // getMonth is zero-based, hence the +1, and padStart makes single digits two
                    // wide. Month 3, day 5 becomes 'YYYY-03-05'.
                    var dateStr = date.getFullYear().toString(10) + "-" + ((date.getMonth() + 1)).toString(10).padStart(2, "0") + "-" + date.getDate().toString(10).padStart(2, "0")
                    return dateStr
                }
                fun formatDrawerDateStr(date: Date): String {
                    var year = date.getFullYear().toString(10)
                    var month = (date.getMonth() + 1).toString(10).padStart(2, "0")
                    var day = date.getDate().toString(10).padStart(2, "0")
                    var hours = date.getHours().toString(10).padStart(2, "0")
                    var minutes = date.getMinutes().toString(10).padStart(2, "0")
                    var seconds = date.getSeconds().toString(10).padStart(2, "0")
                    // Gives the slash-separated form with the time, such as 'YYYY/03/05 00:00:00'.
                    // This is the string loadQuestionList later passes back to Date for parsing.
                    return year + "/" + month + "/" + day + " " + hours + ":" + minutes + ":" + seconds
                }
                // Both bindings are written in the same call, so the picker's two models start on
                // the same range.
                timeModel.value = _uA(
                    formatDateStr(sevenDaysAgo),
                    formatDateStr(now)
                )
                newdata.value = _uA(
                    formatDrawerDateStr(sevenDaysAgo),
                    formatDrawerDateStr(now)
                )
            }
            // Starts as true, so the first render shows the spinner until the fetch started in
            // onLoad finishes.
            val loading = ref(true)
            // Holds the records shown so far: a reload replaces them, and a load-more extends them
            // with concat.
            val practiceReviewList = ref(UTSArray<PracticeRecord>())
            // Turns false when the last page is reached, after a null result or after an error.
            // loadMore and both footer items read it.
            val hasMore = ref(true)
            // One-based page number sent to the API. Every reload resets it to 1, and loadMore
            // increments it before a load-more fetch.
            val currentPage = ref<Number>(1)
            // Fixed page size of 30 records per request.
            val pageSize = ref<Number>(30)
            // Total reported by the server and shown in the filter footer. A failed or empty
            // reload sets it to 0; a failed load-more leaves it unchanged.
            val totalCount = ref<Number>(0)
            // Kept apart from loading, so that a load-more keeps the current list on screen
            // instead of replacing it with the spinner.
            val loadingMore = ref(false)
            val searchValue = ref("")
            val activeOptions = ref(false)
            val filterParam = ref(_uA(
                "null"
            ))
            val filterVal = ref(_uA(
                "null"
            ))
            val activePS = ref("null")
            val activeEC = ref("null")
            val activeorderSchool = ref("null")
            val remark = ref("")
            // 筛选标签对应的状态值
            val getStatusMapping = fun(activeValue: String): String {
                return _uO("all" to "", "进行中" to "1", "已完成" to "2").getString(activeValue) ?: ""
            }
            // Goes back one page with default options; bound to the back arrow in the navbar.
            val goBack = fun(){
                uni_navigateBack(null)
            }
            val categoriesItem = ref(_uA("PD(RL,SST)", "PD"))
            // Calls upDataReviewDetail with the record before navigating. The URL carries the
            // record id, its userTakeAnswerId as practiceId and a fixed student role. The promise
            // resolves once the navigation call has been issued.
            val goToReviewDetail = fun(item: PracticeRecord): UTSPromise<Unit> {
                return wrapUTSPromise {
                    upDataReviewDetail(item)
                    uni_navigateTo(NavigateToOptions(
                        url = "/pages/me/practiceDetail/correctlyExercise?id=" + item.id + "&practiceId=" + item.userTakeAnswerId + "&role=student&questionMl="
                    ))
                }
            }
            // Same store-then-navigate order as goToReviewDetail, but to the question detail page.
            // It passes questionId, userTakeAnswerId as userTakeId, and fixed markers for the list
            // it came from.
            val goToQuestionDetails = fun(item: PracticeRecord) {
                upDataReviewDetail(item)
                uni_navigateTo(NavigateToOptions(url = "/pages/index/practice/questionDetail/questionDetail?questionId=" + item.questionId + "&fromSearch=1&from=review&userTakeId=" + item.userTakeAnswerId + "&isFrom=reviewList"))
            }
            // 加载练习记录列表
            fun loadQuestionList(isLoadMore: Boolean = false): UTSPromise<Unit> {
                return wrapUTSPromise {
                    if (isLoadMore) {
                        // Drops a load-more while one is in flight or after the last page, so
                        // repeated scroll events cannot request the same page twice. Reloads have
                        // no such check; if two overlap, the one that resolves last decides the
                        // list.
                        if (loadingMore.value || !hasMore.value) {
                            return@wrapUTSPromise Unit
                        }
                        loadingMore.value = true
                    } else {
                        loading.value = true
                        // Only the page number is reset. hasMore is recomputed from the response,
                        // so a reload after the end was reached turns paging back on.
                        currentPage.value = 1
                    }
                    try {
                        // Parses the two newdata strings; whatever time of day they hold, the next
                        // lines widen the window to full local days.
                        var startDateObj = Date(newdata.value[0])
                        var endDateObj = Date(newdata.value[1])
                        // 设置时间为当天开始和结束
                        startDateObj.setHours(0, 0, 0, 0)
                        endDateObj.setHours(23, 59, 59, 999)
                        // toISOString converts to UTC, so the local day bounds shift. In a UTC+8
                        // zone, a local midnight start is sent as 16:00 of the previous day.
                        val startDate = startDateObj.toISOString()
                        val endDate = endDateObj.toISOString()
                        // 构建查询参数
                        val request = if (getUserRole()) {
                            // Prams receives the status code first, then the end bound, then the
                            // start bound. These arguments have to follow the order of its
                            // constructor.
                            reviewApi.getRecentPractice(Page__2(
                                PageInfo__1(pageSize.value, currentPage.value),
                                Prams(getStatusMapping(activeStatus.value), endDate, startDate),
                                _uA(OrderInfo__1("createTime", "desc"))
                            ))
                        } else {
                            reviewApi.getReviewList(Page__2(
                                PageInfo__1(pageSize.value, currentPage.value),
                                Prams(getStatusMapping(activeStatus.value), endDate, startDate),
                                _uA(OrderInfo__1("createTime", "desc"))
                            ))
                        }
                        // A null response takes the else branch below. A non-null value of any
                        // other type fails the cast, and the catch handles it like a request
                        // error.
                        val result = await(request) as PageResult__3?
                        if (result != null) {
                            // totalCount follows the server on both reloads and load-mores. With
                            // 70 records at size 30, pages is 3: pages 1 and 2 leave hasMore true
                            // and page 3 sets it false, as does a pages value of 0.
                            totalCount.value = result.total
                            // 处理返回的数据
                            if (isLoadMore) {
                                // concat returns a new array, and assigning it to the ref triggers
                                // the re-render instead of changing the old array in place.
                                practiceReviewList.value = practiceReviewList.value.concat(result.records)
                            } else {
                                practiceReviewList.value = result.records
                            }
                            // 更新是否还有更多数据
                            hasMore.value = currentPage.value < result.pages
                        } else {
                            // 如果结果为空,设置为无更多数据
                            if (!isLoadMore) {
                                // A null result on a reload clears the count and the list; on a
                                // load-more the pages already shown stay.
                                totalCount.value = 0
                            }
                            if (!isLoadMore) {
                                practiceReviewList.value = UTSArray()
                            }
                            hasMore.value = false
                        }
                    } catch (error: Throwable) {
                        // The error is logged and no message is shown to the user; the clearing
                        // rules of the null branch apply unchanged.
                        console.error("加载题目列表失败:", error)
                        if (!isLoadMore) {
                            totalCount.value = 0
                        }
                        if (!isLoadMore) {
                            practiceReviewList.value = UTSArray()
                        }
                        // After an error paging stays off until a later successful reload
                        // recomputes hasMore.
                        hasMore.value = false
                    } finally {
                        // 结束加载
                        if (isLoadMore) {
                            // finally clears exactly the flag this call set, so the spinner or the
                            // footer's loading text is released even when the request throws.
                            loadingMore.value = false
                        } else {
                            loading.value = false
                        }
                    }
                }
            }
            // Stores the tab value and reloads from page 1, also when the tab is already active.
            // The returned promise is not awaited.
            val switchStatus = fun(status: String) {
                activeStatus.value = status
                loadQuestionList(false)
            }
            // 加载更多/滚动到底部
            val loadMore = fun(): Unit {
                // Checks the same flags as loadQuestionList's own guard, plus loading, so no page
                // is requested during a reload. The page number is incremented first because the
                // fetch sends currentPage as it is: after page 1 of 3, a scroll requests page 2.
                // If that request fails, the number stays raised until the next reload resets it.
                if (hasMore.value && !loading.value && !loadingMore.value) {
                    // 页码加1
                    currentPage.value++
                    // 加载更多数据
                    loadQuestionList(true)
                }
            }
            // 相对路径的头像补全为完整地址, 无头像时按用户名生成
            val getAvatarUrl = fun(avatar: String?, username: String?): String {
                if (avatar != null && avatar != "") {
                    return if (!avatar.startsWith("http://") && !avatar.startsWith("https://")) {
                        "https://media.example/" + avatar
                    } else {
                        avatar
                    }
                }
                return generateDefaultAvatar(username ?: "")
            }
            // Sends a delete with opType '1' for the record id. Only a result equal to true counts
            // as success; any other value does nothing and shows no toast, while a thrown error
            // shows the error toast.
            val handleDelete = fun(id: String): UTSPromise<Unit> {
                return wrapUTSPromise {
                    try {
                        val res = await(reviewApi.deletePractice(PrompType(
                            id = id,
                            opType = "1"
                        )))
                        if (res == true) {
                            // A fresh load from page 1: a load-more call stops at the last page,
                            // so the deleted record would stay in the list.
                            loadQuestionList(false)
                            // The reload is started but not awaited, so the success toast can
                            // appear while the list is still refreshing.
                            toastSuccess(i18n.global.t("index.common.delete_success", null, null))
                        }
                    } catch (e: Throwable) {
                        console.error("提交失败:", e)
                        toastError(i18n.global.t("index.common.delete_error", null, null))
                    }
                }
            }
            // Maps commentStatus to a class: '1' to status-pending, '2' to status-completed, and
            // anything else to '', which leaves the badge with only its order-status style.
            fun getreviewStatus(type: String): String {
                val statusMap = _uO("1" to "status-pending", "2" to "status-completed")
                if (statusMap.getString(type) != null) {
                    return statusMap.getString(type) as String
                }
                return ""
            }
            // Badge text for commentStatus: '1' and '2' give the two review labels, any other
            // value the text under meOrder.orderStatus.6. The map and its translations are rebuilt
            // on every call, once per rendered record.
            fun getreviewStatusText(type: String): String? {
                val statusMap = _uO(
                    "1" to i18n.global.t("me.practiceReview.unReview", null, null),
                    "2" to i18n.global.t("me.practiceReview.reviewed", null, null)
                )
                if (statusMap.getString(type) != null) {
                    return statusMap.getString(type) as String
                }
                return i18n.global.t("meOrder.orderStatus.6", null, null)
            }
            // 页面生命周期
            onLoad(fun(_: OnLoadOptions){
                // Must run before the fetch below, because loadQuestionList reads newdata[0] and
                // newdata[1].
                initTimeModel()
                // Writes en-US as the language in xStore's config on every load of this page.
                xStore.setConfig(_uO("language" to "en-US"))
                loadQuestionList(false)
                // Set after the fetch has started. The order does not affect the request because
                // loadQuestionList calls getUserRole() itself; only the template reads this ref.
                userRole.value = getUserRole()
                // Global listener added on each load. A non-empty id reported by another page
                // triggers a reload from page 1, and an empty id is ignored.
                uni_on("submitReviewSuccess", fun(reviewId: String){
                    console.log("🦄-----reviewId-----", reviewId)
                    if (reviewId != "") {
                        loadQuestionList(false)
                    }
                })
                // Same rule for deletions reported elsewhere: a non-empty id reloads the list, and
                // '' is ignored.
                uni_on("DeletedSuccess", fun(postId: String){
                    console.log("🦄-----postId-----", postId)
                    if (postId != "") {
                        loadQuestionList(false)
                    }
                })
            })
            // Runs when the range picker confirms. The reload reads whatever range the picker last
            // wrote into newdata through its update binding; editing the range without confirming
            // fetches nothing.
            val onTimeConfirm = fun(){
                loadQuestionList(false)
            }
            // Removes both listeners added in onLoad by event name with a null callback, so a
            // closed page no longer reloads on those events.
            onUnload(fun(){
                uni_off("submitReviewSuccess", null)
                uni_off("DeletedSuccess", null)
            })
            // The framework calls this again whenever a ref read through unref changes, so every
            // render reflects the current loading, list and paging state.
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_template = resolveComponent("template")
                val _component_x_between_time = resolveEasyComponent("x-between-time", GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTimeClass)
                val _component_x_loading = resolveEasyComponent("x-loading", GenUniModulesTmxUiComponentsXLoadingXLoadingClass)
                val _component_x_image = resolveEasyComponent("x-image", GenUniModulesTmxUiComponentsXImageXImageClass)
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
                // Root fragment: the navbar on top, then a flexing container that holds the filter
                // card and the list area.
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to goBack), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                            ), 4)
                        )
                    }
                    ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(_ctx.`$t`("me.practiceReview.title")), 5)
                        )
                    }
                    ), "_" to 1)),
                    _cE("view", _uM("style" to _nS(_uM("flex" to "1")), "class" to "container"), _uA(
                        _cE("view", _uM("class" to "filter-section"), _uA(
                            _cE("view", _uM("class" to "filter-tabs"), _uA(
                                _cE("view", _uM("class" to "filter-tab", "onClick" to fun(){
                                    switchStatus("")
                                }
                                ), _uA(
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "tab-text",
                                        _uM("active" to (unref(activeStatus) == ""))
                                    ))), _tD(_ctx.`$t`("me.practiceReview.all")), 3)
                                ), 8, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to "filter-tab", "onClick" to fun(){
                                    switchStatus("进行中")
                                }
                                ), _uA(
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "tab-text",
                                        _uM("active" to (unref(activeStatus) == "进行中"))
                                    ))), _tD(_ctx.`$t`("me.practiceReview.unReview")), 3)
                                ), 8, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to "filter-tab", "onClick" to fun(){
                                    switchStatus("已完成")
                                }
                                ), _uA(
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "tab-text",
                                        _uM("active" to (unref(activeStatus) == "已完成"))
                                    ))), _tD(_ctx.`$t`("me.practiceReview.reviewed")), 3)
                                ), 8, _uA(
                                    "onClick"
                                ))
                            )),
                            _cE("view", _uM("class" to "filter-footer"), _uA(
                                _cE("view", _uM("class" to "filter-container"), _uA(
                                    _cE("view", _uM("class" to "total-count"), _uA(
                                        _cE("text", _uM("class" to "total-text"), _tD(_ctx.`$t`("streamPractice.totalNumber", _uO("total" to unref(totalCount)))), 1)
                                    )),
                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                        _cV(_component_x_between_time, _uM("i18nText" to unref(tabsData), "title" to _ctx.`$t`("me.selectTime"), "cell-units" to _uA(
                                            _ctx.`$t`("me.timeTYpe.1"),
                                            _ctx.`$t`("me.timeTYpe.2"),
                                            _ctx.`$t`("me.timeTYpe.3"),
                                            _ctx.`$t`("me.timeTYpe.4"),
                                            _ctx.`$t`("me.timeTYpe.5"),
                                            _ctx.`$t`("me.timeTYpe.6")
                                        ), "quickDate" to _uA(
                                            "7",
                                            "d",
                                            "w",
                                            "m",
                                            "y"
                                        ), "modelValue" to unref(newdata), "onUpdate:modelValue" to fun(`$event`: UTSArray<String>){
                                            // trySetRefValue stores the picker's new array in
                                            // newdata, completing the two-way binding for
                                            // modelValue.
                                            trySetRefValue(newdata, `$event`)
                                        }
                                        , "model-str" to unref(timeModel), "onUpdate:modelStr" to fun(`$event`: UTSArray<String>){
                                            trySetRefValue(timeModel, `$event`)
                                        }
                                        , "onConfirm" to onTimeConfirm, "disabledClear" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cV(_component_template, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _cV(_component_x_icon, _uM("name" to "calendar-schedule-line", "font-size" to "20px", "color" to "#fad916"))
                                                    )
                                                }
                                                ), "_" to 1))
                                            )
                                        }
                                        ), "_" to 1), 8, _uA(
                                            "i18nText",
                                            "title",
                                            "cell-units",
                                            "modelValue",
                                            "model-str"
                                        ))
                                    ))
                                ))
                            ))
                        )),
                        _cE("view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
                            if (isTrue(unref(loading) && !unref(loadingMore))) {
                                _cE("view", _uM("key" to 0, "class" to "loading-container"), _uA(
                                    _cV(_component_x_loading, _uM("hideText" to true))
                                ))
                            } else {
                                // A finished load with no records falls through to the empty view,
                                // which has no footer items.
                                if (unref(practiceReviewList).length > 0) {
                                    // Reaching the bottom of the list calls loadMore, whose flag
                                    // checks ignore repeated scroll events while a page is
                                    // loading.
                                    _cE("list-view", _uM("key" to 1, "class" to "question-list", "onScrolltolower" to loadMore, "show-scrollbar" to false), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(unref(practiceReviewList), fun(record, index, __index, _cached): Any {
                                            // Items are keyed by record id, so the diff matches
                                            // records by id across concatenated pages.
                                            return _cE("list-item", _uM("key" to record.id, "class" to "flex flex-row flex-row-start-between record-card"), _uA(
                                                _cV(_component_x_image, _uM("src" to getAvatarUrl(record.avatar, record.username), "width" to "32px", "height" to "32px", "round" to "16px", "class" to "mr-12"), null, 8, _uA(
                                                    "src"
                                                )),
                                                _cE("view", _uM("class" to "flex flex-col flex-1"), _uA(
                                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-between"), _uA(
                                                        _cV(_component_x_text, _uM("lines" to 1, "_style" to "max-width:20%", "class" to "", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return _uA(
                                                                _tD(record.username)
                                                            )
                                                        }
                                                        ), "_" to 2), 1024),
                                                        _cE("text", _uM("class" to _nC(_uA(
                                                            "order-status",
                                                            getreviewStatus(record.commentStatus)
                                                        ))), _tD(getreviewStatusText(record.commentStatus)), 3)
                                                    )),
                                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-between"), _uA(
                                                        _cV(_component_x_text, _uM("lines" to 1, "_style" to "max-width:20%", "class" to "", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return _uA(
                                                                _tD(record.title)
                                                            )
                                                        }
                                                        ), "_" to 2), 1024)
                                                    )),
                                                    _cE("view", _uM("class" to "score-container"), _uA(
                                                        _cE(Fragment, null, RenderHelpers.renderList(record.scoreDemension, fun(item, index, __index, _cached): Any {
                                                            return _cE("view", _uM("key" to item.name, "class" to "score-tag"), _uA(
                                                                _cE("text", _uM("class" to "score-tag-title"), _tD(item.name), 1),
                                                                _cE("text", _uM("class" to "score-tag-score"), ": " + _tD(item.score), 1)
                                                            ))
                                                        }
                                                        ), 128)
                                                    )),
                                                    _cE("view", _uM("class" to "flex answer-content"), _uA(
                                                        _cE("view", _uM("class" to "flex flex-row flex-row-center-end"), _uA(
                                                            _cE("text", _uM("class" to "action-btn", "onClick" to fun(){
                                                                goToReviewDetail(record)
                                                            }
                                                            ), _tD(_ctx.`$t`("me.practiceReview.reviewDetail")), 9, _uA(
                                                                "onClick"
                                                            )),
                                                            _cE("text", _uM("class" to "action-btn", "style" to _nS(_uM("margin-left" to "12px")), "onClick" to fun(){
                                                                goToQuestionDetails(record)
                                                            }
                                                            ), _tD(_ctx.`$t`("me.practiceReview.questionDetail")), 13, _uA(
                                                                "onClick"
                                                            )),
                                                            if (isTrue(!unref(userRole) && (record.commentStatus == "1"))) {
                                                                _cV(_component_x_modal, _uM("key" to 0, "onConfirm" to fun(){
                                                                    // Confirming the modal deletes by record id;
                                                                    // cancelling closes it without a request.
                                                                    handleDelete(record.id)
                                                                }
                                                                , "style" to _nS(_uM()), "height" to "auto", "title" to _ctx.`$t`("index.practice.question_detail.detail.btn.prompt"), "cancelText" to _ctx.`$t`("common.cancel"), "confirmText" to _ctx.`$t`("common.confirm"), "contentPadding" to "0"), _uM("trigger" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        _cE("image", _uM("src" to default__19, "class" to "del-btn-icon"))
                                                                    )
                                                                }
                                                                ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        _cE("view", _uM("class" to "flex flex-row flex-row-center-center"), _uA(
                                                                            _cV(_component_x_text, _uM("class" to "text-size-m"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                                return _uA(
                                                                                    _tD(_ctx.`$t`("index.practice.question_detail.detail.btn.confirm"))
                                                                                )
                                                                            }
                                                                            ), "_" to 1))
                                                                        ))
                                                                    )
                                                                }
                                                                ), "_" to 2), 1032, _uA(
                                                                    "onConfirm",
                                                                    "style",
                                                                    "title",
                                                                    "cancelText",
                                                                    "confirmText"
                                                                ))
                                                            } else {
                                                                _cC("v-if", true)
                                                            }
                                                        ))
                                                    ))
                                                ))
                                            ))
                                        }
                                        ), 128),
                                        withDirectives(_cE("list-item", _uM("type" to 1, "class" to "load-more", "onClick" to loadMore), _uA(
                                            _cV(_component_x_text, _uM("fontSize" to "14px", "color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(if (unref(loadingMore)) {
                                                        _ctx.`$t`("index.practice.question_list.loading")
                                                    } else {
                                                        _ctx.`$t`("index.practice.question_list.load")
                                                    })
                                                )
                                            }
                                            ), "_" to 1))
                                        ), 512), _uA(
                                            _uA(
                                                vShow,
                                                unref(hasMore)
                                            )
                                        )),
                                        withDirectives(_cE("list-item", _uM("type" to 2, "class" to "no-more"), _uA(
                                            _cV(_component_x_text, _uM("fontSize" to "12px", "color" to "#999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(_ctx.`$t`("index.practice.question_list.no_more"))
                                                )
                                            }
                                            ), "_" to 1))
                                        ), 512), _uA(
                                            _uA(
                                                vShow,
                                                !unref(hasMore) && (unref(practiceReviewList).length > 0)
                                            )
                                        ))
                                    ), 32)
                                } else {
                                    // Empty view for a finished reload with no records, including
                                    // one that failed and cleared the list.
                                    _cE("view", _uM("key" to 2, "class" to "empty-container"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "file-list-3-line", "font-size" to "48px", "color" to "#ccc")),
                                        _cV(_component_x_text, _uM("class" to "mt-12", "color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _tD(_ctx.`$t`("index.practice.question_list.empty"))
                                            )
                                        }
                                        ), "_" to 1))
                                    ))
                                }
                            }
                        ), 4)
                    ), 4)
                ), 64)
            }
        }

        /**
         * Normalized once on first access and then cached, while the styles0 getter builds a new
         * map every time it is read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }

        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "xCellWrap" to _pS(_uM("paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0)),
                    "xCell" to _pS(_uM("boxShadow" to "0px 3px 20px 1px rgba(0, 0, 0, 0.06)")),
                    "container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#f7f8fa")),
                    "filter-section" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "flexDirection" to "column", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "marginBottom" to 8, "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.06)")),
                    "filter-tabs" to _pS(_uM("flexDirection" to "row", "justifyContent" to "flex-start", "marginBottom" to 16, "position" to "relative")),
                    "filter-tab" to _uM(".filter-tabs " to _uM("marginRight" to 12, "transitionProperty" to "all", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease", "marginRight:last-child" to 0), "" to _uM("cursor" to "pointer")),
                    "tab-text" to _uM(".filter-tabs .active" to _uM("backgroundColor" to "#ffd800", "color" to "#ffffff", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16, "minWidth" to 60, "textAlign" to "center"), "" to _uM("fontSize" to 14, "fontWeight" to "500", "color" to "#666666", "transitionProperty" to "all", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease", "backgroundColor" to "#fff8e1", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16, "minWidth" to 60, "textAlign" to "center")),
                    "filter-footer" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 12, "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#f0f0f0")),
                    "filter-container" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "width" to "100%")),
                    "total-count" to _uM(".filter-container " to _uM("marginRight" to 16), "" to _uM("fontSize" to 14, "color" to "#666666")),
                    "total-text" to _uM(".total-count " to _uM("fontSize" to 13, "color" to "#666666"), "" to _uM("fontWeight" to "bold", "color" to "#333333")),
                    "search-container" to _pS(_uM("width" to "100%", "height" to 34, "backgroundImage" to "none", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 21, "borderTopRightRadius" to 21, "borderBottomRightRadius" to 21, "borderBottomLeftRadius" to 21, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e2e2e2", "borderRightColor" to "#e2e2e2", "borderBottomColor" to "#e2e2e2", "borderLeftColor" to "#e2e2e2", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16)),
                    "search-icon" to _uM(".search-container " to _uM("width" to 16, "height" to 16, "marginRight" to 12)),
                    "filter-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")),
                    "filter-item" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginRight" to 12)),
                    "filter-label" to _pS(_uM("marginBottom" to 4)),
                    "picker-view" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 6, "paddingRight" to 8, "paddingBottom" to 6, "paddingLeft" to 8, "backgroundColor" to "#f9f9f9", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e0e0e0", "borderRightColor" to "#e0e0e0", "borderBottomColor" to "#e0e0e0", "borderLeftColor" to "#e0e0e0")),
                    "filter-reset" to _pS(_uM("width" to 32, "height" to 32, "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "#f9f9f9", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor:active" to "#f0f0f0")),
                    "disabled" to _pS(_uM("opacity" to 0.4)),
                    "question-list" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "record-card" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "marginTop" to 12, "marginRight" to 16, "marginBottom" to 0, "marginLeft" to 16, "boxShadow" to "0 2px 6px rgba(0, 0, 0, 0.08)", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)),
                    "answer-content" to _pS(_uM("justifyContent" to "space-between", "marginTop" to 10, "marginRight" to 0, "marginBottom" to 10, "marginLeft" to 0)),
                    "answers" to _uM(".answer-content " to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "score-container" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "flexWrap" to "wrap")),
                    "score-tag" to _uM(".score-container " to _uM("flexDirection" to "row", "alignItems" to "center", "marginRight" to 16, "marginBottom" to 8)),
                    "score-tag-title" to _uM(".score-container .score-tag " to _uM("color" to "#848484", "fontWeight" to "bold", "fontSize" to 12)),
                    "score-tag-score" to _uM(".score-container .score-tag " to _uM("color" to "#333333", "fontWeight" to "bold", "fontSize" to 12)),
                    "action-btn" to _pS(_uM("color" to "#0076ff", "backgroundColor" to "#e2f0f8", "fontSize" to 12, "fontWeight" to "bold", "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8, "borderTopLeftRadius" to 99, "borderTopRightRadius" to 99, "borderBottomRightRadius" to 99, "borderBottomLeftRadius" to 99)),
                    "del-btn" to _pS(_uM("flexDirection" to "row", "backgroundColor" to "#f8f1f0", "marginLeft" to 8, "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8, "borderTopLeftRadius" to 99, "borderTopRightRadius" to 99, "borderBottomRightRadius" to 99, "borderBottomLeftRadius" to 99)),
                    "del-btn-text" to _uM(".del-btn " to _uM("color" to "#e25141", "fontSize" to 12)),
                    "del-btn-icon" to _pS(_uM("width" to 18, "height" to 18, "marginTop" to 0, "marginRight" to 12, "marginBottom" to 0, "marginLeft" to 12, "objectFit" to "cover")),
                    "material-item" to _pS(_uM("backgroundColor" to "#f9f9f9", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)),
                    "xModalWrapBox" to _pS(_uM("display" to "flex", "flexDirection" to "column", "height" to "100%", "width" to "100%", "position" to "relative")),
                    "order-status" to _pS(_uM("fontSize" to 12, "fontWeight" to "bold", "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6)),
                    "status-pending" to _pS(_uM("color" to "#ff9500", "backgroundColor" to "#fff3e0")),
                    "status-completed" to _pS(_uM("color" to "#50b538", "backgroundColor" to "#e1ffcb")),
                    "status-failed" to _pS(_uM("color" to "#ff4d4f", "backgroundColor" to "#fff2f0")),
                    "status-cancelled" to _pS(_uM("color" to "#b9b9b9", "backgroundColor" to "#f2f2f2")),
                    "status-refund" to _pS(_uM("color" to "#722ed1", "backgroundColor" to "#f9f0ff")),
                    "loading-container" to _pS(_uM("justifyContent" to "center", "alignItems" to "center", "paddingTop" to 60, "paddingRight" to 0, "paddingBottom" to 60, "paddingLeft" to 0)),
                    "empty-container" to _pS(_uM("justifyContent" to "center", "alignItems" to "center", "paddingTop" to 60, "paddingRight" to 20, "paddingBottom" to 60, "paddingLeft" to 20)),
                    "question-info" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "question-title" to _pS(_uM("marginBottom" to 8, "fontWeight" to "bold")),
                    "question-tags" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "marginBottom" to 6)),
                    "favorite-btn" to _pS(_uM("width" to 40, "height" to 40, "justifyContent" to "center", "alignItems" to "center", "opacity:active" to 0.7)),
                    "load-more" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "#f7f8fa", "marginTop" to 1, "backgroundColor:active" to "#f7f8fa")),
                    "no-more" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "#f7f8fa", "marginTop" to 1)),
                    "filter-drawer-content" to _pS(_uM("backgroundColor" to "#ffffff", "height" to "100%", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "filter-header" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 12)),
                    "filter-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333")),
                    "filter-clear" to _pS(_uM("fontSize" to 12, "color" to "#666666")),
                    "filter-options" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap")),
                    "filter-option" to _uM("" to _uM("paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16, "backgroundColor" to "#f5f5f5", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e0e0e0", "borderRightColor" to "#e0e0e0", "borderBottomColor" to "#e0e0e0", "borderLeftColor" to "#e0e0e0", "marginRight" to 8, "marginBottom" to 8), ".active" to _uM("backgroundColor" to "#ffd800", "borderTopColor" to "#ffd800", "borderRightColor" to "#ffd800", "borderBottomColor" to "#ffd800", "borderLeftColor" to "#ffd800")),
                    "option-text" to _pS(_uM("fontSize" to 14, "color" to "#333333")),
                    "active-text" to _pS(_uM("color" to "#ffffff")),
                    "subgenre-card" to _pS(_uM("paddingTop" to 6, "paddingRight" to 6, "paddingBottom" to 6, "paddingLeft" to 6)),
                    "header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "paddingBottom" to 16, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#e0e0e0")),
                    "tag-container" to _pS(_uM("width" to "57%")),
                    "title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333", "whiteSpace" to "nowrap", "overflow" to "hidden", "textOverflow" to "ellipsis")),
                    "tag_name" to _pS(_uM("marginTop" to 6, "flexDirection" to "row")),
                    "titles" to _pS(_uM("fontSize" to 12, "fontWeight" to "bold", "color" to "#585fd3", "backgroundColor" to "#9a9ee436", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8)),
                    "practice-count" to _pS(_uM("fontSize" to 14, "color" to "#666666", "fontWeight" to "bold")),
                    "score-section" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginTop" to 10)),
                    "score-item" to _pS(_uM("display" to "flex", "justifyContent" to "flex-start", "alignItems" to "center")),
                    "label" to _pS(_uM("fontSize" to 14, "color" to "#666666", "marginBottom" to 8)),
                    "value" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold")),
                    "@TRANSITION" to _uM("filter-tab" to _uM("property" to "all", "duration" to "0.2s", "timingFunction" to "ease"), "tab-text" to _uM("property" to "all", "duration" to "0.2s", "timingFunction" to "ease"))
                )
            }

        /**
         * Component options: attributes fall through to the root, and the page declares no
         * injections, emits, props or child components of its own; it resolves its child
         * components inside the render function instead.
         */
        open var inheritAttrs = true

        open var inject: Map<String, Map<String, Any?>> = _uM()

        open var emits: Map<String, Any?> = _uM()

        open var props: Map<String, Map<String, Any?>> = _nP(_uM())

        open var propsNeedCastKeys: UTSArray<String> = UTSArray()

        open var components: Map<String, CreateVueComponent> = _uM()
    }
}
