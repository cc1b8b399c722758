/*
 * Runs the VIP purchase page. On load, the valid products are fetched into payCardData, and the
 * selected product is derived from cardType. The buy button passes that product, with the install
 * channel, to the buy flow. setupLambda99GenCreateOrderFn creates orders for a payment number. On
 * the Google Play path, startGoogleBuy launches the native purchase through MamoBilling and sends
 * the purchase token to the server for checking; payWith instead opens the payment page for the
 * order it created. The native purchase answers on another thread, so its result is posted back to
 * the event loop, while UTSEventLoop.pending counts the outstanding answer.
 */
package uni.UNI4365B32

import com.android.billingclient.api.BillingClient
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getAppBaseInfo as uni_getAppBaseInfo
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.nativeBilling.MamoBilling

/**
 * Buying VIP: the products this user can buy (with the best coupon's price), and the buy action:
 * on the Google channel an order is created and paid through Play Billing, on other channels a
 * payment method is chosen, the order created and the payment page opened. Only a paid order makes
 * the user VIP (the server decides; getUserInfo reads it back).
 */
open class GenPagesMeVipVip : io.dcloud.uniapp.framework.Page {
    /**
     * Each hook is registered with this instance at construction. Scrolling updates
     * xProvitae.scrollTop; resize, hide, ready and show are emitted as global events, and ready
     * also sets xProvitae.pageReady.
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
        // Creates the order of the selected product for a payment method (7: Google Play).
        fun setupLambda99GenCreateOrderFn(selectedCard: ComputedRef<ValidProductResponse>, i18n: UvueI18n, cardId: Number): UTSPromise<PaymentResponse> {
            // The order is for the product selectedCard holds at call time. A coupon id is sent
            // only when it is non-empty, and a missing productId is sent as an empty string.
            return wrapUTSPromise(suspend {
                val card = selectedCard.value
                val couponId = card.couponId
                val res = await(vipApi.reqCreateOrder(CreateOrderRequest(productId = card.productId ?: "", payment = cardId, clientName = "android", couponIds = if (couponId != null && couponId != "") _uA(couponId) else null)))
                // A null answer is thrown as a UTSError with the localised order-failed text,
                // which rejects the returned promise; payWith turns that rejection into a toast.
                if (res == null) {
                    throw UTSError(i18n.global.t("meVip.orderFailed", null, null))
                }
                res
            })
        }
        // An ISO date as year-month-day; no date means not a member.
        fun setupLambda99GenTransformDateFn(i18n: UvueI18n, date: String): String {
            if (date == "") {
                return i18n.global.t("meVip.notVip", null, null)
            }
            val d = Date(date)
            // getMonth is zero-based, hence the +1. Month and day are padded to two digits, so
            // getMonth 2 with getDate 4 gives -03-04.
            return i18n.global.t("meVip.expireAt", _uO("date" to d.getFullYear().toString(10) + "-" + (d.getMonth() + 1).toString(10).padStart(2, "0") + "-" + d.getDate().toString(10).padStart(2, "0")), null)
        }
        // The buy button: with a product chosen, handleBuy runs for the install channel.
        @Suppress("UNCHECKED_CAST")
        fun setupLambda13(selectedCard: ComputedRef<*>, i18n: UvueI18n, payCardData: Ref<*>, createOrder: KFunction<*>, channel: Ref<*>, startGoogleBuy: Function2<*, *, *>, showPayMethod: Ref<*>, transformDate: Function1<*, *>): Any? {
            // The star-projected arguments are cast back to their real types. selectedCard always
            // yields a product because its computed falls back to an empty one.
            val card = selectedCard.value as ValidProductResponse
            // With no products, or a product without a productId, the user is asked to choose one
            // and nothing is started.
            if ((payCardData.value as UTSArray<ValidProductResponse>).length == 0 || card.productId == null) {
                uni_showToast(ShowToastOptions(title = i18n.global.t("meVip.chooseProduct", null, null), icon = "none"))
                return null
            }
            return wrapUTSPromise<Unit>(suspend {
                try {
                    // Errors that escape the buy flow are logged and shown as the order-failed
                    // toast.
                    companionSetup1HandleBuy11(channel as Ref<String>, createOrder as KFunction<UTSPromise<PaymentResponse>>, startGoogleBuy as Function2<String, String, Unit>, selectedCard as ComputedRef<ValidProductResponse>, showPayMethod as Ref<Boolean>)
                } catch (e: Throwable) {
                    console.error("下单失败:", e)
                    uni_showToast(ShowToastOptions(title = i18n.global.t("meVip.orderFailed", null, null), icon = "none"))
                }
            })
        }
        var setup: (__props: GenPagesMeVipVip) -> Any? = fun(__props: GenPagesMeVipVip): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMeVipVip
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            val payCardData = ref(UTSArray<ValidProductResponse>())
            val cardType = ref("")
            val showPayMethod = ref(false)
            // Read once at setup, and an empty string when the platform reports no channel.
            val channel = ref(uni_getAppBaseInfo(null).channel ?: "")
            // Picks the product whose name equals cardType, failing that the first product. With
            // no products it returns an empty ValidProductResponse, which the buy check rejects
            // because the list is empty.
            val selectedCard = computed(fun(): ValidProductResponse {
                return payCardData.value.find(fun(item: ValidProductResponse): Boolean {
                    return item.name == cardType.value
                }) ?: (if (payCardData.value.length > 0) payCardData.value[0] else ValidProductResponse())
            })
            val createOrder = GenPagesMeVipVipCompanionSetup1CreateOrder1(selectedCard, i18n)
            val transformDate = GenPagesMeVipVipCompanionSetup1TransformDate1(i18n)
            // Google Play: the purchase screen answers through the billing callback, off the loop.
            val startGoogleBuy = fun(productId: String, orderId: String) {
                val activity = UTSAndroid.getUniActivity()
                // Without an activity, only a toast is shown. This happens before the loading mask
                // and the pending count, so neither has to be undone.
                if (activity == null) {
                    uni_showToast(ShowToastOptions(title = i18n.global.t("meVip.payFailed", null, null), icon = "none"))
                    return
                }
                // The mask blocks taps until the billing answer hides it.
                uni_showLoading(ShowLoadingOptions(title = "", mask = true))
                // Counted as work off the loop until the one answer is back on it.
                val answered = java.util.concurrent.atomic.AtomicBoolean(false)
                // Raised before executePay and lowered only in the posted block below, so each
                // purchase started here owns exactly one increment and one decrement.
                UTSEventLoop.pending.incrementAndGet()
                MamoBilling.getInstance().executePay(activity, productId, orderId, BillingClient.ProductType.INAPP, fun(success: Boolean, res: UTSJSONObject) {
                    // Only the first callback is handled; any later one returns here, so the count
                    // is lowered only once.
                    if (!answered.compareAndSet(false, true)) {
                        return
                    }
                    // UI calls and the server check run on the event loop, not in the callback's
                    // own thread.
                    UTSEventLoop.post {
                        try {
                            // The mask is hidden before the server check, so verification runs
                            // without it.
                            uni_hideLoading(null)
                            if (!success) {
                                console.error("Google 支付失败:", res)
                                uni_showToast(ShowToastOptions(title = i18n.global.t("meVip.payFailed", null, null), icon = "none"))
                            } else {
                                // The token comes from the first purchase in the result list; a
                                // missing list or token sends an empty string.
                                val purchase = (res["result"] as? List<*>)?.firstOrNull() as? UTSJSONObject
                                val token = purchase?.get("purchaseToken")?.toString() ?: ""
                                // The server checks the order; VIP comes only from an order it finds paid.
                                vipApi.reqGoogleCertificate(GoogleCertificateParams(orderId = orderId, transactionId = token, sku = productId)).then(fun(_: Any?) {
                                    // The profile is read again only after the server accepts the
                                    // order, and then the success toast is shown.
                                    getUserInfo()
                                    uni_showToast(ShowToastOptions(title = i18n.global.t("mePayment.dealSuccess", null, null), icon = "success"))
                                }).catch__3(fun(e: Any?) {
                                    console.error("校验订单失败:", e)
                                    uni_showToast(ShowToastOptions(title = i18n.global.t("meVip.payFailed", null, null), icon = "none"))
                                })
                            }
                        } finally {
                            // Lowered in finally, so a throw in the handling above still releases
                            // the count.
                            UTSEventLoop.pending.decrementAndGet()
                        }
                    }
                })
            }
            // handleBuy bundles every dependency of the buy button and is called with no arguments
            // from it.
            val handleBuy = GenPagesMeVipVipExternalSyntheticLambda13(selectedCard, i18n, payCardData, createOrder, channel, startGoogleBuy as Function2<String, String, Unit>, showPayMethod, transformDate)
            // Other channels: the order of the chosen method, paid on the payment page.
            val payWith = fun(payment: Number) {
                // The method sheet closes before the order request, so a failed order shows only
                // the toast.
                showPayMethod.value = false
                createOrder.invoke(payment).then(fun(res: PaymentResponse) {
                    // directUrl is URI-encoded so that its own ? and & stay inside one query
                    // value. The price is the discount price, else the full price, else 0.
                    uni_navigateTo(NavigateToOptions(url = "/pages/me/vip/payment?payment=" + payment.toString(10) + "&orderId=" + (res.orderId ?: "") + "&directUrl=" + (encodeURIComponent(res.directUrl ?: "") ?: "") + "&price=" + (res.discountPrice ?: res.price ?: 0).toString(10)))
                }).catch__3(fun(e: Any?) {
                    console.error("下单失败:", e)
                    uni_showToast(ShowToastOptions(title = i18n.global.t("meVip.orderFailed", null, null), icon = "none"))
                })
            }
            // Products are loaded once per page load; companionSetup1GetValidProductList11
            // receives cardType as well as the list.
            onLoad(fun(_: OnLoadOptions) {
                wrapUTSPromise<Unit>(suspend {
                    companionSetup1GetValidProductList11(payCardData, cardType)
                })
            }, __ins)
            // Back from the payment page: the profile is read again, so a paid order shows as VIP.
            onPageShow(fun() {
                getUserInfo()
            }, __ins)
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val _component_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
                return _cE("view", _uM("class" to "vip-page"), _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "bg-color" to "#f8e4b0"), _uM(
                        "left" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cV(_component_x_icon, _uM("name" to "arrow-left-s-line", "font-size" to "38px", "onClick" to fun() {
                                uni_navigateBack(null)
                            })))
                        }),
                        "title" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_tD(_ctx.`$t`("me.vip")))
                        }),
                        "_" to 1
                    )),
                    _cE("view", _uM("class" to "vip-state"), _uA(
                        _cE("text", _uM("class" to "vip-state-text"), _tD(transformDate.invoke(if (isVip.value) (userStore.userInfo?.additionalInfo?.vip ?: "") else "")), 1),
                        _cE("text", _uM("class" to "vip-desc"), _tD(_ctx.`$t`("common.vip_desc3")), 1)
                    )),
                    _cE(Fragment, null, RenderHelpers.renderList(payCardData.value, fun(item: ValidProductResponse, i: Number, __index: Number, _cached: Any?): Any {
                        // A card counts as chosen when its productId equals the selected
                        // product's, and then gets the check mark and the highlight style.
                        val on = selectedCard.value.productId == item.productId
                        return _cE("view", _uM("key" to i, "class" to _nC(_uA("vip-card", _uM("vip-card-on" to on))), "onClick" to fun() {
                            // Tapping a card selects it by name; a card without a name sets an
                            // empty cardType.
                            cardType.value = item.name ?: ""
                        }), _uA(
                            _cE("text", _uM("class" to "vip-card-name"), (if (on) "(✓) " else "( ) ") + _tD(item.name), 1),
                            _cE("text", _uM("class" to "vip-card-desc"), _tD(item.description), 1),
                            if (item.discountPrice != null) {
                                // With a discount, the discounted price comes first and the
                                // original follows in parentheses.
                                _cE("text", _uM("class" to "vip-card-price"), _tD(item.discountPrice) + " (" + _tD(item.price) + ")", 1)
                            } else {
                                _cE("text", _uM("class" to "vip-card-price"), _tD(item.price), 1)
                            }
                        ), 10, _uA("onClick"))
                    }), 128),
                    _cE("view", _uM("class" to "vip-footer"), _uA(
                        _cV(_component_x_button, _uM("onClick" to fun() {
                            handleBuy()
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_tD(_ctx.`$t`("me.vips")))
                        }), "_" to 1))
                    )),
                    _cV(_component_x_modal, _uM("show" to showPayMethod.value, "onUpdate:show" to fun(v: Boolean) {
                        showPayMethod.value = v
                    }, "title" to _ctx.`$t`("mePayment.paymentMethod"), "showFooter" to false, "showClose" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(_uA<Number>(1, 2), fun(payment: Number, i: Number, __index: Number, _cached: Any?): Any {
                                return _cE("text", _uM("key" to i, "class" to "pay-method", "onClick" to fun() {
                                    payWith(payment)
                                }), _tD(_ctx.`$t`("mePayment.dealType." + payment.toString(10))), 9, _uA("onClick"))
                            }), 128)
                        )
                    }), "_" to 1))
                ))
            }
        }
        /**
         * Normalised from styles0 once, on first use.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("vip-page" to _pS(_uM("flexGrow" to 1, "backgroundColor" to "#f7f8fa")), "vip-state" to _pS(_uM("margin" to 16, "padding" to 16, "borderRadius" to 12, "backgroundColor" to "#2b2b2b")), "vip-state-text" to _pS(_uM("color" to "#f8e4b0", "fontSize" to 16, "fontWeight" to "bold")), "vip-desc" to _pS(_uM("color" to "#cccccc", "marginTop" to 6)), "vip-card" to _pS(_uM("marginTop" to 0, "marginRight" to 16, "marginBottom" to 12, "marginLeft" to 16, "padding" to 16, "borderRadius" to 12, "backgroundColor" to "#ffffff")), "vip-card-on" to _pS(_uM("backgroundColor" to "#fff6cc")), "vip-card-name" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold")), "vip-card-desc" to _pS(_uM("color" to "#666666", "marginTop" to 4)), "vip-card-price" to _pS(_uM("color" to "#e25141", "fontSize" to 18, "marginTop" to 6)), "vip-footer" to _pS(_uM("padding" to 16)), "pay-method" to _pS(_uM("paddingTop" to 12, "paddingBottom" to 12, "textAlign" to "center")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
