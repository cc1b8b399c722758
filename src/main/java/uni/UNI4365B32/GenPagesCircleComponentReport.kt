/*
 * Renders a post's overflow menu whose only entry opens a modal for reporting that post, and sends
 * the report through postApi. Setup keeps all state in refs: the chosen tag value, the reason
 * text, whether the modal is shown, a loading flag and the post id captured when the modal opens.
 * The render function returned by setup binds these refs to the popover, the tag list, the
 * textarea and the buttons. Taps reach the refs through selectType and the input's update handler,
 * and handleSubmit reads them to build ReportParams. After a successful submit, and on cancel or
 * close, resetReport hides the modal, clears the choice and the reason, and restores the chosen
 * tag's colours.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Component instance whose one prop, postId, names the post being reported; all behaviour is
 * created in the companion's setup.
 */
open class GenPagesCircleComponentReport : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    /**
     * Read through $props; the props declaration at the bottom marks it as a required String.
     */
    open var postId: String by `$props`
    companion object {
        /**
         * Runs once per instance: it creates the refs and handlers, then returns a render function
         * that closes over them and is called again on every render.
         */
        var setup: (__props: GenPagesCircleComponentReport) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesCircleComponentReport
            val _cache = __ins.renderCache
            // Translator used both for the tag labels and for the success and error toasts; the
            // non-null assertions assume an i18n instance is installed on the app.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            //  选中的举报标签（标签的值）
            val activetag = ref<Number?>(null)
            // Drives the modal's show prop, and the modal writes changes back through
            // onUpdate:show.
            val showReport = ref(false)
            val reportReason = ref("")
            // True while a request is pending; it feeds the submit button's loading prop and makes
            // handleSubmit return early on a second tap.
            val reportLoading = ref(false)
            // Post id copied from the prop when the modal opens, so the request uses the id held
            // at that moment.
            val reportTagrtId = ref<String?>(null)
            // Builds thirteen tags whose values run from 0 to 12 in list order, all starting with
            // the same unselected colour pair. resetReport relies on each value equalling its
            // index in this list.
            val reportTypes = computed<UTSArray<reportType>>(fun(): UTSArray<reportType> { // 所有的举报标签
                return _uA(
                    reportType(label = i18n.global.t("circle.reportTypes.illegalInfo", null, null), value = 0, color = "#fef0f0", fontColor = "#f56c6c"),
                    reportType(label = i18n.global.t("circle.reportTypes.pornographicContent", null, null), value = 1, color = "#fef0f0", fontColor = "#f56c6c"),
                    reportType(label = i18n.global.t("circle.reportTypes.politicalHarmful", null, null), value = 2, color = "#fef0f0", fontColor = "#f56c6c"),
                    reportType(label = i18n.global.t("circle.reportTypes.cyberbullying", null, null), value = 3, color = "#fef0f0", fontColor = "#f56c6c"),
                    reportType(label = i18n.global.t("circle.reportTypes.maliciousDefamation", null, null), value = 4, color = "#fef0f0", fontColor = "#f56c6c"),
                    reportType(label = i18n.global.t("circle.reportTypes.personalAttack", null, null), value = 5, color = "#fef0f0", fontColor = "#f56c6c"),
                    reportType(label = i18n.global.t("circle.reportTypes.falseInfo", null, null), value = 6, color = "#fef0f0", fontColor = "#f56c6c"),
                    reportType(label = i18n.global.t("circle.reportTypes.illegalMarketing", null, null), value = 7, color = "#fef0f0", fontColor = "#f56c6c"),
                    reportType(label = i18n.global.t("circle.reportTypes.badValues", null, null), value = 8, color = "#fef0f0", fontColor = "#f56c6c"),
                    reportType(label = i18n.global.t("circle.reportTypes.minorRelated", null, null), value = 9, color = "#fef0f0", fontColor = "#f56c6c"),
                    reportType(label = i18n.global.t("circle.reportTypes.fraudInfo", null, null), value = 10, color = "#fef0f0", fontColor = "#f56c6c"),
                    reportType(label = i18n.global.t("circle.reportTypes.noAiLabel", null, null), value = 11, color = "#fef0f0", fontColor = "#f56c6c"),
                    reportType(label = i18n.global.t("circle.reportTypes.spamContent", null, null), value = 12, color = "#fef0f0", fontColor = "#f56c6c")
                )
            }
            )

            // 打开举报弹窗
            val openReport = fun(){
                // The id is stored before the modal is shown, so it is already set when the user
                // can press submit.
                reportTagrtId.value = __props.postId
                showReport.value = true
            }

            // 判断是否不能提交举报
            val canSubmit = computed(fun(): Boolean {
                // True when nothing may be sent: no tag is chosen or the reason is empty. It is
                // bound to the submit button's disabled prop, so true disables the button. A
                // reason made only of spaces still counts as filled.
                return activetag.value == null || reportReason.value == ""
            }
            )

            // Records the tapped tag's value and recolours the whole list, so the matching tag
            // takes the selected pair and every other tag reverts. The tag objects inside the
            // computed array are changed in place, and the render reads them back through
            // type["color"] and type["fontColor"].
            val selectType = fun(val_: Number){
                val types = reportTypes.value
                if (types != null) {
                    activetag.value = val_
                    // 给反选
                    run {
                        var i: Number = 0
                        while (i < types.length) {
                            val type = types[i]
                            // Compares by value, not position; tapping the tag with value 3
                            // highlights only that entry and resets the other twelve.
                            if (numberEquals(type["value"] as Number, val_)) {
                                type["color"] = "#f56c6c"
                                type["fontColor"] = "#fff"
                            } else {
                                type["color"] = "#fef0f0"
                                type["fontColor"] = "#f56c6c"
                            }
                            i++
                        }
                    }
                }
            }
            // Hooked to the modal's close, the cancel button and a successful submit; it hides the
            // modal and clears the selected tag and the reason.
            val resetReport = fun(){
                // 重置
                if (activetag.value != null) {
                    // Looks the tag up by index using its value, which works only because value n
                    // sits at index n; for example, activetag 4 restores reportTypes[4]. It has to
                    // run before activetag is set to null below.
                    val type = reportTypes.value[activetag.value!!]
                    type["color"] = "#fef0f0"
                    type["fontColor"] = "#f56c6c"
                }
                showReport.value = false
                activetag.value = null
                reportReason.value = ""
            }
            // Wraps the suspend block in a promise for the button's click handler. The first two
            // early returns repeat the disabled rule, and the third blocks re-entry while a
            // request is pending.
            val handleSubmit = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (activetag.value == null) {
                        return@w
                    }
                    if (reportReason.value == null || reportReason.value == "") {
                        return@w
                    }
                    if (reportLoading.value) {
                        return@w
                    }
                    // Set before the await, so a second tap during the request stops at the
                    // loading check above.
                    reportLoading.value = true
                    try {
                        // targetType carries the chosen tag's value, not a kind of target; the 0
                        // fallback cannot apply because the first guard already returned on null.
                        val params = ReportParams(targetType = activetag.value ?: 0, targetId = reportTagrtId.value ?: "", reason = reportReason.value)
                        console.log("🌵-----params-----", params)
                        val res = await(postApi.reqReportPost(params))
                        console.log("🎉-----res-----", res)
                        // A null result leaves the modal open with the tag and reason kept, and
                        // shows no toast.
                        if (res != null) {
                            resetReport()
                            uni_showToast(ShowToastOptions(title = i18n.global.t("circle.reportTypes.report_success", null, null), icon = "none", duration = 2000))
                        }
                    } catch (e: Throwable) {
                        // On failure the error is logged and a toast shown, while the modal and
                        // its input stay as they were so the user can submit again.
                        console.error("提交举报失败:", e)
                        uni_showToast(ShowToastOptions(title = i18n.global.t("circle.reportTypes.report_error", null, null), icon = "none", duration = 2000))
                    } finally {
                        // Runs on every path, including a null result and a thrown error, so the
                        // button never stays in its loading state.
                        reportLoading.value = false
                    }
                }
                )
            }
            // Builds one fragment holding the popover trigger and the report modal, both reading
            // the refs created in setup.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_x_popover = resolveEasyComponent("x-popover", GenUniModulesTmxUiComponentsXPopoverXPopoverClass)
                val _component_x_tag = resolveEasyComponent("x-tag", GenUniModulesTmxUiComponentsXTagXTagClass)
                val _component_x_input = resolveEasyComponent("x-input", GenUniModulesTmxUiComponentsXInputXInputClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val _component_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
                return _cE(
                    Fragment,
                    null,
                    _uA(
                        _cV(_component_x_popover, _uM("round" to "10", "isClickClose" to true), _uM("menu" to withSlotCtx(fun(): UTSArray<Any> {
                            // Menu slot: a single row with the report text, and tapping it calls
                            // openReport.
                            return _uA(
                                _cE("view", _uM("onClick" to openReport, "class" to "reports"), _uA(
                                    _cV(_component_x_text, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(_ctx.`$t`("circle.user_page.report"))
                                        )
                                    }
                                    ), "_" to 1))
                                ))
                            )
                        }
                        ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Default slot of the popover: the more-fill icon shown in place.
                            return _uA(
                                _cE("view", null, _uA(
                                    _cV(_component_x_icon, _uM("fontSize" to "20", "name" to "more-fill"))
                                ))
                            )
                        }
                        ), "_" to 1)),
                        _cV(_component_x_modal, _uM("show" to unref(showReport), "onUpdate:show" to fun(`$event`: Boolean){
                            // Two-way binding for the modal's visibility; when the modal closes
                            // itself, onClose also runs resetReport, so the selection and reason
                            // do not carry over to the next opening.
                            trySetRefValue(showReport, `$event`)
                        }
                        , "content-padding" to "0 12px", "style" to _nS(_uM("width" to "48%", "margin-right" to "2%")), "height" to "auto", "showClose" to true, "onClose" to resetReport), _uM("title" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_x_text, _uM("style" to _nS(_uM("font-weight" to "bold", "font-size" to "16px")), "class" to "report_content"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(_ctx.`$t`("circle.reportTypes.Report_content"))
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "style"
                                ))
                            )
                        }
                        ), "footer" to withSlotCtx(fun(): UTSArray<Any> {
                            // Footer: cancel calls resetReport, and submit takes its loading and
                            // disabled state from reportLoading and canSubmit and calls
                            // handleSubmit.
                            return _uA(
                                _cE("view", _uM("class" to "flex flex-row modal_footer"), _uA(
                                    _cV(_component_x_button, _uM("skin" to "thin", "height" to "40", "fontSize" to "15", "onClick" to resetReport), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(_ctx.`$t`("circle.reportTypes.cancel"))
                                        )
                                    }
                                    ), "_" to 1)),
                                    _cV(_component_x_button, _uM("height" to "40", "fontSize" to "15", "class" to "submit", "loading" to unref(reportLoading), "disabled" to unref(canSubmit), "onClick" to handleSubmit), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(_ctx.`$t`("circle.reportTypes.submit"))
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "loading",
                                        "disabled"
                                    ))
                                ))
                            )
                        }
                        ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Modal body in order: the tag heading, the tag list, the reason
                            // heading and the reason textarea.
                            return _uA(
                                _cV(_component_x_text, _uM("style" to _nS(_uM("font-weight" to "bold", "font-size" to "15px !important", "margin-bottom" to "8px")), "class" to "report_title"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(_ctx.`$t`("circle.reportTypes.Report_title"))
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "style"
                                )),
                                _cE("view", _uM("class" to "reportLables"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(reportTypes), fun(type, index, __index, _cached): Any {
                                        // Each tag takes its colours from the tag object that
                                        // selectType changes and is keyed by its value; tapping it
                                        // passes that value to selectType.
                                        return _cV(_component_x_tag, _uM("fontSize" to "13", "class" to "tags", "style" to _nS(_uM("margin" to "4px 5px !important")), "color" to type["color"], "fontColor" to type["fontColor"], "key" to type["value"], "onClick" to fun(){
                                            selectType(type["value"] as Number)
                                        }
                                        ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _tD(type["label"])
                                            )
                                        }
                                        ), "_" to 2), 1032, _uA(
                                            "style",
                                            "color",
                                            "fontColor",
                                            "onClick"
                                        ))
                                    }
                                    ), 128)
                                )),
                                _cV(_component_x_text, _uM("style" to _nS(_uM("font-weight" to "bold", "font-size" to "15px !important", "margin-bottom" to "8px")), "class" to "report_title"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(_ctx.`$t`("circle.reportTypes.Report_reason"))
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "style"
                                )),
                                _cV(_component_x_input, _uM("fontSize" to "14", "height" to "100", "showChartCount" to true, "maxlength" to 500, "align" to "left", "type" to "textarea", "placeholder" to _ctx.`$t`("circle.reportTypes.Report_placeholder"), "modelValue" to unref(reportReason), "onUpdate:modelValue" to fun(`$event`: String){
                                    // Writes the typed text into reportReason, which re-evaluates
                                    // canSubmit; the input is a textarea capped at 500 characters.
                                    trySetRefValue(reportReason, `$event`)
                                }
                                ), null, 8, _uA(
                                    "placeholder",
                                    "modelValue"
                                ))
                            )
                        }
                        ), "_" to 1), 8, _uA(
                            "show",
                            "style"
                        ))
                    ),
                    64
                )
            }
        }
        /**
         * Computed once on first access from styles0, whose getter builds a new map every time it
         * is read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are the class names used in the render function, such as reports for the
                // menu row and modal_footer for the button row.
                return _uM(
                    "stats_right" to _pS(_uM("width" to 50, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
                    "reports" to _pS(_uM("minWidth" to 80, "backgroundImage" to "none", "backgroundColor" to "#f9f9f9", "height" to 40, "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center")),
                    "reportLables" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "marginBottom" to 10)),
                    "tags" to _pS(_uM("!marginTop" to 4, "!marginRight" to 5, "!marginBottom" to 4, "!marginLeft" to 5)),
                    "report_content" to _pS(_uM("fontWeight" to "bold", "fontSize" to 16)),
                    "report_title" to _pS(_uM("fontWeight" to "bold", "!fontSize" to 15, "marginBottom" to 8)),
                    "modal_footer" to _pS(_uM("justifyContent" to "space-around", "width" to "100%"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * postId is the only declared prop and is required; emits and inject are empty, so the
         * component sends no events and receives no injected values.
         */
        var props = _nP(_uM("postId" to _uM("type" to "String", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        /**
         * Empty because the render function resolves each x- component by name on every render.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
