/*
 * Shows a paged list of practice records for a date range chosen by the user. The companion's
 * setup creates the reactive state and the handlers. On load it sets the range to start seven days
 * before today and end with today, then calls loadQuestionList. That call turns the date-time
 * strings in modelStr into ISO bounds, fetches one page through practiceApi, and either replaces
 * questionList or appends to it. The returned render function reads that state to show a spinner,
 * the record list with its footer rows, or an empty view. Scrolling to the end or tapping the
 * load-more row appends the next page, confirming the picker reloads from page one, and tapping a
 * record opens a detail page chosen by its question type name.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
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
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Date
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
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.padStart
import io.dcloud.uts.parseFloat
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

/**
 * Page whose constructor registers lifecycle hooks on the component instance; its content comes
 * from the companion's setup render function and its styles map.
 */
open class GenPagesIndexPracticePraticeRecordsPraticeRecords : io.dcloud.uniapp.framework.Page {
    /**
     * Each hook is registered against __ins, so it fires only for this page instance. The resize,
     * hide, ready and show hooks rebroadcast the event under a global name through uni $emit with
     * an empty callback, so listeners elsewhere can react to this page's lifecycle.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Copies the page's scroll offset into xProvitae.scrollTop on every scroll event.
        io.dcloud.uniapp.framework.onPageScroll({ options: OnPageScrollOptions ->
            xProvitae.scrollTop = options.scrollTop;
        }, __ins);
        io.dcloud.uniapp.framework.onResize({ options: OnResizeOptions ->
            uni__emit("onResize", fun(){});
        }, __ins);
        // Registered with an empty body; the page's loading work runs in the onLoad hook
        // registered inside setup.
        io.dcloud.uniapp.framework.onLoad({ options: OnLoadOptions ->
        }, __ins);
        io.dcloud.uniapp.framework.onPageHide({
            uni__emit("onHide", fun(){});
        }, __ins);
        io.dcloud.uniapp.framework.onReady({
            uni__emit("onReady", fun(){});
            // Sets xProvitae.pageReady once the page is ready; none of the hide or show hooks in
            // this constructor reset it.
            xProvitae.pageReady = true;
        }, __ins);
        io.dcloud.uniapp.framework.onPageShow({
            uni__emit("onShow", fun(){});
        }, __ins);
    }
    companion object {
        /**
         * Runs once per page instance. Every ref and handler is a local that the closures below
         * capture, onLoad is registered here, and the returned function is the render function.
         * Vue calls it on each re-render, so none of this state is re-created when values change.
         */
        @Suppress("UNCHECKED_CAST")
        var setup = fun(__props: GenPagesIndexPracticePraticeRecordsPraticeRecords): Any? {
            val __ins = getCurrentInstance()!!;
            // The proxy is cast to this page type so the render function can call `$t` for
            // translated labels.
            val _ctx = __ins.proxy as GenPagesIndexPracticePraticeRecordsPraticeRecords;
            val _cache = __ins.renderCache;
            // Both getCurrentInstance() and its proxy are asserted non-null, and i18n is asserted
            // on its first use in the next line, so setup throws if no i18n instance is present.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`;
            // Labels for the range picker, passed as i18nText. They are translated once at setup,
            // so a later language change does not update them, because t() is not called again.
            val data = ref(_uO("latest" to i18n!!.global.t("me.latest", null, null), "week" to i18n.global.t("me.week", null, null), "year" to i18n.global.t("me.year", null, null), "today" to i18n.global.t("me.today", null, null), "month" to i18n.global.t("me.month", null, null), "day" to i18n.global.t("me.day", null, null), "to" to i18n.global.t("me.to", null, null)));
            console.log("🌵-----i18n-----", i18n);
            // Plain dates as yyyy-MM-dd, holding [start, end]. LoadTime fills it, and the picker's
            // update:modelStr event writes it back.
            val modelValue = ref(UTSArray<String>());
            // Date-times as yyyy/MM/dd HH:mm:ss, holding [start, end]. loadQuestionList reads
            // indices 0 and 1, so this must hold two entries before the first load; onLoad ensures
            // this by calling LoadTime first.
            val modelStr = ref(UTSArray<String>());
            // Appended unchanged as the questionTypeId query value in handleItemClick's
            // question-detail URL.
            val formData = ref("");
            // Sets the default range. The end is today at 23:59:59.999 and the start is seven days
            // earlier at 00:00:00.000. Both models receive the same two moments, each in its own
            // string format.
            val LoadTime = fun() {
                val nowDat = Date();
                nowDat.setHours(23, 59, 59, 999);
                val sixMonthsAgo = Date();
                // Only the day is taken from nowDat; sixMonthsAgo was created from the current
                // time, so its month and year are already today's. A day below 1 rolls back into
                // the previous month: on day 3 of a month, setDate(-4) still lands exactly seven
                // days earlier.
                sixMonthsAgo.setDate(nowDat.getDate() - 7);
                sixMonthsAgo.setHours(0, 0, 0, 0);
                // getMonth is zero-based, hence the +1. padStart turns month index 0 into "01" and
                // day 5 into "05".
                val formatDate = fun(date: Date): String {
                    val year = date.getFullYear().toString(10);
                    val month = (date.getMonth() + 1).toString(10).padStart(2, "0");
                    val day = date.getDate().toString(10).padStart(2, "0");
                    return "" + year + "-" + month + "-" + day + "";
                }
                ;
                // Index 0 is the start and index 1 is the end, which is the order the picker and
                // loadQuestionList both expect.
                modelValue.value = _uA(
                    formatDate(sixMonthsAgo),
                    formatDate(nowDat)
                );
                // Same date fields as formatDate plus a zero-padded time, so the start reads
                // 00:00:00 and the end 23:59:59; milliseconds are not included.
                val formatDaTime = fun(date: Date): String {
                    val year = date.getFullYear().toString(10);
                    val month = (date.getMonth() + 1).toString(10).padStart(2, "0");
                    val day = date.getDate().toString(10).padStart(2, "0");
                    val hours = date.getHours().toString(10).padStart(2, "0");
                    val minutes = date.getMinutes().toString(10).padStart(2, "0");
                    val seconds = date.getSeconds().toString(10).padStart(2, "0");
                    return "" + year + "/" + month + "/" + day + " " + hours + ":" + minutes + ":" + seconds + "";
                }
                ;
                modelStr.value = _uA(
                    formatDaTime(sixMonthsAgo),
                    formatDaTime(nowDat)
                );
            }
            ;
            // A null score is shown as "0". Otherwise the string is parsed and rounded down, so
            // "87.9" shows as "87" and "-0.5" shows as "-1".
            val formatScore = fun(score: String?): String {
                return if (score == null) {
                    "0";
                } else {
                    Math.floor(parseFloat(score)).toString(10);
                }
            }
            ;
            // Colors the latest score by comparing it with the last one, and a null on either side
            // counts as 0. Only a strict increase gets the hex color: last "80" with latest "85"
            // gives "#0080008a". Equal scores such as "80" and "80", or a drop, give "red".
            val scoreColor = fun(lastScore: String?, latestScore: String?): String {
                val lastScoreFloat = parseFloat(lastScore ?: "0");
                val latestScoreFloat = parseFloat(latestScore ?: "0");
                if (latestScoreFloat > lastScoreFloat) {
                    return "#0080008a";
                }
                return "red";
            }
            ;
            // Starts true, so the spinner shows instead of the empty view until the first load
            // finishes.
            val loading = ref(true);
            val questionList = ref(UTSArray<PracticeRecordNoType>());
            // Cleared when the fetched page is the last one, or when a request fails or returns
            // null. It gates both load-more paths and decides which footer row is visible.
            val hasMore = ref(true);
            // 1-based page number sent to the API. It is reset to 1 on refresh and increased by
            // handleScrollToLower before each load-more.
            val currentPage = ref<Number>(1);
            // Number of records requested per page, sent with every call.
            val pageSize = ref<Number>(30);
            // Server-reported record count shown in the header, not the length of the loaded list.
            val total = ref<Number>(0);
            // Kept separate from loading so that appending a page does not swap the list for the
            // full-screen spinner.
            val loadingMore = ref(false);
            // Appended unchanged as the categoryId query value in handleItemClick's
            // question-detail URL.
            val slugName = ref("");
            ref(false);
            val languageList = ref<UTSArray<Any>>(_uA("null"));
            val questionTypeList = ref<UTSArray<Any>>(_uA("null"));
            val title = ref("null");
            val dwl = ref("null");
            val dwlText = ref("null");
            val categoryList = ref("");
            // Pops this page off the navigation stack, using navigateBack's default options
            // because null is passed.
            val handleGoBack = fun(){
                uni_navigateBack(null);
            }
            ;
            // questionTypeName values that send a tapped record to the dictation detail page
            // instead of question detail. Matching is exact string equality through includes.
            val dwlArry = ref(_uA(
                "PD(RL,SST)",
                "PD"
            ));
            // Loads the page of practice records within the selected date-time range
            fun loadQuestionList(isLoadMore: Boolean = false): UTSPromise<Unit> {
                // The suspend block is wrapped in a UTSPromise so callers can fire and forget. The
                // label w lets the guard below return early, leaving every flag untouched.
                return wrapUTSPromise(suspend w@{
                    if (isLoadMore) {
                        // Drops a load-more while another append is running or when no pages
                        // remain, which stops rapid scroll events from appending the same page
                        // twice.
                        if (loadingMore.value || !hasMore.value) {
                            return@w;
                        }
                        loadingMore.value = true;
                    } else {
                        loading.value = true;
                        // A refresh always restarts at page 1, so its results replace the list
                        // rather than extend it.
                        currentPage.value = 1;
                    }
                    try {
                        // Parses the two date-time strings. The next two lines widen the range to
                        // whole days, so the times carried by the strings do not narrow it.
                        val startDate = Date(modelStr.value[0]);
                        val endDate = Date(modelStr.value[1]);
                        startDate.setHours(0, 0, 0, 0);
                        endDate.setHours(23, 59, 59, 999);
                        // toISOString renders in UTC, so local midnight and end of day are sent
                        // shifted by the device's time-zone offset.
                        val startTime = startDate.toISOString();
                        val endTime = endDate.toISOString();
                        // Fetches one page ordered by createTime descending, so each appended page
                        // continues with older records.
                        val res = practiceApi.reqPracticeRecords(Page(
                            PageInfo(
                                pageSize.value,
                                currentPage.value
                            ),
                            DefaultParams(startTime = startTime, endTime = endTime),
                            _uA(
                                OrderInfo("createTime", "desc")
                            )
                        )).await();
                        // A null result is handled like an empty answer: nothing is thrown, and
                        // the same fallback as the catch block applies.
                        if (res != null) {
                            total.value = res.total;
                            if (isLoadMore) {
                                // concat returns a new array, and assigning it to the ref
                                // re-renders the list with both the old and the new records.
                                questionList.value = questionList.value.concat(res.records);
                            } else {
                                questionList.value = res.records;
                            }
                            // Compares the page just fetched with the server's page count. With
                            // pages = 3, page 2 leaves hasMore true and page 3 clears it. pages =
                            // 0, which comes with no records, clears it at page 1.
                            hasMore.value = currentPage.value < res.pages;
                        } else {
                            // A refresh clears the total and the list; a load-more keeps the
                            // records already shown.
                            if (!isLoadMore) {
                                total.value = 0;
                            }
                            if (!isLoadMore) {
                                questionList.value = UTSArray();
                            }
                            hasMore.value = false;
                        }
                    } catch (error: Throwable) {
                        // Errors are only logged. State falls back the same way as for a null
                        // response, and hasMore is cleared, so no further page is requested until
                        // the next refresh sets it again.
                        console.error("加载题目列表失败:", error);
                        if (!isLoadMore) {
                            total.value = 0;
                        }
                        if (!isLoadMore) {
                            questionList.value = UTSArray();
                        }
                        hasMore.value = false;
                    } finally{
                        if (isLoadMore) {
                            loadingMore.value = false;
                        } else {
                            loading.value = false;
                        }
                    }
                });
            }
            // Opens the detail page for a tapped record. Both routes pass the record id and
            // fromSearch=1, and the values are joined into the URL without encoding.
            val handleItemClick = fun(item: PracticeRecordNoType) {
                // A null questionTypeName always takes the question-detail route, because includes
                // is reached only for records that carry a name.
                if (item.questionTypeName != null && dwlArry.value.includes(item.questionTypeName)) {
                    // Dictation records get a fixed categoryId of 5 instead of slugName.
                    uni_navigateTo(NavigateToOptions(url = "/pages/dictation/dictationDetail/dictationDetail?questionId=" + item.id + "&categoryId=5&fromSearch=1"));
                } else {
                    uni_navigateTo(NavigateToOptions(url = "/pages/index/practice/questionDetail/questionDetail?questionId=" + item.id + "&questionTypeId=" + formData.value + "&categoryId=" + slugName.value + "&fromSearch=1"));
                }
            }
            ;
            // Shared by the list's scroll-to-end event and by taps on the load-more row. It checks
            // the same guards as loadQuestionList before incrementing currentPage, so the page
            // number advances only when the fetch will actually run.
            val handleScrollToLower = fun(){
                // Also blocks while a refresh is loading, so an append cannot mix with a list that
                // is being replaced.
                if (hasMore.value && !loading.value && !loadingMore.value) {
                    currentPage.value++;
                    loadQuestionList(true);
                }
            }
            ;
            // The order matters: LoadTime must fill modelStr before loadQuestionList parses it.
            onLoad(fun(option){
                LoadTime();
                // Passes a fixed "en-US" language value to xStore.setConfig every time this page
                // loads.
                xStore.setConfig(_uO("language" to "en-US"));
                loadQuestionList(false);
            }
            );
            // Reloads from page 1 using whatever range the picker last wrote into modelStr.
            val handleRefresh = fun(){
                loadQuestionList(false);
            }
            ;
            // Reads refs through unref, so Vue tracks them and redraws whenever loading,
            // loadingMore, questionList, hasMore, total or either range changes.
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass);
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
                val _component_template = resolveComponent("template");
                val _component_x_between_time = resolveEasyComponent("x-between-time", GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTimeClass);
                val _component_x_loading = resolveEasyComponent("x-loading", GenUniModulesTmxUiComponentsXLoadingXLoadingClass);
                val _component_x_cell = resolveEasyComponent("x-cell", GenUniModulesTmxUiComponentsXCellXCellClass);
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass);
                return _cE(
                    Fragment,
                    null,
                    _uA(
                        _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to handleGoBack), _uA(
                                    _cE("image", _uM("class" to "ml-20", "src" to backIconSrc, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                                ), 4)
                            );
                        }
                        ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                            // The title is translated on every render through `$t`, unlike the
                            // picker labels built once in setup.
                            return _uA(
                                _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(_ctx.`$t`("me.praRecords")), 5)
                            );
                        }
                        ), "_" to 1)),
                        _cE("view", _uM("style" to _nS(_uM("flex" to "1")), "class" to "container"), _uA(
                            _cE("view", _uM("class" to "filter-section"), _uA(
                                _cE("view", _uM("class" to "filter-container"), _uA(
                                    _cE("view", _uM("class" to "filter-row"), _uA(
                                        _cE("view", _uM("class" to "total-count"), _uA(
                                            _cE("text", _uM("class" to "total-text"), _tD(_ctx.`$t`("streamPractice.totalNumber", _uO("total" to unref(total)))), 1)
                                        )),
                                        _cE("view", _uM("class" to "flex flex-row flex-row-center-start mr-20"), _uA(
                                            // The picker's modelValue is bound to the date-time strings and its model-str to the plain dates
                                            _cV(_component_x_between_time, _uM("i18nText" to unref(data), "title" to _ctx.`$t`("me.selectTime"), "cell-units" to _uA(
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
                                            ), "modelValue" to unref(modelStr), "onUpdate:modelValue" to fun(`$event`: UTSArray<String>){
                                                // Picker edits write straight into the refs; this
                                                // alone does not reload the list.
                                                trySetRefValue(modelStr, `$event`);
                                            }
                                            , "model-str" to unref(modelValue), "onUpdate:modelStr" to fun(`$event`: UTSArray<String>){
                                                trySetRefValue(modelValue, `$event`);
                                            }
                                            , "onConfirm" to handleRefresh, "disabledClear" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cV(_component_template, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cV(_component_x_icon, _uM("name" to "calendar-schedule-line", "font-size" to "20px", "color" to "#fad916"))
                                                        );
                                                    }
                                                    ), "_" to 1))
                                                );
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
                                    ));
                                } else {
                                    // With zero records after loading, the empty view in the else
                                    // branch is shown instead of the list.
                                    if (unref(questionList).length > 0) {
                                        // Reaching the end of the list-view calls
                                        // handleScrollToLower to fetch the next page.
                                        _cE("list-view", _uM("key" to 1, "class" to "question-list", "onScrolltolower" to handleScrollToLower, "show-scrollbar" to false), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(unref(questionList), fun(item: PracticeRecordNoType, index: Number, __index: Number, _cached: Any?): Any {
                                                // Rows are keyed by item.id so existing rows keep
                                                // their identity when a page is appended.
                                                return _cE("list-item", _uM("type" to 0, "key" to item.id), _uA(
                                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                                        "20",
                                                        "0",
                                                        "20",
                                                        "12"
                                                    ), "padding" to _uA(
                                                        "16",
                                                        "0",
                                                        "16",
                                                        "0"
                                                    ), "onClick" to fun(){
                                                        // Each cell's tap handler captures its own record
                                                        // for handleItemClick.
                                                        handleItemClick(item);
                                                    }
                                                    , "link" to false, "color" to "#ffffff", "class" to "question-item"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("view", _uM("class" to "subgenre-card"), _uA(
                                                                _cE("view", _uM("class" to "header"), _uA(
                                                                    _cE("view", _uM("class" to "tag-container"), _uA(
                                                                        _cE("text", _uM("class" to "title"), _tD(item.title), 1),
                                                                        _cE("view", _uM("class" to "tag_name"), _uA(
                                                                            _cE("text", _uM("class" to "titles"), _tD(item.questionTypeName), 1)
                                                                        ))
                                                                    )),
                                                                    _cE("view", null, _uA(
                                                                        _cE("text", _uM("class" to "practice-count"), _tD(_ctx.`$t`("me.particeCount") + item.exerciseNumber.toString(10)), 1)
                                                                    ))
                                                                )),
                                                                _cE("view", _uM("class" to "score-section"), _uA(
                                                                    _cE("view", _uM("class" to "score-item"), _uA(
                                                                        _cE("text", _uM("class" to "label"), _tD(_ctx.`$t`("me.lastCount")), 1),
                                                                        _cE("text", _uM("class" to "value"), _tD(formatScore(item.lastScore)), 1)
                                                                    )),
                                                                    _cE("view", _uM("class" to "score-item"), _uA(
                                                                        _cE("text", _uM("class" to "label"), _tD(_ctx.`$t`("me.lasteCount")), 1),
                                                                        _cE("text", _uM("class" to "value", "style" to _nS(_uM("color" to scoreColor(item.lastScore, item.latestScore)))), _tD(formatScore(item.latestScore)), 5)
                                                                    ))
                                                                ))
                                                            ))
                                                        );
                                                    }
                                                    ), "_" to 2), 1032, _uA(
                                                        "onClick"
                                                    ))
                                                ));
                                            }
                                            ), 128),
                                            withDirectives(_cE("list-item", _uM("type" to 1, "class" to "load-more", "onClick" to handleScrollToLower), _uA(
                                                _cV(_component_x_text, _uM("fontSize" to "14px", "color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(if (unref(loadingMore)) {
                                                            _ctx.`$t`("index.practice.question_list.loading");
                                                        } else {
                                                            _ctx.`$t`("index.practice.question_list.load");
                                                        })
                                                    );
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
                                                    // This row is shown when hasMore is false and the
                                                    // list is non-empty, so inside this branch exactly
                                                    // one of the load-more and no-more rows is visible.
                                                    return _uA(
                                                        _tD(_ctx.`$t`("index.practice.question_list.no_more"))
                                                    );
                                                }
                                                ), "_" to 1))
                                            ), 512), _uA(
                                                _uA(
                                                    vShow,
                                                    !unref(hasMore) && unref(questionList).length > 0
                                                )
                                            ))
                                        ), 32);
                                    } else {
                                        // Reached once loading ends with zero records, including
                                        // after a failed or null refresh that cleared the list.
                                        _cE("view", _uM("key" to 2, "class" to "empty-container"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "file-list-3-line", "font-size" to "48px", "color" to "#ccc")),
                                            _cV(_component_x_text, _uM("class" to "mt-12", "color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(_ctx.`$t`("index.practice.question_list.empty"))
                                                );
                                            }
                                            ), "_" to 1))
                                        ));
                                    }
                                }
                            ), 4)
                        ), 4)
                    ),
                    64
                );
            }
            ;
        }
        ;
        /**
         * Computed once on first access by normalizing styles0. Its getter builds a fresh map on
         * every call, so the lazy value avoids repeating that work.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Keys are class names, and most entries go through _pS. search-icon nests its rules under
         * a .search-container ancestor selector, and filter-option holds a base entry plus an
         * .active variant.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "xCellWrap" to _pS(_uM("paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0)),
                    "xCell" to _pS(_uM("boxShadow" to "0px 3px 20px 1px rgba(0, 0, 0, 0.06)")),
                    "container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#f7f8fa")),
                    "filter-section" to _pS(_uM("backgroundColor" to "#ffffff", "marginBottom" to 20)),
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
                    "total-count" to _pS(_uM("fontSize" to 14, "color" to "#666666", "marginTop" to 10, "marginRight" to 15, "marginBottom" to 10, "marginLeft" to 15)),
                    "total-text" to _pS(_uM("fontWeight" to "bold", "color" to "#333333")),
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
                    "value" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold"))
                );
            }
        /**
         * Component options with no props, emits, injections or locally registered components; the
         * page gets its data only from the API and the date picker.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys = UTSArray<String>();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
