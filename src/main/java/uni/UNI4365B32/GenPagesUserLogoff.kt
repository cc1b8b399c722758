/*
 * Renders an account cancellation page with a navbar, a warning card, four numbered notices and
 * two actions. The constructor registers page lifecycle hooks. These broadcast show, hide, ready
 * and resize events globally and record scroll offset and readiness on xProvitae. The companion
 * setup builds the back and cancellation handlers once, then returns a render closure that the
 * framework calls for each render. Cancellation runs only after the user confirms in a modal; it
 * then awaits cancelAccount and relaunches to the login page after a delay.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.reLaunch as uni_reLaunch
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.CSS_VAR_STATUS_BAR_HEIGHT
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM

import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * A page component whose behaviour lives mostly in the companion object; instances only add
 * lifecycle hooks.
 */
open class GenPagesUserLogoff : Page {
    /**
     * Each hook is registered against __ins, so the callbacks are tied to this page instance
     * rather than to whichever page is current when they fire.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            // Each scroll event overwrites the previous offset on xProvitae, so it only ever holds
            // the latest value.
            xProvitae.scrollTop = options.scrollTop
        }, __ins)
        onResize(fun(options: OnResizeOptions){
            // Only the event name is broadcast; the resize options are not forwarded, so listeners
            // learn that a resize happened but not the new size.
            uni__emit("onResize", fun(){})
        }
        , __ins)
        // The load handler is empty, so any query options passed when opening this page are
        // ignored.
        onLoad(fun(options: OnLoadOptions){
        }
        , __ins)
        onPageHide(fun(){
            // Broadcast with an empty callback; nothing is passed to listeners besides the event
            // name.
            uni__emit("onHide", fun(){})
        }
        , __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){})
            // The flag is set after the ready event is emitted, and nothing in this page sets it
            // back to false on hide.
            xProvitae.pageReady = true
        }
        , __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }
        , __ins)
    }
    companion object {
        // Prepares the page handlers and returns the render function
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesUserLogoff) -> Any? = fun(__props): Any? {
                // getCurrentInstance() only has a value while setup is running inside a component,
                // so the !! throws if setup is called any other way.
                val __ins = getCurrentInstance()!!
                // _ctx is what the render closure uses for $t, reading translations through the
                // component proxy.
                val _ctx = __ins.proxy as GenPagesUserLogoff
                val _cache = __ins.renderCache
                // The translator is captured once here and reused by the handlers for loading,
                // toast and modal text; any missing link in this chain throws immediately at
                // setup.
                val t = getCurrentInstance()!!.proxy!!.`$i18n`!!.global.t
                fun gen_handleBack_fn() {
                    // Passing null uses the framework defaults, which pop one page off the stack.
                    uni_navigateBack(null)
                }
                // Function references are stored so the same handler object is passed as onClick
                // on every render.
                val handleBack = ::gen_handleBack_fn
                // Order matters here. The loading indicator is shown first, then cancelAccount()
                // is awaited, and only after that is the indicator hidden and the success toast
                // shown. If cancelAccount() rejects, the remaining steps are skipped, the
                // indicator is hidden and the error message is shown in a toast.
                fun gen_performCancellation_fn(): UTSPromise<Unit> {
                    // wrapUTSPromise turns the suspend block into a promise; the caller discards
                    // that promise, so the try/catch inside is the only place a failure is
                    // handled.
                    return wrapUTSPromise(suspend {
                        uni_showLoading(ShowLoadingOptions(title = t("accountCancellation.cancellingText", null, null)))
                        try {
                        await(cancelAccount())
                        uni_hideLoading(null)
                        // The 2000 ms toast duration equals the timer delay below, so the relaunch
                        // happens as the toast finishes.
                        uni_showToast(ShowToastOptions(title = t("accountCancellation.cancelSuccessText", null, null), icon = "success", duration = 2000))
                        // Return to the login page once the toast has been shown
                        setTimeout(fun(){
                            // reLaunch clears the page stack before opening the login page, so
                            // back navigation cannot return to pages from before the cancellation.
                            uni_reLaunch(ReLaunchOptions(url = "/pages/user/login"))
                        }
                        , 2000)
                        } catch (e: Throwable) {
                            uni_hideLoading(null)
                            // icon "none" shows a text-only toast carrying the thrown message; the
                            // loading indicator was hidden first so the two do not overlap.
                            uni_showToast(ShowToastOptions(title = e.message ?: "", icon = "none", duration = 2000))
                        }
                    }
                    )
                }
                val performCancellation = ::gen_performCancellation_fn
                fun gen_handleCancellation_fn() {
                    // The success callback fires for either button, so res.confirm is what
                    // separates a confirmation from a dismissal.
                    uni_showModal(ShowModalOptions(title = t("accountCancellation.finalConfirmTitle", null, null), content = t("accountCancellation.finalConfirmContent", null, null), confirmText = t("common.confirm", null, null), cancelText = t("accountCancellation.finalCancelText", null, null), success = fun(res){
                        if (res.confirm) {
                            // Called without awaiting; the modal callback returns straight away
                            // while the cancellation continues asynchronously.
                            performCancellation()
                        }
                    }
                    ))
                }
                val handleCancellation = ::gen_handleCancellation_fn
                // The returned closure is the render function; it re-resolves the navbar and icon
                // components on every call.
                return fun(): Any? {
                    // resolveEasyComponent looks the component up by tag name and takes the given
                    // class as its implementation.
                    val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                    val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                    // flex 1 lets the scroll-view fill the page height. The trailing 4 is the Vue
                    // patch flag for a dynamic style; the text nodes use 1 for dynamic text and 5
                    // for both.
                    return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1")), "class" to "account-cancellation"), _uA(
                        _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                            // showNavBack is false, so this custom slot supplies the back arrow;
                            // its 50px-high, full-width view is the tap target and calls
                            // handleBack.
                            return _uA(
                                _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to handleBack), _uA(
                                    _cE("image", _uM("class" to "ml-20", "src" to Default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                                ), 4)
                            )
                        }
                        ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                            // The title is translated through _ctx.$t at render time, whereas the
                            // handlers use the t captured during setup.
                            return _uA(
                                _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(_ctx.`$t`("accountCancellation.title")), 5)
                            )
                        }
                        ), "_" to 1)),
                        _cE("view", _uM("class" to "content"), _uA(
                            _cE("view", _uM("class" to "warning-section"), _uA(
                                _cE("view", _uM("class" to "warning-icon"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "error-warning-fill", "color" to "#eb706a", "fontSize" to "80"))
                                )),
                                _cE("view", _uM("class" to "warning-content"), _uA(
                                    _cE("text", _uM("class" to "warning-title"), _tD(_ctx.`$t`("accountCancellation.warningTitle")), 1),
                                    _cE("text", _uM("class" to "warning-desc"), _tD(_ctx.`$t`("accountCancellation.warningDesc")), 1)
                                ))
                            )),
                            _cE("view", _uM("class" to "notice-section"), _uA(
                                _cE("text", _uM("class" to "section-title"), _tD(_ctx.`$t`("accountCancellation.noticeTitle")), 1),
                                _cE("view", _uM("class" to "notice-item"), _uA(
                                    _cE("text", _uM("class" to "notice-number"), "1."),
                                    _cE("text", _uM("class" to "notice-text"), _tD(_ctx.`$t`("accountCancellation.notice1")), 1)
                                )),
                                _cE("view", _uM("class" to "notice-item"), _uA(
                                    _cE("text", _uM("class" to "notice-number"), "2."),
                                    _cE("text", _uM("class" to "notice-text"), _tD(_ctx.`$t`("accountCancellation.notice2")), 1)
                                )),
                                _cE("view", _uM("class" to "notice-item"), _uA(
                                    _cE("text", _uM("class" to "notice-number"), "3."),
                                    _cE("text", _uM("class" to "notice-text"), _tD(_ctx.`$t`("accountCancellation.notice3")), 1)
                                )),
                                _cE("view", _uM("class" to "notice-item"), _uA(
                                    _cE("text", _uM("class" to "notice-number"), "4."),
                                    _cE("text", _uM("class" to "notice-text"), _tD(_ctx.`$t`("accountCancellation.notice4")), 1)
                                ))
                            )),
                            _cE("view", _uM("class" to "button-group"), _uA(
                                _cE("view", _uM("class" to "confirm-btn", "onClick" to handleBack), _uA(
                                    _cE("text", _uM("class" to "confirm-text"), _tD(_ctx.`$t`("common.back")), 1)
                                )),
                                _cE("view", _uM("class" to "cancel-btn", "onClick" to handleCancellation), _uA(
                                    _cE("text", _uM("class" to "cancel-text"), _tD(_ctx.`$t`("accountCancellation.confirmBtn")), 1)
                                ))
                            ))
                        ))
                    ), 4)
                }
            }

        /**
         * lazy runs _nCS on styles0 only on first access; later reads return that same normalized
         * map.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA(
                styles0
            ))
         }
        /**
         * As a getter, styles0 builds a new map each time it is read; the lazy styles above keeps
         * a single normalized copy.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are class names mapped to property maps through _pS, with numbers as
                // unitless lengths. nav-bar's top margin uses the status bar height variable, and
                // the @TRANSITION entry repeats the 0.3s ease opacity transition of confirm-btn.
                return _uM("account-cancellation" to _pS(_uM("backgroundColor" to "#f5f5f5", "display" to "flex", "flexDirection" to "column")), "header" to _pS(_uM("backgroundColor" to "#ffffff", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#e5e5e5")), "nav-bar" to _pS(_uM("height" to 44, "display" to "flex", "alignItems" to "center", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "marginTop" to CSS_VAR_STATUS_BAR_HEIGHT)), "nav-left" to _pS(_uM("width" to 44, "height" to 44, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "back-icon" to _pS(_uM("fontSize" to 24, "color" to "#333333", "fontWeight" to "bold")), "nav-title" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "justifyContent" to "center")), "title-text" to _pS(_uM("fontSize" to 18, "fontWeight" to "700", "color" to "#333333")), "nav-right" to _pS(_uM("width" to 44)), "content" to _pS(_uM("paddingTop" to 20, "paddingRight" to 16, "paddingBottom" to 20, "paddingLeft" to 16)), "warning-section" to _pS(_uM("backgroundColor" to "#fff3cd", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffeaa7", "borderRightColor" to "#ffeaa7", "borderBottomColor" to "#ffeaa7", "borderLeftColor" to "#ffeaa7", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "marginBottom" to 20, "display" to "flex", "alignItems" to "center")), "warning-icon" to _pS(_uM("marginRight" to 12, "marginTop" to 2)), "icon-text" to _pS(_uM("fontSize" to 80)), "warning-content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "warning-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "#856404", "marginBottom" to 4, "textAlign" to "center")), "warning-desc" to _pS(_uM("fontSize" to 14, "color" to "#856404", "lineHeight" to 1.4)), "notice-section" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20, "marginBottom" to 20)), "section-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "#333333", "marginBottom" to 16)), "notice-item" to _pS(_uM("display" to "flex", "alignItems" to "flex-start", "marginBottom" to 12, "flexDirection" to "row")), "notice-number" to _pS(_uM("fontSize" to 14, "color" to "#666666", "marginRight" to 8, "marginTop" to 1, "fontWeight" to "bold")), "notice-text" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "fontSize" to 14, "color" to "#666666", "lineHeight" to 1.5)), "button-group" to _pS(_uM("display" to "flex")), "cancel-btn" to _pS(_uM("alignItems" to "center", "marginTop" to 12)), "cancel-text" to _pS(_uM("fontSize" to 16, "color" to "#666666")), "confirm-btn" to _uM("" to _uM("height" to 40, "backgroundColor" to "#ffd600", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "transitionProperty" to "opacity", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease"), ".disabled" to _uM("opacity" to 0.5)), "confirm-text" to _pS(_uM("fontSize" to 16, "color" to "#ffffff", "fontWeight" to "bold")), "@TRANSITION" to _uM("confirm-btn" to _uM("property" to "opacity", "duration" to "0.3s", "timingFunction" to "ease")))
            }

        /**
         * With inheritAttrs true, attributes passed to this page that are not declared props fall
         * through to the root scroll-view.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The page declares no props; _nP normalizes the empty map into the form the framework
         * expects.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        /**
         * Empty because there are no props whose values need casting.
         */
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        /**
         * No local component registrations; navbar and icon are resolved by tag in the render
         * closure instead.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
