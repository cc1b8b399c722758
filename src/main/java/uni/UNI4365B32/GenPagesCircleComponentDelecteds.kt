/*
 * Renders a small dropdown popover whose single menu entry opens a confirmation modal, and on
 * confirmation awaits postApi.reqDeletePost for the postId prop. The setup function creates
 * reactive refs for modal visibility and the request-in-flight flag, plus the closures that change
 * them. The returned render function reads those refs, so the modal and the submit button's
 * spinner follow them. Control runs from the menu click to openModal, then from the footer button
 * to handleSubmit, which emits two events on success and shows a localized toast on both success
 * and failure.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesCircleComponentDelecteds : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Required prop; handleSubmit reads it at submit time both for the request and as the payload
     * of both emitted events.
     */
    open var postId: String by `$props`
    /**
     * Optional prop; the render function uses it only to pick which confirmation sentence the
     * modal body shows.
     */
    open var isFeedback: Boolean? by `$props`
    companion object {
        var setup: (__props: GenPagesCircleComponentDelecteds) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesCircleComponentDelecteds
            val _cache = __ins.renderCache
            val props = __props
            // Forwards to the component instance, so listeners receive events declared in the
            // companion's emits map, such as deletePost.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Toast titles in handleSubmit are translated through this global i18n object, while
            // the render function translates through _ctx.$t.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            val showReport = ref<Boolean>(false)
            val reportLoading = ref<Boolean>(false)
            val postIdRef = ref<String>("")
            // Only sets state; the render function reacts to showReport becoming true by showing
            // the modal.
            fun openModal() {
                postIdRef.value = props.postId
                showReport.value = true
            }
            fun closeModal() {
                showReport.value = false
            }
            // The reportLoading guard drops repeated taps: a second tap while the first request is
            // pending returns at once without a second request.
            fun handleSubmit(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (reportLoading.value) {
                        return@w
                    }
                    // Set before the await so the guard above and the button's loading prop both
                    // see the request as running for its whole duration.
                    reportLoading.value = true
                    try {
                        // A rejected or throwing request jumps to the catch block, so nothing
                        // below it in the try block runs on failure.
                        await(postApi.reqDeletePost(props.postId))
                        emit("deletePost", props.postId)
                        // Besides the parent-facing deletePost event, a DeletedSuccess event with
                        // the same id goes out on the app-wide uni event channel, which any page
                        // listening for it can receive.
                        `$emit`("DeletedSuccess", props.postId)
                        // The modal is closed only on success; after a failure it stays open with
                        // the button re-enabled, so the user can press submit again.
                        showReport.value = false
                        showToast(ShowToastOptions(
                            title = i18n.global.t("circle.deleteTYpes.delete_success", null, null),
                            icon = "none",
                            duration = 2000
                        ))
                    } catch (error: Throwable) {
                        // The error is logged, and the user sees only the translated delete_error
                        // toast.
                        console.error("删除失败:", error)
                        showToast(ShowToastOptions(
                            title = i18n.global.t("circle.deleteTYpes.delete_error", null, null),
                            icon = "none",
                            duration = 2000
                        ))
                    } finally {
                        // Runs on both paths, so the submit button never stays stuck in its
                        // loading state.
                        reportLoading.value = false
                    }
                })
            }
            // Rebuilt on every reactive change; it reads showReport, reportLoading and isFeedback,
            // so any change to these re-renders the popover and modal.
            return fun(): Any? {
                val xIcon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val xText = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val xPopover = resolveEasyComponent("x-popover", GenUniModulesTmxUiComponentsXPopoverXPopoverClass)
                val xButton = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val xModal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
                return _cE(Fragment, null, _uA(
                    _cV(xPopover, _uM("round" to "10", "isClickClose" to true), _uM("menu" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("onClick" to ::openModal, "class" to "reports"), _uA(
                                _cV(xText, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(_ctx.`$t`("circle.user_page.delected"))
                                    )
                                }
                                ), "_" to 1))
                            ))
                        )
                    }
                    ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", null, _uA(
                                _cV(xIcon, _uM("fontSize" to "20", "name" to "arrow-down-s-line"))
                            ))
                        )
                    }
                    ), "_" to 1)),
                    _cV(xModal, _uM("show" to unref(showReport), "onUpdate:show" to fun(`$event`: Boolean) {
                        trySetRefValue(showReport, `$event`)
                    }
                    , "content-padding" to "0 12px", "style" to _nS(_uM("width" to "48%", "margin-right" to "2%")), "height" to "auto", "showClose" to true, "onClose" to ::closeModal), _uM("title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(xText, _uM("class" to "report_content"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _tD(_ctx.`$t`("circle.user_page.delected"))
                                )
                            }
                            ), "_" to 1))
                        )
                    }
                    ), "footer" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "flex flex-row modal_footer"), _uA(
                                _cV(xButton, _uM("skin" to "thin", "height" to "40", "fontSize" to "15", "onClick" to ::closeModal), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(_ctx.`$t`("circle.deleteTYpes.delete_cancel"))
                                    )
                                }
                                ), "_" to 1)),
                                _cV(xButton, _uM("height" to "40", "fontSize" to "15", "class" to "submit", "loading" to unref(reportLoading), "onClick" to ::handleSubmit), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(_ctx.`$t`("circle.deleteTYpes.delete_submit"))
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "loading"
                                ))
                            ))
                        )
                    }
                    ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "report_title"), _uA(
                                if (isTrue(_ctx.isFeedback)) {
                                    _cV(xText, _uM("key" to 0, "style" to _nS(_uM("text-align" to "center"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(_ctx.`$t`("circle.deleteTYpes.delete_content_feedback"))
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "style"
                                    ))
                                } else {
                                    _cV(xText, _uM("key" to 1, "style" to _nS(_uM("text-align" to "center"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(_ctx.`$t`("circle.deleteTYpes.delete_content"))
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "style"
                                    ))
                                }
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "show",
                        "style"
                    ))
                ), 64)
            }
        }
        /**
         * Built lazily, once, from styles0 on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("stats_right" to _pS(_uM("width" to 50, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "reports" to _pS(_uM("minWidth" to 80, "backgroundImage" to "none", "backgroundColor" to "#f9f9f9", "height" to 40, "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center")), "reportLables" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "marginBottom" to 10)), "tags" to _pS(_uM("!marginTop" to 4, "!marginRight" to 5, "!marginBottom" to 4, "!marginLeft" to 5)), "report_content" to _pS(_uM("fontWeight" to "bold", "fontSize" to 16)), "report_title" to _pS(_uM("fontWeight" to "bold", "!fontSize" to 15, "marginBottom" to 8, "width" to "100%", "display" to "flex", "justifyContent" to "center")), "modal_footer" to _pS(_uM("justifyContent" to "space-around", "width" to "100%")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Only deletePost is declared; DeletedSuccess goes out on the global channel instead and
         * needs no declaration here.
         */
        var emits: Map<String, Any?> = _uM("deletePost" to null)
        /**
         * postId is a required String and isFeedback an optional Boolean, matching the two
         * delegated properties at the top of the class.
         */
        var props = _nP(_uM("postId" to _uM("type" to "String", "required" to true), "isFeedback" to _uM("type" to "Boolean", "required" to false)))
        /**
         * Lists isFeedback, the component's only Boolean prop, by key.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "isFeedback"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
