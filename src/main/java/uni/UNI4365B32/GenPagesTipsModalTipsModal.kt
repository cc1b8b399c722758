/*
 * Shows a dialog page holding a modal with a background image, a localized title and subtitle, and
 * a round close button. Both the close button and the modal's close event call closeDialogPage.
 * The constructor registers page lifecycle hooks that re-emit show, hide, ready and resize as
 * global events and copy scroll offset and a ready flag onto xProvitae. setup builds a computed
 * locale, a close function and a show flag, then returns a render function that draws the modal.
 * The styles map supplies the class rules the template uses.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.AsyncApiResult
import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.console

open class GenPagesTipsModalTipsModal : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        onPageScroll(fun(options: OnPageScrollOptions){
            // Each scroll event overwrites xProvitae.scrollTop with the newest offset.
            xProvitae.scrollTop = options.scrollTop
        }, __ins)
        onResize(fun(options: OnResizeOptions){
            // The resize options are not passed on; listeners only get the bare "onResize" event
            // with an empty callback.
            uni__emit("onResize", fun(){})
        }, __ins)
        // The load hook does nothing, so any query options passed to this dialog page are ignored.
        onLoad(fun(__options: OnLoadOptions){
        }, __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }, __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){})
            // The flag is set only after "onReady" has been emitted, so it stays false until that
            // emit call returns.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }, __ins)
    }
    companion object {
        @JvmStatic
        var setup = fun(__props: GenPagesTipsModalTipsModal): Any {
            // The non-null assertion throws if setup runs outside a component setup, where there
            // is no current instance.
            var __ins = getCurrentInstance()!!
            var _ctx = __ins.proxy as GenPagesTipsModalTipsModal
            var _cache = __ins.renderCache
            var __returned__ = run<Any> {
                // The value is recomputed when the i18n locale changes. Any non-string value falls
                // back to "zh-CN"; for example, a null locale gives "zh-CN". The i18n!! assertion
                // throws if i18n is not set.
                var locale = computed<String>({
                    var tmp1 = i18n!!
                    var tmp2 = tmp1.global.locale.value
                    if (UTSAndroid.`typeof`(tmp2) == "string") {
                        tmp2
                    } else {
                        "zh-CN"
                    }
                });
                // Takes no page argument, and its callbacks only log, so a failed close leaves the
                // dialog open with just a console line.
                var closeDialog = fun(){
                    closeDialogPage(CloseDialogPageOptions(success = fun(res: AsyncApiSuccessResult){
                        console.log("closeDialog success", res)
                    }, fail = fun(err: CloseDialogPageFail){
                        console.log("closeDialog fail", err)
                    }, complete = fun(res: AsyncApiResult){
                        console.log("closeDialog complete", res)
                    }))
                }
                // Starts true so the modal is visible as soon as the page renders; it is two-way
                // bound through "onUpdate:show".
                var show = ref(true);
                fun render(): Any {
                    // Both components are resolved on every render call, which runs after setup
                    // has returned this function.
                    var _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                    var _component_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
                    return _cE("view", null, _uA(
                        _cV(
                            _component_x_modal,
                            _uM("show" to show.value, "onUpdate:show" to fun(`$event`: Boolean){
                                // Keeps the local flag in step when the modal hides itself, so the
                                // next render passes the same state back.
                                show.value = `$event`
                            }, "style" to _nS(_uM()), "height" to "auto", "showTitle" to false, "contentPadding" to "0", "overlayClick" to false, "width" to "75%", "showFooter" to false, "bgColor" to "transparent", "onClose" to fun(){
                                // Closing the modal also closes the whole dialog page, so the
                                // modal is never left hidden on an open page.
                                closeDialog()
                            }),
                            _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE("view", _uM("class" to "question-modal-content"), _uA(
                                        _cE("image", _uM("class" to "coupon-bg-img", "src" to couponBgImage)),
                                        _cE("text", _uM("class" to _nC(if (locale.value == "zh-CN") {
                                            "vip-title  mt-20"
                                        } else {
                                            "vip-title"
                                        })), _tD(_ctx.`$t`("user.register.get_vip_tip")), 3),
                                        _cE("text", _uM("class" to "vip-subTitle"), _tD(_ctx.`$t`("user.register.vip_tip")), 1),
                                        _cE("view", _uM("class" to "flex flex-row flex-row-center-center close_btn", "onClick" to fun(){
                                            // Closes the page directly without first setting show
                                            // to false.
                                            closeDialog()
                                        }), _uA(
                                            _cV(_component_x_icon, _uM("name" to "close-circle-line", "font-size" to "32px", "color" to "#fff"))
                                        ), 8, _uA(
                                            "onClick"
                                        ))
                                    ))
                                )
                            }),
                            "_" to 1
                        ), 8, _uA(
                            "show",
                            "onUpdate:show",
                            "style",
                            "onClose"
                        ))
                    ))
                }
                ::render
            }
            // Setup returns the render function reference, which the framework calls for each
            // re-render.
            return __returned__
        }
        /**
         * styles0 is merged through _nCS once, on first access, and the result is then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The 460-high content box has 135 padding at top and bottom, leaving 190 for the
                // two text lines. The 340-high image is absolutely placed at the top with zIndex
                // -1, so the text draws over it. The close button sits 80 from the bottom, and
                // left 50% with translateX(-50%) centres it horizontally.
                return _uM(
                    "question-modal-content" to _pS(_uM(
                        "position" to "relative",
                        "width" to "100%",
                        "height" to 460,
                        "paddingTop" to 135,
                        "paddingRight" to 14,
                        "paddingBottom" to 135,
                        "paddingLeft" to 14,
                        "display" to "flex",
                        "flexDirection" to "column",
                        "alignItems" to "center"
                    )),
                    "coupon-bg-img" to _pS(_uM(
                        "position" to "absolute",
                        "top" to 0,
                        "left" to 0,
                        "zIndex" to -1,
                        "width" to "100%",
                        "height" to 340
                    )),
                    "vip-title" to _pS(_uM(
                        "fontSize" to 22,
                        "fontWeight" to "bold",
                        "color" to "#a294f2",
                        "textAlign" to "center"
                    )),
                    "vip-subTitle" to _pS(_uM(
                        "fontSize" to 25,
                        "fontWeight" to "bold",
                        "color" to "#fea95b",
                        "textAlign" to "center",
                        "marginTop" to 20
                    )),
                    "close_btn" to _pS(_uM(
                        "position" to "absolute",
                        "bottom" to 80,
                        "left" to "50%",
                        "transform" to "translateX(-50%)"
                    ))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * No props, emits, injects or child component registrations are declared; the x-modal and
         * x-icon components are resolved inside render instead.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
