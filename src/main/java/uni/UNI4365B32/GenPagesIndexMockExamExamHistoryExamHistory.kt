/*
 * Shows the result of one mock exam, read from mockExamStore.paperScore: the overall and per-part
 * scores, the scoring dimensions as tabs, the oral dimensions and the answered questions. onLoad
 * fetches the scores through getPaperScore for the examinationId option. If the store reports
 * scoring already in progress, onLoad also starts a 2-second poll of the AI scoring progress. The
 * poll's timer id in aiIntervalId is the shared state: rendering shows the progress text while it
 * is set, and stopPolling clears it once scoring is done or the page unloads. A finished poll
 * fetches the scores again and reselects the first dimension tab.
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
 * The result of a mock exam (mockExamStore.paperScore): the scores per part and per dimension,
 * and AI scoring of the subjective answers (handleAIScore) with its progress polled until done.
 */
open class GenPagesIndexMockExamExamHistoryExamHistory : io.dcloud.uniapp.framework.Page {
    /**
     * Registers page lifecycle hooks that rebroadcast resize, hide, ready and show as global
     * events with empty callbacks. They also record the scroll offset and the ready state on
     * xProvitae.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            xProvitae.scrollTop = options.scrollTop
        }
        , __ins)
        onResize(fun(options: OnResizeOptions){
            uni__emit("onResize", fun(){})
        }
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
        var setup: (__props: GenPagesIndexMockExamExamHistoryExamHistory) -> Any? = fun(__props: GenPagesIndexMockExamExamHistoryExamHistory): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexMockExamExamHistoryExamHistory
            val examinationId = ref("")
            // Non-null exactly while a poll timer is running. Both the render function and the
            // guard in onLoad rely on this.
            val aiIntervalId = ref<Number?>(null)
            val aiProgress = ref<Number>(0)
            val activeTab = ref("")
            // Starts as an empty dimension, so rendering activeItem never meets null before a tab
            // is chosen.
            val activeItem = ref(ScoreDimension("", ""))
            val loading = ref(false)
            // Selects the first named dimension of the scores in the store.
            val selectFirstDimension = fun() {
                val dimensions = mockExamStore.paperScore?.examScoreDetails?.scoreDimension
                // Missing dimensions, an empty list or a first entry with an empty name leave the
                // current tab and item unchanged.
                if (dimensions != null && dimensions.length > 0 && dimensions[0].name != "") {
                    activeTab.value = dimensions[0].name
                    activeItem.value = dimensions[0]
                }
            }
            val stopPolling = fun() {
                // Clearing only a non-null id and then nulling it makes repeated calls harmless,
                // for example when scoring finishes and the page unloads later.
                if (aiIntervalId.value != null) {
                    clearInterval(aiIntervalId.value!!)
                    aiIntervalId.value = null
                }
            }
            // Polls the scoring progress; once it is done the scores are fetched again.
            val checkInterval = fun(): Number {
                // Starts a timer that queries the scoring status every 2000 ms and returns the
                // timer id. The caller must store that id in aiIntervalId, or stopPolling cannot
                // cancel the timer.
                return setInterval(fun() {
                    mockExamApi.reqAiScoreStatus(examinationId.value).then(fun(res: AiScoreStatus?) {
                        // A null response skips this tick, and the timer keeps running.
                        if (res == null) {
                            return
                        }
                        aiProgress.value = res.progress
                        // Either signal ends polling. A progress of 100 stops it even when status
                        // is not yet 2.
                        if (numberEquals(res.status, 2) || res.progress >= 100) {
                            // The timer stops before the refetch, so no later tick can start a
                            // second fetch of the scores.
                            stopPolling()
                            getPaperScore(examinationId.value).then(fun(_: Boolean) {
                                // The refetched scores replace the old ones, so the first
                                // dimension is selected again from the new data.
                                selectFirstDimension()
                            })
                        }
                    }).catch__3(fun(e: Any?) {
                        // A failed query is only logged, and the next tick tries again.
                        console.error("获取评分进度失败:", e)
                    })
                }, 2000)
            }
            val onAIScore = fun() {
                // Passes the refs themselves and checkInterval, not their current values, to
                // handleAIScore.
                handleAIScore(aiIntervalId, examinationId, checkInterval, activeTab, activeItem)
            }
            onLoad(fun(options: OnLoadOptions) {
                examinationId.value = options["examinationId"] ?: ""
                // Stays true until the first fetch resolves, and the render function shows the
                // loading tip meanwhile.
                loading.value = true
                getPaperScore(examinationId.value).then(fun(_: Boolean) {
                    loading.value = false
                    selectFirstDimension()
                    // Scoring asked for earlier and still running: follow it.
                    if (mockExamStore.paperScore?.scoreStatus == "1" && aiIntervalId.value == null) {
                        // Storing the id makes the progress text appear and lets stopPolling end
                        // this timer.
                        aiIntervalId.value = checkInterval()
                    }
                })
            }, __ins)
            onUnload(fun() {
                // Cancels any running poll so no status queries continue after the page is gone.
                stopPolling()
            }, __ins)
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                // Read from the store on every render, so a refetch by getPaperScore shows up
                // without any local copy.
                val paperScore = mockExamStore.paperScore
                val details = paperScore?.examScoreDetails
                // Builds one labelled score row. A null or empty score shows as "-".
                val part = fun(key: String, score: String?): Any {
                    return _cE("view", _uM("class" to "score-part"), _uA(
                        _cE("text", _uM("class" to "score-part-name"), _tD(_ctx.`$t`(key)), 1),
                        _cE("text", _uM("class" to "score-part-value"), if (score == null || score == "") "-" else score, 1)
                    ))
                }
                return _cE("view", _uM("class" to "history-page"), _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "bg-color" to "#f8e4b0"), _uM(
                        "left" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cV(_component_x_icon, _uM("name" to "arrow-left-s-line", "font-size" to "38px", "onClick" to fun() {
                                uni_navigateBack(null)
                            })))
                        }),
                        "title" to withSlotCtx(fun(): UTSArray<Any> {
                            // Falls back to the translated page title when the paper name is null.
                            return _uA(_tD(paperScore?.examPaperName ?: _ctx.`$t`("index.mockExam.exam_history.title")))
                        }),
                        "_" to 1
                    )),
                    if (loading.value || paperScore == null) {
                        _cE("text", _uM("key" to 0, "class" to "history-tip"), _tD(_ctx.`$t`("index.mockExam.exam_records.loading")), 1)
                    } else {
                        _cE("scroll-view", _uM("key" to 1, "class" to "history-body", "direction" to "vertical"), _uA(
                            if (details != null) {
                                _cE("view", _uM("class" to "score-card"), _uA(
                                    part("index.mockExam.exam_history.overall", details.overAll),
                                    part("index.mockExam.exam_history.speaking", details.oralScore),
                                    part("index.mockExam.exam_history.writing", details.writingScore),
                                    part("index.mockExam.exam_history.reading", details.readingScore),
                                    part("index.mockExam.exam_history.listening", details.listeningScore)
                                ))
                            } else {
                                // No score details yet: a waiting tip takes the place of the score
                                // card.
                                _cE("text", _uM("class" to "history-tip"), _tD(_ctx.`$t`("index.mockExam.exam_history.wait_score")), 1)
                            },
                            if (aiIntervalId.value != null) {
                                _cE("text", _uM("class" to "history-tip"), _tD(_ctx.`$t`("index.mockExam.exam_history.ai_scoring")) + " " + _tD(aiProgress.value) + "%", 1)
                            } else if (paperScore.scoreStatus == "0" && details == null) {
                                _cV(_component_x_button, _uM("onClick" to onAIScore), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(_tD(_ctx.`$t`("index.mockExam.exam_history.ai_score")))
                                }), "_" to 1))
                            } else {
                                _cC("v-if", true)
                            },
                            if (details != null && details.scoreDimension.length > 0) {
                                _cE("view", _uM("class" to "dimension-tabs"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(details.scoreDimension, fun(item: ScoreDimension, i: Number, __index: Number, _cached: Any?): Any {
                                        // A tab is marked active by name, so several dimensions
                                        // sharing a name would all appear active.
                                        return _cE("text", _uM("key" to i, "class" to _nC(_uA("dimension-tab", _uM("dimension-tab-active" to (activeTab.value == item.name)))), "onClick" to fun() {
                                            // Tapping a tab updates both the name used for
                                            // highlighting and the item whose score and
                                            // description are shown.
                                            activeTab.value = item.name
                                            activeItem.value = item
                                        }), _tD(item.name), 11, _uA("onClick"))
                                    }), 128),
                                    _cE("text", _uM("class" to "dimension-score"), _tD(activeItem.value.name) + ": " + _tD(activeItem.value.score), 1),
                                    if (activeItem.value.skillDescription != null) {
                                        _cE("text", _uM("class" to "dimension-desc"), _tD(activeItem.value.skillDescription), 1)
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (details != null && details.oralScoreDimension.length > 0) {
                                // Oral dimensions are listed as plain name-and-score rows, with no
                                // selection.
                                _cE("view", _uM("class" to "score-card"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(details.oralScoreDimension, fun(item: OralScoreDimension, i: Number, __index: Number, _cached: Any?): Any {
                                        return _cE("text", _uM("key" to i, "class" to "oral-item"), _tD(item.name) + ": " + _tD(item.score), 1)
                                    }), 128)
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            _cE("text", _uM("class" to "history-section"), _tD(_ctx.`$t`("index.mockExam.exam_history.answers")), 1),
                            _cE(Fragment, null, RenderHelpers.renderList(paperScore.answerList, fun(item: AnswerListItem, i: Number, __index: Number, _cached: Any?): Any {
                                return _cE("text", _uM("key" to i, "class" to "answer-item"), _tD(item.questionTypeName) + " · " + _tD(item.title), 1)
                            }), 128)
                        ))
                    }
                ))
            }
        }
        /**
         * Built once on first access from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The history-body rule with flexBasis 0% lets the scroll view take the remaining
                // height under the navbar.
                return _uM("history-page" to _pS(_uM("flexGrow" to 1, "backgroundColor" to "#f7f8fa")), "history-body" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16)), "history-tip" to _pS(_uM("textAlign" to "center", "color" to "#999999", "paddingTop" to 12, "paddingBottom" to 12)), "score-card" to _pS(_uM("backgroundColor" to "#ffffff", "borderRadius" to 12, "padding" to 12, "marginBottom" to 12)), "score-part" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "paddingTop" to 6, "paddingBottom" to 6)), "score-part-value" to _pS(_uM("fontWeight" to "bold")), "dimension-tabs" to _pS(_uM("backgroundColor" to "#ffffff", "borderRadius" to 12, "padding" to 12, "marginBottom" to 12)), "dimension-tab" to _pS(_uM("paddingTop" to 6, "paddingBottom" to 6, "color" to "#888888")), "dimension-tab-active" to _pS(_uM("color" to "#333333", "fontWeight" to "bold")), "dimension-score" to _pS(_uM("marginTop" to 8, "fontWeight" to "bold")), "dimension-desc" to _pS(_uM("marginTop" to 4, "color" to "#666666")), "history-section" to _pS(_uM("fontWeight" to "bold", "marginBottom" to 8)), "answer-item" to _pS(_uM("paddingTop" to 6, "paddingBottom" to 6)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
