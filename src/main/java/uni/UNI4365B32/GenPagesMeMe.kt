/*
 * Builds the "me" profile page: a header with the avatar, a VIP badge and the user name, a VIP
 * card, two shortcut tiles, a list of record pages, a settings list with language, policy and
 * contact entries, a logout button and a version label. The class constructor forwards page
 * lifecycle events to global events and to xProvitae. The companion's setup function keeps a
 * reactive locale and a languageVisible flag. On page load it refreshes the tab bar, listens for
 * "languageChanged" and either sends a logged-out user to the login page or loads the user info.
 * Every page show reloads the locale from storage and refreshes the tab bar once if the language
 * changed while the page was away. The returned render function is rebuilt reactively from
 * isLoggedIn, isVip, the user store and locale.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.extapi.NavigateToFail
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onUnload
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.xSvgU.XSvgUComponent
import uts.sdk.modules.xOpenweb.openWeb

/**
 * Page component whose instance behaviour comes from the companion's setup, props and styles. The
 * constructor only wires lifecycle hooks that publish page events to the rest of the program.
 */
open class GenPagesMeMe : Page {
    /**
     * Each hook is registered against the same component instance (`__ins`), so it fires only for
     * this page's lifecycle. These hooks are separate from the onLoad and onPageShow hooks
     * registered inside setup, and both sets stay active together.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        // Copies every scroll offset into shared xProvitae state, so code outside this page can
        // read the latest scrollTop without holding a reference to the page.
        onPageScroll(fun(options: OnPageScrollOptions) {
            xProvitae.scrollTop = options.scrollTop
        }
        , __ins!!)
        // Rebroadcasts a resize of this page as the global "onResize" event. The empty callback
        // passes nothing to listeners beyond the event itself.
        onResize(fun(_: OnResizeOptions) {
            uni__emit("onResize", fun() {})
        }
        , __ins!!)
        // Empty at the class level; the load work (tab bar, event listener, login redirect) is in
        // the onLoad hook registered by setup.
        onLoad(fun(_: OnLoadOptions) {
        }
        , __ins!!)
        // Publishes "onHide" whenever the page is hidden, for example when another page is pushed
        // on top of it.
        onPageHide(fun() {
            uni__emit("onHide", fun() {})
        }
        , __ins!!)
        // Emits "onReady" first and sets the shared ready flag afterwards. A listener that reacts
        // to the event therefore still sees pageReady as false.
        onReady(fun() {
            uni__emit("onReady", fun() {})
            // Set once the first render is ready and never reset here, so the flag stays true for
            // the rest of the page's life.
            xProvitae.pageReady = true
        }
        , __ins!!)
        onPageShow(fun() {
            // Publishes "onShow" on every show, including the return from a child page such as the
            // language picker.
            uni__emit("onShow", fun() {})
        }
        , __ins!!)
    }
    /**
     * Holds the component definition the framework reads: setup, props, emits, inject and styles
     * are shared by every instance of this page.
     */
    companion object {
        /**
         * Runs once per page instance. It sets up reactive state and lifecycle hooks, then returns
         * the render closure that the framework calls again on each reactive change.
         */
        var setup: (__props: GenPagesMeMe) -> Any = fun(__props: GenPagesMeMe): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMeMe
            val _cache = __ins.renderCache
            // A second handle to the same current instance. Its proxy supplies the i18n object
            // used for the messages in callbacks, while the template uses `_ctx.$t`.
            val instance = getCurrentInstance()!!
            val proxy = instance.proxy!!
            // Non-null asserted, so setup throws at page creation if the app has no i18n plugin
            // installed on the proxy.
            val i18n = proxy.`$i18n`!!
            // Starts as "zh-CN" until the first onPageShow overwrites it from storage. Both
            // computed labels and openWebLink branch on this value.
            val locale = ref("zh-CN")
            // Label shown next to the language entry. Only the exact string "en-US" yields
            // "English"; any other code, such as "zh-CN" or "fr", falls to the second escaped
            // label.
            val languageText = computed<String>(fun(): String {
                return if (locale.value == "en-US") {
                    "English"
                }
                 else {
                    "\u4E2D\u6587"
                }
            }
            )
            // Follows the same rule as languageText: an exact "en-US" match gives the English
            // prompt, and every other locale gives the escaped prompt text.
            val languagetFxt = computed<String>(fun(): String {
                return if (locale.value == "en-US") {
                    "Choose Language"
                }
                 else {
                    "\u9009\u62E9\u8BED\u8A00"
                }
            }
            )
            // Navigates to the path as given and does not itself check login state. The check
            // lives in onLoad, which redirects logged-out users away before these handlers can
            // normally be reached. On failure it logs the error and shows a translated toast with
            // no icon.
            val navigateWithLoginCheck = fun(path: String) {
                // The fail callback runs only when the framework rejects the navigation, for
                // example for an unknown route. Success needs no handler.
                navigateTo(NavigateToOptions(url = path, fail = fun(err: NavigateToFail){
                    console.error("Navigation failed:", err)
                    // The translated message is cast to String here, while the equivalent toast in
                    // handleInfo passes the result without a cast.
                    showToast(ShowToastOptions(title = i18n.global.t("me.msg.1", null, null) as String, icon = "none"))
                }
                ))
            }
            // Delegates entirely to the package-level loginOut. It is bound to the logout button,
            // which is rendered only while isLoggedIn is true.
            val loginOut = fun() {
                uni.UNI4365B32.loginOut()
            }
            // Bound to both the name area and the arrow in the header. The current login state
            // picks the destination: the user detail page when logged in, or the login page
            // otherwise.
            val handleInfo = fun() {
                console.log("handleInfo", isLoggedIn.value)
                // Reads isLoggedIn at click time rather than at render time, so a state change
                // after render still routes correctly.
                if (isLoggedIn.value) {
                    navigateWithLoginCheck("/pages/user/userDetail");
                } else {
                    // Goes straight to the login page rather than through navigateWithLoginCheck,
                    // and on failure only shows the toast without logging the error.
                    navigateTo(NavigateToOptions(url = "/pages/user/login", fail = fun(_: NavigateToFail){
                        showToast(ShowToastOptions(title = i18n.global.t("me.msg.1", null, null), icon = "none"))
                    }
                    ))
                }
            }
            // Formats the VIP date text for the card. A missing date returns the "me.msg.2"
            // message. Otherwise it returns the "me.msg.3" prefix followed by the parsed date.
            fun genTransformDateFn(date: String?): String {
                // Covers a user with no VIP date, and also the case where userInfo or
                // additionalInfo is null, since the safe-call chain at the call site yields null
                // then too.
                if (date == null) {
                    return i18n.global.t("me.msg.2", null, null)
                }
                // xDate parses the raw string. Its handling of malformed input is not checked
                // here.
                val d = xDate(date)
                // The pattern gives a four-digit year, then a two-digit month and a two-digit day
                // joined by hyphens. It is appended directly after the translated prefix with no
                // separator, so any spacing must be part of the "me.msg.3" text.
                return i18n.global.t("me.msg.3", null, null) + d.format("YYYY-MM-DD")
            }
            // A function reference, so the template can call fmtDate with the nullable VIP field
            // on every render.
            val fmtDate = ::genTransformDateFn
            // Only logs a cancel message for a language switch; it changes no state.
            fun genOncancelFn() {
                console.log("\u53D6\u6D88\u8BED\u8A00\u5207\u6362")
            }
            val oncancel = ::genOncancelFn
            // Set by the "languageChanged" listener and cleared on the next page show after the
            // tab bar is refreshed. This defers the tab bar update until the page is visible
            // again.
            val languageVisible = ref<Boolean>(false)
            // Opens the localized legal document for the given key
            val openWebLink = fun(key: String) {
                // Picks one of two fixed documents per key. For each known key, an exact "zh-CN"
                // locale selects the Chinese document and any other locale selects the English
                // one.
                var url: String = "";
                // Keys must match exactly; the two settings cells pass "Terms_and_Conditions" and
                // "Privacy_Policy". A different key leaves url at its initial value.
                if (key == "Terms_and_Conditions") {
                    if (locale.value == "zh-CN") {
                        url = "https://legal.example/assets/Terms_and_Conditions_zh.html"
                    } else {
                        url = "https://legal.example/assets/Terms_and_Conditions_en.html"
                    }
                } else if (key == "Privacy_Policy") {
                    if (locale.value == "zh-CN") {
                        url = "https://legal.example/assets/Privacy_Policy_zh.html"
                    } else {
                        url = "https://legal.example/assets/Privacy_Policy_en.html"
                    }
                }
                // Opens the chosen address with the openWeb module from uts.sdk.modules.
                openWeb(url);
            }
            // Runs on every show, so a locale chosen on the language page takes effect in the
            // labels as soon as the user returns.
            onPageShow(fun() {
                // Reads the locale code the i18n setup stores under "uVueI18nLocale". The result
                // is cast to String, so a stored value of another type would throw here.
                val _localeCode = getStorageSync("uVueI18nLocale") as String
                // A stored non-empty code wins. Otherwise the locale resets to "zh-CN", matching
                // the initial ref value.
                if (_localeCode != "") {
                    locale.value = _localeCode
                }
                else {
                    locale.value = "zh-CN"
                }
                // Refresh tab bar labels after a language change elsewhere
                if (languageVisible.value == true) {
                    // Called only after a "languageChanged" event has been seen since the last
                    // show, so a plain return from another page does not repeat the tab bar
                    // update.
                    setTabBarLanguage()
                    // Cleared after the refresh so the next show skips it unless another
                    // "languageChanged" event arrives first.
                    languageVisible.value = false
                }
            })
            // The tab bar labels are set once on load. Later changes come through the
            // languageVisible flag on page show.
            onLoad(fun(_: OnLoadOptions){
                setTabBarLanguage()
                // Only raises the flag and does no work while the page may be hidden. The listener
                // is removed again in onUnload.
                uni__on("languageChanged", fun(){
                    languageVisible.value = true
                }
                )
                // isLoggedIn is read as a reactive value. Its `.value` is cast to Boolean before
                // the comparison.
                val loggedIn = isLoggedIn
                // A logged-out user is pushed to the login page. The early return skips
                // getUserInfo, so no user fetch is attempted without a login.
                if (loggedIn.value as Boolean == false) {
                    navigateTo(NavigateToOptions(url = "/pages/user/login"))
                    return
                }
                // Reached only when logged in. It fills the user store that the header, VIP badge
                // and VIP card read during render.
                getUserInfo()
            }
            )
            onUnload(fun(){
                // Passes null as the callback, which drops this event's listeners without naming
                // this page's specific handler.
                uni__off("languageChanged", null)
            }
            )
            // Render closure. The framework calls it again whenever a reactive value it read
            // changes, such as isLoggedIn, isVip, locale or the user store's userInfo.
            return fun(): Any {
                // The four ui components are resolved by tag name on each render instead of
                // through the empty components map in the companion.
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_sheet = resolveEasyComponent("x-sheet", GenUniModulesTmxUiComponentsXSheetXSheetClass)
                val _component_x_cell = resolveEasyComponent("x-cell", GenUniModulesTmxUiComponentsXCellXCellClass)
                // The root is a scroll-view with flex 1, so the whole profile scrolls as one
                // column. The trailing 4 is the patch flag for a dynamic style.
                return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1", "background-color" to "#fafafb"))), _uA(
                    _cV(_component_x_sheet, _uM("round" to _uA(
                        "0"
                    ), "margin" to _uA(
                        "0"
                    ), "padding" to _uA(
                        "20",
                        "20",
                        "20",
                        "0"
                    ), "linearGradient" to _uA(
                        "bottom",
                        "rgb(255,216,  4)",
                        "rgb(255,244,184)"
                    )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // Header slot content. The status-bar-height padding keeps the avatar row
                        // below the system status bar, since the gradient sheet starts at the top
                        // of the screen.
                        return _uA(
                            _cE("view", _uM("class" to "flex flex-row flex-row-center-between mt-20", "style" to _nS(_uM("padding-top" to "var(--status-bar-height)"))), _uA(
                                _cE("view", _uM("class" to "flex flex-row flex-row-center-start", "style" to _nS(_uM("flex" to "1", "overflow" to "visible"))), _uA(
                                    _cE("view", _uM("class" to "avatar-container mr-10"), _uA(
                                        _cE("image", _uM("class" to "avatar", "src" to unref(getUserStore()).userInfo?.avatar), null, 8, _uA(
                                            "src"
                                        )),
                                        if (isTrue(unref(isVip))) {
                                            // The VIP badge sits absolutely at the avatar
                                            // container's bottom-right corner. "key" 0 marks this
                                            // v-if branch so it can be swapped cleanly with the
                                            // placeholder.
                                            _cE("view", _uM("key" to 0, "class" to "vip-text-con"), _uA(
                                                _cE("text", _uM("class" to "vip-text-text"), "VIP")
                                            ))
                                        } else {
                                            // The comment-node placeholder for the v-if branch
                                            // keeps the child position stable when isVip is false.
                                            _cC("v-if", true)
                                        }
                                    )),
                                    _cE("view", _uM("onClick" to handleInfo, "class" to "name"), _uA(
                                        _cE("text", _uM("class" to "text text-weight-b"), _tD(if (unref(isLoggedIn)) {
                                            // Safe-call access shows nothing when userInfo has not
                                            // loaded yet, for example right after onLoad calls
                                            // getUserInfo.
                                            unref(getUserStore()).userInfo?.displayName
                                        } else {
                                            // Logged-out users see the translated "me.nologin"
                                            // text instead of a name. Patch flag 1 marks the text
                                            // as the only dynamic part.
                                            _ctx.`$t`("me.nologin")
                                        }
                                        ), 1)
                                    ))
                                ), 4),
                                _cE("view", _uM("class" to "flex flex-row flex-row-center-start", "onClick" to handleInfo), _uA(
                                    _cE(XSvgUComponent.name, _uM("src" to "/static/images/me/right-arrow-circle.svg", "width" to 22, "height" to 22, "style" to _nS(_uM("width" to "22px", "height" to "22px"))), null, 4)
                                ))
                            ), 4),
                            _cE("view", _uM("class" to "vip-card flex flex-row flex-row-center-between", "onClick" to fun(){
                                // Tapping anywhere on the VIP card opens the VIP page. The same
                                // card shows the formatted VIP date and the renew or complete
                                // label.
                                navigateWithLoginCheck("/pages/me/vip/vip")
                            }
                            ), _uA(
                                _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                    _cE(XSvgUComponent.name, _uM("src" to "/static/images/me/vip-icon.svg", "width" to 54, "height" to 54, "style" to _nS(_uM("width" to "54px", "height" to "54px"))), null, 4)
                                )),
                                _cE("view", _uM("class" to "vip-info flex flex-col flex-col-center-start flex-1 ml-12"), _uA(
                                    _cE("text", _uM("class" to "vip-title"), _tD(_ctx.`$t`("me.vip")), 1),
                                    _cE("text", _uM("class" to "vip-desc mt-8"), _tD(fmtDate(unref(getUserStore()).userInfo?.additionalInfo?.vip)), 1)
                                )),
                                _cE("view", _uM("class" to "vip-btn flex flex-row flex-row-center-between pl-12 pr-8 py-4"), _uA(
                                    _cV(_component_x_text, _uM("font-size" to "12px"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Button label: VIP users get "me.renew" and everyone else
                                        // gets "me.msComplte", decided by isVip on each render.
                                        return _uA(
                                            _tD(if (unref(isVip)) {
                                                _ctx.`$t`("me.renew")
                                            } else {
                                                _ctx.`$t`("me.msComplte")
                                            })
                                        )
                                    }
                                    ), "_" to 1)),
                                    _cV(_component_x_icon, _uM("class" to "", "name" to "arrow-right-s-line", "fontSize" to "18px", "color" to "#5c5c5d"))
                                ))
                            ), 8, _uA(
                                "onClick"
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "linearGradient"
                    )),
                    _cV(_component_x_sheet, _uM("margin" to _uA(
                        "0"
                    ), "padding" to _uA(
                        "20"
                    ), "round" to _uA(
                        "0"
                    ), "color" to "#FAFAFB"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // Two equal-width tiles (flex 1 each, 84px tall) lead to the vocabulary
                        // and favorites pages. Patch flag 12 combines dynamic props (8) and
                        // dynamic style (4).
                        return _uA(
                            _cE("view", _uM("class" to "flex-row flex-row-center-between"), _uA(
                                _cE("view", _uM("onClick" to fun(){
                                    // The tile's translated title comes from "me.words", and the
                                    // fixed subtitle below it stays in English in every locale.
                                    navigateWithLoginCheck("/pages/me/words/index")
                                }
                                , "class" to "flex-col flex-col-center-start pl-16 round-12 flex-1", "style" to _nS(_uM("height" to "84px", "background-color" to "rgb(255, 246, 198)"))), _uA(
                                    _cV(_component_x_text, _uM("font-size" to "16px", "color" to "#333", "_style" to "font-weight:bold;"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(_ctx.`$t`("me.words"))
                                        )
                                    }
                                    ), "_" to 1)),
                                    _cV(_component_x_text, _uM("font-size" to "14px", "color" to "#848484", "class" to "mt-4"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Fixed English subtitle; it does not follow the locale.
                                        return _uA(
                                            "Vocabulary"
                                        )
                                    }
                                    ), "_" to 1))
                                ), 12, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("onClick" to fun(){
                                    // Second tile, with a left margin of 12 to space it from the
                                    // first. Its subtitle is also a fixed English word.
                                    navigateWithLoginCheck("/pages/me/favorites/favorites")
                                }
                                , "class" to "flex-col flex-col-center-start pl-16 round-12 ml-12 flex-1", "style" to _nS(_uM("height" to "84px", "background-color" to "rgb(252, 229, 229)"))), _uA(
                                    _cV(_component_x_text, _uM("font-size" to "16px", "color" to "#333", "_style" to "font-weight:bold;"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(_ctx.`$t`("me.questions"))
                                        )
                                    }
                                    ), "_" to 1)),
                                    _cV(_component_x_text, _uM("font-size" to "14px", "color" to "#848484", "class" to "mt-4"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            "Collection"
                                        )
                                    }
                                    ), "_" to 1))
                                ), 12, _uA(
                                    "onClick"
                                ))
                            )),
                            _cV(_component_x_sheet, _uM("margin" to _uA(
                                "0",
                                "20",
                                "0",
                                "12"
                            ), "padding" to _uA(
                                "0",
                                "8",
                                "0",
                                "8"
                            ), "round" to _uA(
                                "12"
                            ), "color" to " #fff"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // Record list. Each x-cell has link set to false and supplies its
                                // own arrow in the "right" slot. A tap goes through
                                // navigateWithLoginCheck to the matching page.
                                return _uA(
                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                        "0"
                                    ), "padding" to _uA(
                                        "16",
                                        "0",
                                        "12",
                                        "0"
                                    ), "link" to false, "class" to "", "onClick" to fun(){
                                        // Order history entry. Unlike the cells below, its label
                                        // view is a single row without the between-aligned
                                        // wrapper.
                                        navigateWithLoginCheck("/pages/me/orderList/orderList")
                                    }
                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "flex-row flex-row-center-start"), _uA(
                                                _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                    _cE(XSvgUComponent.name, _uM("src" to "/static/images/me/my-order.svg", "width" to 22, "height" to 22, "style" to _nS(_uM("width" to "22px", "height" to "22px"))), null, 4)
                                                )),
                                                _cV(_component_x_text, _uM("_class" to "text-weight-b ml-20", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(_ctx.`$t`("me.myOrder"))
                                                    )
                                                }
                                                ), "_" to 1))
                                            ))
                                        )
                                    }), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The right slot draws the grey arrow-right-s-line icon.
                                        // The same 26px arrow is repeated in every cell of both
                                        // lists.
                                        return _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "fontSize" to "26px", "color" to "#B9B9B9"))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "onClick"
                                    )),
                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                        "0"
                                    ), "padding" to _uA(
                                        "16",
                                        "0",
                                        "12",
                                        "0"
                                    ), "link" to false, "class" to "", "onClick" to fun(){
                                        // Practice records live under the index module's practice
                                        // folder, so the path leaves the "me" section.
                                        navigateWithLoginCheck("/pages/index/practice/PraticeRecords/PraticeRecords")
                                    }
                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "flex-row flex-row-center-between"), _uA(
                                                _cE("view", _uM("class" to "flex-row flex-row-center-start"), _uA(
                                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                        _cE(XSvgUComponent.name, _uM("src" to "/static/images/me/list/10.svg", "width" to 22, "height" to 22, "style" to _nS(_uM("width" to "22px", "height" to "22px"))), null, 4)
                                                    )),
                                                    _cV(_component_x_text, _uM("_class" to "text-weight-b ml-20", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(_ctx.`$t`("me.praRecords"))
                                                        )
                                                    }
                                                    ), "_" to 1))
                                                ))
                                            ))
                                        )
                                    }), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "fontSize" to "26px", "color" to "#B9B9B9"))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "onClick"
                                    )),
                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                        "0"
                                    ), "padding" to _uA(
                                        "16",
                                        "0",
                                        "12",
                                        "0"
                                    ), "link" to false, "class" to "", "onClick" to fun(){
                                        // Mock exam records, also routed outside the "me" folder.
                                        navigateWithLoginCheck("/pages/index/mockExam/ExamRecords/ExamRecords")
                                    }
                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "flex-row flex-row-center-between"), _uA(
                                                _cE("view", _uM("class" to "flex-row flex-row-center-start"), _uA(
                                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                        _cE(XSvgUComponent.name, _uM("src" to "/static/images/me/list/11.svg", "width" to 22, "height" to 22, "style" to _nS(_uM("width" to "22px", "height" to "22px"))), null, 4)
                                                    )),
                                                    _cV(_component_x_text, _uM("_class" to "text-weight-b ml-20", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(_ctx.`$t`("me.records"))
                                                        )
                                                    }
                                                    ), "_" to 1))
                                                ))
                                            ))
                                        )
                                    }), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "fontSize" to "26px", "color" to "#B9B9B9"))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "onClick"
                                    )),
                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                        "0"
                                    ), "padding" to _uA(
                                        "16",
                                        "0",
                                        "12",
                                        "0"
                                    ), "link" to false, "class" to "", "onClick" to fun(){
                                        // Practice review page, labelled with the nested
                                        // translation key "me.practiceReview.title".
                                        navigateWithLoginCheck("/pages/me/practiceReview/practiceReview")
                                    }
                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "flex-row flex-row-center-between"), _uA(
                                                _cE("view", _uM("class" to "flex-row flex-row-center-start"), _uA(
                                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                        _cE(XSvgUComponent.name, _uM("src" to "/static/images/me/list/12.svg", "width" to 22, "height" to 22, "style" to _nS(_uM("width" to "22px", "height" to "22px"))), null, 4)
                                                    )),
                                                    _cV(_component_x_text, _uM("_class" to "text-weight-b ml-20", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(_ctx.`$t`("me.practiceReview.title"))
                                                        )
                                                    }
                                                    ), "_" to 1))
                                                ))
                                            ))
                                        )
                                    }), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "fontSize" to "26px", "color" to "#B9B9B9"))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "onClick"
                                    )),
                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                        "0"
                                    ), "padding" to _uA(
                                        "16",
                                        "0",
                                        "12",
                                        "0"
                                    ), "link" to false, "class" to "", "onClick" to fun(){
                                        // Feedback page. Its icon is drawn at 24px, slightly
                                        // larger than the 22px icons of the other cells.
                                        navigateWithLoginCheck("/pages/feedBack/feedBack")
                                    }
                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "flex-row flex-row-center-between"), _uA(
                                                _cE("view", _uM("class" to "flex-row flex-row-center-start"), _uA(
                                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                        _cE(XSvgUComponent.name, _uM("src" to "/static/images/me/list/13.svg", "width" to 24, "height" to 24, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                                                    )),
                                                    _cV(_component_x_text, _uM("_class" to "text-weight-b ml-20", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(_ctx.`$t`("me.feedback"))
                                                        )
                                                    }
                                                    ), "_" to 1))
                                                ))
                                            ))
                                        )
                                    }), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "fontSize" to "26px", "color" to "#B9B9B9"))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "onClick"
                                    ))
                                )
                            }
                            ), "_" to 1)),
                            _cV(_component_x_sheet, _uM("margin" to _uA(
                                "0",
                                "0",
                                "0",
                                "0"
                            ), "padding" to _uA(
                                "0",
                                "8",
                                "0",
                                "8"
                            ), "round" to _uA(
                                "12"
                            ), "color" to " #fff"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // Settings list in a second rounded white sheet. It holds the
                                // language, privacy, terms and contact entries.
                                return _uA(
                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                        "0"
                                    ), "padding" to _uA(
                                        "16",
                                        "0",
                                        "12",
                                        "0"
                                    ), "link" to false, "class" to "", "onClick" to fun(){
                                        // Opens the language page. Choosing a language there is
                                        // expected to emit "languageChanged" and store the new
                                        // code, which this page picks up on its next show.
                                        navigateWithLoginCheck("/pages/me/language/language")
                                    }
                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "flex-row flex-row-center-between"), _uA(
                                                _cE("view", _uM("class" to "flex-row flex-row-center-start"), _uA(
                                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                        _cE(XSvgUComponent.name, _uM("src" to "/static/images/me/list/2.svg", "width" to 22, "height" to 22, "style" to _nS(_uM("width" to "22px", "height" to "22px"))), null, 4)
                                                    )),
                                                    _cV(_component_x_text, _uM("_class" to "text-weight-b ml-20", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(_ctx.`$t`("me.language"))
                                                        )
                                                    }
                                                    ), "_" to 1))
                                                )),
                                                _cV(_component_x_text, _uM("class" to "text-weight-b", "font-size" to "14px", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // Shows the current language name from languageText.
                                                    // It re-renders when onPageShow updates locale.
                                                    return _uA(
                                                        _tD(languageText.value)
                                                    )
                                                }
                                                ), "_" to 1))
                                            ))
                                        )
                                    }), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "fontSize" to "26px", "color" to "#B9B9B9"))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "onClick"
                                    )),
                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                        "0"
                                    ), "padding" to _uA(
                                        "16",
                                        "0",
                                        "12",
                                        "0"
                                    ), "link" to false, "class" to "", "onClick" to fun(){
                                        // Opens the privacy document in the web view for the
                                        // current locale instead of navigating to an app page.
                                        openWebLink("Privacy_Policy")
                                    }
                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "flex-row flex-row-center-start"), _uA(
                                                _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                    _cE(XSvgUComponent.name, _uM("src" to "/static/images/me/list/7.svg", "width" to 22, "height" to 22, "style" to _nS(_uM("width" to "22px", "height" to "22px"))), null, 4)
                                                )),
                                                _cV(_component_x_text, _uM("_class" to "text-weight-b ml-20", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(_ctx.`$t`("me.ys"))
                                                    )
                                                }
                                                ), "_" to 1))
                                            ))
                                        )
                                    }), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "fontSize" to "26px", "color" to "#B9B9B9"))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "onClick"
                                    )),
                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                        "0"
                                    ), "padding" to _uA(
                                        "16",
                                        "0",
                                        "12",
                                        "0"
                                    ), "link" to false, "class" to "", "onClick" to fun(){
                                        // Opens the terms document in the same way, with the
                                        // "Terms_and_Conditions" key.
                                        openWebLink("Terms_and_Conditions")
                                    }
                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "flex-row flex-row-center-start"), _uA(
                                                _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                    _cE(XSvgUComponent.name, _uM("src" to "/static/images/me/list/8.svg", "width" to 22, "height" to 22, "style" to _nS(_uM("width" to "22px", "height" to "22px"))), null, 4)
                                                )),
                                                _cV(_component_x_text, _uM("_class" to "text-weight-b ml-20", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(_ctx.`$t`("me.yh"))
                                                    )
                                                }
                                                ), "_" to 1))
                                            ))
                                        )
                                    }), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "fontSize" to "26px", "color" to "#B9B9B9"))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "onClick"
                                    )),
                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                        "0"
                                    ), "padding" to _uA(
                                        "16",
                                        "0",
                                        "12",
                                        "0"
                                    ), "link" to false, "class" to "", "onClick" to fun(){
                                        // Contact page, labelled with the "me.phone" translation
                                        // key.
                                        navigateWithLoginCheck("/pages/me/contac/contac")
                                    }
                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "flex-row flex-row-center-start"), _uA(
                                                _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                    _cE(XSvgUComponent.name, _uM("src" to "/static/images/me/list/1.svg", "width" to 22, "height" to 22, "style" to _nS(_uM("width" to "22px", "height" to "22px"))), null, 4)
                                                )),
                                                _cV(_component_x_text, _uM("_class" to "text-weight-b ml-20", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(_ctx.`$t`("me.phone"))
                                                    )
                                                }
                                                ), "_" to 1))
                                            ))
                                        )
                                    }), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "fontSize" to "26px", "color" to "#B9B9B9"))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "onClick"
                                    ))
                                )
                            }), "_" to 1)),
                            if (isTrue(unref(isLoggedIn))) {
                                // The logout sheet appears only while isLoggedIn is true. "key" 0
                                // pairs it with the placeholder below for v-if diffing.
                                _cV(_component_x_sheet, _uM("key" to 0, "margin" to _uA(
                                    "40",
                                    "20",
                                    "40",
                                    "0"
                                ), "padding" to _uA(
                                    "0"
                                )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The full-width bordered pill calls loginOut on tap. Patch
                                    // flag 4 marks its width style as dynamic.
                                    return _uA(
                                        _cE("view", _uM("onClick" to loginOut, "class" to "flex flex-row flex-row-center-center logout-btn", "style" to _nS(_uM("width" to "100%"))), _uA(
                                            _cV(_component_x_text, _uM("font-size" to "16px", "color" to "#000000", "class" to "text-weight-b"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(_ctx.`$t`("me.logout"))
                                                )
                                            }
                                            ), "_" to 1))
                                        ), 4)
                                    )
                                }
                                ), "_" to 1))
                            } else {
                                // Placeholder comment node when logged out, keeping the sheet's
                                // sibling positions unchanged.
                                _cC("v-if", true)
                            }
                        )
                    }
                    ), "_" to 1)),
                    _cE("text", _uM("class" to "version-text"), "v1.8.6")
                ), 4)
            }
        }

        /**
         * Attributes passed by a parent fall through to the root scroll-view.
         */
        var inheritAttrs = true
        /**
         * The page injects nothing, declares no events and takes no props; the empty maps satisfy
         * the component definition.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Empty normalized props, so propsNeedCastKeys has nothing to cast.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        /**
         * Left empty because the render function resolves x-text, x-icon, x-sheet and x-cell by
         * name at render time.
         */
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Computed once on first access, by normalizing the styles0 table. Later reads reuse the
         * same map.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so each read builds a new map. It is read once through the lazy styles
         * property.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Maps class names to native style props. An entry keyed by a parent selector,
                // such as "vip-text-text" under ".vip-text-con ", applies only inside that parent.
                // Sizes are plain numbers; for example the avatar is 64 by 64 with radius 30 on
                // each corner, and the logout pill is 44 high with radius 22, half its height.
                return _uM("avatar" to _pS(_uM("borderTopLeftRadius" to 30, "borderTopRightRadius" to 30, "borderBottomRightRadius" to 30, "borderBottomLeftRadius" to 30, "backgroundColor" to "#ffffff", "width" to 64, "height" to 64)), "avatar-container" to _pS(_uM("position" to "relative", "overflow" to "visible")), "vip-img" to _pS(_uM("position" to "absolute", "right" to 0, "bottom" to 0, "width" to 20, "height" to 20, "zIndex" to 99)), "vip-text-con" to _pS(_uM("position" to "absolute", "right" to 0, "bottom" to 0, "width" to 32, "backgroundColor" to "#3b2a1a", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "textAlign" to "center", "paddingTop" to 1, "paddingRight" to 0, "paddingBottom" to 1, "paddingLeft" to 0)), "vip-text-text" to _uM(".vip-text-con " to _uM("fontSize" to 12, "color" to "#ffd36a", "textAlign" to "center", "fontWeight" to "bold")), "flex" to _pS(_uM("display" to "flex")), "name" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 64, "justifyContent" to "center")), "text" to _uM(".name " to _uM("fontSize" to 20, "color" to "#333333")), "info" to _pS(_uM("fontSize" to 16, "color" to "#666666", "marginTop" to 10)), "vip-card" to _pS(_uM("backgroundColor" to "#000000", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "marginTop" to 24, "boxShadow" to "0 4px 16px rgba(255, 215, 0, 0.15)", "alignItems" to "center")), "vip-btn" to _uM(".vip-card " to _uM("backgroundImage" to "linear-gradient(to bottom right, #f7d774, #e9b84a)", "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14)), "vip-icon-img" to _uM(".vip-icon " to _uM("width" to 24, "height" to 24, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "marginRight" to 12)), "vip-level" to _pS(_uM("fontSize" to 18, "color" to "#ffffff", "fontWeight" to "bold")), "vip-info" to _pS(_uM("justifyContent" to "center")), "vip-title" to _pS(_uM("fontSize" to 14, "color" to "#f4dc9c", "fontWeight" to "bold")), "vip-desc" to _pS(_uM("fontSize" to 12, "color" to "#b9b9b9")), "xcellRight" to _pS(_uM("paddingLeft" to 0)), "logout-btn" to _pS(_uM("height" to 44, "backgroundImage" to "none", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e5e5e5", "borderRightColor" to "#e5e5e5", "borderBottomColor" to "#e5e5e5", "borderLeftColor" to "#e5e5e5")), "version-text" to _pS(_uM("color" to "#b9b9b9", "textAlign" to "center", "fontSize" to 14)))
            }
    }
}
