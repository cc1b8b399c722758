/*
 * Shows an order's amount and payment method on a payment page. For payment mode 1 it also shows
 * an image and polls for order completion until success or a ten-minute limit. The constructor
 * registers page lifecycle hooks that re-emit events and update xProvitae, and setup holds the
 * page logic. In setup, onLoad fills orderInfo from the page options; for mode 1 it sets qrCodeUrl
 * and starts an interval that calls checkPaymentStatus every three seconds. A "SUCCESS" result
 * clears that interval, shows a toast and navigates back. The render function reads the same refs
 * (orderInfo, qrCodeUrl, isCheckingPayment), so each step of that path changes what is drawn.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.clearInterval
import io.dcloud.uts.console
import io.dcloud.uts.decodeURIComponent
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseFloat
import io.dcloud.uts.parseInt
import io.dcloud.uts.setInterval
import io.dcloud.uts.setTimeout
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The constructor only wires lifecycle hooks; order data, polling and rendering all live in the
 * setup function of the companion object.
 */
open class GenPagesMeVipPayment : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            xProvitae.scrollTop = options.scrollTop
        }, __ins)
        onResize(fun(_: OnResizeOptions) {
            `$emit`("onResize", fun() {})
        }, __ins)
        // This load hook is left empty; the page options are read by the onLoad registered inside
        // setup, which receives them as a UTSJSONObject.
        onLoad(fun(_: OnLoadOptions) {
        }, __ins)
        onPageHide(fun() {
            `$emit`("onHide", fun() {})
        }, __ins)
        onReady(fun() {
            `$emit`("onReady", fun() {})
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            `$emit`("onShow", fun() {})
        }, __ins)
    }
    companion object {
        /**
         * Runs once per page instance. It creates the reactive state and the helper closures,
         * registers the load and unmount hooks, and returns the render function.
         */
        var setup: (__props: GenPagesMeVipPayment) -> Any? = fun(__props: GenPagesMeVipPayment): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMeVipPayment
            val _cache = __ins.renderCache
            // Captured once so checkPaymentStatus, which runs later from timer callbacks, and
            // dealTypeText can translate text.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // These defaults stand until onLoad overwrites every field: mode 1, empty id and URL,
            // price 0.
            val orderInfo = ref(OrderInfo__3(payment = 1, orderId = "", directUrl = "", price = 0))
            val qrCodeUrl = ref("")
            val isCheckingPayment = ref(false)
            // Holds the id returned by setInterval. It stays 0 until startPaymentChecking runs, so
            // modes other than 1 never replace it.
            val checkTimer = ref<Number>(0)
            // Copies the order's direct URL into qrCodeUrl, which is the image source in the
            // mode-1 block; nothing goes to a clipboard.
            val copyDirectUrl = fun() {
                qrCodeUrl.value = orderInfo.value.directUrl
            }
            // Performs one poll. Only a non-null response whose status is exactly "SUCCESS" ends
            // polling. A null response or any other status leaves the interval running for the
            // next tick. A thrown error is only logged, and the next tick still runs.
            val checkPaymentStatus = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    try {
                        val res = await(vipApi.reqCheckOrderComplete(checkOrderCompleteParams(orderInfo.value.orderId)))
                        if (res != null && res.status == "SUCCESS") {
                            // Stops the interval first, so no new polls begin during the 1.5 s
                            // before the page is closed.
                            clearInterval(checkTimer.value)
                            isCheckingPayment.value = false
                            showToast(ShowToastOptions(title = i18n.global.t("mePayment.dealSuccess", null, null), icon = "success"))
                            // The 1500 ms delay keeps the success toast on screen before
                            // navigateBack(null) leaves the page.
                            setTimeout(fun() {
                                navigateBack(null)
                            }, 1500)
                        }
                    } catch (e: Throwable) {
                        console.error("检查支付状态失败:", e)
                    }
                }
                )
            }
            // Polls every 3000 ms for at most 600000 ms (ten minutes), which is at most 600000 /
            // 3000 = 200 ticks. The stop timeout is not stored, so it still fires after ten
            // minutes even if payment has already succeeded.
            val startPaymentChecking = fun() {
                isCheckingPayment.value = true
                // 每3秒检查一次支付状态
                checkTimer.value = setInterval(fun() {
                    // The returned promise is not awaited, so each tick starts a new request
                    // whether or not the previous one has finished.
                    checkPaymentStatus()
                }, 3000)
                // 10分钟后停止检查
                setTimeout(fun() {
                    // Clears whatever id checkTimer holds at that moment. It also hides the
                    // checking indicator even if payment never completed.
                    clearInterval(checkTimer.value)
                    isCheckingPayment.value = false
                }, 600000)
            }
            // Each option is cast to String?, so a missing key falls back to its default: payment
            // "1" becomes 1 and price "0" becomes 0. A present value that is not a string makes
            // the cast throw. For example, price "19.9" becomes 19.9, and directUrl "a%2Fb" is
            // decoded to "a/b".
            onLoad(fun(options: UTSJSONObject) {
                console.log("支付页面加载完成", options)
                val payment = options["payment"] as String?
                val orderId = options["orderId"] as String?
                val directUrl = options["directUrl"] as String?
                val price = options["price"] as String?
                orderInfo.value.payment = parseInt(payment ?: "1")
                orderInfo.value.orderId = orderId ?: ""
                orderInfo.value.directUrl = decodeURIComponent(directUrl ?: "") ?: ""
                orderInfo.value.price = parseFloat(price ?: "0")
                // Only mode 1 sets the image and starts polling; mode 2 and any other value just
                // show the order details.
                if (numberEquals(orderInfo.value.payment, 1)) {
                    copyDirectUrl()
                    startPaymentChecking()
                }
            })
            // Maps the numeric mode to a translated label: 1 to dealType.1, 2 to dealType.2, and
            // every other value, including 3, to dealType.3.
            val dealTypeText = fun(): String {
                val payment = orderInfo.value.payment
                if (numberEquals(payment, 1)) {
                    return i18n.global.t("mePayment.dealType.1", null, null)
                } else if (numberEquals(payment, 2)) {
                    return i18n.global.t("mePayment.dealType.2", null, null)
                } else {
                    return i18n.global.t("mePayment.dealType.3", null, null)
                }
            }
            // Stops the poll interval when the page goes away, so no requests continue after
            // leaving; the ten-minute timeout from startPaymentChecking is not cancelled here.
            onUnmounted(fun() {
                clearInterval(checkTimer.value)
            })
            // Runs on every render and reads the reactive state directly, so the optional blocks
            // below follow orderInfo.payment and isCheckingPayment.
            return fun(): Any? {
                // The navbar component is looked up at render time, which is why the components
                // map below stays empty.
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                return _cE("view", _uM("class" to "payment-container"), _uA(
                    _cV(_component_x_navbar, _uM("title" to _ctx.`$t`("mePayment.title"), "showNavBack" to true), null, 8, _uA(
                        "title"
                    )),
                    _cE("view", _uM("class" to "payment-content"), _uA(
                        _cE("view", _uM("class" to "order-info"), _uA(
                            _cE("view", _uM("class" to "info-row"), _uA(
                                _cE("text", _uM("class" to "info-label"), _tD(_ctx.`$t`("mePayment.orderAmount")) + ":", 1),
                                _cE("text", _uM("class" to "info-value price"), "￥" + _tD(orderInfo.value.price), 1)
                            )),
                            _cE("view", _uM("class" to "info-row"), _uA(
                                _cE("text", _uM("class" to "info-label"), _tD(_ctx.`$t`("mePayment.paymentMethod")) + ":", 1),
                                _cE("text", _uM("class" to "info-value"), _tD(dealTypeText()), 1)
                            ))
                        )),
                        if (numberEquals(orderInfo.value.payment, 1)) {
                            // Mode-1 block: the image source is qrCodeUrl, and the hint text gets
                            // dealTypeText() as its name parameter. Keys 0, 1 and 2 distinguish
                            // the three optional blocks.
                            _cE("view", _uM("key" to 0, "class" to "qrcode-container"), _uA(
                                _cE("view", _uM("class" to "qrcode-title"), _uA(
                                    _cE("text", _uM("class" to "qrcode-title-text"), _tD(_ctx.`$t`("mePayment.hint", _uO("name" to dealTypeText()))), 1)
                                )),
                                _cE("image", _uM("class" to "qrcode", "src" to qrCodeUrl.value, "mode" to "aspectFit"), null, 8, _uA(
                                    "src"
                                )),
                                _cE("view", _uM("class" to "payment-tips"), _uA(
                                    _cE("text", _uM("class" to "payment-tips-text"), _tD(_ctx.`$t`("mePayment.hintMsg")), 1)
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (numberEquals(orderInfo.value.payment, 2)) {
                            // Mode-2 block shows only fixed translated bank-card text; no polling
                            // is started for this mode.
                            _cE("view", _uM("key" to 1, "class" to "bank-payment-tips"), _uA(
                                _cE("view", _uM("class" to "tips-title"), _uA(
                                    _cE("text", _uM("class" to "tips-title-text"), _tD(_ctx.`$t`("mePayment.yhCard")), 1)
                                )),
                                _cE("view", _uM("class" to "tips-content"), _uA(
                                    _cE("text", _uM("class" to "tips-content-text"), _tD(_ctx.`$t`("mePayment.yhMag")), 1)
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(isCheckingPayment.value)) {
                            // Visible from startPaymentChecking until a successful poll or the
                            // ten-minute timeout sets isCheckingPayment back to false.
                            _cE("view", _uM("key" to 2, "class" to "payment-checking"), _uA(
                                _cE("view", _uM("class" to "loading-icon"), "⏳"),
                                _cE("text", _uM("class" to "checking-text"), _tD(_ctx.`$t`("mePayment.dealStatus")) + "...", 1)
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ))
                ))
            }
        }
        
        /**
         * Built on first access from styles0 and reused after that.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The page declares no props, inject entries or emits; everything it needs comes from the
         * onLoad options.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * The getter builds a new map on each access; its class names match those used by the
         * render function, such as payment-container, qrcode and payment-checking.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("payment-container" to _pS(_uM("backgroundColor" to "#f5f5f5")), "payment-content" to _pS(_uM("paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20)), "order-info" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20, "marginBottom" to 20, "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.1)")), "info-row" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 12, "marginBottom:last-child" to 0)), "info-label" to _pS(_uM("fontSize" to 16, "color" to "#333333")), "info-value" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333")), "price" to _pS(_uM("color" to "#ff6b35", "fontSize" to 18)), "qrcode-container" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 30, "paddingRight" to 30, "paddingBottom" to 30, "paddingLeft" to 30, "textAlign" to "center", "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.1)")), "qrcode-title" to _pS(_uM("marginBottom" to 20)), "qrcode-title-text" to _pS(_uM("fontSize" to 16, "color" to "#333333")), "qrcode" to _pS(_uM("width" to 200, "height" to 200, "marginTop" to 20, "marginRight" to "auto", "marginBottom" to 20, "marginLeft" to "auto")), "payment-tips" to _pS(_uM("marginTop" to 20)), "payment-tips-text" to _pS(_uM("fontSize" to 14, "color" to "#666666")), "bank-payment-tips" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 30, "paddingRight" to 30, "paddingBottom" to 30, "paddingLeft" to 30, "textAlign" to "center", "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.1)")), "tips-title" to _pS(_uM("marginBottom" to 15)), "tips-title-text" to _pS(_uM("fontSize" to 18, "fontWeight" to "bold", "color" to "#333333")), "tips-content-text" to _pS(_uM("fontSize" to 14, "color" to "#666666", "lineHeight" to "20px")), "payment-checking" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20, "marginTop" to 20, "textAlign" to "center", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.1)")), "loading-icon" to _pS(_uM("fontSize" to 20, "marginRight" to 8)), "checking-text" to _pS(_uM("fontSize" to 14, "color" to "#666666")));
            }
    }
}
