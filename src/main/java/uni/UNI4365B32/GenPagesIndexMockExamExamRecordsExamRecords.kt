/*
 * Shows the user's mock-exam records: the list is fetched through the package-level getRecordList
 * into records, and displayedRecords exposes a growing prefix of it as the user scrolls. The
 * companion's setup creates reactive refs and closures, then returns a render function that reads
 * those refs, so changing any of them redraws the filter tabs, the cards and the modal. A tap on a
 * card or one of its buttons is routed by examPaperStatus: 1 goes to handleViewResult, and 0 opens
 * a modal whose buttons continue or abandon the exam held in selectedRecord. The constructor only
 * hooks the page lifecycle to global events and to xProvitae.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * The page instance is the proxy that setup casts to __temp. The class body only registers
 * lifecycle callbacks; all list state and rendering live in the companion.
 */
open class GenPagesIndexMockExamExamRecordsExamRecords : io.dcloud.uniapp.framework.Page {
    /**
     * Every hook is registered with __ins, which binds it to this page instance. Hide, show, ready
     * and resize are re-emitted as global events, each with an empty callback.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            // Copies the offset on every scroll event, so xProvitae.scrollTop always holds the
            // latest position reported by the page.
            xProvitae.scrollTop = options.scrollTop
        }
        , __ins)
        onResize(fun(options: OnResizeOptions){
            uni__emit("onResize", fun(){})
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions){
            
        }
        , __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }
        , __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){})
            // The ready flag is set just after the onReady event is emitted. Nothing in this class
            // ever resets it to false.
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
         * Runs once per page instance. The refs it creates are captured by the closures below and
         * by the returned render function, so they persist across re-renders without being stored
         * on the class.
         */
        var setup: (__props: GenPagesIndexMockExamExamRecordsExamRecords) -> Any? = fun(__props: GenPagesIndexMockExamExamRecordsExamRecords): Any? {
            val __ins = getCurrentInstance()!!
            val __temp = __ins.proxy!! as GenPagesIndexMockExamExamRecordsExamRecords
            val __ctx = __ins.renderCache
            // The translator is captured once here and used by statusText. The template strings
            // instead go through __temp.$t.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // records holds the whole fetched list, and displayedRecords holds only the part that
            // is rendered. Keeping them apart lets paging re-slice in memory with no new request.
            val records = ref(UTSArray<ExamRecord>())
            val displayedRecords = ref(UTSArray<ExamRecord>())
            // An empty string means no filter. The tabs set this to one of three fixed Chinese
            // labels, and the ref is handed to the fetch as it stands.
            val statusFilter = ref("")
            val isLoading = ref(false)
            // This gates the fetch in onPageShow below. It is never assigned in this file; it is
            // only passed to getRecordList, so whatever that function does with it decides whether
            // showing the page again triggers a refetch.
            val fetched = ref(false)
            // Counts how many pageSize chunks are visible, starting at 1. The same ref is passed
            // to the fetch as well.
            val page = ref<Number>(1)
            val pageSize: Number = 30
            val hasMore = ref(true)
            // The modal's visibility and the record it concerns move together: continueExam sets
            // both, abandonExam clears selectedRecord, and the cancel button only hides the modal.
            val showContinueModal = ref(false)
            val selectedRecord = ref<ExamRecord?>(null)
            val navigateBack = fun(){
                uni_navigateBack(null)
            }
            // Shows the first page*pageSize records, or all of them once that bound reaches the
            // end. Example with 45 records: on page 1 the end is 30, which is below 45, so 30 are
            // shown and hasMore stays true. On page 2 the end is 60, which is at least 45, so all
            // 45 are shown and hasMore becomes false. An empty list goes straight to hasMore
            // false.
            val refreshDisplayed = fun(){
                val start: Number = 0
                val end: Number = page.value * pageSize
                if (end >= records.value.length) {
                    displayedRecords.value = records.value
                    hasMore.value = false
                } else {
                    displayedRecords.value = records.value.slice(start, end)
                    hasMore.value = true
                }
            }
            // Bound to the scroll view's bottom event. It is skipped once everything is shown or
            // while a fetch is running. Otherwise it grows the visible prefix by one page from
            // records already in memory and never requests more data.
            val loadMore = fun(){
                if (hasMore.value == false || isLoading.value) {
                    return
                }
                // The page number must be raised before refreshDisplayed runs, because
                // refreshDisplayed reads it to compute the slice end.
                page.value++
                refreshDisplayed()
            }
            // Returns early while a load is in progress, so overlapping triggers (page show, a
            // filter tap) do not start a second fetch. The refs and refreshDisplayed are passed
            // in, which lets the package-level function update this page's state.
            val getRecordList = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (isLoading.value) {
                        return@w
                    }
                    uni.UNI4365B32.getRecordList(isLoading, statusFilter, records, page, refreshDisplayed, fetched)
                })
            }
            // The filter is written first, so the ref handed to the fetch already carries the new
            // value. If a load is already running, the new filter is stored but no fetch starts
            // for it.
            val onFilterChange = fun(s: String){
                statusFilter.value = s
                getRecordList()
            }
            // Looks up the status as a base-10 string key. Codes 0, 1 and 2 get their own
            // translation, and any other number falls back to the status_text.unkonw entry.
            val statusText = fun(status: Number): String {
                return _uO(
                    "0" to i18n.global.t("index.mockExam.exam_records.status_text.0", null, null),
                    "1" to i18n.global.t("index.mockExam.exam_records.status_text.1", null, null),
                    "2" to i18n.global.t("index.mockExam.exam_records.status_text.2", null, null)
                ).getString(status.toString(10)) ?: i18n.global.t("index.mockExam.exam_records.status_text.unkonw", null, null)
            }
            // Gives the CSS class that colours the status badge for codes 0–2. Any other code gets
            // an empty string, so the badge keeps only the plain exam-status style.
            val statusClass = fun(status: Number): String {
                return _uO(
                    "0" to "status-ongoing",
                    "1" to "status-completed",
                    "2" to "status-cancelled"
                ).getString(status.toString(10)) ?: ""
            }
            // A null time shows as "-". Any other value is parsed with Date and formatted as
            // year-month-day hour:minute, zero-padded. getMonth is zero-based, hence the +1: a
            // month index of 2, day 5, hour 9 and minute 7 give "03-05 09:07" after the year.
            val formatDate = fun(dateStr: String?): String {
                if (dateStr == null) {
                    return "-"
                }
                val d = Date(dateStr)
                return d.getFullYear().toString(10) + "-" + (d.getMonth() + 1).toString(10).padStart(2, "0") + "-" + d.getDate().toString(10).padStart(2, "0") + " " + d.getHours().toString(10).padStart(2, "0") + ":" + d.getMinutes().toString(10).padStart(2, "0")
            }
            // Wraps the package-level handler in a promise so template click handlers can call it
            // without awaiting.
            val handleViewResult = fun(record: ExamRecord): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    uni.UNI4365B32.handleViewResult(record)
                })
            }
            // Stores the record before opening the modal, because the modal body reads
            // selectedRecord's examPaperName as soon as it is shown.
            val continueExam = fun(record: ExamRecord){
                console.log("继续考试:", record)
                selectedRecord.value = record
                showContinueModal.value = true
            }
            // Card tap routing: status 1 opens the result and status 0 asks whether to continue.
            // Any other status, including 2, does nothing apart from the log line.
            val viewRecord = fun(record: ExamRecord){
                console.log("点击记录:", record)
                if (numberEquals(record.examPaperStatus, 1)) {
                    handleViewResult(record)
                } else if (numberEquals(record.examPaperStatus, 0)) {
                    continueExam(record)
                }
            }
            // Called from both the modal's confirm event and its continue button. It receives the
            // modal ref and the selected-record ref, not their current values.
            val confirmContinueExam = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    uni.UNI4365B32.confirmContinueExam(showContinueModal, selectedRecord)
                })
            }
            // getRecordList is passed in so the abandon flow can reload the list through the same
            // guarded fetch.
            val abandonExam = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    uni.UNI4365B32.abandonExam(showContinueModal, selectedRecord, getRecordList)
                    // The selection is cleared only after the awaited call finishes, because that
                    // call receives the ref and may still read the record from it.
                    selectedRecord.value = null
                })
            }
            // Fetches when the page is shown, but only while fetched is false and no load is
            // running. This prevents a duplicate request each time the page becomes visible again.
            onPageShow(fun(){
                if (fetched.value == false && isLoading.value == false) {
                    getRecordList()
                }
            })
            // The render function re-reads the refs through unref on every pass. The filter tab
            // highlighting, the card list and the footer states therefore follow state changes
            // without manual updates.
            return fun(): Any? {
                // The UI-kit components are resolved by tag name at the start of each render and
                // used in the tree below.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val _component_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
                // The root holds two siblings: the scrollable page body, whose bottom-reached
                // event drives loadMore, and the continue/abandon modal, which sits outside the
                // scroll view.
                return _cE(Fragment, null, _uA(
                    _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1", "background-color" to "#f5f5f5")), "direction" to "vertical", "onScrolltolower" to loadMore), _uA(
                        _cV(_component_x_navbar, _uM("showNavBack" to false, "bg-color" to "#f8e4b0"), _uM(
                            "left" to withSlotCtx(fun(): UTSArray<Any> {
                                // The custom back icon replaces the navbar's own back button,
                                // which is turned off with showNavBack false. A tap calls
                                // navigateBack.
                                return _uA(
                                    _cV(_component_x_icon, _uM("name" to "arrow-left-s-line", "font-size" to "38px", "onClick" to navigateBack, "class" to "ml-4"))
                                )
                            }),
                            "title" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _tD(__temp.`$t`("index.mockExam.exam_records.title"))
                                )
                            }),
                            "_" to 1
                        )),
                        _cE("view", _uM("class" to "filter-container"), _uA(
                            _cE("view", _uM("class" to "filter-tabs"), _uA(
                                _cE("view", _uM("class" to _nC(_uA(
                                    "filter-tab",
                                    _uM("active" to (unref(statusFilter) == ""))
                                )), "onClick" to fun(){
                                    // Each tab passes the same fixed string that its active class
                                    // compares against, so the highlight and the fetched filter
                                    // always match.
                                    onFilterChange("")
                                }), _uA(
                                    _cE("text", _uM("class" to "tab-text"), _tD(__temp.`$t`("index.mockExam.exam_records.filter.0")), 1)
                                ), 10, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to _nC(_uA(
                                    "filter-tab",
                                    _uM("active" to (unref(statusFilter) == "进行中"))
                                )), "onClick" to fun(){
                                    onFilterChange("进行中")
                                }), _uA(
                                    _cE("text", _uM("class" to "tab-text"), _tD(__temp.`$t`("index.mockExam.exam_records.filter.1")), 1)
                                ), 10, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to _nC(_uA(
                                    "filter-tab",
                                    _uM("active" to (unref(statusFilter) == "已完成"))
                                )), "onClick" to fun(){
                                    onFilterChange("已完成")
                                }), _uA(
                                    _cE("text", _uM("class" to "tab-text"), _tD(__temp.`$t`("index.mockExam.exam_records.filter.2")), 1)
                                ), 10, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to _nC(_uA(
                                    "filter-tab",
                                    _uM("active" to (unref(statusFilter) == "已取消"))
                                )), "onClick" to fun(){
                                    onFilterChange("已取消")
                                }), _uA(
                                    _cE("text", _uM("class" to "tab-text"), _tD(__temp.`$t`("index.mockExam.exam_records.filter.3")), 1)
                                ), 10, _uA(
                                    "onClick"
                                ))
                            ))
                        )),
                        _cE("view", _uM("class" to "record-container"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(unref(displayedRecords), fun(record: ExamRecord, index: Number, __index: Number, _cached: Any?): Any {
                                // Cards are keyed by their index, not by a record field. A tap
                                // anywhere on the card goes through viewRecord.
                                return _cE("view", _uM("type" to 0, "key" to index, "class" to "record-card", "onClick" to fun(){
                                    viewRecord(record)
                                }), _uA(
                                    _cE("view", _uM("class" to "record-header"), _uA(
                                        _cE("text", _uM("class" to "exam-name"), _tD(record.examPaperName ?: __temp.`$t`("index.mockExam.exam_records.exam_name")), 1),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "exam-status",
                                            statusClass(record.examPaperStatus)
                                        ))), _tD(statusText(record.examPaperStatus)), 3)
                                    )),
                                    _cE("view", _uM("class" to "record-content"), _uA(
                                        _cE("view", _uM("class" to "exam-info"), _uA(
                                            _cE("view", _uM("class" to "detail-row"), _uA(
                                                _cE("text", _uM("class" to "detail-label"), _tD(__temp.`$t`("index.mockExam.exam_records.record_content")) + "：", 1),
                                                _cE("text", _uM("class" to "detail-value"), _tD(formatDate(record.examinationStartTime)), 1)
                                            ))
                                        )),
                                        if (numberEquals(record.examPaperStatus, 1)) {
                                            // Completed records get an exam-details box with no
                                            // children.
                                            _cE("view", _uM("key" to 0, "class" to "exam-details"))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    )),
                                    if (!numberEquals(record.examPaperStatus, 2)) {
                                        // The action row appears for every status except 2. Inside
                                        // it, status 0 gets the continue button and status 1 the
                                        // score button, so a code outside 0–2 gets an empty row.
                                        _cE("view", _uM("key" to 0, "class" to "record-actions"), _uA(
                                            if (numberEquals(record.examPaperStatus, 0)) {
                                                // The stop modifier keeps this tap from also
                                                // reaching the card's handler. Without it,
                                                // viewRecord would run continueExam a second time
                                                // for the same record.
                                                _cE("view", _uM("key" to 0, "class" to "action-btn primary", "onClick" to withModifiers(fun(){
                                                    continueExam(record)
                                                }, _uA(
                                                    "stop"
                                                ))), _uA(
                                                    _cE("text", _uM("class" to "action-btn-text primary-text"), _tD(__temp.`$t`("index.mockExam.exam_records.record_actions_continue")), 1)
                                                ), 8, _uA(
                                                    "onClick"
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            if (numberEquals(record.examPaperStatus, 1)) {
                                                // Here too, stop keeps the card handler from opening
                                                // the result a second time.
                                                _cE("view", _uM("key" to 1, "class" to "action-btn secondary", "onClick" to withModifiers(fun(){
                                                    handleViewResult(record)
                                                }, _uA(
                                                    "stop"
                                                ))), _uA(
                                                    _cE("text", _uM("class" to "action-btn-text secondary-text"), _tD(__temp.`$t`("index.mockExam.exam_records.record_actions_score")), 1)
                                                ), 8, _uA(
                                                    "onClick"
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ), 8, _uA(
                                    "onClick"
                                ))
                            }), 128),
                            if (isTrue(numberEquals(unref(displayedRecords).length, 0) && !unref(isLoading))) {
                                // The empty message requires loading to be finished, so it never
                                // appears next to the loading indicator while the first fetch is
                                // still running.
                                _cE("view", _uM("key" to 0, "type" to 1, "class" to "empty-state"), _uA(
                                    _cE("text", _uM("class" to "empty-text"), _tD(__temp.`$t`("index.mockExam.exam_records.empty")), 1)
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (isTrue(unref(isLoading))) {
                                // Shown for as long as isLoading is true.
                                _cE("view", _uM("key" to 1, "type" to 2, "class" to "loading-state"), _uA(
                                    _cE("text", _uM("class" to "loading-text"), _tD(__temp.`$t`("index.mockExam.exam_records.loading")) + "...", 1)
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (isTrue(!unref(hasMore) && unref(displayedRecords).length > 0 && !unref(isLoading))) {
                                // The end-of-list marker needs every record shown, a non-empty
                                // list and no load in progress. An empty result shows only the
                                // empty state, never this marker. Its text is a fixed literal and
                                // is not translated.
                                _cE("view", _uM("key" to 2, "type" to 3, "class" to "loading-state"), _uA(
                                    _cE("text", _uM("class" to "loading-text text-gray-400"), "没有更多数据了")
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        ))
                    ), 36),
                    _cV(_component_x_modal, _uM("show" to unref(showContinueModal), "onUpdate:show" to fun(`$event`: Boolean){
                        trySetRefValue(showContinueModal, `$event`)
                    }, "duration" to 100, "onConfirm" to fun(){
                        // The confirm event and the third footer button both call
                        // confirmContinueExam, so both continue paths share one handler.
                        confirmContinueExam()
                    }, "style" to _nS(_uM<String, Any?>()), "height" to "auto", "title" to __temp.`$t`("index.mockExam.mock_exam.prompt"), "contentPadding" to "0"), _uM(
                        "footer" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_x_button, _uM("width" to "30%", "class" to "mr-8", "color" to "#f2f2f2", "onClick" to fun(){
                                    // Cancel only hides the modal. selectedRecord keeps the last
                                    // record until continueExam replaces it or abandonExam clears
                                    // it. The middle button is bound straight to abandonExam.
                                    showContinueModal.value = false
                                }), _uM(
                                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(__temp.`$t`("index.mockExam.exam_records.exam_model.cancel"))
                                        )
                                    }),
                                    "_" to 1
                                ), 8, _uA(
                                    "onClick"
                                )),
                                _cV(_component_x_button, _uM("width" to "30%", "class" to "mr-8", "color" to "#fffbe5", "onClick" to abandonExam), _uM(
                                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(__temp.`$t`("index.mockExam.exam_records.exam_model.giveup"))
                                        )
                                    }),
                                    "_" to 1
                                )),
                                _cV(_component_x_button, _uM("width" to "30%", "class" to "mr-8", "onClick" to fun(){
                                    confirmContinueExam()
                                }), _uM(
                                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(__temp.`$t`("index.mockExam.exam_records.exam_model.continue"))
                                        )
                                    }),
                                    "_" to 1
                                ), 8, _uA(
                                    "onClick"
                                ))
                            )
                        }),
                        "default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "flex flex-row flex-row-center-center px-10"), _uA(
                                    _cV(_component_x_text, _uM("class" to "text-size-m"), _uM(
                                        "default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // The optional chain renders nothing when no record is
                                            // selected, for example right after abandonExam has
                                            // cleared it.
                                            return _uA(
                                                _tD(unref(selectedRecord)?.examPaperName)
                                            )
                                        }),
                                        "_" to 1
                                    ))
                                ))
                            )
                        }),
                        "_" to 1
                    ), 8, _uA(
                        "show",
                        "onConfirm",
                        "style",
                        "title"
                    ))
                ), 64)
            }
        }
        /**
         * Built on first access from styles0 and then reused, so the style map is assembled once
         * per process.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The getter builds a fresh map on every read. In this file it is read only by the lazy
         * styles above.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are class names. A nested "" key holds the base rules, and a dotted key
                // adds rules when the element also has that class: filter-tab with active turns
                // #ffd800. The ".filter-tab.active " key on tab-text styles the text inside an
                // active tab, which bolds the selected filter. Keys ending in :active apply while
                // pressed, and "@TRANSITION" repeats filter-tab's 0.3s transition.
                return _uM(
                    "filter-container" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#f0f0f0")),
                    "filter-tabs" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-around")),
                    "filter-tab" to _uM("" to _uM("paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "#f5f5f5", "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease"), ".active" to _uM("backgroundColor" to "#ffd800")),
                    "tab-text" to _uM("" to _uM("fontSize" to 14, "color" to "#666666", "textAlign" to "center"), ".filter-tab.active " to _uM("color" to "#333333", "fontWeight" to "bold")),
                    "record-container" to _pS(_uM("paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "backgroundColor" to "#f5f5f5")),
                    "record-card" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "marginBottom" to 12, "boxShadow" to "0 2px 6px rgba(0, 0, 0, 0.08)")),
                    "record-header" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#f0f0f0")),
                    "exam-name" to _pS(_uM("fontSize" to 16, "color" to "#333333", "fontWeight" to "bold", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginRight" to 12)),
                    "exam-status" to _pS(_uM("fontSize" to 13, "fontWeight" to "bold", "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6)),
                    "status-ongoing" to _pS(_uM("color" to "#1890ff", "backgroundColor" to "#e6f7ff")),
                    "status-completed" to _pS(_uM("color" to "#52c41a", "backgroundColor" to "#f6ffed")),
                    "status-cancelled" to _pS(_uM("color" to "#8c8c8c", "backgroundColor" to "#f5f5f5")),
                    "record-content" to _pS(_uM("paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12)),
                    "exam-info" to _pS(_uM("marginBottom" to 12)),
                    "detail-row" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 8)),
                    "detail-label" to _pS(_uM("fontSize" to 14, "color" to "#666666")),
                    "detail-value" to _uM("" to _uM("fontSize" to 14, "color" to "#333333", "fontWeight" to "bold"), ".score" to _uM("color" to "#ff4d4f", "fontWeight" to "bold", "fontSize" to 16), ".rate" to _uM("color" to "#52c41a", "fontWeight" to "bold")),
                    "record-actions" to _pS(_uM("flexDirection" to "row", "justifyContent" to "flex-end", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#f0f0f0")),
                    "action-btn" to _uM("" to _uM("paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "marginLeft" to 8, "minWidth" to 80, "justifyContent" to "center", "alignItems" to "center", "opacity:active" to 0.8, "transform:active" to "scale(0.98)"), ".primary" to _uM("backgroundColor" to "#ffd800"), ".secondary" to _uM("backgroundColor" to "#ffffff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#d9d9d9", "borderRightColor" to "#d9d9d9", "borderBottomColor" to "#d9d9d9", "borderLeftColor" to "#d9d9d9")),
                    "action-btn-text" to _pS(_uM("fontSize" to 14, "textAlign" to "center")),
                    "primary-text" to _pS(_uM("color" to "#333333", "fontWeight" to "bold")),
                    "secondary-text" to _pS(_uM("color" to "#666666")),
                    "empty-state" to _pS(_uM("flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "height" to 200)),
                    "empty-text" to _pS(_uM("fontSize" to 14, "color" to "#999999")),
                    "loading-state" to _pS(_uM("flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20)),
                    "loading-text" to _pS(_uM("fontSize" to 14, "color" to "#666666")),
                    "@TRANSITION" to _uM("filter-tab" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease"))
                )
            }
        /**
         * Component options: attributes are inherited, and no props, emits, injections or local
         * components are declared. The page therefore takes everything it needs from setup's
         * closures.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
