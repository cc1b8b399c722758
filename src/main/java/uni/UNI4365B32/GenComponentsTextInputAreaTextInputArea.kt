/*
 * A bottom-docked text box for typing an answer, with a live word count, that takes its text from
 * the parent and reports edits back through update:modelValue. Each keystroke updates a private
 * copy of the text that the word count reads, while the text shown in the textarea changes only
 * when the parent sends different text or when a committed change is filtered down to ASCII. A
 * local flag controls whether the textarea is focused and whether the collapse control is shown.
 * The box's bottom offset comes from the keyboardHeight prop, which the component reports back
 * through update:keyboardHeight, starting at 100 when mounted.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.runtime.UniInputChangeEvent
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputKeyboardHeightChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.plus
import io.dcloud.uts.compareTo
import io.dcloud.uts.replace
import io.dcloud.uts.split

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Props are read through the `$props` delegates, and all rendering and event logic lives in the
 * companion's setup function.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class GenComponentsTextInputAreaTextInputArea : VueComponent {
  constructor(__ins: ComponentInternalInstance) : super(__ins) {}
  /**
   * Two-way bound text; the parent must keep it in step with the update:modelValue events for the
   * watcher below to tell echoes from new text.
   */
  open var modelValue: String by `$props`
  /**
   * Used as the pixel value of the container's bottom style, so the box sits above the keyboard.
   */
  open var keyboardHeight: Number by `$props`
  open var foucus: Boolean by `$props`
  /**
   * Added to the keyboard height whenever the keyboard is open.
   */
  open var safeAreaInsetsBottom: Number by `$props`
  companion object {
    @Suppress("USELESS_CAST", "UNCHECKED_CAST")
    var setup: (__props: GenComponentsTextInputAreaTextInputArea) -> Any? = fun(__props: GenComponentsTextInputAreaTextInputArea): Any? {
      val __ins = getCurrentInstance()!!
      val _ctx = __ins.proxy as GenComponentsTextInputAreaTextInputArea
      val _cache = __ins.renderCache
      fun emit(event: String, vararg args: Any?) {
        __ins.emit(event, *args)
      }
      // Drives the textarea's focus binding, the focused border class and whether the collapse
      // control is visible.
      val showKeyboardRef = ref<Boolean>(false)
      // dataRef is the live text used for the word count. emptyDataRef is the value bound to the
      // textarea and only changes when the parent supplies new text or onChange filters it.
      val dataRef = ref<String>(__props.modelValue)
      val emptyDataRef = ref<String>(__props.modelValue)
      // Counts whitespace-separated words in the trimmed text, for example "  one two\n three "
      // trims to "one two\n three", collapses to "one two three" and gives 3; blank or
      // whitespace-only text gives 0.
      val wordCount = computed<Number>(fun(): Number {
        val trimmed: String = dataRef.value.trim()
        if (trimmed == "") {
          return 0
        }
        // Runs of spaces, tabs or newlines become one space, so that split never yields empty
        // entries between words.
        val cleaned = trimmed.replace(UTSRegExp("\\s+", "g"), " ")
        val words: UTSArray<String> = cleaned.split(" ")
        return words.length
      })
      // A value equal to dataRef is the echo of this component's own update:modelValue, so only
      // dataRef is refreshed. A different value came from the parent and is also copied into
      // emptyDataRef, which is what the textarea displays. Typed input is therefore rewritten only
      // by onChange, when it strips characters.
      watch(fun(): String { return __props.modelValue }, fun(new: String){
        // The comparison must be made before dataRef is overwritten on the next line, or every new
        // value would look like an echo.
        val tmp = new == dataRef.value
        dataRef.value = new
        if (!tmp) {
          emptyDataRef.value = new
        }
      })
      // Only a true value acts here: focus is requested, but setting the prop back to false does
      // not hide the keyboard.
      watch(fun(): Boolean { return __props.foucus }, fun(new: Boolean){
        if (new) {
          showKeyboardRef.value = true
        }
      }, WatchOptions(null, false))
      // Updates only the counted text and the parent, not emptyDataRef, so the textarea keeps what
      // the user typed without being re-bound on each keystroke.
      val onInput = fun(event: UniInputEvent) {
        val value = event.detail.value
        dataRef.value = value
        emit("update:modelValue", value)
      }
      // Strip non-ASCII characters and warn when any were removed
      val onChange = fun(event: UniInputChangeEvent) {
        // Only U+0000 to U+007F is kept, so "café" becomes "caf". The filtered text is emitted as
        // update:modelValue and written back to the textarea's bound value.
        val value = event.detail.value
        val filtered = value.replace(UTSRegExp("[^\\u0000-\\u007F]", "g"), "")
        dataRef.value = filtered
        emit("update:modelValue", filtered)
        if (filtered != value) {
          // emptyDataRef may already equal the filtered text, and assigning an equal value would
          // not re-render. Setting the raw value first and the filtered one on the next tick makes
          // the bound value change, so the textarea drops the stripped characters.
          emptyDataRef.value = value
          nextTick(fun() {
            emptyDataRef.value = filtered
          })
          // Shown only when characters were removed; i18n__1 must be initialised, or the `!!`
          // throws.
          uni_showToast(ShowToastOptions(title = i18n__1!!.global.t("index.practice.question_detail.detail.submit_answer.invalid_characters", null, null), icon = "none"))
        }
      }
      val onContainerClick = fun() {
        showKeyboardRef.value = true
      }
      val onFocus = fun() {
        showKeyboardRef.value = true
      }
      val onBlur = fun() {
        showKeyboardRef.value = false
      }
      val onKeyboardHeightChange = fun(event: UniInputKeyboardHeightChangeEvent) {
        // While the keyboard is open the reported height includes the bottom inset, for example
        // 300 + 34 = 334.
        if (event.detail.height > 0) {
          emit("update:keyboardHeight", event.detail.height + __props.safeAreaInsetsBottom)
        } else {
          // A height of 0 means the keyboard closed, so focus is released and the offset returns
          // to 100 (0 + 100), the same value sent on mount.
          showKeyboardRef.value = false
          emit("update:keyboardHeight", event.detail.height + 100)
        }
      }
      // Gives the parent an initial offset of 100 before any keyboard event arrives.
      onMounted(fun() {
        emit("update:keyboardHeight", 100)
      })
      // The render function is re-run whenever one of the refs, the computed count or the props it
      // reads changes.
      return fun(): Any? {
        val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
        // keyboardHeight is a number, and appending "px" turns it into the style string; this
        // inline bottom overrides the 100 from the text-input-area class.
        return _cE("view", _uM("class" to "text-input-area", "style" to _nS(_uM("bottom" to (_ctx.keyboardHeight + "px")))), _uA(
          _cE("view", _uM("class" to "input-label"), _uA(
            _cV(_component_x_text, _uM("class" to "input-label-text", "fontSize" to "14px", "color" to "#999"), _uM(
              "default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA("Words: " + _tD(wordCount.value))
              }),
              "_" to 1
            )),
            withDirectives(_cV(_component_x_text, _uM("onClick" to fun() {
              showKeyboardRef.value = false
            }, "class" to "input-label-text", "fontSize" to "16px", "color" to "#ffd800", "fontWeight" to "bold"), _uM(
              "default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(_tD(_ctx.`$t`("index.practice.question_detail.detail.collapse")) + "\u25bc")
              }),
              "_" to 1
            ), 8, _uA("onClick")), _uA(_uA(vShow, showKeyboardRef.value)))
          )),
          _cE("view", _uM("class" to _nC(_uA("input-container", _uM("input-focused" to showKeyboardRef.value))), "onClick" to onContainerClick, "onTouchmove" to withModifiers(fun() {}, _uA("stop"))), _uA(
            _cE("textarea", _uM(
              "id" to "TextInputArea",
              "class" to "text-input",
              "value" to emptyDataRef.value,
              "darkBgColor" to "#ffffff",
              "focus" to showKeyboardRef.value,
              "onFocus" to onFocus,
              "onBlur" to onBlur,
              "onKeyboardheightchange" to onKeyboardHeightChange,
              "onInput" to onInput,
              "onChange" to onChange,
              "color" to "#ffffff",
              "autoHeight" to true,
              "holdKeyboard" to true,
              "adjustPosition" to false,
              "confirm-type" to "return",
              "confirmHold" to false,
              "placeholder" to _ctx.`$t`("index.practice.question_detail.detail.input_placeholder")
            ), null, 40, _uA("value", "focus", "placeholder"))
          ), 42, _uA("onTouchmove"))
        ), 4)
      }
    }
    
    /**
     * Built once on first access, from the single style map below.
     */
    @Suppress("USELESS_CAST", "UNCHECKED_CAST")
    val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(styles0)) }
    
    /**
     * A getter, so each read builds a new map; it is normally read through the lazy styles field
     * above.
     */
    @Suppress("USELESS_CAST", "UNCHECKED_CAST")
    val styles0: Map<String, Map<String, Map<String, Any>>>
      get() {
        // The container is fixed to the bottom-left at full width with a z-index of 100, so it
        // stays above page content while its bottom offset is changed inline.
        return _uM(
          "text-input-area" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "marginTop" to 0, "marginRight" to 0, "marginBottom" to 0, "marginLeft" to 0, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "boxShadow" to "none", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "position" to "fixed", "bottom" to 100, "width" to "100%", "left" to 0, "zIndex" to 100, "transitionProperty" to "all")), 
          "input-label" to _pS(_uM("paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16, "backgroundColor" to "rgba(0,0,0,0)", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), 
          "input-label-text" to _pS(_uM("color" to "#1a1a1a", "fontSize" to 16)), 
          "input-container" to _pS(_uM("borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "overflow" to "hidden", "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e5e7eb", "borderRightColor" to "#e5e7eb", "borderBottomColor" to "#e5e7eb", "borderLeftColor" to "#e5e7eb", "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease", "position" to "relative", "marginTop" to 0, "marginRight" to 16, "marginBottom" to 16, "marginLeft" to 16, "backgroundColor" to "#ffffff")), 
          "input-focused" to _pS(_uM("borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffd800", "borderRightColor" to "#ffd800", "borderBottomColor" to "#ffd800", "borderLeftColor" to "#ffd800")), 
          "text-input" to _pS(_uM("fontSize" to 16, "lineHeight" to 1.6, "color" to "#1f2937", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0)", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "outline" to "none", "resize" to "none", "minHeight" to 100, "height" to 100, "maxHeight" to 180, "width" to "100%", "paddingTop" to 8, "paddingRight" to 12, "paddingBottom" to 8, "paddingLeft" to 12)), 
          "@TRANSITION" to _uM("text-input-area" to _uM("property" to "all"), "input-container" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease"))
        )
      }
    
    @Suppress("USELESS_CAST", "UNCHECKED_CAST")
    var inheritAttrs = true
    
    @Suppress("USELESS_CAST", "UNCHECKED_CAST")
    var inject = _uM<String, Map<String, Any>>()
    
    @Suppress("USELESS_CAST", "UNCHECKED_CAST")
    var emits: Map<String, Any?> = _uM("update:modelValue" to null, "update:keyboardHeight" to null)
    
    @Suppress("USELESS_CAST", "UNCHECKED_CAST")
    var props = _nP(_uM("modelValue" to _uM("type" to "String", "required" to true), "keyboardHeight" to _uM("type" to "Number", "required" to true), "foucus" to _uM("type" to "Boolean", "required" to true), "safeAreaInsetsBottom" to _uM("type" to "Number", "required" to true)))
    
    @Suppress("USELESS_CAST", "UNCHECKED_CAST")
    var propsNeedCastKeys = _uA(
      "foucus"
    )
    
    @Suppress("USELESS_CAST", "UNCHECKED_CAST")
    var components = _uM<String, CreateVueComponent>()
  }
}
