/*
 * Builds a change-password page with three password inputs bound to one reactive form object,
 * per-field validation rules, and a submit action that sends the old and new passwords to userApi.
 * The setup function creates the shared state (registerForm, validRef, formRef, ruleMap) and
 * returns a render function that wires this state into x-form components. The form instance
 * reaches formRef through the ref binding. submitByClick then asks that instance to validate
 * before it makes any network call. Separately, the constructor re-emits page lifecycle events and
 * records scroll position and readiness in xProvitae.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.showToast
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
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page whose constructor only registers lifecycle hooks; all view state lives in the closures
 * built by the companion's setup.
 */
class GenPagesUserChangePasswordChangePassword : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Each hook is registered against __ins; the scroll handler copies the latest scrollTop
        // into xProvitae on every scroll event it receives.
        onPageScroll(fun(options){
            xProvitae.scrollTop = options.scrollTop
        }
        , __ins)
        onResize(fun(options){
            // Resize, hide, ready and show are re-emitted as onResize, onHide, onReady and onShow,
            // each with an empty callback, so listeners on this instance can react to them.
            `$emit`("onResize", fun(){})
        }
        , __ins)
        onLoad(fun(options){
            
        }
        , __ins)
        onPageHide(fun(){
            `$emit`("onHide", fun(){})
        }
        , __ins)
        onReady(fun(){
            `$emit`("onReady", fun(){})
            // The flag is set only after the onReady emit above has returned.
            xProvitae.pageReady = true
        }
        , __ins)
        onPageShow(fun(){
            `$emit`("onShow", fun(){})
        }
        , __ins)
    }
    companion object {
        /**
         * Runs once per page instance: it builds the reactive state and closures below and returns
         * the render function, which can run many times while these values persist between runs.
         */
        var setup: (__props: GenPagesUserChangePasswordChangePassword) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesUserChangePasswordChangePassword
            val _cache = __ins.renderCache
            // i18n is read once here, and the rule messages below are translated at this moment
            // and stored as plain strings. They therefore keep the locale active at setup, while
            // labels and placeholders in the render function call $t on every render.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // Filled through the "ref" binding on x-form during render, so it stays null until the
            // form exists; submitByClick dereferences it with !!.
            val formRef = ref<GenUniModulesTmxUiComponentsXFormXForm?>(null)
            val validRef = ref(false)
            // Holds the values of the three inputs: each x-input writes its field here, x-form
            // receives it as modelValue, and the cross-field validators read from it at the moment
            // they run.
            val registerForm = reactive(REGISTER_TYPE__2(oldPassword = "", newPassword = "", confirmPassword = ""))
            // Maps each field name to its ordered rule list. The keys must match the "field" props
            // in the render function, because each form item looks up its rules with get(...)!!,
            // and a missing key would throw.
            var ruleMap = Map<String, UTSArray<FORM_RULE>>(_uA(
                _uA(
                    "oldPassword",
                    _uA(
                        FORM_RULE(type = "number", validator = fun(value): Boolean {
                            // Only checks that the old password is non-empty; unlike the other
                            // rules after it, no blur target is set.
                            return (value as String).length > 0;
                        }
                        , message = i18n.global.t("user.forget.oldPassword_placeholder", null, null))
                    )
                ),
                _uA(
                    "newPassword",
                    _uA(
                        FORM_RULE(type = "number", validator = fun(value): Boolean {
                            return (value as String).length > 0;
                        }
                        , message = i18n.global.t("user.forget.rules.password", null, null)),
                        FORM_RULE(message = i18n.global.t("user.forget.rules.check_length", null, null), max = 32, min = 6, target = "blur"),
                        FORM_RULE(type = "number", validator = fun(value): Boolean {
                            // With the "i" flag, the first lookahead accepts a letter of either
                            // case. The value therefore needs at least one letter, at least one
                            // digit, and 6 to 32 characters in total: "abc123" passes, "abcdef"
                            // fails for lack of a digit, and "ab12" fails on length.
                            return UTSRegExp("^(?=.*[A-Z])(?=.*\\d).{6,32}$", "i").test(value as String);
                        }
                        , message = i18n.global.t("user.forget.rules.check_pwd", null, null), target = "blur"),
                        FORM_RULE(type = "number", validator = fun(value): Boolean {
                            // Compares against the current oldPassword in registerForm, so a new
                            // password equal to the old one fails; for example, old "Pass12" with
                            // new "Pass12" is rejected.
                            val formPwd = value as String;
                            val newPwd = registerForm.oldPassword;
                            return formPwd != newPwd;
                        }
                        , message = i18n.global.t("user.forget.rules.no_pwd", null, null), target = "blur")
                    )
                ),
                _uA(
                    "confirmPassword",
                    _uA(
                        FORM_RULE(type = "number", validator = fun(value): Boolean {
                            return (value as String).length > 0;
                        }
                        , message = i18n.global.t("user.forget.confirm_oldPassword_placeholder", null, null), target = "blur"),
                        FORM_RULE(type = "number", validator = fun(value): Boolean {
                            // Reads newPassword from registerForm when the rule runs, so the
                            // comparison uses whatever the new-password field holds at that
                            // moment, including during the full validation on submit.
                            return (value as String) == registerForm.newPassword;
                        }
                        , message = i18n.global.t("user.forget.rules.confirm_password", null, null), target = "blur")
                    )
                )
            ));
            // Validates the form, sends the encrypted passwords and logs out on success
            val submitByClick = fun(): UTSPromise<Unit> {
                // The suspend body is wrapped so it can await the request while the button handler
                // receives a promise; return@w leaves the body early without a network call.
                return wrapUTSPromise(suspend w@{
                    // On a validation failure, the form's errorMessage is shown as a toast and the
                    // body stops; only a valid result continues to the request.
                    val validRes = formRef.value!!.valid(UTSArray());
                    if (!validRes.valid) {
                        showToast(ShowToastOptions(title = validRes.errorMessage, icon = "none"));
                        return@w;
                    }
                    try {
                        // The values are rebuilt from the validated formData rather than read from
                        // registerForm, and any field absent from formData stays an empty string.
                        val tempData: REGISTER_TYPE__2 = REGISTER_TYPE__2(oldPassword = "", newPassword = "", confirmPassword = "");
                        // Each entry is matched by its key: unknown keys are ignored, and a later
                        // entry with the same key overwrites an earlier one.
                        validRes.formData.forEach(fun(field){
                            if (field.key == "oldPassword") {
                                tempData.oldPassword = field.value as String;
                            }
                            if (field.key == "newPassword") {
                                tempData.newPassword = field.value as String;
                            }
                            if (field.key == "confirmPassword") {
                                tempData.confirmPassword = field.value as String;
                            }
                        }
                        );
                        // Each password goes through JSON.stringify before encrypt, so the text
                        // passed to encrypt includes surrounding quote characters: Abc123 becomes
                        // "Abc123" with the quotes. The request carries only the old and new
                        // values.
                        val res = userApi.reqChangePwd(ChangePwdForm(oldPassword = encrypt(JSON.stringify(tempData.oldPassword)!!), newPassword = encrypt(JSON.stringify(tempData.newPassword)!!))).`await`();
                        // A null response leaves the page as it is, with no message. Any non-null
                        // result shows the translated reset_success toast and then calls loginOut.
                        if (res != null) {
                            showToast(ShowToastOptions(title = i18n.global.t("user.forget.reset_success", null, null), icon = "none"));
                            loginOut();
                        }
                    }
                     catch (e: Throwable) {
                        // Errors from the request, from encrypt or from the String casts above end
                        // here and are only written to the console; no toast is shown for them.
                        console.error("修改失败:", e);
                    }
                    ;
                })
            }
            ;
            // Resolves the five components on each render, then builds a fragment: a status_bar
            // view, an x-sheet holding the form, and a fixed 550px-high view after it.
            return fun(): Any? {
                val _component_x_input = resolveEasyComponent("x-input", GenUniModulesTmxUiComponentsXInputXInputClass)
                val _component_x_form_item = resolveEasyComponent("x-form-item", GenUniModulesTmxUiComponentsXFormItemXFormItemClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val _component_x_form = resolveEasyComponent("x-form", GenUniModulesTmxUiComponentsXFormXFormClass)
                val _component_x_sheet = resolveEasyComponent("x-sheet", GenUniModulesTmxUiComponentsXSheetXSheetClass)
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("class" to "status_bar")),
                    _cV(_component_x_sheet, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(_component_x_form, _uM("modelValid" to validRef.value, "onUpdate:modelValid" to fun(`$event`: Boolean){
                                // validRef is written only here and passed back to the form as
                                // modelValid; submitByClick does not read it and calls valid() on
                                // the form instead.
                                validRef.value = `$event`
                            }
                            , "watchValidStatus" to false, "modelValue" to unref(registerForm), "onUpdate:modelValue" to fun(`$event`: REGISTER_TYPE__2){
                                trySetRefValue(registerForm, `$event`)
                            }
                            , "label-direction" to "vertical", "ref_key" to "form", "ref" to formRef), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                // The three form items differ only in field name, label key, rule
                                // list and which registerForm property their x-input binds. The
                                // field name ties each item to its formData entry and its ruleMap
                                // list.
                                return _uA(
                                    _cV(_component_x_form_item, _uM("cell-padding" to _uA(
                                        "0",
                                        "0"
                                    ), "showBottomBorder" to false, "rule" to unref(ruleMap).get("oldPassword")!!, "field" to "oldPassword", "label" to _ctx.`$t`("user.forget.oldPassword"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                        return _uA(
                                            _cV(_component_x_input, _uM("darkBgColor" to "", "password" to true, "left-icon" to "lock-password-fill", "placeholder" to _ctx.`$t`("user.forget.oldPassword_placeholder"), "modelValue" to unref(registerForm).oldPassword, "onUpdate:modelValue" to fun(`$event`: String){
                                                // Each edit updates registerForm.oldPassword, which
                                                // the newPassword rule that rejects a repeated
                                                // password reads.
                                                unref(registerForm).oldPassword = `$event`
                                            }
                                            ), null, 8, _uA(
                                                "placeholder",
                                                "modelValue",
                                                "onUpdate:modelValue"
                                            ))
                                        );
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "rule",
                                        "label"
                                    )),
                                    _cV(_component_x_form_item, _uM("cell-padding" to _uA(
                                        "0",
                                        "0"
                                    ), "showBottomBorder" to false, "rule" to unref(ruleMap).get("newPassword")!!, "field" to "newPassword", "label" to _ctx.`$t`("user.forget.password_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                        return _uA(
                                            _cV(_component_x_input, _uM("darkBgColor" to "", "password" to true, "left-icon" to "lock-password-fill", "placeholder" to _ctx.`$t`("user.forget.password_placeholder"), "modelValue" to unref(registerForm).newPassword, "onUpdate:modelValue" to fun(`$event`: String){
                                                // The value stored here is what the confirmPassword
                                                // equality rule compares against.
                                                unref(registerForm).newPassword = `$event`
                                            }
                                            ), null, 8, _uA(
                                                "placeholder",
                                                "modelValue",
                                                "onUpdate:modelValue"
                                            ))
                                        );
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "rule",
                                        "label"
                                    )),
                                    _cV(_component_x_form_item, _uM("cell-padding" to _uA(
                                        "0",
                                        "0"
                                    ), "showBottomBorder" to false, "rule" to unref(ruleMap).get("confirmPassword")!!, "field" to "confirmPassword", "label" to _ctx.`$t`("user.forget.confirm_password_label"), "required" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                        return _uA(
                                            _cV(_component_x_input, _uM("darkBgColor" to "", "password" to true, "left-icon" to "lock-password-fill", "placeholder" to _ctx.`$t`("user.forget.confirm_oldPassword_placeholder"), "modelValue" to unref(registerForm).confirmPassword, "onUpdate:modelValue" to fun(`$event`: String){
                                                // confirmPassword is kept for validation;
                                                // submitByClick collects it but does not include it
                                                // in the request.
                                                unref(registerForm).confirmPassword = `$event`
                                            }
                                            ), null, 8, _uA(
                                                "placeholder",
                                                "modelValue",
                                                "onUpdate:modelValue"
                                            ))
                                        );
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "rule",
                                        "label"
                                    )),
                                    _cV(_component_x_button, _uM("class" to "mt-32", "icon" to "lock-unlock-fill", "block" to true, "onClick" to submitByClick), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The button label comes from $t at render time, and its
                                        // onClick is submitByClick, so each tap runs a full form
                                        // validation before any request.
                                        return _uA(
                                            _tD(_ctx.`$t`("user.forget.reset_oldpassword"))
                                        );
                                    }
                                    ), "_" to 1))
                                );
                            }
                            ), "_" to 1), 8, _uA(
                                "modelValid",
                                "onUpdate:modelValid",
                                "modelValue"
                            ))
                        );
                    }
                    ), "_" to 1)),
                    _cE("view", _uM("style" to _nS(_uM("height" to "550px"))), null, 4)
                ), 64);
            }
            ;
        }
        /**
         * Lazily created from an empty list, so the page adds no styles of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(UTSArray())
        }
        /**
         * The remaining companion fields declare no injections, registered components, props or
         * emits; the x- component tags are resolved during render through resolveEasyComponent
         * instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var emits: Map<String, Any?> = _uM()
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
    }
}
