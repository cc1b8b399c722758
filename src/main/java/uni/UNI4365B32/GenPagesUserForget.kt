/*
 * Runs a forgotten-password page where the user enters an e-mail address or phone number, requests
 * a verification code and sets a new password twice. setup builds the shared reactive form state,
 * the validation rule maps, a code-sending handler with a 60-second countdown and a submit
 * handler. It then returns a render function that binds all of them into an x-form. isOverseas
 * chooses which username field and rule set appear. Submitting first runs the form's own
 * validation through formRef, then posts the collected fields with an encrypted password, while
 * the constructor connects page lifecycle hooks to global events.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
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
 * Page class whose companion holds the component definition: setup, empty styles and empty option
 * maps.
 */
open class GenPagesUserForget : Page {
    companion object {
        @Suppress("UNCHECKED_CAST")
        var setup = fun(__props: GenPagesUserForget): Any? {
            val __instance = getCurrentInstance()!!;
            val __ins = __instance.proxy as GenPagesUserForget;
            val _ctx = __ins;
            val _cache = __instance.renderCache;
            // Rule messages and the first button label are translated once, here during setup,
            // while the template calls $t each time it renders.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!;
            // Filled by the "ref" binding on x-form in the render function; onSend dereferences it
            // with !!, so onSend must only run once the form has been rendered.
            val formRef = ref<GenUniModulesTmxUiComponentsXFormXForm?>(null);
            val modelValid = ref(false);
            // Holds username, verifyCode, password and confirmPassword, all starting empty. The
            // inputs write single fields in place, and x-form can replace the whole object through
            // onUpdate:modelValue.
            val modelValue = ref<REGISTER_TYPE__1>(REGISTER_TYPE__1("", "", "", ""));
            // Rules keyed by form field name. Each form item looks its list up by the same key
            // with !!, so a missing key would throw during render. The username rules here expect
            // an e-mail shape and are used only on the overseas branch.
            val rulesMap = Map<String, UTSArray<FORM_RULE>>(
                _uA(
                    _uA(
                        "username",
                        _uA<FORM_RULE>(
                            FORM_RULE(type = "string", validator = fun(value): Boolean {
                                return (value as String).length > 0;
                            }
                            , message = i18n.global.t("user.forget.rules.str", null, null), trigger = "blur"), FORM_RULE(type = "email", validator = fun(value): Boolean {
                                return UTSRegExp("^[^\\s@]+@[^\\s@][^\\s.@]*\\.[^\\s@]+$", "").test(value as String);
                            }
                            , message = i18n.global.t("user.forget.rules.email", null, null), trigger = "blur")
                        )
                    ), _uA(
                        "verifyCode",
                        _uA<FORM_RULE>(
                            FORM_RULE(type = "number", validator = fun(value): Boolean {
                                return (value as String).length > 0;
                            }
                            , message = i18n.global.t("user.forget.rules.verify_code", null, null))
                        )
                    ), _uA(
                        "password",
                        _uA<FORM_RULE>(
                            FORM_RULE(message = i18n.global.t("user.forget.rules.check_length", null, null), max = 32, min = 6, trigger = "blur"), FORM_RULE(type = "number", validator = fun(value): Boolean {
                                return UTSRegExp("^(?=.*[A-Z])(?=.*\\d).{6,32}$", "i").test(value as String);
                            }
                            , message = i18n.global.t("user.forget.rules.check_pwd", null, null), trigger = "blur")
                        )
                    ), _uA(
                        "confirmPassword",
                        _uA<FORM_RULE>(
                            FORM_RULE(type = "number", validator = fun(value): Boolean {
                                return (value as String).length > 0;
                            }
                            , message = i18n.global.t("user.forget.rules.password", null, null), trigger = "blur"), FORM_RULE(type = "number", validator = fun(value): Boolean {
                                // Reads the password from modelValue when the rule runs, so
                                // confirmPassword is compared with whatever the password field
                                // holds at that moment.
                                return (value as String) == modelValue.value.password;
                            }
                            , message = i18n.global.t("user.forget.rules.confirm_password", null, null), trigger = "blur")
                        )
                    )
                )
            );
            // Phone-only rule set for the username field on the non-overseas branch. It has no
            // entries for the other fields, which always take their rules from rulesMap.
            val rulesMap4 = Map<String, UTSArray<FORM_RULE>>(
                _uA(
                    _uA(
                        "username",
                        _uA<FORM_RULE>(
                            FORM_RULE(type = "string", validator = fun(value): Boolean {
                                return (value as String).length > 0;
                            }
                            , message = i18n.global.t("user.register.rules.str_phone", null, null), trigger = "blur"), FORM_RULE(validator = fun(value): Boolean {
                                // Matches exactly 11 digits: a leading 1, a two-digit group from
                                // the listed alternatives, then eight more digits. For example
                                // "13812345678" passes, while "12812345678" fails because no
                                // alternative starts with 2.
                                return UTSRegExp("^1(?:3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$", "").test(value as String);
                            }
                            , message = i18n.global.t("user.register.rules.phone", null, null), trigger = "blur")
                        )
                    )
                )
            );
            val userInfo = ref(USER_TYPE__2("", "", "", "", 0, null, "", UTSArray(), UTSArray()));
            // Text of the send-code button, switched between the translated prompt and the
            // remaining seconds by updateVerticalText and the timer tick.
            val getCodeText = ref(i18n.global.t("user.forget.get_verify_code", null, null));
            // Seconds left before another code may be requested; 0 means idle, and sendCode
            // refuses to send while it is above 0.
            val countDown = ref<Number>(0);
            // isEmail and isPhone test the current username with the same patterns as the form
            // rules, so sendCode can check the address without running full form validation.
            val isEmail = computed(fun(): Boolean {
                return UTSRegExp("^[^\\s@]+@[^\\s@][^\\s.@]*\\.[^\\s@]+$", "").test(modelValue.value.username);
            }
            );
            val isPhone = computed(fun(): Boolean {
                return UTSRegExp("^1(?:3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$", "").test(modelValue.value.username);
            }
            );
            // Shows the remaining seconds with an "s" suffix, so countDown 42 gives "42s" through
            // base-10 toString. It falls back to the prompt once the count is 0 or less.
            var updateVerticalText = fun(){
                if (countDown.value > 0) {
                    getCodeText.value = countDown.value.toString(10) + "s";
                } else {
                    getCodeText.value = i18n.global.t("user.forget.get_verify_code", null, null);
                }
            }
            ;
            // Interval handle shared by sendCode and its tick callback, so the tick can clear its
            // own interval once the count runs out.
            var timer: Any? = null;
            // Blocks a second send while the first request is still pending, which the countdown
            // alone cannot do, because countDown is set only after the request returns.
            var sending = false;
            var sendCode = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // The address must fit the channel: overseas requires an e-mail shape,
                    // otherwise a phone number. On a mismatch a toast explains and no request is
                    // made.
                    if (isOverseas.value) {
                        if (modelValue.value.username == null || !isEmail.value) {
                            showToast(ShowToastOptions(title = i18n.global.t("user.forget.email", null, null), icon = "none"));
                            return@w;
                        }
                    } else {
                        if (modelValue.value.username == null || !isPhone.value) {
                            showToast(ShowToastOptions(title = i18n.global.t("user.register.rules.phone", null, null), icon = "none"));
                            return@w;
                        }
                    }
                    // A running countdown or a pending request blocks another request. This check
                    // comes after the address check, so a bad address still gets its toast while
                    // the timer runs.
                    if (countDown.value > 0 || sending) {
                        return@w;
                    }
                    // Set before the await and cleared in finally, so a failing sendVerifyCode
                    // still unblocks the button. The error then leaves the returned promise, and
                    // the toast and countdown below are skipped.
                    sending = true;
                    try {
                        await(sendVerifyCode(modelValue.value.username, "forgot-pwd"));
                    } finally {
                        sending = false;
                    }
                    showToast(ShowToastOptions(title = i18n.global.t("user.forget.verify_code_send", null, null), icon = "none"));
                    // Trace: the count starts at 60 and shows "60s". Each 1000 ms tick lowers it
                    // while it is above 1, so the label runs down to "1s". The next tick stops the
                    // interval, sets 0 and restores the prompt, about 60 seconds in all.
                    countDown.value = 60;
                    updateVerticalText();
                    timer = setInterval(fun(){
                        if (countDown.value > 1) {
                            countDown.value = countDown.value - 1;
                            updateVerticalText();
                        } else {
                            // The null check means the interval is cleared once, and the cast
                            // relies on setInterval having returned a Number handle.
                            if (timer != null) {
                                clearInterval(timer as Number);
                                timer = null;
                            }
                            countDown.value = 0;
                            getCodeText.value = i18n.global.t("user.forget.get_verify_code", null, null);
                        }
                    }
                    , 1000);
                }
                );
            }
            ;
            // Submit path: validates through the form component, rebuilds a REGISTER_TYPE__1 from
            // the validated form data and posts it.
            var onSend = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Calls valid on the x-form instance with an empty array. The result carries
                    // valid, errorMessage and formData, and on failure the errorMessage is shown
                    // as a toast.
                    var formResult = formRef.value!!.valid(UTSArray());
                    if (!formResult.valid) {
                        showToast(ShowToastOptions(title = formResult.errorMessage, icon = "none"));
                        return@w;
                    }
                    try {
                        // Built from formResult.formData rather than from modelValue, so it holds
                        // the values the form reported. Keys other than the four checked are
                        // ignored, and any of the four that are absent stay empty strings.
                        val rp = REGISTER_TYPE__1("", "", "", "");
                        formResult.formData.forEach(fun(item){
                            if (item.key == "username") {
                                rp.username = item.value as String;
                            }
                            if (item.key == "verifyCode") {
                                rp.verifyCode = item.value as String;
                            }
                            if (item.key == "password") {
                                rp.password = item.value as String;
                            }
                            if (item.key == "confirmPassword") {
                                rp.confirmPassword = item.value as String;
                            }
                        }
                        );
                        // The password fields are left out of the log
                        console.log("注册请求数据:", rp.username);
                        // The password goes through JSON.stringify before encrypt, so the
                        // encrypted text is the JSON-quoted string, while username and verifyCode
                        // are sent as they are. A rejected request lands in the catch below.
                        val res = await(userApi.reqForgotPwd(ForgetPwdForm(rp.username, rp.verifyCode, encrypt(JSON.stringify(rp.password)!!))));
                        // Only a non-null response counts as success, showing the toast and
                        // calling loginOut. A null response ends without any message.
                        if (res != null) {
                            showToast(ShowToastOptions(title = i18n.global.t("user.forget.reset_success", null, null), icon = "none"));
                            loginOut();
                        }
                    } catch (e: Throwable) {
                        // Failures from the request, the encryption or the String casts above are
                        // logged here and not rethrown, so the returned promise resolves either
                        // way.
                        console.error("重置失败:", e as Any?);
                    }
                    // Runs after both success and failure and logs the validation flag, which is
                    // always true here because invalid forms returned earlier.
                    console.log(formResult.valid as Any?);
                }
                );
            }
            ;
            // Redirects to the login page, replacing this page instead of pushing onto it.
            var onLogin = fun(){
                redirectTo(RedirectToOptions(url = "/pages/user/login"));
            }
            ;
            // Render closure: resolves the x-* components by name, then builds a status bar view,
            // an x-sheet holding the form and a fixed 550px-high empty view.
            return fun(): Any? {
                val _component_x_input = resolveEasyComponent("x-input", GenUniModulesTmxUiComponentsXInputXInputClass);
                val _component_x_form_item = resolveEasyComponent("x-form-item", GenUniModulesTmxUiComponentsXFormItemXFormItemClass);
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass);
                val _component_x_col = resolveEasyComponent("x-col", GenUniModulesTmxUiComponentsXColXColClass);
                val _component_x_row = resolveEasyComponent("x-row", GenUniModulesTmxUiComponentsXRowXRowClass);
                val _component_x_form = resolveEasyComponent("x-form", GenUniModulesTmxUiComponentsXFormXFormClass);
                val _component_x_sheet = resolveEasyComponent("x-sheet", GenUniModulesTmxUiComponentsXSheetXSheetClass);
                return _cE(Fragment, null, _uA(_cE("view", _uM("class" to "status_bar")), _cV(_component_x_sheet, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Two-way bindings: modelValid and modelValue are passed down, and the
                    // onUpdate handlers write the form's updates back into the refs.
                    // watchValidStatus is passed as false.
                    return _uA(_cV(_component_x_form, _uM("modelValid" to modelValid.value, "onUpdate:modelValid" to fun(`$event`: Boolean){
                        modelValid.value = `$event`;
                    }
                    , "watchValidStatus" to false, "modelValue" to modelValue.value, "onUpdate:modelValue" to fun(`$event`: REGISTER_TYPE__1){
                        modelValue.value = `$event`;
                    }
                    , "label-direction" to "vertical", "ref_key" to "form", "ref" to formRef), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // Overseas users reset by e-mail, others by phone number
                        return _uA(if (isTrue(unref(isOverseas))) {
                            // The two username items carry keys 0 and 1, so toggling isOverseas
                            // swaps one form item for the other instead of patching it. Each takes
                            // its username rules from the matching map.
                            _cV(_component_x_form_item, _uM("key" to 0, "cell-padding" to _uA("0", "0"), "showBottomBorder" to false, "rule" to unref(rulesMap)["username"]!!, "field" to "username", "label" to _ctx.`$t`("user.forget.emial_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(_cV(_component_x_input, _uM("darkBgColor" to "", "left-icon" to "account-pin-circle-fill", "placeholder" to _ctx.`$t`("user.forget.email_placeholder"), "modelValue" to modelValue.value.username, "onUpdate:modelValue" to fun(`$event`: String){
                                    modelValue.value.username = `$event`;
                                }
                                ), null, 8, _uA("placeholder", "modelValue", "onUpdate:modelValue")));
                            }
                            ), "_" to 1), 8, _uA("rule", "label"));
                        } else {
                            _cV(_component_x_form_item, _uM("key" to 1, "cell-padding" to _uA("0", "0"), "showBottomBorder" to false, "rule" to unref(rulesMap4)["username"]!!, "field" to "username", "label" to _ctx.`$t`("user.forget.phone_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(_cV(_component_x_input, _uM("darkBgColor" to "", "left-icon" to "account-pin-circle-fill", "placeholder" to _ctx.`$t`("user.forget.phone_placeholder"), "modelValue" to modelValue.value.username, "onUpdate:modelValue" to fun(`$event`: String){
                                    modelValue.value.username = `$event`;
                                }
                                ), null, 8, _uA("placeholder", "modelValue", "onUpdate:modelValue")));
                            }
                            ), "_" to 1), 8, _uA("rule", "label"));
                        }, _cV(_component_x_form_item, _uM("cell-padding" to _uA("0", "0"), "showBottomBorder" to false, "rule" to unref(rulesMap)["verifyCode"]!!, "field" to "verifyCode", "label" to _ctx.`$t`("user.forget.verify_code_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cV(_component_x_input, _uM("darkBgColor" to "", "placeholder" to _ctx.`$t`("user.forget.berify_code_placeholder"), "modelValue" to modelValue.value.verifyCode, "onUpdate:modelValue" to fun(`$event`: String){
                                modelValue.value.verifyCode = `$event`;
                            }
                            ), _uM("right" to withSlotCtx(fun(): UTSArray<Any> {
                                // The send-code button sits in the verification input's right slot
                                // and shows getCodeText, so each countdown tick updates its label.
                                // sendCode itself ignores clicks while counting.
                                return _uA(_cV(_component_x_button, _uM("skin" to "text", "onClick" to sendCode), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(_tD(getCodeText.value));
                                }
                                ), "_" to 1)));
                            }
                            ), "_" to 1), 8, _uA("placeholder", "modelValue", "onUpdate:modelValue")));
                        }
                        ), "_" to 1), 8, _uA("rule", "label")), _cV(_component_x_form_item, _uM("cell-padding" to _uA("0", "0"), "showBottomBorder" to false, "rule" to unref(rulesMap)["password"]!!, "field" to "password", "label" to _ctx.`$t`("user.forget.password_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cV(_component_x_input, _uM("darkBgColor" to "", "password" to true, "left-icon" to "lock-password-fill", "placeholder" to _ctx.`$t`("user.forget.password_placeholder"), "modelValue" to modelValue.value.password, "onUpdate:modelValue" to fun(`$event`: String){
                                modelValue.value.password = `$event`;
                            }
                            ), null, 8, _uA("placeholder", "modelValue", "onUpdate:modelValue")));
                        }
                        ), "_" to 1), 8, _uA("rule", "label")), _cV(_component_x_form_item, _uM("cell-padding" to _uA("0", "0"), "showBottomBorder" to false, "rule" to unref(rulesMap)["confirmPassword"]!!, "field" to "confirmPassword", "label" to _ctx.`$t`("user.forget.confirm_password_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cV(_component_x_input, _uM("darkBgColor" to "", "password" to true, "left-icon" to "lock-password-fill", "placeholder" to _ctx.`$t`("user.forget.confirm_password_placeholder"), "modelValue" to modelValue.value.confirmPassword, "onUpdate:modelValue" to fun(`$event`: String){
                                modelValue.value.confirmPassword = `$event`;
                            }
                            ), null, 8, _uA("placeholder", "modelValue", "onUpdate:modelValue")));
                        }
                        ), "_" to 1), 8, _uA("rule", "label")), _cV(_component_x_row, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // An empty column of span 8 comes before the span-4 column that holds
                            // the back-to-login button.
                            return _uA(_cV(_component_x_col, _uM("span" to 8)), _cV(_component_x_col, _uM("span" to 4), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(_cV(_component_x_button, _uM("onClick" to onLogin, "skin" to "text"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(_tD(_ctx.`$t`("user.forget.login_btn")));
                                }
                                ), "_" to 1)));
                            }
                            ), "_" to 1)));
                        }
                        ), "_" to 1)), _cV(_component_x_button, _uM("class" to "mt-32", "icon" to "lock-unlock-fill", "block" to true, "onClick" to onSend), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_tD(_ctx.`$t`("user.forget.reset_password")));
                        }
                        ), "_" to 1)));
                    }
                    ), "_" to 1), 8, _uA("modelValid", "onUpdate:modelValid", "modelValue", "onUpdate:modelValue")));
                }
                ), "_" to 1)), _cE("view", _uM("style" to _nS(_uM("height" to "550px"))), null, 4)), 64);
            }
            ;
        }
        ;
        /**
         * Empty style sheet, built lazily on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        /**
         * Component options with no injections, emits, props or registered children of their own.
         * The x-* components are resolved by name inside the render function instead.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys = UTSArray<String>();
        var components: Map<String, CreateVueComponent> = _uM();
    }
    /**
     * Registers this page's lifecycle hooks against the instance. Resize, hide, ready and show
     * each broadcast a same-named global event with an empty function as argument.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer){
        onPageScroll(fun(options: OnPageScrollOptions){
            // Copies the current scroll offset into the shared xProvitae object on every scroll
            // event.
            xProvitae.scrollTop = options.scrollTop;
        }
        , __ins);
        onResize(fun(options: OnResizeOptions){
            uni__emit("onResize", fun(){});
        }
        , __ins);
        // Load options are received but nothing is done with them.
        onLoad(fun(options: OnLoadOptions){
        }
        , __ins);
        onPageHide(fun(){
            uni__emit("onHide", fun(){});
        }
        , __ins);
        onReady(fun(){
            uni__emit("onReady", fun(){});
            // pageReady is set after the onReady event has been emitted.
            xProvitae.pageReady = true;
        }
        , __ins);
        onPageShow(fun(){
            uni__emit("onShow", fun(){});
        }
        , __ins);
    }
}
