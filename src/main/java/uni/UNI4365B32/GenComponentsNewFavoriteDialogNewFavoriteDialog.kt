/*
 * Shows a modal dialog for naming a new favorite. The required show prop drives an x-modal, and
 * the typed name lives in the text ref, which is bound both ways to an x-input. A blank check sets
 * isEmpty, and isEmpty switches the input's red hint footer on or off. Confirm runs that check
 * first, then emits confirm with the name and clears the state. Cancel clears the state and emits
 * cancel and then update:show false. Show changes raised by the modal itself are passed up as
 * update:show.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsNewFavoriteDialogNewFavoriteDialog : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Read from the props delegate; the props map below declares it as a required Boolean.
     */
    open var show: Boolean by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsNewFavoriteDialogNewFavoriteDialog) -> Any? = GenComponentsNewFavoriteDialogNewFavoriteDialog@ fun(__props: GenComponentsNewFavoriteDialogNewFavoriteDialog): Any? {
            val __ins = getCurrentInstance()!!
            val __props = __ins.proxy as GenComponentsNewFavoriteDialogNewFavoriteDialog
            val _cache = __ins.renderCache
            // The current input, starting empty; it is replaced through trySetRefValue on each
            // input update and reset by both buttons.
            val text = ref("")
            // Starts false, so the hint footer stays hidden until a blur or a confirm finds blank
            // text.
            val isEmpty = ref(false)
            // Spreads the varargs into emit, so cancel sends no payload and confirm sends the
            // single text value.
            fun emitEvent(instance: ComponentInternalInstance, event: String, vararg args: Any?) {
                instance.emit(event, *args)
            }
            // Marks a blank (whitespace-only) name so the input shows its hint footer
            val onBlur = fun(){
                // Trimming makes whitespace count as blank: "   " becomes "" and sets isEmpty
                // true, while "  a " becomes "a" and sets it false.
                val tempText = text.value.trim()
                if (tempText != "") {
                    isEmpty.value = false
                } else {
                    isEmpty.value = true
                }
            }
            ;
            // onBlur runs first so isEmpty reflects the current text when this check is made.
            // The emitted name is text.value as typed, not the trimmed copy that onBlur tests.
            val onConfirmClick = fun(){
                onBlur()
                if (!isEmpty.value) {
                    emitEvent(__ins, "confirm", text.value)
                    // Clears the field after emitting. Confirm itself emits no update:show, so
                    // hiding the dialog after a confirm is up to whoever handles confirm.
                    text.value = ""
                    isEmpty.value = false
                }
            }
            ;
            val onCancelClick = fun(){
                // Clears the field and the hint before emitting, so the dialog is blank when it is
                // shown again.
                text.value = ""
                isEmpty.value = false
                emitEvent(__ins, "cancel")
                // Lets a parent that binds show through update:show hide the modal.
                emitEvent(__ins, "update:show", false)
            }
            ;
            return fun(): Any? {
                val inputComponent = resolveEasyComponent("x-input", GenUniModulesTmxUiComponentsXInputXInputClass)
                // showFooter and showTitle are false, so only the default slot content appears.
                // The onUpdate:show handler passes the modal's own show changes straight up to the
                // parent.
                return _cV(resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass), _uM("showFooter" to false, "showTitle" to false, "bgColor" to "", "show" to __props.show, "title" to `$t`(__props, "meFavorites.add"), "height" to "auto", "onUpdate:show" to fun(`$event`: Any){
                    __props.`$emit`("update:show", `$event`);
                }
                ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The input's footer slot holds the red addText hint and is shown only while
                    // isEmpty is true. Blur runs the same blank check that confirm uses.
                    return _uA(_cE("view", _uM("class" to "addModal"), _uA(_cE("view", _uM("class" to "addModal-content"), _uA(_cE("image", _uM("class" to "add-icon", "src" to "/static/images/favorites/add.png")), _cE("text", _uM("class" to "add-title"), _tD(`$t`(__props, "meFavorites.add")), 1), _cV(inputComponent, _uM("class" to "add-input", "round" to "30", "showFooter" to unref(isEmpty), "onBlur" to onBlur, "placeholder" to `$t`(__props, "meFavorites.addText"), "modelValue" to unref(text), "onUpdate:modelValue" to fun(`$event`: String){
                        trySetRefValue(text, `$event`);
                    }
                    ), _uM("footer" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(_cE("text", _uM("style" to _nS(_uM("padding" to "10px", "text-align" to "center", "color" to "red"))), _tD(`$t`(__props, "meFavorites.addText")), 5));
                    }
                    ), "_" to 1), 8, _uA(
                        "showFooter",
                        "placeholder",
                        "modelValue"
                    ), false), _cE("view", _uM("class" to "flex flex-row flex-row-center-between mt-20"), _uA(_cE("view", _uM("class" to "cancel-btn", "onClick" to onCancelClick), _uA(_cE("text", _uM("class" to "btn-text"), _tD(`$t`(__props, "index.mockExam.mock_exam.btn_list.cancel")), 1))), _cE("view", _uM("class" to "confirm-btn", "onClick" to onConfirmClick), _uA(_cE("text", _uM("class" to "btn-text"), _tD(`$t`(__props, "index.practice.question_detail.detail.add_words_prifex")), 1))))))))));
                }
                ), "_" to 1), 8, _uA(
                    "show",
                    "title",
                    "onUpdate:show"
                ), false);
            }
            ;
        }
        ;
        /**
         * Built lazily from styles0 on first access, then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so each read builds a new map; styles reads it only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The icon is placed at top -30 and overhangs the content box. The paddingTop of
                // 30 and the visible overflow on addModal leave room for it. btn-text takes its
                // color from its parent class: gray under cancel-btn, dark under confirm-btn.
                return _uM("addModal" to _pS(_uM("paddingTop" to 30, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "overflow" to "visible")), "addModal-content" to _pS(_uM("width" to "100%", "backgroundColor" to "#ffffff", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "overflow" to "visible")), "add-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333", "marginBottom" to 16)), "add-icon" to _pS(_uM("position" to "absolute", "top" to -30, "right" to 16, "width" to 84, "height" to 84)), "cancel-btn" to _pS(_uM("width" to "45%", "height" to 36, "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 21, "borderTopRightRadius" to 21, "borderBottomRightRadius" to 21, "borderBottomLeftRadius" to 21, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#d1d1d1", "borderRightColor" to "#d1d1d1", "borderBottomColor" to "#d1d1d1", "borderLeftColor" to "#d1d1d1", "alignItems" to "center", "justifyContent" to "center")), "btn-text" to _uM(".cancel-btn " to _uM("color" to "#848484", "fontSize" to 14, "fontWeight" to "bold"), ".confirm-btn " to _uM("color" to "#333333", "fontSize" to 14, "fontWeight" to "bold")), "confirm-btn" to _pS(_uM("width" to "45%", "height" to 36, "backgroundColor" to "#ffd800", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "alignItems" to "center", "justifyContent" to "center")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        /**
         * Declares the three events that the handlers and the modal forwarding emit.
         */
        var emits: Map<String, Any?> = _uM("update:show" to null, "confirm" to null, "cancel" to null)
        /**
         * show is required and typed Boolean; propsNeedCastKeys names it as the one prop to cast.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("show" to _uM("type" to "Boolean", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "show"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
