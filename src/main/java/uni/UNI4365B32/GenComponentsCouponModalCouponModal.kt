/*
 * Shows a modal with three swipeable tabs (a promotion page, a list of claimable coupons and a
 * free-VIP page) and can claim every loaded coupon at once. The parent controls visibility through
 * the modelValue prop. A watcher copies that prop into the local show ref, and on each open it
 * resets to the first tab and reloads coupons from vipApi. The tab bar and the swiper share the
 * string ref current, so moving either one moves the other. The close icon, the bulk claim and the
 * contact button each emit update:modelValue false so the parent can reset its binding.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSNumber
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.xOpenweb.openWeb

/**
 * 优惠券弹窗组件
 * 显示优惠活动、优惠券领取和VIP免费领取功能
 */
open class GenComponentsCouponModalCouponModal: VueComponent {
    /**
     * Built by the framework with its internal instance; the modelValue delegate below reads
     * through that instance's $props.
     */
    constructor(instance: ComponentInternalInstance): super(instance)
    /**
     * Parent-owned visibility flag; the component does not assign it and instead asks the parent
     * to change it by emitting update:modelValue.
     */
    open var modelValue: Boolean by `$props`

    companion object {
        /**
         * Runs once per component instance; every ref, computed value and handler declared here is
         * captured by the returned render function and lives as long as the component does.
         */
        var setup: (modal: GenComponentsCouponModalCouponModal) -> Any? = fun(modal: GenComponentsCouponModalCouponModal): Any? {
            // The non-null assertion depends on setup running while the framework has a current
            // instance; outside that window it throws.
            val instance = getCurrentInstance()!!
            // Used by the render function to reach $t for template text, while the script handlers
            // translate through i18n instead.
            val ctx = instance.proxy as GenComponentsCouponModalCouponModal
            val renderCache = instance.renderCache
            // Global translator used for toast titles and tab labels; the later non-null
            // assertions assume i18n is installed.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`
            // Forwards to instance.emit; update:modelValue is the only event this component
            // declares.
            fun emits(event: String, vararg args: Any?) {
                instance.emit(event, *args)
            }
            // Local copy of modelValue bound to the modal, kept separate so the modal's own
            // onUpdate:show can write it without touching the prop.
            val show = ref(false)
            // True only while fetchClaimableCoupons awaits its request; while it is set, the
            // coupon tab shows a spinner in place of the list.
            val loading = ref(false)
            val claiming = ref(false)
            // Stays null until the first load ends. After any fetch it holds an array, which is
            // empty on failure or on a non-array reply. Null and empty therefore both render the
            // empty state through hasCoupons.
            val claimableCoupons = ref<UTSArray<UserClaimableCoupon>?>(null)
            // Active tab id as a string: "0", "1" or "2". These match the tab ids and the
            // positions of the three swiper items.
            val current = ref("0")
            // Computed so the labels re-translate when the locale changes; the id order must stay
            // in step with the order of the swiper items in the render tree.
            val tabsList = computed(fun(): UTSArray<TABS_ITEM_INFO> {
                return _uA(
                    TABS_ITEM_INFO(label = i18n!!.global.t("coupon_modal.promotional_activities", null, null), id = "0"),
                    TABS_ITEM_INFO(label = i18n!!.global.t("coupon_modal.coupon", null, null), id = "1"),
                    TABS_ITEM_INFO(label = i18n!!.global.t("coupon_modal.free_vip", null, null), id = "2")
                )
            })
            // Null counts as length 0, so null and [] both give false, while a list of three
            // coupons gives true.
            val hasCoupons = computed(fun(): Boolean {
                return (claimableCoupons.value?.length ?: 0) > 0
            }
            )
            // true as soon as one loaded coupon has not been claimed yet
            val hasUnclaimedCoupons = computed(fun(): Boolean {
                // A list that is still null counts as nothing to claim, so a bulk claim pressed
                // before loading ends only closes the modal and shows a toast.
                if (claimableCoupons.value == null) {
                    return false
                }
                // The count is read once before the loop, and i is a Number because UTS arrays are
                // indexed by Number.
                val coupons = claimableCoupons.value
                val count = coupons?.length ?: 0
                var i: Number = 0
                // Walks the list in order and stops at the first unclaimed entry; [claimed,
                // unclaimed] returns true at i = 1, while an all-claimed list falls through to
                // false.
                while (i < count) {
                    val coupon = coupons?.get(i)
                    if (coupon != null && !coupon.isClaimed) {
                        return true
                    }
                    i++
                }
                return false
            }
            )
            // Wraps the suspend block in a UTSPromise. The watcher calls it without awaiting, so
            // the modal renders at once and the spinner covers the wait.
            fun fetchClaimableCoupons(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Set before the request so the coupon tab switches to its loading branch
                    // right away.
                    loading.value = true

                    try {
                        // Suspends until the request settles; a rejection goes straight to the
                        // catch block below.
                        val res = await(vipApi.reqQueryUserClaimableCoupons())
                        console.log("可领取优惠券：", res)
                        // Any non-array reply, null included, is treated as "no coupons" and not
                        // as an error, so no toast is shown. The cast does not check the shape of
                        // the elements.
                        if (res != null && UTSArray.isArray(res)) {
                            claimableCoupons.value = res as UTSArray<UserClaimableCoupon>;
                        } else {
                            // Replaces any list left from an earlier open, so an odd reply never
                            // shows stale coupons.
                            claimableCoupons.value = UTSArray();
                        }
                    } catch (err: Throwable) {
                        // On failure the list becomes empty, which gives the empty state together
                        // with an error toast.
                        console.error("获取可领取优惠券失败:", err)
                        uni_showToast(ShowToastOptions(
                            title = i18n!!.global.t("coupon_modal.show_title_error", null, null),
                            icon = ("none" as String)
                        ))
                        claimableCoupons.value = UTSArray()
                    } finally{
                        // Runs on success and on failure alike, so the spinner cannot stay on
                        // after the request ends.
                        loading.value = false
                    }
                }
                )
            }
            // Turns an expiry string into year-month-day with zero-padded month and day, falling
            // back to the raw input whenever it cannot be parsed.
            fun formatDate(today: String?): String {
                // Null or empty input gets the translated no-data text and never reaches Date.
                if (today == null || today == "") {
                    return i18n!!.global.t("coupon_modal.no_data", null, null)
                }
                try {
                    val inputDate = Date(today)
                    // An unparseable string yields a Date whose time is NaN; that string is then
                    // shown unchanged.
                    if (UTSNumber.isNaN(inputDate.getTime())) {
                        return today
                    }
                    val year = inputDate.getFullYear()
                    // getMonth is zero-based, so index 2 becomes month 3.
                    val month = inputDate.getMonth() + 1
                    val date = inputDate.getDate()
                    // Pads only values below 10, so month 3 and day 12 give "-03-12" and month 11
                    // and day 5 give "-11-05", each joined after the four-digit year.
                    return "" + year.toString(10) + "-" + (if (month < 10) "0" + month.toString(10) else month) + "-" + (if (date < 10) "0" + date.toString(10) else date)
                } catch (e: Throwable) {
                    console.log("日期格式化失败:", e)
                    return today

                }
            }
            // Sends one receive request per loaded coupon in parallel, then closes the modal and
            // shows a toast whatever the outcome.
            fun handleClaimAllCoupons(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Guard: when nothing is unclaimed, or the list is still null, it closes the
                    // modal and shows a toast without sending any request.
                    if (!hasUnclaimedCoupons.value) {
                        emits("update:modelValue", false)
                        uni_showToast(ShowToastOptions(
                            title = i18n!!.global.t("coupon_modal.no_data_title", null, null),
                            icon = ("none" as String)
                        ))
                        return@w
                    }
                    console.log("领取所有优惠券", claimableCoupons.value)
                    // Raised before the requests and lowered in finally, so it brackets the whole
                    // batch.
                    claiming.value = true

                    try {
                        // Maps every loaded coupon to a reqReceiveCoupon call keyed by
                        // couponSchemaId, whatever its isClaimed value.
                        val requests = claimableCoupons.value?.map({ coupon: UserClaimableCoupon ->
                            vipApi.reqReceiveCoupon(coupon.couponSchemaId)
                        }
                        )
                        // UTSPromise.all rejects as soon as one request rejects, which moves
                        // control to the catch block. A null list becomes an empty array, which
                        // resolves to an empty result.
                        val res = await(UTSPromise.all(requests ?: UTSArray()))
                        // Counts the batch as a success when at least one result is non-null.
                        // [null, obj] gives the success toast, while [null, null] or an empty
                        // result gives the error toast.
                        if (res.some(fun(item): Boolean {
                            if (item != null) {
                                return true
                            }
                            return false
                        }
                        )) {
                            // Both branches close the modal before their toast, so the toast
                            // appears over the page and not over the modal.
                            emits("update:modelValue", false)
                            uni_showToast(ShowToastOptions(
                                title = i18n!!.global.t("coupon_modal.claim_all_success", null, null),
                                icon = ("success" as String)
                            ))
                        } else {
                            emits("update:modelValue", false)
                            uni_showToast(ShowToastOptions(
                                title = i18n!!.global.t("coupon_modal.claim_error", null, null),
                                icon = ("none" as String)
                            ))
                        }
                    } catch (error: Throwable) {
                        console.error("批量领取优惠券失败:", error)
                        // A rejected batch also closes the modal, so the parent's modelValue ends
                        // up false on every path through this handler.
                        emits("update:modelValue", false)
                        uni_showToast(ShowToastOptions(
                            title = i18n!!.global.t("coupon_modal.claim_error", null, null),
                            icon = ("none" as String)
                        ))
                    } finally{
                        // Cleared on every path through the try block.
                        claiming.value = false
                    }
                }
                )
            }
            fun handleTabChange(current_: String) {
                current.value = current_
            }
            // The swiper reports a numeric index; stringifying it (1 becomes "1") keeps current in
            // the same form as the tab ids, so the tab bar follows the swipe.
            fun handleSwiperChange(e: UniSwiperChangeEvent) {
                // Falls back to an empty string if stringify yields null, and parseInt in the
                // render then receives that empty string.
                current.value = JSON.stringify(e.detail.current) ?: ""
            }
            // Hides the modal locally at once, then emits so the parent's modelValue matches; the
            // watcher later sees false and only mirrors it.
            fun handleClose() {
                show.value = false
                emits("update:modelValue", false)
            }
            // A locale value that is not a string falls back to "zh-CN". The result chooses the
            // contact URL and the button spacing.
            val locale = computed(fun(): String {
                val value = i18n!!.global.locale.value
                // typeof guards the cast, so a non-string value never reaches the "as String"
                // conversion.
                return if (UTSAndroid.`typeof`(value) == "string") value as String else "zh-CN"
            }
            )
            // Closes the modal first, then opens a web page chosen by locale through openWeb.
            fun handleContactCustomerService() {
                // Only the exact value "zh-CN" selects the first address; any other locale, such
                // as "en", uses the second.
                val url = if (locale.value == "zh-CN") "https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER" else "https://wa.me/message/MESSAGE_ID_PLACEHOLDER"
                emits("update:modelValue", false)
                openWeb(url)
            }
            // The source reads the prop through the modal instance. With immediate set, the
            // callback also runs during setup, so a modal created already open loads coupons at
            // once.
            watch(fun(): Boolean {
                return modal.modelValue
            }
            , fun(newVal: Boolean){
                // Mirrors the prop into show on every change. Each open also resets to the first
                // tab and reloads, so a list from a previous open is replaced.
                show.value = newVal
                if (newVal) {
                    current.value = "0"
                    fetchClaimableCoupons()
                }
            }
            , WatchOptions(
                immediate = true
            ))
            // Re-runs whenever a reactive value it reads changes. Width and height are fixed, so
            // the modal is 95% wide and sized by its content.
            return fun(): Any? {
                val width = "95%"
                val height = "auto"
                // Each child component is looked up by its tag name on each render and reused
                // across the tree below.
                val iconComponent = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val textComponent = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val tabsComponent = resolveEasyComponent("x-tabs", GenUniModulesTmxUiComponentsXTabsXTabsClass)
                val loadingComponent = resolveEasyComponent("x-loading", GenUniModulesTmxUiComponentsXLoadingXLoadingClass)
                val emptyComponent = resolveEasyComponent("x-empty", GenUniModulesTmxUiComponentsXEmptyXEmptyClass)
                // Tree: a root view, then the modal, then the background image, title row, tab
                // bar, a swiper holding three items, and a close icon. The tab bar writes current,
                // the swiper reads parseInt(current), and a swipe writes back through
                // handleSwiperChange.
                return _cE("view", null, _uA(
                    _cV(resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass), _uM("show" to unref(show), "onUpdate:show" to fun(`value`: Boolean){
                        // The modal reports its own visibility changes here. They only update
                        // show; the parent hears of a close through onClose, which calls
                        // handleClose.
                        trySetRefValue(show, value)
                    }, "show-close" to false, "show-title" to false, "show-footer" to false, "width" to width, "height" to height, "contentPadding" to "0", "bgColor" to "transparent", "onClose" to ::handleClose), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "coupon-wrapper"), _uA(
                                _cE("image", _uM("class" to "coupon-bg-img", "src" to "https://static.example/pte/assets/coupon-bg-2hjX5tFE.png")),
                                _cE("view", _uM("class" to "coupon-content-wrapper"), _uA(
                                    _cE("view", _uM("class" to "flex flex-row mb-10"), _uA(
                                        _cV(iconComponent, _uM("name" to "gift-line", "font-size" to "32px", "color" to "#FFD800")),
                                        _cV(textComponent, _uM("font-size" to "20px", "class" to "text-weight-b ml-8"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // Title text is translated by $t on each render, so it
                                            // follows locale changes.
                                            return _uA(
                                                _tD(ctx.`$t`("coupon_modal.title"))
                                            )
                                        }
                                        ), "_" to 1))
                                    )),
                                    _cV(tabsComponent, _uM("modelValue" to unref(current), "onUpdate:modelValue" to fun(`value`: String){
                                        // A tap on a tab stores that tab's id string, which the
                                        // swiper turns back into an index.
                                        trySetRefValue(current, value)
                                    }, "titleColor" to "#333333", "activeTitleColor" to "#333333", "color" to "rgba(0,0,0,0)", "item-width" to "33.33%", "list" to unref(tabsList), "fontSize" to "14px", "activeFontSize" to "14px", "textStyle" to "font-weight:bold;", "textActiveStyle" to "font-weight:bold;"), null, 8, _uA(
                                        "modelValue",
                                        "list"
                                    )),
                                    _cE("swiper", _uM("class" to "modal-swiper-container", "current" to parseInt(unref(current)), "onChange" to ::handleSwiperChange, "duration" to 300), _uA(
                                        _cE("swiper-item", null, _uA(
                                            _cE("scroll-view", _uM("class" to "tab-content", "scroll-y" to "true"), _uA(
                                                _cE("view", _uM("class" to "promotion-content"), _uA(
                                                    _cE("text", _uM("class" to "promotion-title"), _tD(ctx.`$t`("coupon_modal.promotion_title")), 1),
                                                    _cE("view", _uM("class" to "promotion-item"), _uA(
                                                        _cE("text", _uM("class" to "promotion-icon"), "\uD83D\uDCB0"),
                                                        _cE("text", _uM("class" to "promotion-text"), _tD(ctx.`$t`("coupon_modal.exclusive_coupon")), 1)
                                                    )),
                                                    _cE("view", _uM("class" to "promotion-item"), _uA(
                                                        _cE("text", _uM("class" to "promotion-icon"), "\uD83C\uDF93"),
                                                        _cE("text", _uM("class" to "promotion-text"), _tD(ctx.`$t`("coupon_modal.vip_privilege")), 1)
                                                    )),
                                                    _cE("text", _uM("class" to "promotion-description"), _tD(ctx.`$t`("coupon_modal.promotion_description")), 1),
                                                    _cE("text", _uM("class" to "promotion-description"), _tD(ctx.`$t`("coupon_modal.promotion_description_add")), 1),
                                                    _cE("view", _uM("class" to "customer-service-section", "style" to _nS(_uM("marginTop" to (if (unref(locale) == "zh-CN") {
                                                        "35px"
                                                    } else {
                                                        "8px"
                                                    })))), _uA(
                                                        _cE("view", _uM("class" to "customer-service-btn", "onClick" to ::handleContactCustomerService), _uA(
                                                            _cE("text", _uM("class" to "customer-service-text"), _tD(ctx.`$t`("coupon_modal.add")), 1)
                                                        ))
                                                    ), 4)
                                                ))
                                            ))
                                        )),
                                        _cE("swiper-item", null, _uA(
                                            _cE("scroll-view", _uM("class" to "tab-content", "scroll-y" to "true"), _uA(
                                                _cE("view", _uM("class" to "coupon-content"), _uA(
                                                    if (isTrue(unref(loading))) {
                                                        // Loading is tested first, so the spinner replaces
                                                        // even a list kept from an earlier load. Keys 0, 1
                                                        // and 2 make the framework swap the whole subtree
                                                        // when the branch changes.
                                                        _cE("view", _uM("key" to 0, "class" to "coupon-loading"), _uA(
                                                            _cV(loadingComponent, _uM("size" to "24", "hideText" to true))
                                                        ))
                                                    } else if (isTrue(!unref(hasCoupons))) {
                                                        // Reached when loading is false and the list is null
                                                        // or empty, for example after a failed fetch.
                                                        _cE("view", _uM("key" to 1, "class" to "no-coupons"), _uA(
                                                            _cV(emptyComponent, _uM("title" to "No Data")),
                                                            _cV(textComponent, _uM("font-size" to "14px", "color" to "#999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                // Explanatory text under the empty widget,
                                                                // translated by $t.
                                                                return _uA(
                                                                    _tD(ctx.`$t`("coupon_modal.empty"))
                                                                )
                                                            }
                                                            ), "_" to 1))
                                                        ))
                                                    } else {
                                                        // Renders one card per loaded coupon, whatever its
                                                        // isClaimed value.
                                                        _cE("view", _uM("key" to 2, "class" to "flex flex-col"), _uA(
                                                            _cE(Fragment, null, RenderHelpers.renderList(unref(claimableCoupons), fun(item, key, index, cached): Any {
                                                                // Each card uses the key that renderList supplies,
                                                                // so the framework can match cards across
                                                                // re-renders.
                                                                return _cE("view", _uM("key" to key, "class" to "flex flex-row coupon-item-new mb-16"), _uA(
                                                                    _cE("view", _uM("class" to "coupon-left-part"), _uA(
                                                                        _cV(iconComponent, _uM("name" to "coupon-2-line", "font-size" to "40", "color" to "#FFFFFF"))
                                                                    )),
                                                                    _cE("view", _uM("class" to "coupon-details flex-1"), _uA(
                                                                        _cV(textComponent, _uM("lineHeight" to "1.2", "class" to "mb-5", "font-size" to "16px", "color" to "#ad8211"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                            // Coupon name and description are shown as received
                                                                            // from vipApi, without translation.
                                                                            return _uA(
                                                                                _tD(item.couponName)
                                                                            )
                                                                        }), "_" to 2), 1024),
                                                                        _cV(textComponent, _uM("lineHeight" to "1.2", "class" to "mb-10", "font-size" to "12px", "color" to "#ad8211"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                            return _uA(
                                                                                _tD(item.description)
                                                                            )
                                                                        }
                                                                        ), "_" to 2), 1024),
                                                                        _cE("view", _uM("class" to "flex flex-row flex-row-center-end"), _uA(
                                                                            _cV(textComponent, _uM("lineHeight" to "1.2", "font-size" to "12px", "color" to "#ad8211"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                                // Expiry text is the formatDate result followed by a
                                                                                // space and the translated suffix, so an empty
                                                                                // expireTime shows the no-data text before the
                                                                                // suffix.
                                                                                return _uA(
                                                                                    "" + _tD(formatDate(item.expireTime)) + " " + _tD(ctx.`$t`("coupon_modal.expire_suffix"))
                                                                                )
                                                                            }
                                                                            ), "_" to 2), 1024)
                                                                        )),
                                                                        _cE("view", _uM("class" to _nC(_uA(
                                                                            "coupon-status-tag",
                                                                            if (item.isClaimed) {
                                                                                "claimed"
                                                                            } else {
                                                                                "unclaimed"
                                                                            }
                                                                        ))), _uA(
                                                                            _cV(textComponent, _uM("font-size" to "10px", "color" to "#FFFFFF"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                                // The tag reads as the status label joined to
                                                                                // claimableCount by "*"; an unclaimed coupon with
                                                                                // count 3 shows the unclaim text followed by "*3".
                                                                                // The claimed or unclaimed class picks a green or
                                                                                // orange background.
                                                                                return _uA(
                                                                                    "" + _tD(if (item.isClaimed) {
                                                                                        ctx.`$t`("coupon_modal.claimed")
                                                                                    } else {
                                                                                        ctx.`$t`("coupon_modal.unclaim")
                                                                                    }) + "*" + _tD(item.claimableCount)
                                                                                )
                                                                            }
                                                                            ), "_" to 2), 1024)
                                                                        ), 2)
                                                                    ))
                                                                ))
                                                            }
                                                            ), 128)
                                                        ))
                                                    },
                                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-center mt-15"), _uA(
                                                        _cE("view", _uM("class" to "customer-service-btn", "onClick" to ::handleClaimAllCoupons), _uA(
                                                            _cE("text", _uM("class" to "customer-service-text"), _tD(ctx.`$t`("coupon_modal.claim_all")), 1)
                                                        ))
                                                    ))
                                                ))
                                            ))
                                        )),
                                        _cE("swiper-item", null, _uA(
                                            _cE("scroll-view", _uM("class" to "tab-content", "scroll-y" to "true"), _uA(
                                                _cE("view", _uM("class" to "vip-content"), _uA(
                                                    _cE("text", _uM("class" to "vip-title"), _tD(ctx.`$t`("coupon_modal.free_vip_des")), 1),
                                                    _cE("view", _uM("class" to "vip-price-container"), _uA(
                                                        _cE("view", _uM("class" to "vip-current-price"), _uA(
                                                            _cE("text", _uM("class" to "currency"), "¥"),
                                                            _cE("text", _uM("class" to "price"), "0")
                                                        )),
                                                        _cE("text", _uM("class" to "vip-original-price"), _tD(ctx.`$t`("coupon_modal.original_price")), 1)
                                                    )),
                                                    _cE("text", _uM("class" to "vip-description"), _tD(ctx.`$t`("coupon_modal.limited_time_free")), 1),
                                                    _cE("view", _uM("class" to "customer-service-section", "style" to _nS(_uM("marginTop" to (if (unref(locale) == "zh-CN") {
                                                        "35px"
                                                    } else {
                                                        "8px"
                                                    })))), _uA(
                                                        _cE("view", _uM("class" to "customer-service-btn", "onClick" to ::handleContactCustomerService), _uA(
                                                            _cE("text", _uM("class" to "customer-service-text"), _tD(ctx.`$t`("coupon_modal.add")), 1)
                                                        ))
                                                    ), 4)
                                                ))
                                            ))
                                        ))
                                    ), 40, _uA(
                                        "current"
                                    )),
                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-center mt-10", "onClick" to ::handleClose), _uA(
                                        _cV(iconComponent, _uM("name" to "close-circle-line", "font-size" to "32px", "color" to "#fff"))
                                    ))
                                ))
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "show"
                    ))
                ))
            }
        }

        /**
         * Declared events. The null value means update:modelValue has no payload validator.
         */
        var emits: Map<String, Any?> = _uM(
            "update:modelValue" to null
        )

        /**
         * The Boolean modelValue defaults to false, so a parent that omits the prop keeps the
         * modal closed.
         */
        var props = _nP(_uM(
            "modelValue" to _uM(
                "type" to "Boolean",
                "default" to false
            )
        ))

        /**
         * Names modelValue as the prop whose value is cast to its declared Boolean type.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "modelValue"
        )

        /**
         * No locally registered children; the render resolves each child by name.
         */
        var components: Map<String, CreateVueComponent> = _uM()

        /**
         * Built lazily on first access from styles0 and then reused, so the style map is assembled
         * at most once.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(
                _uA(
                    styles0
                )
            )
        }

        /**
         * The getter builds a new map on each read, and the lazy styles above is the only reader
         * in this class.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys such as ".promotion-content " limit a rule to elements under that ancestor,
                // and keys ending in "::after" or "::before" hold pseudo-element rules. The
                // swiper's height of 330 is lower than the 360 given to tab-content, so each tab
                // scrolls inside the swiper.
                return _uM("coupon-wrapper" to _pS(_uM("position" to "relative", "width" to "100%", "height" to 600)), "coupon-bg-img" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 14, "zIndex" to -1, "width" to "100%", "height" to 502)), "coupon-content-wrapper" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "zIndex" to 1, "paddingTop" to 83, "paddingRight" to 30, "paddingBottom" to 0, "paddingLeft" to 30, "width" to "100%")), "coupon-content" to _pS(_uM("paddingTop" to 20, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "height" to "auto", "minHeight" to 300)), "coupon-loading" to _pS(_uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center", "flexDirection" to "column", "minHeight" to 180)), "no-coupons" to _pS(_uM("display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center", "minHeight" to 180)), "coupon-item-new" to _pS(_uM("position" to "relative", "display" to "flex", "flexDirection" to "row", "alignItems" to "stretch", "overflow" to "hidden", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "boxShadow" to "0 2px 10px rgba(0, 0, 0, 0.1)")), "coupon-left-part" to _pS(_uM("position" to "relative", "display" to "flex", "justifyContent" to "center", "flexDirection" to "column", "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20, "backgroundImage" to "linear-gradient(to bottom right, #ff6b00, #ff9248)", "backgroundColor" to "rgba(0,0,0,0)", "position::after" to "absolute", "top::after" to 0, "right::after" to -12, "width::after" to 24, "height::after" to 24, "backgroundColor::after" to "#ffffff", "borderTopLeftRadius::after" to 12, "borderTopRightRadius::after" to 12, "borderBottomRightRadius::after" to 12, "borderBottomLeftRadius::after" to 12, "position::before" to "absolute", "right::before" to -12, "bottom::before" to -26, "width::before" to 24, "height::before" to 24, "backgroundColor::before" to "#ffffff", "borderTopLeftRadius::before" to 12, "borderTopRightRadius::before" to 12, "borderBottomRightRadius::before" to 12, "borderBottomLeftRadius::before" to 12)), "coupon-details" to _pS(_uM("display" to "flex", "justifyContent" to "center", "flexDirection" to "column", "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "backgroundImage" to "none", "backgroundColor" to "#fef1cf")), "coupon-status-tag" to _pS(_uM("position" to "absolute", "top" to 0, "right" to 0, "paddingTop" to 2, "paddingRight" to 5, "paddingBottom" to 2, "paddingLeft" to 5, "borderTopRightRadius" to 10, "borderBottomLeftRadius" to 10)), "claimed" to _pS(_uM("backgroundColor" to "rgba(43,170,49,0.9)")), "unclaimed" to _pS(_uM("backgroundColor" to "rgba(255,107,0,0.9)")), "coupon-claim-btn" to _pS(_uM("minWidth" to 180)), "modal-swiper-container" to _pS(_uM("width" to "100%", "height" to 330)), "tab-content" to _pS(_uM("width" to "100%", "height" to 360)), "promotion-content" to _pS(_uM("width" to "100%", "backgroundImage" to "none", "backgroundColor" to "#ffffff4f", "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "promotion-title" to _uM(".promotion-content " to _uM("fontSize" to 15, "fontWeight" to "bold", "lineHeight" to 1.2, "color" to "#ff6b00", "marginTop" to 10, "textAlign" to "center")), "promotion-item" to _uM(".promotion-content " to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginTop" to 12, "paddingTop" to 10, "paddingRight" to 12, "paddingBottom" to 10, "paddingLeft" to 12, "backgroundImage" to "linear-gradient(to bottom right, #fff5f0, #ffe8dc)", "backgroundColor" to "rgba(0,0,0,0)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "boxShadow" to "0 2px 8px rgba(255, 107, 0, 0.1)")), "promotion-icon" to _uM(".promotion-content .promotion-item " to _uM("marginRight" to 15, "fontSize" to 24)), "promotion-text" to _uM(".promotion-content .promotion-item " to _uM("fontSize" to 13, "fontWeight" to "600", "lineHeight" to 1.2, "color" to "#333333", "whiteSpace" to "normal", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "promotion-description" to _uM(".promotion-content " to _uM("marginTop" to 8, "fontSize" to 14, "fontWeight" to "500", "lineHeight" to 1.2, "color" to "#666666", "textAlign" to "center")), "vip-content" to _pS(_uM("display" to "flex", "alignItems" to "center", "flexDirection" to "column", "backgroundImage" to "none", "backgroundColor" to "#ffffff4f", "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "vip-title" to _uM(".vip-content " to _uM("marginBottom" to 12, "fontSize" to 22, "fontWeight" to "bold", "color" to "#eebe77")), "vip-price-container" to _uM(".vip-content " to _uM("marginBottom" to 16)), "vip-current-price" to _uM(".vip-content .vip-price-container " to _uM("marginBottom" to 10, "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center")), "currency" to _uM(".vip-content .vip-price-container .vip-current-price " to _uM("marginRight" to 5, "fontSize" to 20, "verticalAlign" to "top", "fontWeight" to "bold", "color" to "#e74c3c")), "price" to _uM(".vip-content .vip-price-container .vip-current-price " to _uM("fontSize" to 50, "fontWeight" to "bold", "color" to "#e74c3c")), "vip-original-price" to _uM(".vip-content .vip-price-container " to _uM("fontSize" to 14, "textDecorationLine" to "line-through", "color" to "#999999")), "vip-bottom-section" to _uM(".vip-content " to _uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "gap" to "20px", "width" to "100%", "backgroundImage" to "none", "backgroundColor" to "#fdf6ec", "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)), "vip-description" to _uM(".vip-content " to _uM("fontSize" to 14, "fontWeight" to "bold", "lineHeight" to 1.6, "textAlign" to "center", "color" to "#73767a", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "vip-qrcode" to _uM(".vip-content .vip-qrcode-container " to _uM("width" to 100, "height" to 100, "objectFit" to "contain", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8), ".qrcode-container " to _uM("marginTop" to 16, "marginRight" to 16, "marginBottom" to 16, "marginLeft" to 16, "objectFit" to "cover", "width" to 100, "height" to 100, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "qrcode-container" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "width" to "100%")), "customer-service-section" to _pS(_uM("marginTop" to 8, "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "customer-service-btn" to _pS(_uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 24, "paddingBottom" to 12, "paddingLeft" to 24, "backgroundColor" to "#ffd800", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "minWidth" to 120)), "customer-service-text" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold", "color" to "#ffffff")))
            }

        /**
         * Attributes passed by a parent that are not declared props fall through to the root view.
         */
        var inheritAttrs = true

        /**
         * Nothing is injected from ancestor components.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
    }
}
