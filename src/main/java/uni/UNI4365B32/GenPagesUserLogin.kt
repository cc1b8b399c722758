/*
 * Builds the login page: a form for account name, password and a policy checkbox, plus Google and
 * WeChat sign-in images placed below the form. `setup` creates the shared state: the `form`
 * component ref, the `localForm` model, the rule maps and the `config` locale. It also defines the
 * handlers and returns the render function that binds them to the components. Every login path
 * first asks the `form` ref to validate, then calls `userApi`; on a non-null reply it passes the
 * two tokens to `setLogin` and switches to the index tab. `onLoad` must run before the user acts,
 * since it sets the locale and prefills the form from `registerInfo`.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.request
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.extapi.switchTab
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
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.snSigninGoogle.SignInParams
import uts.sdk.modules.snSigninGoogle.SignInResult
import uts.sdk.modules.snSigninGoogle.getIdToken
import uts.sdk.modules.snSigninGoogle.isSupportGMS
import uts.sdk.modules.snSigninGoogle.signIn
import uts.sdk.modules.snSigninWeixin.WXApiRegInfo
import uts.sdk.modules.snSigninWeixin.WXApiSignInReq
import uts.sdk.modules.snSigninWeixin.WXApiSignInResult
import uts.sdk.modules.snSigninWeixin.registerApp
import uts.sdk.modules.snSigninWeixin.wxLogin
import uts.sdk.modules.xOpenweb.openWeb

/**
 * Page class whose per-instance constructor wires page lifecycle hooks, while its companion holds
 * the component options and `setup` logic.
 */
open class GenPagesUserLogin : Page {
    /**
     * Hooks are registered against `__ins`, so each page instance gets its own listeners; most of
     * them only re-emit the page event under a fixed name with an empty callback.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // Keeps the latest vertical scroll offset on `xProvitae` so other code can read it
            // without its own scroll listener.
            xProvitae.scrollTop = options.scrollTop
        }, __ins)
        onResize(fun(options: OnResizeOptions) {
            `$emit`("onResize", fun() {})
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
        }, __ins)
        onPageHide(fun() {
            `$emit`("onHide", fun() {})
        }, __ins)
        onReady(fun() {
            `$emit`("onReady", fun() {})
            // The flag is set only after the `onReady` event has been emitted.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            `$emit`("onShow", fun() {})
        }, __ins)
    }
    /**
     * Static component options read by the framework. There are no props, emits, injects or
     * registered components, so every child is resolved by name at render time.
     */
    companion object {
        var inheritAttrs: Boolean = true
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var emits: Map<String, Any?> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Built once on first access from `styles0`, so later reads reuse the same normalized map.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Runs once per page instance. It creates the reactive state and handlers, registers
         * `onLoad`, and returns the render closure that captures all of them.
         */
        var setup: (__props: GenPagesUserLogin) -> Any? = fun(__props: GenPagesUserLogin): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx: GenPagesUserLogin = __ins.proxy as GenPagesUserLogin
            val _cache = __ins.renderCache
            // Read once here and dereferenced with `!!` in the rule messages and toasts, so a
            // missing i18n instance would throw at that use.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`
            // Filled by the render function through `"ref" to form`, so it stays null until the
            // form is mounted; the handlers use `!!` and must only be triggered from the rendered
            // page.
            val form = ref<GenUniModulesTmxUiComponentsXFormXForm?>(null)
            // WeChat login validates only the `agreePolicy` field, so the user must tick the
            // checkbox, but account and password may be empty.
            val wechatLogin = fun() {
                val formData = form.value!!.valid(_uA("agreePolicy"))
                if (!formData.valid) {
                    return
                }
                // Registration is repeated on every tap, immediately before `wxLogin` is called.
                registerApp(WXApiRegInfo("YOUR_WECHAT_APP_ID", "https://app.example/applink/"))
                wxLogin(WXApiSignInReq("wechat_sdk_demo_test", "snsapi_userinfo"), fun(result: WXApiSignInResult) {
                    console.log(result.success, "触发")
                    // Only a successful result that carries a code reaches the server exchange.
                    // Any other result is only logged, with no toast.
                    if (result.success && result.code != null) {
                        // Exchanges the WeChat code for tokens. A null reply does nothing, while a
                        // rejected promise logs the error and shows the generic login-error toast.
                        userApi.reqWechatLogin(result.code as String).then(fun(res: LoginResponse?) {
                            if (res != null) {
                                console.log("pet登录成功，设置登录状态")
                                setLogin(res.access_token, res.refresh_token)
                                switchTab(SwitchTabOptions(url = "/pages/index/index"))
                            }
                        }).`catch`(fun(error: Any?) {
                            console.error("pte登录失败:", error)
                            showToast(ShowToastOptions(title = i18n!!.global.t("user.login.login_error", null, null), icon = "none"))
                        })
                    }
                })
            }
            // Two-way bound to the form's `modelValid`; the form is given `watchValidStatus` false
            // and the handlers call `valid` themselves.
            val formValid = ref<Boolean>(false)
            // Rules are keyed by rule name, not form field: the render function looks up
            // "username", "password" and "agreePolicy" here and attaches them to the fields
            // "user", "pass" and "agreePolicy". Each rule casts the value to String, so a
            // non-String value throws instead of failing validation.
            var examRules = Map<String, UTSArray<FORM_RULE>>(_uA(
                _uA("username", _uA(FORM_RULE(type = "string", rule = fun(value: Any?): Boolean {
                    // Any non-empty string passes: "a" is valid, "" is not.
                    return (value as String).length > 0
                }, message = i18n!!.global.t("user.login.rules.username", null, null), triggerType = "blur"))),
                _uA("password", _uA(FORM_RULE(type = "number", rule = fun(value: Any?): Boolean {
                    return (value as String).length > 0
                }, message = i18n.global.t("user.login.rules.password", null, null)))),
                _uA("agreePolicy", _uA(FORM_RULE(type = "string", rule = fun(value: Any?): Boolean {
                    console.log("agreePolicy", value as String)
                    // Passes only for the exact string "1". `localForm` starts with "0", so this
                    // fails until the checkbox writes "1".
                    return value == "1"
                }, message = i18n.global.t("user.login.rules.agreePolicy", null, null))))
            ))
            // Used instead of `examRules` for the account field when `isOverseas` is false. It
            // applies the same non-empty check with a different message key.
            var customRules = Map<String, UTSArray<FORM_RULE>>(_uA(
                _uA("username", _uA(FORM_RULE(type = "string", rule = fun(value: Any?): Boolean {
                    return (value as String).length > 0
                }, message = i18n.global.t("user.register.rules.str_phone", null, null), triggerType = "blur")))
            ))
            val userInfo = ref<USER_TYPE>(USER_TYPE(user = "", password = "", type = "", user_id = "", gender = 0, head_man_root = "", verify_authority = _uA(), has_change_pwd = _uA()))
            // Model bound to the form and its inputs. The field names here ("user", "pass",
            // "agreePolicy") are the keys that `submitByClick` later finds in `formData`.
            val localForm = ref<LOGIN_TYPE>(LOGIN_TYPE(user = "", pass = "", agreePolicy = "0"))
            onMounted(fun() {
            })
            // Password login. An empty array passed to `valid` checks every field, whereas the
            // social logins pass only "agreePolicy".
            val submitByClick = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val data = form.value!!.valid(_uA())
                    console.log(data.valid)
                    // Any exception inside this block, including a failed `reqLogin`, is caught
                    // below and only logged, so the user sees no toast for it.
                    try {
                        if (!data.valid) {
                            return@w
                        }
                        var username = ""
                        var password = ""
                        // Picks the two values out of the validated form data by key; other keys
                        // are ignored, and a missing key leaves its variable as "".
                        for (item in data.formData) {
                            if (item.key == "pass") {
                                password = item.value as String
                            }
                            if (item.key == "user") {
                                username = item.value as String
                            }
                        }
                        // The password is JSON-encoded before encryption, so "abc" becomes the
                        // five characters "abc" wrapped in double quotes. The cipher text is then
                        // URI-encoded, with a null result falling back to "".
                        val encrypted = encrypt(JSON.stringify(password)!!)
                        val encoded = encodeURIComponent(encrypted) ?: ""
                        // `await` suspends until `reqLogin` settles; a rejection surfaces as a
                        // Throwable caught below.
                        val userinfo = await(
                            userApi.reqLogin(
                                LoginForm(username, encoded, "owner", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password")
                            )
                        )
                        // A null reply leaves the user on this page with no message. On success
                        // the register info is cleared, the tab switch is requested, and then the
                        // tokens are stored.
                        if (userinfo != null) {
                            clearRegisterInfo()
                            switchTab(SwitchTabOptions(
                                url = "/pages/index/index"
                            ))
                            setLogin(userinfo.access_token, userinfo.refresh_token)
                        }
                    } catch (err: Throwable) {
                        console.error("登录失败:", err)
                    }
                })
            }
            // Both navigation helpers push a page onto the stack, so the user can return to this
            // login page.
            val toRegister = fun() {
                navigateTo(NavigateToOptions(url = "/pages/user/register"))
            }
            val toForget = fun() {
                navigateTo(NavigateToOptions(url = "/pages/user/forget"))
            }
            // Google sign-in needs Play services; without them a toast is shown and false stops
            // `googleSignIn` before any network call.
            val checkGms = fun(): Boolean {
                if (isSupportGMS()) {
                    return true
                }
                showToast(ShowToastOptions(title = i18n!!.global.t("user.login.cehck_gms", null, null), icon = "none"))
                return false
            }
            // Resolves true when Google's script host answers a HEAD request, false otherwise
            val checkGoogleAccess = fun(): UTSPromise<Boolean> {
                // The masked loading overlay opens here. The fail branch closes it, while on
                // success it stays up until `googleSignIn` closes it from a later callback.
                showLoading(ShowLoadingOptions(title = "", mask = true))
                // Any response within 3000 ms, whatever its status code, resolves true; a timeout
                // or network error resolves false. The promise never rejects.
                return UTSPromise<Boolean>({ resolve, _ ->
                    request<Any>(RequestOptions(url = "https://apis.google.com/js/platform.js", method = "HEAD", timeout = 3000, success = fun(res: RequestSuccess<Any>) {
                        resolve(true)
                    }, fail = fun(err: RequestFail) {
                        resolve(false)
                        hideLoading(null)
                    }))
                })
            }
            // Google login runs in order: policy-checkbox validation, the Play services check, the
            // reachability probe, interactive sign-in, ID-token retrieval, and then the server
            // exchange. Each early step returns without going further on failure.
            val googleSignIn = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val formData = form.value!!.valid(_uA("agreePolicy"))
                    if (!formData.valid) {
                        return@w
                    }
                    // Computed from the system platform and used only to choose which client ID is
                    // passed to `signIn`.
                    val isAndroid = getSystemInfoSync().platform == "android"
                    if (!checkGms()) {
                        return@w
                    }
                    val androidClientId = "YOUR_ANDROID_GOOGLE_CLIENT_ID"
                    val otherClientId = "YOUR_GOOGLE_CLIENT_ID"
                    // Suspends until the HEAD probe settles; because that promise only resolves,
                    // this always yields a Boolean.
                    val ishas = await(checkGoogleAccess())
                    // On false, the probe's fail branch has already closed the loading overlay, so
                    // only the network-error toast remains.
                    if (ishas == false) {
                        showToast(ShowToastOptions(title = i18n!!.global.t("user.login.google_neterror", null, null), icon = "none"))
                    } else {
                        signIn(SignInParams(
                            if (isAndroid) androidClientId else otherClientId
                        ), fun(result: SignInResult) {
                            // A result code of 0 takes the token path; any other code logs the
                            // result, closes the loading overlay and shows the login-error toast.
                            if (numberEquals(result.code, 0)) {
                                // The token is requested in a second callback after sign-in; only
                                // a result code of 0 sends it to the server.
                                getIdToken(fun(resultCode: Number, idToken: String) {
                                    if (numberEquals(resultCode, 0)) {
                                        // Both outcomes of the server call close the loading
                                        // overlay. Success stores the tokens and switches tab, a
                                        // null reply only closes it, and a rejection adds the
                                        // error toast.
                                        userApi.reqGoogleLogin(idToken).then(fun(res: LoginResponse?) {
                                            hideLoading(null)
                                            if (res != null) {
                                                console.log("pet登录成功，设置登录状态")
                                                setLogin(res.access_token, res.refresh_token)
                                                switchTab(SwitchTabOptions(
                                                    url = "/pages/index/index"
                                                ))
                                            }
                                        }).`catch`(fun(error: Any?) {
                                            console.error("pte登录失败:", error)
                                            hideLoading(null)
                                            showToast(ShowToastOptions(
                                                title = i18n!!.global.t("user.login.login_error", null, null),
                                                icon = "none"
                                            ))
                                        })
                                    } else {
                                        // A non-zero token result code is logged and reported with
                                        // its own toast key.
                                        console.error("获取 Google ID Token 失败", resultCode)
                                        showToast(ShowToastOptions(
                                            title = i18n!!.global.t("user.login.id_token_error", null, null),
                                            icon = "none"
                                        ))
                                    }
                                })
                            } else {
                                console.log("Google 登录失败", result)
                                hideLoading(null)
                                showToast(ShowToastOptions(
                                    title = i18n!!.global.t("user.login.login_error", null, null),
                                    icon = "none"
                                ))
                            }
                        })
                    }
                })
            }
            // Locale used to pick the logo and the language of the policy pages. It stays "zh-CN"
            // unless `onLoad` finds a non-empty stored locale.
            val config = ref("zh-CN")
            // Maps a policy key to the page for the current locale. Only "zh-CN" selects the
            // Chinese page; any other locale, such as "en-US", gets the English one.
            val openLangueazePolitic = fun(url: String) {
                val openpolitic = if (url == "Terms_and_Conditions") {
                    if (config.value == "zh-CN") "https://app.example/assets/Terms_and_Conditions_zh.html" else "https://app.example/assets/Terms_and_Conditions_en.html"
                } else if (url == "Privacy_Policy") {
                    if (config.value == "zh-CN") "https://app.example/assets/Privacy_Policy_zh.html" else "https://app.example/assets/Privacy_Policy_en.html"
                } else {
                    ""
                }
                // The chosen page is opened with `openWeb` from this app.
                openWeb(openpolitic)
            }
            // Runs when the page loads. `getUserIpInfo` is called first, then the locale is read,
            // then the form is prefilled.
            onLoad(fun(options: OnLoadOptions) {
                getUserIpInfo()
                val locale_val = getStorageSync("uVueI18nLocale")
                // Storage can return a non-string value, so the type is checked before the cast;
                // an empty string keeps the "zh-CN" default.
                if (locale_val != null && UTSAndroid.`typeof`(locale_val) == "string") {
                    val locale = locale_val as String
                    if (locale != "") {
                        config.value = locale
                    }
                }
                // Prefills account and password from `registerInfo`, using "" where a value is
                // null.
                localForm.value.user = registerInfo.value.email ?: ""
                localForm.value.pass = registerInfo.value.password ?: ""
            })
            // Render closure re-run on every reactive change. It resolves the library components
            // by tag name and returns a fragment containing the status bar, background, logo,
            // greetings, form and social-login row.
            return fun(): Any? {
                val _component_x_input = resolveEasyComponent("x-input", GenUniModulesTmxUiComponentsXInputXInputClass)
                val _component_x_form_item = resolveEasyComponent("x-form-item", GenUniModulesTmxUiComponentsXFormItemXFormItemClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val _component_x_checkbox = resolveEasyComponent("x-checkbox", GenUniModulesTmxUiComponentsXCheckboxXCheckboxClass)
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_x_form = resolveEasyComponent("x-form", GenUniModulesTmxUiComponentsXFormXFormClass)
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("class" to "status_bar")),
                    _cE("image", _uM("class" to "bg", "src" to "/static/images/circle/bg.png")),
                    _cE("image", _uM("class" to "logo", "src" to if (config.value == "zh-CN") "/static/logo-zh.png" else "/static/logo-en.png", "mode" to "aspectFit"), null, 8, _uA(
                        "src"
                    )),
                    _cE("text", _uM("class" to "welcome-text"), _tD(_ctx.`$t`("user.welcome")), 1),
                    _cE("text", _uM("class" to "tip-text"), _tD(_ctx.`$t`("user.greeting")), 1),
                    _cE("view", _uM("class" to "form-container"), _uA(
                        _cV(_component_x_form, _uM("modelValid" to formValid.value, "onUpdate:modelValid" to fun(`$event`: Boolean) {
                            formValid.value = `$event`
                        }, "watchValidStatus" to false, "modelValue" to localForm.value, "onUpdate:modelValue" to fun(`$event`: LOGIN_TYPE) {
                            localForm.value = `$event`
                        }, "label-direction" to "vertical", "ref_key" to "form", "ref" to form, "error-auto-page" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                if (isTrue(unref(isOverseas))) {
                                    // Overseas mode uses the "username" rule from `examRules` with
                                    // username texts. The other branch uses `customRules` with
                                    // phone texts. Both bind the field "user" to `localForm.user`,
                                    // and the distinct keys 0 and 1 make a switch mount a fresh
                                    // item.
                                    _cV(_component_x_form_item, _uM("key" to 0, "cell-padding" to _uA("0", "0"), "showBottomBorder" to false, "rule" to unref(examRules).get("username")!!, "field" to "user", "label" to _ctx.`$t`("user.login.username_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_input, _uM("round" to "30", "darkBgColor" to "", "left-icon" to "account-pin-circle-fill", "placeholder" to _ctx.`$t`("user.login.username_placeholder"), "modelValue" to localForm.value.user, "onUpdate:modelValue" to fun(`$event`: String) {
                                                localForm.value.user = `$event`
                                            }), null, 8, _uA(
                                                "placeholder",
                                                "modelValue",
                                                "onUpdate:modelValue"
                                            ))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "rule",
                                        "label"
                                    ))
                                } else {
                                    _cV(_component_x_form_item, _uM("key" to 1, "cell-padding" to _uA("0", "0"), "showBottomBorder" to false, "rule" to unref(customRules).get("username")!!, "field" to "user", "label" to _ctx.`$t`("user.login.phone_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_input, _uM("round" to "30", "darkBgColor" to "", "left-icon" to "account-pin-circle-fill", "placeholder" to _ctx.`$t`("user.login.phone_placeholder"), "modelValue" to localForm.value.user, "onUpdate:modelValue" to fun(`$event`: String) {
                                                localForm.value.user = `$event`
                                            }), null, 8, _uA(
                                                "placeholder",
                                                "modelValue",
                                                "onUpdate:modelValue"
                                            ))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "rule",
                                        "label"
                                    ))
                                },
                                _cV(_component_x_form_item, _uM("cell-padding" to _uA("0", "0"), "showBottomBorder" to false, "rule" to unref(examRules).get("password")!!, "field" to "pass", "label" to _ctx.`$t`("user.login.password_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_x_input, _uM("round" to "30", "darkBgColor" to "", "password" to true, "left-icon" to "lock-password-fill", "placeholder" to _ctx.`$t`("user.login.password_placeholder"), "modelValue" to localForm.value.pass, "onUpdate:modelValue" to fun(`$event`: String) {
                                            localForm.value.pass = `$event`
                                        }), null, 8, _uA(
                                            "placeholder",
                                            "modelValue",
                                            "onUpdate:modelValue"
                                        ))
                                    )
                                }), "_" to 1), 8, _uA(
                                    "rule",
                                    "label"
                                )),
                                _cE("view", _uM("class" to "flex flex-row flex-row-center-between mt-16"), _uA(
                                    _cE("text", _uM("class" to "text-btn", "onClick" to toForget), _tD(_ctx.`$t`("user.login.forget")), 1),
                                    _cE("text", _uM("class" to "text-btn", "onClick" to toRegister), _tD(_ctx.`$t`("user.login.register")), 1)
                                )),
                                _cV(_component_x_button, _uM("round" to "30", "class" to "mt-32", "icon" to "lock-unlock-fill", "block" to true, "onClick" to submitByClick), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(_ctx.`$t`("user.login.submit"))
                                    )
                                }), "_" to 1)),
                                _cV(_component_x_form_item, _uM("cell-padding" to _uA("0", "0"), "showBottomBorder" to false, "rule" to unref(examRules).get("agreePolicy")!!, "field" to "agreePolicy", "showLabel" to false, "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("view", _uM("style" to _nS(_uM("width" to "100%")), "class" to "flex-row flex-row-center-start mt-12"), _uA(
                                            _cV(_component_x_checkbox, _uM("modelValue" to localForm.value.agreePolicy, "onUpdate:modelValue" to fun(`$event`: String) {
                                                localForm.value.agreePolicy = `$event`
                                            }, "unCheckColor" to "primary", "size" to "16"), null, 8, _uA(
                                                "modelValue",
                                                "onUpdate:modelValue"
                                            )),
                                            _cE("view", _uM("class" to "flex-row", "style" to _nS(_uM("flex" to "1", "flex-wrap" to "wrap"))), _uA(
                                                _cV(_component_x_text, _uM("class" to "mr-3", "font-size" to "12px", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(_ctx.`$t`("user.login.agreePolicy.text1"))
                                                    )
                                                }), "_" to 1)),
                                                _cV(_component_x_text, _uM("class" to "mr-3", "onClick" to fun() {
                                                    // Opens the terms page in the current locale.
                                                    openLangueazePolitic("Terms_and_Conditions")
                                                }, "font-size" to "12px", "color" to "#0076FF"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(_ctx.`$t`("user.login.agreePolicy.text2"))
                                                    )
                                                }), "_" to 1), 8, _uA(
                                                    "onClick"
                                                )),
                                                _cV(_component_x_text, _uM("class" to "mr-3", "font-size" to "12px", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(_ctx.`$t`("user.login.agreePolicy.text3"))
                                                    )
                                                }), "_" to 1)),
                                                _cV(_component_x_text, _uM("font-size" to "12px", "onClick" to fun() {
                                                    // Opens the privacy page in the current locale.
                                                    openLangueazePolitic("Privacy_Policy")
                                                }, "color" to "#0076FF"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(_ctx.`$t`("user.login.agreePolicy.text4"))
                                                    )
                                                }), "_" to 1), 8, _uA(
                                                    "onClick"
                                                ))
                                            ), 4)
                                        ), 4)
                                    )
                                }), "_" to 1), 8, _uA(
                                    "rule"
                                ))
                            )
                        }), "_" to 1), 8, _uA(
                            "modelValid",
                            "onUpdate:modelValid",
                            "modelValue",
                            "onUpdate:modelValue"
                        ))
                    )),
                    _cE("view", _uM("class" to "wechatcontainer"), _uA(
                        _cE("image", _uM("src" to "/static/images/logoicon/google-icon.png", "style" to _nS(_uM("width" to "40px", "height" to "40px")), "onClick" to googleSignIn), null, 4),
                        _cE("image", _uM("src" to "/static/images/logoicon/wechat-icon.png", "style" to _nS(_uM("width" to "40px", "height" to "40px", "margin-left" to "25px")), "onClick" to wechatLogin), null, 4)
                    ))
                ), 64)
            }
        }
        /**
         * Plain style map rebuilt on every read; `styles` reads it once when building the
         * normalized component styles.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("bg" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%")), "logo" to _pS(_uM("marginTop" to 90, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 37, "width" to 219, "height" to 54)), "welcome-text" to _pS(_uM("fontWeight" to "bold", "fontSize" to 28, "color" to "#333333", "marginTop" to 20, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 37)), "tip-text" to _pS(_uM("fontSize" to 14, "color" to "#848484", "marginTop" to 8, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 37)), "form-container" to _pS(_uM("marginTop" to 20, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 0, "paddingTop" to 0, "paddingRight" to 37, "paddingBottom" to 0, "paddingLeft" to 37, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff")), "weixinlogi" to _pS(_uM("display" to "flex", "justifyContent" to "center", "marginTop" to 20, "paddingTop" to 20, "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#eeeeee")), "wechat-login-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center")), "wechat-icon" to _pS(_uM("marginBottom" to 8)), "login-text" to _pS(_uM("color" to "#666666", "fontSize" to 14)), "wechatcontainer" to _pS(_uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center", "flexDirection" to "row", "marginTop" to 32)), "text-btn" to _pS(_uM("fontWeight" to "bold", "fontSize" to 12, "color" to "#C9AB05")))
            }
    }
}
