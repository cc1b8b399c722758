/*
 * Shows a page where the user types an English sentence, sends it to assistantApi.reqChunking, and
 * displays the returned text split into phrase chunks with short or long pause marks. Below the
 * chunks it shows a plain-text copy of the sentence and some usage tips. State lives in refs
 * created once in setup: inputSentence feeds canAnalyze, which gates handleAnalyze. handleAnalyze
 * stores the reply in chunkingResult, and parsedChunks and originalText are derived from it. The
 * returned render function reads all of these, so any change to them re-renders the page. The
 * constructor only wires page lifecycle hooks, which re-emit events and update xProvitae.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit`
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
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.charAt
import io.dcloud.uts.charCodeAt
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.replace
import io.dcloud.uts.wrapUTSPromise

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * A Page subclass whose constructor registers lifecycle callbacks on the component instance, while
 * the companion's setup builds the page's state and render function.
 */
open class GenPagesAssistantChunkingToolChunkingTool : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Copies the latest scroll offset into xProvitae.scrollTop on every scroll event, so that
        // value always holds the most recent position.
        onPageScroll(fun(it: OnPageScrollOptions){
            xProvitae.scrollTop = it.scrollTop;
        }, __ins);
        // Re-emits resize as an "onResize" event with an empty callback and discards the resize
        // details.
        onResize(fun(_: OnResizeOptions){
            `$emit`("onResize", fun(){});
        }, __ins);
        // The load options are accepted but ignored, so this page reads no query parameters.
        onLoad(fun(__ob: OnLoadOptions){}, __ins);
        onPageHide(fun(){
            `$emit`("onHide", fun(){});
        }, __ins);
        // The "onReady" event is emitted before xProvitae.pageReady is set to true, so listeners
        // run while the flag still holds its earlier value.
        onReady(fun(){
            `$emit`("onReady", fun(){});
            xProvitae.pageReady = true;
        }, __ins);
        onPageShow(fun(){
            `$emit`("onShow", fun(){});
        }, __ins);
    }
    companion object {
        /**
         * Runs once per page instance. The refs and computed values it creates are captured by the
         * returned render closure and by handleAnalyze, so all of them share one set of state.
         */
        var setup = fun(__props: GenPagesAssistantChunkingToolChunkingTool): Any? {
            var `__ins` = getCurrentInstance()!!;
            var `__renderer` = `__ins`.proxy as GenPagesAssistantChunkingToolChunkingTool;
            var `$slots` = `__ins`.renderCache;
            val inputSentence = ref("");
            // True only while a request is in flight. It disables the button and swaps the button
            // label.
            val analyzing = ref(false);
            // Stays null until the first successful analysis. A later failure leaves the previous
            // result in place, so the old chunks stay on screen.
            val chunkingResult = ref<String?>(null);
            // Starts true and is set false on the first analyze attempt. Nothing resets it, so the
            // empty placeholder never returns, even if that first attempt fails.
            val showEmpty = ref(true);
            // False for whitespace-only input such as "   " and during a request. This blocks a
            // second submission both in handleAnalyze and in the button's disabled styling.
            val canAnalyze = computed(fun(): Boolean {
                return inputSentence.value.trim() != "" && !analyzing.value;
            }
            );
            val parsedChunks = computed(fun(): UTSArray<ParsedChunkType> {
                var `__returned`:UTSArray<ParsedChunkType>? = null;
                run {
                    if (chunkingResult.value == null) {
                        `__returned` = (UTSArray());
                        return@run;
                    }
                    val result = UTSArray<ParsedChunkType>();
                    val text = chunkingResult.value!!;
                    // "||" marks a long pause, a single "|" a short one
                    val pipeCode: Number = 124;
                    // i is advanced manually because a double pipe consumes two characters at
                    // once.
                    var i: Number = 0;
                    var currentText = "";
                    while(i < text.length){
                        val char: Number = text.charCodeAt(i);
                        // Past the last character nextChar is 0, which never equals 124, so a pipe
                        // at the very end counts as a short pause.
                        val nextChar: Number = if (i + 1 < text.length) {
                            text.charCodeAt(i + 1);
                        }
                         else {
                            0;
                        }
                        // The double-pipe test must come before the single-pipe test, or "||"
                        // would be read as two short pauses.
                        if (numberEquals(char, pipeCode) && numberEquals(nextChar, pipeCode)) {
                            // Chunks that are empty after trimming are dropped. For "a|||b", the
                            // "||" closes "a" as long, the third pipe closes nothing, and "b"
                            // becomes ("b","none").
                            if (currentText.trim() != "") {
                                result.push(ParsedChunkType(currentText.trim(), "long"));
                            }
                            currentText = "";
                            i = i + 2;
                            continue;
                        }
                        if (numberEquals(char, pipeCode)) {
                            if (currentText.trim() != "") {
                                result.push(ParsedChunkType(currentText.trim(), "short"));
                            }
                            currentText = "";
                            i = i + 1;
                            continue;
                        }
                        currentText += text.charAt(i);
                        i = i + 1;
                    }
                    // Only text after the last marker gets pause type "none". If the text ends
                    // with a marker, no "none" chunk is produced.
                    if (currentText.trim() != "") {
                        result.push(ParsedChunkType(currentText.trim(), "none"));
                    }
                    `__returned` = (result);
                    return@run;
                }
                return `__returned`!!;
            }
            );
            val originalText = computed(fun(): String {
                var `__returned`:String? = null;
                run {
                    if (chunkingResult.value == null) {
                        `__returned` = "";
                        return@run;
                    }
                    var text = chunkingResult.value!!;
                    // The + makes a run of pipes such as "||" turn into a single space rather than
                    // one space per pipe.
                    text = (text.replace(UTSRegExp("""\|+""", "g"), " "));
                    // Needed because the spaces that surrounded each marker remain next to the
                    // inserted space.
                    text = (text.replace(UTSRegExp("""\s+""", "g"), " "));
                    `__returned` = (text.trim());
                    return@run;
                }
                return `__returned`!!;
            }
            );
            // Returns a promise wrapping a suspend block. The canAnalyze check at its start
            // matters because the button's click handler stays attached even when the button looks
            // disabled.
            val handleAnalyze = fun():UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                if (!canAnalyze.value) {
                    return@w;
                }
                // Both flags are set before the await, so the button disables and the empty
                // placeholder hides while the request is pending.
                analyzing.value = true;
                showEmpty.value = false;
                try {
                    // The trimmed sentence is sent, matching the trimmed check in canAnalyze.
                    val data = (assistantApi.reqChunking(ChunkingParams(inputSentence.value.trim())).await());
                    // A reply with null data or a null result shows the same failure toast as a
                    // thrown error, and chunkingResult is left unchanged in both cases.
                    if (data != null && data.result != null) {
                        chunkingResult.value = data.result;
                    } else {
                        showToast(ShowToastOptions(title = "分析失败，请重试", icon = "none"));
                    }
                } catch (e: Throwable) {
                    console.error("意群划分失败:", e);
                    showToast(ShowToastOptions(title = "分析失败，请重试", icon = "none"));
                } finally{
                    analyzing.value = false;
                }
                }
                );
            }
            ;
            // The render function is re-run whenever any ref or computed value it reads changes.
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass);
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
                return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
                    _cV(_component_x_navbar, _uM("title" to "意群划分工具", "showNavBack" to true, "titleColor" to "#333333")),
                    _cE("view", _uM("class" to "content-container"), _uA(
                        _cE("view", _uM("class" to "input-section"), _uA(
                            _cE("text", _uM("class" to "section-title"), "输入英文句子"),
                            _cE("textarea", _uM("class" to "sentence-input", "modelValue" to inputSentence.value, "onInput" to fun(`$event`: UniInputEvent){
                                // Writes each keystroke back into inputSentence, which in turn
                                // recomputes canAnalyze. The textarea caps input at 500
                                // characters.
                                inputSentence.value = `$event`.detail.value;
                            }, "placeholder" to "请输入需要划分意群的英文句子...", "maxlength" to 500, "auto-height" to true, "placeholder-class" to "input-placeholder"), null, 40, _uA(
                                "modelValue",
                                "onInput"
                            ))
                        )),
                        _cE("view", _uM("class" to _nC(_uA(
                            "analyze-btn",
                            _uM("analyze-btn-disabled" to !canAnalyze.value)
                        )), "onClick" to handleAnalyze), _uA(
                            _cE("text", _uM("class" to _nC(_uA(
                                "analyze-btn-text",
                                _uM("analyze-btn-text-disabled" to !canAnalyze.value)
                            ))), _tD(if (analyzing.value) {
                                "分析中...";
                            } else {
                                "开始分析";
                            }
                            ), 3)
                        ), 2),
                        if (chunkingResult.value != null) {
                            // Shown only once chunkingResult is non-null. Its key 0 and the empty
                            // section's key 1 keep the two conditional blocks distinct when both
                            // are present.
                            _cE("view", _uM("key" to 0, "class" to "result-section"), _uA(
                                _cE("text", _uM("class" to "section-title"), "意群划分结果"),
                                _cE("view", _uM("class" to "result-container"), _uA(
                                    _cE("text", _uM("class" to "chunking-display", "style" to _nS(_uM("white-space" to "break-spaces")), "space" to "emsp"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(parsedChunks.value, fun(chunk, index, __index, _cached): Any {
                                            return _cE("text", _uM("key" to index), _uA(
                                                _cE("text", _uM("class" to "chunk-text"), _tD(chunk.text), 1),
                                                if (chunk.pauseType == "long") {
                                                    // The nbsp spacing keeps the spaces around the pipe
                                                    // from being collapsed.
                                                    _cE("text", _uM<String, Any?>("key" to 0, "class" to "pause-long", "space" to "nbsp"), " | ");
                                                } else if (chunk.pauseType == "short") {
                                                    _cE("text", _uM<String, Any?>("key" to 1, "class" to "pause-short", "space" to "nbsp"), " | ");
                                                } else {
                                                    // A "none" chunk, the trailing text, gets a
                                                    // placeholder comment node instead of a marker.
                                                    _cC("v-if", true);
                                                }
                                            ));
                                        }), 128)
                                    ), 4),
                                    _cE("view", _uM("class" to "legend-section"), _uA(
                                        _cE("view", _uM("class" to "legend-item"), _uA(
                                            _cE("text", _uM("class" to "pause-short"), "|"),
                                            _cE("text", _uM("class" to "legend-text"), "短停顿")
                                        )),
                                        _cE("view", _uM("class" to "legend-item"), _uA(
                                            _cE("text", _uM("class" to "pause-long"), "|"),
                                            _cE("text", _uM("class" to "legend-text"), "长停顿")
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "original-text"), _uA(
                                        _cE("text", _uM("class" to "original-label"), "原文："),
                                        _cE("text", _uM("class" to "original-content"), _tD(originalText.value), 1)
                                    ))
                                )),
                                _cE("view", _uM("class" to "tips-section"), _uA(
                                    _cE("view", _uM("class" to "tips-header"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "lightbulb-line", "font-size" to "20px", "color" to "#FFD800")),
                                        _cE("text", _uM("class" to "tips-title"), "使用提示")
                                    )),
                                    _cE("text", _uM("class" to "tips-content"), "• 短停顿（蓝色|）：稍作停顿，保持节奏感"),
                                    _cE("text", _uM("class" to "tips-content"), "• 长停顿（橙色|）：明显停顿，可用于换气"),
                                    _cE("text", _uM("class" to "tips-content"), "• 意群停顿有助于提高 Read Aloud 的节奏感和流畅度"),
                                    _cE("text", _uM("class" to "tips-content"), "• 请有选择地使用意群停顿，不需要在所有标记处都停顿"),
                                    _cE("text", _uM("class" to "tips-content"), "• 过多的停顿会影响语速和流利度，建议选择 2-3 个主要停顿点")
                                ))
                            ));
                        } else {
                            // Placeholder node used when no result exists yet.
                            _cC("v-if", true);
                        },
                        if (isTrue(showEmpty.value)) {
                            // Visible only before the first analyze attempt, because showEmpty is
                            // never set back to true.
                            _cE("view", _uM("key" to 1, "class" to "empty-section"), _uA(
                                _cV(_component_x_icon, _uM("name" to "file-text-line", "font-size" to "60px", "color" to "#d5d5d5")),
                                _cE("text", _uM("class" to "empty-text"), "输入句子开始分析意群")
                            ));
                        } else {
                            _cC("v-if", true);
                        }
                    ))
                ), 4);
            }
            ;
        }
        ;
        /**
         * Built on first access and cached, so the style map is assembled once rather than on
         * every read of styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The class names here match those used in the render function. pause-short
                // (#2196f3, blue) and pause-long (#ff5722, orange) are the colours the tips text
                // calls 蓝色 and 橙色. The getter builds a new map on every access.
                return _uM(
                    "content-container" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)),
                    "input-section" to _pS(_uM("marginBottom" to 24)),
                    "section-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "600", "color" to "#333333", "marginBottom" to 12)),
                    "sentence-input" to _pS(_uM("width" to "100%", "minHeight" to 120, "backgroundColor" to "#f7f8fa", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "fontSize" to 15, "lineHeight" to 1.6, "color" to "#333333")),
                    "input-placeholder" to _pS(_uM("color" to "#999999")),
                    "analyze-btn" to _pS(_uM("width" to "100%", "height" to 48, "backgroundImage" to "linear-gradient(to right, #ffd800, #ffed5a)", "backgroundColor" to "rgba(0,0,0,0)", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "marginBottom" to 32)),
                    "analyze-btn-disabled" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#d5d5d5")),
                    "analyze-btn-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "600", "color" to "#333333")),
                    "analyze-btn-text-disabled" to _pS(_uM("color" to "#999999")),
                    "result-section" to _pS(_uM("marginBottom" to 24)),
                    "result-container" to _pS(_uM("backgroundColor" to "#f7f8fa", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "marginBottom" to 16)),
                    "chunking-display" to _pS(_uM("fontSize" to 15, "lineHeight" to 2, "color" to "#333333", "marginBottom" to 16)),
                    "chunk-text" to _pS(_uM("fontSize" to 16)),
                    "pause-short" to _pS(_uM("color" to "#2196f3", "fontWeight" to "bold", "fontSize" to 20)),
                    "pause-long" to _pS(_uM("color" to "#ff5722", "fontWeight" to "bold", "fontSize" to 20)),
                    "legend-section" to _pS(_uM("display" to "flex", "flexDirection" to "row", "paddingTop" to 12, "paddingRight" to 0, "paddingBottom" to 12, "paddingLeft" to 0, "marginBottom" to 12, "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#e5e5e5", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#e5e5e5")),
                    "legend-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginRight" to 24)),
                    "legend-text" to _pS(_uM("fontSize" to 13, "color" to "#666666", "marginLeft" to 8)),
                    "original-text" to _pS(_uM("paddingTop" to 12, "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#e5e5e5")),
                    "original-label" to _pS(_uM("fontSize" to 13, "color" to "#999999", "marginRight" to 8)),
                    "original-content" to _pS(_uM("fontSize" to 14, "color" to "#666666", "lineHeight" to 1.6)),
                    "tips-section" to _pS(_uM("backgroundColor" to "#fff9e6", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderLeftWidth" to 4, "borderLeftStyle" to "solid", "borderLeftColor" to "#ffd800")),
                    "tips-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginBottom" to 12)),
                    "tips-title" to _pS(_uM("fontSize" to 15, "fontWeight" to "600", "color" to "#333333", "marginLeft" to 8)),
                    "tips-content" to _pS(_uM("fontSize" to 13, "lineHeight" to 1.8, "color" to "#666666", "marginBottom" to 4)),
                    "empty-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 60, "paddingRight" to 0, "paddingBottom" to 60, "paddingLeft" to 0)),
                    "empty-text" to _pS(_uM("fontSize" to 14, "color" to "#999999", "marginTop" to 16))
                )
            }
        var inheritAttrs = true;
        /**
         * No injected values, emits or props are declared. This page reads no props and takes all
         * its input from the textarea.
         */
        var inject:Map<String, Map<String, Any?>> = _uM();
        var emits:Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys:UTSArray<String> = UTSArray();
        /**
         * The components map is empty because x-navbar and x-icon are resolved inside the render
         * function with resolveEasyComponent.
         */
        var components:Map<String, CreateVueComponent> = _uM();
    }
}
