/*
 * A page shown as a dialog that asks the user to upgrade to VIP. Its message depends on the route
 * of the top page, and it offers three buttons plus a coupon modal. The constructor hooks page
 * lifecycle events: it re-emits them as plain events and writes scroll position and readiness into
 * xProvitae. The companion setup reads the route once, builds the reactive state and handlers, and
 * returns the render function that binds them to x-modal, x-button and CouponModal. Every way out
 * of the dialog (cancel, modal close, upgrade, or a false update from the coupon modal) ends in
 * closeDialog.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.AsyncApiResult
import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.minus

/**
 * Page that shows the VIP prompt dialog; its state and markup come from the companion setup, and
 * the constructor only wires lifecycle hooks for the instance passed in.
 */
open class GenPagesVipModalVipModal : Page {
    /**
     * Each hook is registered against __ins, so it fires only for this page instance.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Copies the scroll offset on every scroll event, so xProvitae.scrollTop tracks the latest
        // position, not a delta.
        onPageScroll({ options: OnPageScrollOptions ->
            xProvitae.scrollTop = options.scrollTop
        }, __ins)
        // Resize, hide, ready and show are re-emitted under the names onResize, onHide, onReady
        // and onShow, each with an empty callback.
        onResize({ options: OnResizeOptions ->
            `$emit`("onResize", fun() {})
        }, __ins)
        onLoad({ options: OnLoadOptions ->
        }, __ins)
        onPageHide({
            `$emit`("onHide", fun() {})
        }, __ins)
        onReady({
            `$emit`("onReady", fun() {})
            // The flag is set after onReady is emitted, so listeners of that event still see
            // pageReady as it was before.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow({
            `$emit`("onShow", fun() {})
        }, __ins)
    }
    companion object {
        /**
         * Runs once per instance; everything declared here is captured by the render closure
         * returned at the end.
         */
        var setup: (__props: GenPagesVipModalVipModal) -> Any? = fun(__props: GenPagesVipModalVipModal): Any? {
                    val __ins = getCurrentInstance()!!
                    val _ctx = __ins.proxy as GenPagesVipModalVipModal
                    val _cache = __ins.renderCache
                    // The last entry of the page stack is taken as the current page, which assumes
                    // the stack is not empty; the route is read once and not re-read later.
                    val pages = getCurrentPages()
                    val route = pages[pages.length - 1].route;
                    console.log("当前页面路由:", route)
                    // Picks the message by substring match on the route: "pages/user/favorites"
                    // gives vip_desc4, "pages/study/words" gives vip_desc5, anything else gives
                    // vip_desc3. Because favorites is checked first, a route containing both words
                    // yields vip_desc4.
                    val title = computed<String>(fun(): String {
                        val defaultDesc = i18n__1!!.global.t("common.vip_desc3", null, null)
                        if(route.includes("favorites")){
                            return i18n__1!!.global.t("common.vip_desc4", null, null)
                        }
                        if(route.includes("words")){
                            return i18n__1!!.global.t("common.vip_desc5", null, null)
                        }
                        return defaultDesc;
                    })
                    // Closes the dialog page with no target given; the three callbacks only log,
                    // so a failed close leaves the dialog visible with no further handling.
                    val closeDialog = fun(){
                        closeDialogPage(CloseDialogPageOptions(success = fun(res: AsyncApiSuccessResult){
                            console.log("closeDialog success", res)
                        }, fail = fun(err: CloseDialogPageFail){
                            console.log("closeDialog fail", err)
                        }, complete = fun(res: AsyncApiResult){
                            console.log("closeDialog complete", res)
                        }))
                    };
                    // 控制VIP确认弹框显示
                    val modalShow = ref<Boolean>(true);
                    // 控制优惠券弹框显示
                    val couponShow = ref<Boolean>(false);
                    // The dialog is closed before navigating; both calls are issued back to back
                    // without waiting for the close to finish.
                    val comfirmUpgradeVip = fun(){
                        closeDialog();
                        navigateTo(NavigateToOptions(url = "/pages/me/vip/vip"))
                    };
                    // The index is only logged; any value opens the coupon modal, and the VIP
                    // modal stays open beneath it.
                    val handleClickSwiper = fun(index: Number){
                        console.log("🌈-----index-----", index);
                        couponShow.value = true
                    };
                    // 优惠券弹框操作完成关闭
                    val handleCouponClose = fun(type: Boolean){
                        if (!type) closeDialog()
                    };
                    // Render function; it rebuilds the tree from modalShow, couponShow and
                    // title.value on each render.
                    return fun(): Any? {
                        // Components are resolved by name inside the render function, so this
                        // lookup runs on every render.
                        val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                        val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                        val _component_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
                        val _component_CouponModal = resolveEasyComponent("CouponModal", GenComponentsCouponModalCouponModalClass)
                        return _cE("view", null, _uA(
                            _cV(_component_x_modal, _uM("show" to modalShow.value, "onUpdate:show" to fun(`value`: Boolean){
                                modalShow.value = `value`
                            }, "duration" to 500, "style" to _nS(_uM()), "height" to "auto", "showTitle" to false, "contentPadding" to "0", "overlayClick" to false, "showFooter" to false, "onClose" to fun(){
                                closeDialog()
                            }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE("view", _uM("class" to "question-modal-content"), _uA(
                                        _cE("view", _uM("class" to "vip-only-content"), _uA(
                                            _cE("view", _uM("class" to "vip-icon-wrapper"), _uA(
                                                _cV(_component_x_icon, _uM("name" to "vip-crown-2-line", "font-size" to "48px", "color" to "#FFD800"))
                                            )),
                                            _cE("text", _uM("class" to "vip-title"), _tD(title.value), 1),
                                            _cE("view", _uM("class" to "btn_group mt-12"), _uA(
                                                _cV(_component_x_button, _uM("class" to "mb-12 mr-6 flex-1", "color" to "#FFFBE5", "fontSize" to "14px", "onClick" to fun(){
                                                    // Cancel closes the dialog page directly, without
                                                    // changing modalShow first.
                                                    closeDialog()
                                                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(_ctx.`$t`("common.cancel"))
                                                    )
                                                }), "_" to 1), 8, _uA(
                                                    "onClick"
                                                )),
                                                _cV(_component_x_button, _uM("class" to "mb-12 mr-6 flex-1", "border" to 0, "fontSize" to "14px", "color" to "#ff667f", "linearGradient" to _uA(
                                                    "left",
                                                    "#ff667f",
                                                    "#fdb247"
                                                ), "onClick" to fun(){
                                                    // Opens the coupon modal instead of navigating;
                                                    // index 0 is passed but has no effect beyond
                                                    // logging.
                                                    handleClickSwiper(0)
                                                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(_ctx.`$t`("common.get_vip"))
                                                    )
                                                }), "_" to 1), 8, _uA(
                                                    "onClick"
                                                )),
                                                _cV(_component_x_button, _uM("class" to "mb-12 flex-1", "fontSize" to "14px", "color" to "#FFD800", "onClick" to comfirmUpgradeVip), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(_ctx.`$t`("common.vip"))
                                                    )
                                                }), "_" to 1))
                                            ))
                                        ))
                                    ))
                                )
                            }), "_" to 1), 8, _uA(
                                "show",
                                "onUpdate:show",
                                "style",
                                "onClose"
                            )),
                            _cV(_component_CouponModal, _uM("modelValue" to couponShow.value, "onUpdate:modelValue" to _uA(
                                fun(`value`: Boolean){
                                    // Keeps couponShow in sync so the modal hides or shows
                                    // according to the emitted value.
                                    couponShow.value = `value`
                                },
                                handleCouponClose
                            )), null, 8, _uA(
                                "modelValue",
                                "onUpdate:modelValue"
                            ))
                        ))
                    }
                }
        
        /**
         * The component declares no props, emits, injections or local components; it only takes
         * attributes through inheritAttrs.
         */
        var inheritAttrs = true
        var components: Map<String, CreateVueComponent> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var emits: Map<String, Any?> = _uM()
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Built on first access from styles0 and then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Maps class names to style objects; the getter builds a new map on each read, which is
         * why styles caches the combined result.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("question-modal-content" to _pS(_uM("backgroundColor" to "#ffffff")), "vip-only-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "textAlign" to "center")), "vip-icon-wrapper" to _pS(_uM("marginBottom" to 20)), "vip-title" to _pS(_uM("fontSize" to 18, "color" to "#333333", "fontWeight" to "bold", "marginBottom" to 12, "textAlign" to "center")), "vip-description" to _pS(_uM("fontSize" to 14, "color" to "#666666", "lineHeight" to 1.5)), "btn_group" to _pS(_uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")))
            }
    }
}
