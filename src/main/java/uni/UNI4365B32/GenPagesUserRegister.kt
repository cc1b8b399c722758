/*
 * Runs a user registration page with two-way bound inputs for username, verification code,
 * password and confirmation. The username field takes either an email or a phone number, chosen by
 * isOverseas, and that same flag picks which rule set validates it and which check gates sending a
 * code. Data flows from each input into registerData through its onUpdate:modelValue handler,
 * while the x-form component, reached through formRef, runs the rules and returns the form data
 * that submit reads. sendCode shares countdown, timer and sending through closures, and the
 * interval callback and updateVerticalText drive the code button's label from countdown. Submit
 * validates first, then encrypts the password and awaits register.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showToast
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
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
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
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.setInterval
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page class whose constructor wires lifecycle hooks. The state, handlers and render function come
 * from the companion's setup.
 */
open class GenPagesUserRegister : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Each scroll event copies the current offset into xProvitae.scrollTop, so that value
        // always holds the latest scroll position.
        onPageScroll(fun(opt: OnPageScrollOptions){
            xProvitae.scrollTop = opt.scrollTop
        }, __ins);
        // Resize, hide, ready and show are each forwarded as an event of the matching name, with
        // an empty callback.
        onResize(fun(_options: OnResizeOptions) {
            `$emit`("onResize", fun(){})
        }, __ins)
        // This load hook has an empty body. Locale reading happens in the separate onLoad
        // registered inside setup.
        onLoad(fun(_options: OnLoadOptions){
        }, __ins);
        onPageHide(fun(){
            `$emit`("onHide", fun(){})
        }, __ins);
        // The onReady event is emitted first, and only after that is pageReady set to true.
        onReady(fun(){
            `$emit`("onReady", fun(){})
            xProvitae.pageReady = true
        }, __ins);
        onPageShow(fun(){
            `$emit`("onShow", fun(){})
        }, __ins);
    }
    /**
     * Holds setup, styles and component options as static members of the page class.
     */
    companion object {
        /**
         * setup builds all reactive state, rules and handlers once and returns the render closure
         * at the end. Everything declared here is shared by closure between the handlers and the
         * render function.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesUserRegister) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesUserRegister
            val _cache = __ins.renderCache
            // Rule messages below call i18n.global.t once, during setup. They are stored as plain
            // strings, so they stay in the locale that was active when the page was built.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // Filled by the x-form's ref binding during render. submitByClick dereferences it with
            // !!, so submitting before the form mounts would throw.
            val formRef = ref<GenUniModulesTmxUiComponentsXFormXForm?>(null)
            val isValid = ref<Boolean>(false)
            // Starts with all four fields empty. Every input writes into this object, and the
            // confirm rule reads its password.
            val registerData = ref(REGISTER_TYPE("", "", "", ""))
            // Built from [field, rules] pairs. The render looks up each key here with !!, so every
            // field rendered from this map must have an entry or rendering throws.
            var formRules = Map<String, UTSArray<FORM_RULE>>(_uA(
                _uA(
                    "username",
                    _uA(
                        FORM_RULE(
                            type = "string",
                            validate = fun(value: Any?): Boolean {
                                // The cast requires a String value; an empty string fails this
                                // rule.
                                return (value as String).length > 0
                            },
                            message = i18n.global.t("user.register.rules.str", null, null),
                            trigger = "blur"
                        ),
                        FORM_RULE(
                            type = "email",
                            validate = fun(value: Any?): Boolean {
                                return UTSRegExp("^[^\\s@]+@[^\\s@][^\\s.@]*\\.[^\\s@]+\$", "").test(value as String)
                            },
                            message = i18n.global.t("user.register.rules.email", null, null),
                            trigger = "blur"
                        )
                    )
                ),
                _uA(
                    "verifyCode",
                    _uA(
                        FORM_RULE(
                            type = "number",
                            validate = fun(value: Any?): Boolean {
                                // Despite the number type, this rule only checks that the code is
                                // non-empty, so "abc" passes.
                                return (value as String).length > 0
                            },
                            message = i18n.global.t("user.register.rules.verify_code", null, null)
                        )
                    )
                ),
                _uA(
                    "password",
                    _uA(
                        FORM_RULE(
                            message = i18n.global.t("user.forget.rules.check_length", null, null),
                            maximum = 32,
                            minimum = 6,
                            trigger = "blur"
                        ),
                        FORM_RULE(
                            type = "number",
                            validate = fun(value: Any?): Boolean {
                                // The lookaheads require one letter and one digit anywhere, within
                                // 6 to 32 characters. With the i flag, [A-Z] also matches
                                // lowercase, so "abc123" passes and "abcdef" fails for lack of a
                                // digit.
                                return UTSRegExp("^(?=.*[A-Z])(?=.*\\d).{6,32}\$", "i").test(value as String)
                            },
                            message = i18n.global.t("user.forget.rules.check_pwd", null, null),
                            trigger = "blur"
                        )
                    )
                ),
                _uA(
                    "confirmPassword",
                    _uA(
                        FORM_RULE(
                            type = "number",
                            validate = fun(value: Any?): Boolean {
                                // The empty check runs on blur, while the match check below runs
                                // on change.
                                return (value as String).length > 0
                            },
                            message = i18n.global.t("user.register.rules.password", null, null),
                            trigger = "blur"
                        ),
                        FORM_RULE(
                            type = "number",
                            validate = fun(value: Any?): Boolean {
                                // Reads registerData's password at validation time, so it always
                                // compares against the current password field. With password
                                // "Abc123", a confirmation of "Abc12" fails.
                                return (value as String) == registerData.value.password
                            },
                            message = i18n.global.t("user.register.rules.confirm_password", null, null),
                            trigger = "change"
                        )
                    )
                )
            ))
            // 国内手机号注册时的用户名校验规则
            var phoneRules = Map<String, UTSArray<FORM_RULE>>(_uA(
                _uA(
                    "username",
                    _uA(
                        FORM_RULE(
                            type = "string",
                            validate = fun(value: Any?): Boolean {
                                return (value as String).length > 0
                            },
                            message = i18n.global.t("user.register.rules.str_phone", null, null),
                            trigger = "blur"
                        ),
                        FORM_RULE(
                            validate = fun(value: Any?): Boolean {
                                // Requires exactly 11 digits starting with 1, with the next two
                                // digits restricted to the listed groups. "13812345678" passes
                                // because 38 matches 3\d and eight digits follow. "12012345678"
                                // fails because 20 is in no group.
                                return UTSRegExp("^1(?:3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}\$", "").test(value as String)
                            },
                            message = i18n.global.t("user.register.rules.phone", null, null),
                            trigger = "blur"
                        )
                    )
                )
            ))
            val checkedUsername = ref(USER_TYPE__1("", "", "", "", 0, null, "", _uA(), _uA()))
            // Label of the send-code button. It shows either the translated prompt or the
            // remaining seconds.
            val verticalText = ref(i18n.global.t("user.register.get_verify_code", null, null))
            // Seconds left before another code may be sent. Zero means no countdown is running.
            val countdown = ref<Number>(0)
            // Recomputed whenever the username changes, using the same pattern as the email rule.
            // sendCode checks this and does not run the form validator.
            val isEmailValid = computed<Boolean>(fun(): Boolean {
                return UTSRegExp("^[^\\s@]+@[^\\s@][^\\s.@]*\\.[^\\s@]+\$", "").test(registerData.value.username)
            })
            // Same pattern as the phone rule, recomputed on each username change.
            val isPhoneValid = computed<Boolean>(fun(): Boolean {
                return UTSRegExp("^1(?:3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}\$", "").test(registerData.value.username)
            })
            // Turns the countdown into the label. A countdown of 42 gives "42s", and 0 or below
            // restores the translated prompt.
            fun gen_updateVerticalText_fn() {
                if (countdown.value > 0) {
                    verticalText.value = countdown.value.toString(10) + "s"
                    return
                }
                verticalText.value = i18n.global.t("user.register.get_verify_code", null, null)
            }
            val updateVerticalText = ::gen_updateVerticalText_fn
            // Holds the interval id while a countdown ticks, and null once it has been cleared.
            var timer: Any? = null
            // A plain variable, not reactive, so changing it never re-renders. It only blocks a
            // second send while a request is in flight.
            var sending = false
            val sendCode = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // The same flag also picks the username form item in the render, so the check
                    // here matches the rules the user sees.
                    if (isOverseas.value) {
                        // An empty username fails the regex, so it gets this toast rather than a
                        // request.
                        if (registerData.value.username == null || !isEmailValid.value) {
                            showToast(ShowToastOptions(title = i18n.global.t("user.register.email", null, null), icon = "none"))
                            return@w
                        }
                    } else {
                        if (registerData.value.username == null || !isPhoneValid.value) {
                            showToast(ShowToastOptions(title = i18n.global.t("user.register.rules.phone", null, null), icon = "none"))
                            return@w
                        }
                    }
                    // A running countdown or a pending request blocks a repeat send. This check
                    // comes after input validation, so a bad number still gets its toast while the
                    // countdown runs.
                    if (countdown.value > 0 || sending) {
                        return@w
                    }
                    sending = true
                    try {
                        // If the request throws, finally clears sending and the exception leaves
                        // the promise before the toast and countdown. A failed send can therefore
                        // be retried at once.
                        await(sendVerifyCode(registerData.value.username, "signup-user"))
                    } finally {
                        sending = false
                    }
                    showToast(ShowToastOptions(title = i18n.global.t("user.register.verify_code_send", null, null), icon = "none"))
                    // The label is set right away so the button reads "60s" before the first tick,
                    // one second later.
                    countdown.value = 60
                    updateVerticalText()
                    // 每秒刷新倒计时，结束后停止计时并恢复按钮文字
                    timer = setInterval(fun(){
                        if (countdown.value > 1) {
                            countdown.value = countdown.value - 1
                            updateVerticalText()
                        } else {
                            if (timer != null) {
                                // The id is kept as Any?, so it is cast back to Number for
                                // clearInterval.
                                clearInterval(timer as Number)
                                timer = null
                            }
                            // Setting countdown to 0 lets the guard in sendCode accept a new send.
                            countdown.value = 0
                            verticalText.value = i18n.global.t("user.register.get_verify_code", null, null)
                        }
                    }
                    , 1000)
                })
            }
            // Submit handler. It validates through the form component, then encrypts the password
            // and awaits register.
            val submitByClick = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // The result exposes valid, errorMessage and formData. Nothing after this
                    // point runs when validation fails.
                    val result = formRef.value!!.valid(_uA())
                    console.log("🌵-----result-----", result.valid)
                    if (!result.valid) {
                        showToast(ShowToastOptions(title = result.errorMessage, icon = "none"))
                        return@w
                    }
                    // Any exception from encryption or the register request is logged here
                    // and not rethrown. The user sees its message in a toast and stays on this page.
                    try {
                        // A fresh object is filled from the validated formData rather than read
                        // from registerData. Any field missing from formData stays "".
                        val registerValue = REGISTER_TYPE(
                            username = "",
                            password = "",
                            verifyCode = "",
                            confirmPassword = "",
                        )
                        // Each entry is matched by key, and keys other than the four fields are
                        // ignored. Every value is cast to String, so a non-string value throws
                        // into the catch below.
                        result.formData.forEach(fun(value){
                            if (value.key == "username") {
                                // 用户名
                                registerValue.username = value.value as String
                            }
                            if (value.key == "verifyCode") {
                                // 验证码
                                registerValue.verifyCode = value.value as String
                            }
                            if (value.key == "password") {
                                // 密码
                                registerValue.password = value.value as String
                            }
                            if (value.key == "confirmPassword") {
                                // 确认密码
                                registerValue.confirmPassword = value.value as String
                            }
                        }
                        )
                        console.log("注册请求数据:", registerValue.username)
                        // JSON.stringify on a string returns it quoted, so for the password Abc123
                        // the text "\"Abc123\"", quotes included, is what gets encrypted. The !!
                        // is there because stringify returns a nullable String.
                        val encryptPassword = encrypt(JSON.stringify(registerValue.password)!!)
                        // Arguments are passed by position: username, verifyCode, the encrypted
                        // password, then the plain password.
                        val registerRes = await(register(RegisterParams(
                            registerValue.username,
                            registerValue.verifyCode,
                            encryptPassword,
                            registerValue.password
                        )))
                    } catch (e: Throwable) {
                        console.error("注册失败:", e)
                        // Falls back to toString() when the exception has no message, so the toast
                        // always has a title.
                        showToast(ShowToastOptions(title = e.message ?: e.toString(), icon = "none"))
                    }
                    // Runs after the try block whether registration succeeded or failed.
                    console.log(result.valid)
                })
            }
            // Pops one page with default options.
            val goBack = fun(){
                navigateBack(null)
            }
            // Defaults to "zh-CN", which the render uses to pick the Chinese or English logo.
            val curLocalLang = ref("zh-CN")
            onLoad(fun(_options: OnLoadOptions){
                // Reads the saved i18n locale. Only a non-empty string replaces the default, so a
                // missing key, a non-string value or "" keeps "zh-CN".
                val lang = getStorageSync("uVueI18nLocale")
                if (lang != null && UTSAndroid.`typeof`(lang) == "string") {
                    val localeStr = lang as String
                    if (localeStr != "") {
                        curLocalLang.value = localeStr
                    }
                }
            })
            // Render function. It re-runs on reactive changes and reads registerData,
            // verticalText, isValid and curLocalLang.
            return fun(): Any? {
                // Resolves the tmx-ui input, form item, button and form components by tag before
                // building the tree.
                val _component_x_input = resolveEasyComponent("x-input", GenUniModulesTmxUiComponentsXInputXInputClass)
                val _component_x_form_item = resolveEasyComponent("x-form-item", GenUniModulesTmxUiComponentsXFormItemXFormItemClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val _component_x_form = resolveEasyComponent("x-form", GenUniModulesTmxUiComponentsXFormXFormClass)
                // Root fragment holding a status bar, background, logo, two texts, the form and a
                // spacer. The logo is logo-zh.png only when curLocalLang is exactly "zh-CN".
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("class" to "status_bar")),
                    _cE("image", _uM("class" to "bg", "src" to "/static/images/circle/bg.png")),
                    _cE("image", _uM("class" to "logo", "src" to if (curLocalLang.value == "zh-CN") {
                        "/static/logo-zh.png"
                    } else {
                        "/static/logo-en.png"
                    }
                    , "mode" to "aspectFit"), null, 8, _uA(
                        "src"
                    )),
                    _cE("text", _uM("class" to "welcome-text"), _tD(_ctx.`$t`("user.welcome")), 1),
                    _cE("text", _uM("class" to "tip-text"), _tD(_ctx.`$t`("user.greeting_rg")), 1),
                    /** 表单 */
                    _cE("view", _uM("class" to "form-container"), _uA(
                        _cV(_component_x_form, _uM("modelValid" to isValid.value, "onUpdate:modelValid" to fun(`$event`: Boolean){
                            // Two-way binding for the form's overall validity flag.
                            isValid.value = `$event`
                        }
                        , "watchValidStatus" to false, "modelValue" to registerData.value, "onUpdate:modelValue" to fun(`$event`: REGISTER_TYPE){
                            // The form may emit a whole new REGISTER_TYPE, which replaces
                            // registerData. ref_key "form" with ref formRef is what makes the
                            // component reachable from submitByClick.
                            registerData.value = `$event`
                        }
                        , "label-direction" to "vertical", "ref_key" to "form", "ref" to formRef), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                if (isTrue(unref(isOverseas))) {
                                    // Email variant of the username item. Keys 0 and 1 on the two
                                    // variants make a change of isOverseas replace the item
                                    // instead of patching it, so the rules and label switch
                                    // together.
                                    _cV(_component_x_form_item, _uM("key" to 0, "cell-padding" to _uA(
                                        "0",
                                        "0"
                                    ), "showBottomBorder" to false, "rule" to unref(formRules)["username"]!!, "field" to "username", "label" to _ctx.`$t`("user.register.username_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_input, _uM("darkBgColor" to "", "left-icon" to "account-pin-circle-fill", "placeholder" to _ctx.`$t`("user.register.username_placeholder"), "modelValue" to registerData.value.username, "onUpdate:modelValue" to fun(`$event`: String){
                                                // Writes typed text straight into registerData,
                                                // which re-runs isEmailValid and isPhoneValid.
                                                registerData.value.username = `$event`
                                            }
                                            ), null, 8, _uA(
                                                "placeholder",
                                                "modelValue",
                                                "onUpdate:modelValue"
                                            ))
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "rule",
                                        "label"
                                    ))
                                } else {
                                    // Phone variant, validated by phoneRules instead of formRules.
                                    _cV(_component_x_form_item, _uM("key" to 1, "cell-padding" to _uA(
                                        "0",
                                        "0"
                                    ), "showBottomBorder" to false, "rule" to unref(phoneRules)["username"]!!, "field" to "username", "label" to _ctx.`$t`("user.register.phone_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_input, _uM("darkBgColor" to "", "left-icon" to "account-pin-circle-fill", "placeholder" to _ctx.`$t`("user.register.phone_placeholder"), "modelValue" to registerData.value.username, "onUpdate:modelValue" to fun(`$event`: String){
                                                // Same write as in the email variant, so the phone
                                                // check in sendCode sees the latest input.
                                                registerData.value.username = `$event`
                                            }
                                            ), null, 8, _uA(
                                                "placeholder",
                                                "modelValue",
                                                "onUpdate:modelValue"
                                            ))
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "rule",
                                        "label"
                                    ))
                                },
                                _cV(_component_x_form_item, _uM("cell-padding" to _uA(
                                    "0",
                                    "0"
                                ), "showBottomBorder" to false, "rule" to unref(formRules)["verifyCode"]!!, "field" to "verifyCode", "label" to _ctx.`$t`("user.register.verify_code_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_x_input, _uM("darkBgColor" to "", "placeholder" to _ctx.`$t`("user.register.berify_code_placeholder"), "modelValue" to registerData.value.verifyCode, "onUpdate:modelValue" to fun(`$event`: String){
                                            registerData.value.verifyCode = `$event`
                                        }
                                        ), _uM("right" to withSlotCtx(fun(): UTSArray<Any> {
                                            // The right slot holds a text button that calls
                                            // sendCode and shows verticalText, so the countdown
                                            // appears inside the code input.
                                            return _uA(
                                                _cV(_component_x_button, _uM("skin" to "text", "onClick" to sendCode), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(verticalText.value)
                                                    )
                                                }
                                                ), "_" to 1))
                                            )
                                        }
                                        ), "_" to 1), 8, _uA(
                                            "placeholder",
                                            "modelValue",
                                            "onUpdate:modelValue"
                                        ))
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "rule",
                                    "label"
                                )),
                                _cV(_component_x_form_item, _uM("cell-padding" to _uA(
                                    "0",
                                    "0"
                                ), "showBottomBorder" to false, "rule" to unref(formRules)["password"]!!, "field" to "password", "label" to _ctx.`$t`("user.register.password_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // password=true masks the input. Its value feeds both the
                                    // password rules and the confirmation match rule.
                                    return _uA(
                                        _cV(_component_x_input, _uM("darkBgColor" to "", "password" to true, "left-icon" to "lock-password-fill", "placeholder" to _ctx.`$t`("user.register.password_placeholder"), "modelValue" to registerData.value.password, "onUpdate:modelValue" to fun(`$event`: String){
                                            registerData.value.password = `$event`
                                        }
                                        ), null, 8, _uA(
                                            "placeholder",
                                            "modelValue",
                                            "onUpdate:modelValue"
                                        ))
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "rule",
                                    "label"
                                )),
                                _cV(_component_x_form_item, _uM("cell-padding" to _uA(
                                    "0",
                                    "0"
                                ), "showBottomBorder" to false, "rule" to unref(formRules)["confirmPassword"]!!, "field" to "confirmPassword", "label" to _ctx.`$t`("user.register.confirm_password_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // Masked confirmation input, checked against registerData's
                                    // password by the change-triggered rule.
                                    return _uA(
                                        _cV(_component_x_input, _uM("darkBgColor" to "", "password" to true, "left-icon" to "lock-password-fill", "placeholder" to _ctx.`$t`("user.register.confirm_password_placeholder"), "modelValue" to registerData.value.confirmPassword, "onUpdate:modelValue" to fun(`$event`: String){
                                            registerData.value.confirmPassword = `$event`
                                        }
                                        ), null, 8, _uA(
                                            "placeholder",
                                            "modelValue",
                                            "onUpdate:modelValue"
                                        ))
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "rule",
                                    "label"
                                )),
                                _cE("view", _uM("class" to "flex flex-row flex-row-center-end"), _uA(
                                    _cV(_component_x_button, _uM("onClick" to goBack, "skin" to "text"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Text button that calls goBack, so it leaves this page
                                        // without submitting.
                                        return _uA(
                                            _tD(_ctx.`$t`("user.login.submit"))
                                        )
                                    }
                                    ), "_" to 1))
                                )),
                                _cV(_component_x_button, _uM("class" to "mt-6", "icon" to "lock-unlock-fill", "block" to true, "onClick" to submitByClick), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // Full-width button that runs submitByClick, which validates
                                    // first.
                                    return _uA(
                                        _tD(_ctx.`$t`("user.login.register"))
                                    )
                                }
                                ), "_" to 1))
                            )
                        }
                        ), "_" to 1), 8, _uA(
                            "modelValid",
                            "onUpdate:modelValid",
                            "modelValue",
                            "onUpdate:modelValue"
                        )),
                        _cE("view", _uM("style" to _nS(_uM("height" to "750px"))), null, 4)
                    ))
                ), 64)
            }
        }
        /**
         * Normalized once on first access from styles0 through _nCS, and cached after that.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The getter builds a new map on every read, but styles reads it only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Class styles used by the render: bg, logo, welcome-text, tip-text and
                // form-container. Sizes are plain numbers beside percentages and hex colours.
                return _uM(
                    "bg" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%")),
                    "logo" to _pS(_uM("marginTop" to 40, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 37, "width" to 219, "height" to 54)),
                    "welcome-text" to _pS(_uM("fontWeight" to "bold", "fontSize" to 28, "color" to "#333333", "marginTop" to 4, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 37)),
                    "tip-text" to _pS(_uM("fontSize" to 14, "color" to "#848484", "marginTop" to 8, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 37)),
                    "form-container" to _pS(_uM("marginTop" to 0, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 0, "paddingTop" to 0, "paddingRight" to 37, "paddingBottom" to 0, "paddingLeft" to 37, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff"))
                )
            }
        /**
         * Component options: attributes pass through, and inject, emits, props and local
         * components are all empty, so the page takes no props.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
