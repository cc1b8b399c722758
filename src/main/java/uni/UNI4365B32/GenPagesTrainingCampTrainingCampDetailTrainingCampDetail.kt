/*
 * Runs the training camp detail page. The constructor rebroadcasts page lifecycle events app-wide
 * and records the scroll offset. The companion setup keeps the page state in refs shared by its
 * closures and by the render function it returns. onLoad takes the plan id and fetches the detail.
 * A task tap writes the shared question list before navigating, and every later page show fetches
 * again so returning from a question refreshes the schedule. The footer button joins or quits
 * depending on the signup status.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * A training camp: its description and day-by-day schedule (fetchTrainingCampDetail), join
 * (joinTrainingCamp, VIP-gated) and quit (quitTrainingCamp). A task opens its next question on the
 * question page with the task's questions as the list; that page saves the camp progress.
 */
open class GenPagesTrainingCampTrainingCampDetailTrainingCampDetail : io.dcloud.uniapp.framework.Page {
    /**
     * Each hook forwards a lifecycle moment as a global uni.$emit event (onResize, onHide,
     * onReady, onShow), so listeners elsewhere can react without a reference to this page.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            // Stores the latest scroll offset on every scroll event.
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
            // The flag is set only after the onReady event has been emitted.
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
         * Runs once per page instance. The refs created here are captured by the handlers and by
         * the returned render function, which re-runs when they change.
         */
        var setup: (__props: GenPagesTrainingCampTrainingCampDetailTrainingCampDetail) -> Any? = fun(__props: GenPagesTrainingCampTrainingCampDetailTrainingCampDetail): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesTrainingCampTrainingCampDetailTrainingCampDetail
            // Non-null assertions: this throws if there is no current instance or no i18n on its
            // proxy.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            val loading = ref(false)
            val planId = ref("")
            // Starts as an empty plan whose planId is null; the render treats a null planId as not
            // loaded yet.
            val campDetail = ref(BootcampPlanType())
            // Starts with the generic page title; the ref is handed to fetchTrainingCampDetail
            // together with the other refs.
            val titleText = ref(i18n.global.t("trainingCampDetail.title", null, null))
            val schedule = ref(UTSArray<BootcampTaskType>())
            // A plain variable, not a ref, because it only gates refetching and is never rendered.
            var shown = false
            // Wrapping the suspend fetch in a promise lets onLoad, onPageShow and the join/quit
            // helpers start it without awaiting it.
            val fetchDetail = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    fetchTrainingCampDetail(loading, planId, campDetail, titleText, i18n, schedule)
                })
            }
            val onJoin = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    joinTrainingCamp(campDetail, fetchDetail, i18n)
                })
            }
            val onQuit = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    quitTrainingCamp(campDetail, i18n, fetchDetail)
                })
            }
            // Opens the task's next question; its questions become the question page's list.
            val openTask = fun(task: BootcampTaskType) {
                // Signup is checked before the lock, so a locked task in a camp the user has not
                // joined shows the join-first toast. "1" is the same value the render uses for
                // joined.
                if (campDetail.value.signUpStatus != "1") {
                    uni_showToast(ShowToastOptions(title = i18n.global.t("trainingCampDetail.joinFirst", null, null), icon = "none"))
                    return
                }
                if (task.isLocked == true) {
                    uni_showToast(ShowToastOptions(title = i18n.global.t("trainingCampDetail.locked", null, null), icon = "none"))
                    return
                }
                // A null id list counts as empty, and an empty list returns silently without a
                // toast.
                val ids = task.questionIdList ?: UTSArray<String>()
                if (ids.length == 0) {
                    return
                }
                // Must run before navigating, because the question page gets only ids through this
                // store. Every other field is blank or zero.
                practiceStore.questionList = ids.map(fun(id: String): QuestionListItem {
                    return QuestionListItem(id = id, title = "", frequencyLevel = "", difficultyLevel = "", exercisesNumber = 0, isFavorites = 0, questionTypeName = "")
                })
                // Resumes at the saved current question, otherwise starts at the first. For
                // example, ids ["a","b"] with no currentQuestionId give "a".
                val questionId = task.currentQuestionId ?: ids[0]
                // A null taskId is sent as an empty string, giving for example
                // ...?questionId=a&from=trainingCamp&taskId= .
                uni_navigateTo(NavigateToOptions(url = "/pages/index/practice/questionDetail/questionDetail?questionId=" + questionId + "&from=trainingCamp&taskId=" + (task.taskId ?: "")))
            }
            onLoad(fun(options: OnLoadOptions) {
                // A missing id becomes "", and the fetch still runs.
                planId.value = options["id"] ?: ""
                fetchDetail()
            }, __ins)
            // Back from a question: the progress it saved shows.
            onPageShow(fun() {
                // onLoad already fetched on the first show, so only later shows, such as returning
                // from a question, fetch again.
                if (shown) {
                    fetchDetail()
                }
                shown = true
            }, __ins)
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val camp = campDetail.value
                // Computed on each render; the footer click handler uses this captured value.
                val joined = camp.signUpStatus == "1"
                return _cE("view", _uM("class" to "camp-page"), _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "bg-color" to "#f8e4b0"), _uM(
                        "left" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cV(_component_x_icon, _uM("name" to "arrow-left-s-line", "font-size" to "38px", "onClick" to fun() {
                                uni_navigateBack(null)
                            })))
                        }),
                        "title" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_tD(titleText.value))
                        }),
                        "_" to 1
                    )),
                    if (loading.value && camp.planId == null) {
                        _cE("text", _uM("key" to 0, "class" to "camp-tip"), _tD(i18n.global.t("trainingCamp.loading", null, null)), 1)
                    } else {
                        _cE("scroll-view", _uM("key" to 1, "class" to "camp-body", "direction" to "vertical"), _uA(
                            _cE("view", _uM("class" to "camp-card"), _uA(
                                _cE("text", _uM("class" to "camp-tag"), _tD(i18n.global.t(if (camp.vip != false) "trainingCamp.vip" else "trainingCamp.free", null, null)), 1),
                                _cE("text", _uM("class" to "camp-desc"), _tD(camp.description), 1),
                                _cE("text", _uM("class" to "camp-meta"), _tD(i18n.global.t("trainingCamp.duration", _uO("days" to (camp.durationDays ?: 0), "mins" to (camp.estimatedTime ?: 0)), null)) + " · " + _tD(i18n.global.t("trainingCamp.participants", _uO("count" to (camp.signUpCount ?: 0)), null)), 1)
                            )),
                            _cE("text", _uM("class" to "camp-section"), _tD(_ctx.`$t`("trainingCampDetail.schedule")), 1),
                            _cE(Fragment, null, RenderHelpers.renderList(schedule.value, fun(task: BootcampTaskType, i: Number, __index: Number, _cached: Any?): Any {
                                // Completed takes precedence over locked. Otherwise the state is
                                // the question count, for example 5 gives "5 Q", and null gives "0
                                // Q".
                                val state = if (task.isCompleted == true) _ctx.`$t`("trainingCampDetail.completed") else if (task.isLocked == true) _ctx.`$t`("trainingCampDetail.locked") else (task.questionCount ?: 0).toString(10) + " Q"
                                return _cE("view", _uM("key" to i, "class" to "camp-task", "onClick" to fun() {
                                    openTask(task)
                                }), _uA(
                                    _cE("text", _uM("class" to "camp-task-name"), _tD(task.taskName), 1),
                                    _cE("text", _uM("class" to "camp-task-state"), _tD(state), 1)
                                ), 8, _uA("onClick"))
                            }), 128)
                        ))
                    },
                    _cE("view", _uM("class" to "camp-footer"), _uA(
                        _cV(_component_x_button, _uM("disabled" to (camp.planId == null), "onClick" to fun() {
                            if (joined) {
                                onQuit()
                            } else {
                                onJoin()
                            }
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_tD(_ctx.`$t`(if (joined) "trainingCampDetail.quit" else "trainingCampDetail.join")))
                        }), "_" to 1))
                    ))
                ))
            }
        }
        /**
         * Normalised once on first access. styles0 builds a fresh map each time it is read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("camp-page" to _pS(_uM("flexGrow" to 1, "backgroundColor" to "#f7f8fa")), "camp-body" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16)), "camp-tip" to _pS(_uM("textAlign" to "center", "color" to "#999999", "paddingTop" to 12)), "camp-card" to _pS(_uM("backgroundColor" to "#ffffff", "borderRadius" to 12, "padding" to 16, "marginBottom" to 12)), "camp-tag" to _pS(_uM("color" to "#f5a623", "fontWeight" to "bold")), "camp-desc" to _pS(_uM("marginTop" to 8, "lineHeight" to 1.6)), "camp-meta" to _pS(_uM("marginTop" to 8, "color" to "#888888")), "camp-section" to _pS(_uM("fontWeight" to "bold", "marginBottom" to 8)), "camp-task" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "backgroundColor" to "#ffffff", "borderRadius" to 8, "padding" to 12, "marginBottom" to 8)), "camp-task-state" to _pS(_uM("color" to "#888888")), "camp-footer" to _pS(_uM("padding" to 16)))
            }
        /**
         * Default component options: attributes are inherited, and there are no injects, emits,
         * props or child components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
