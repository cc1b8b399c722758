/*
 * A chat page that answers questions from a knowledge base. The user sends a question either from
 * the ChatInput component or by tapping one of three suggested questions. Each question is
 * appended to knowledgeBaseList as an entry that shows a thinking animation. The entry is then
 * filled with the text returned by assistantApi.reqKnowledgeBase, or with a retry message if the
 * call throws. The class constructor registers page lifecycle hooks that forward page events
 * through uni.$emit and write scroll and ready state into xProvitae. The companion's setup builds
 * the reactive state and returns the render function, and styles maps each CSS class name used by
 * the template to its style properties.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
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
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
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
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.replace
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.uniAnimationView.AnimationViewComponent

/**
 * The page object itself holds no state; every piece of reactive data and every handler is created
 * inside the companion's setup and captured by the render closure it returns.
 */
@Suppress("USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "REDUNDANT_CAST", "UNUSED_VARIABLE")
open class GenPagesAssistantKnowledgeBaseKnowledgeBase : Page {
    /**
     * Each hook is registered with __ins, so it belongs to this page instance and fires only for
     * its own lifecycle events.
     */
    @OptIn(kotlin.experimental.ExperimentalTypeInference::class)
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        // Runs on every scroll event and copies the current offset into xProvitae.scrollTop, so
        // code elsewhere can read where this page is scrolled to without asking the list.
        onPageScroll(fun(options: OnPageScrollOptions){
            xProvitae.scrollTop = options.scrollTop
        }
        , __ins)
        // Hide, resize and show are not handled here; each is rebroadcast on the global event bus
        // under its hook name, with an empty function as the payload, so listeners elsewhere can
        // react to this page.
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }
        , __ins)
        onResize(fun(_: OnResizeOptions){
            uni__emit("onResize", fun(){})
        }
        , __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }
        , __ins)
        // Registered with an empty body, so the load options passed to this page are not read.
        onLoad(fun(_: OnLoadOptions){}
        , __ins)
        // Broadcasts onReady first and then marks xProvitae.pageReady as true, so the flag can be
        // checked after the first render has finished.
        onReady(fun(){
            uni__emit("onReady", fun(){})
            xProvitae.pageReady = true
        }
        , __ins)
    }
    /**
     * The framework reads these companion members as the component definition: setup for logic and
     * rendering, and the remaining fields for options and styles.
     */
    companion object {
        /**
         * Runs once per page instance. It creates the refs and the handler closures, then returns
         * a render function that reads those refs on every re-render, so any change to a ref's
         * value redraws the page.
         */
        var setup: (GenPagesAssistantKnowledgeBaseKnowledgeBase) -> Any? = fun(__props: GenPagesAssistantKnowledgeBaseKnowledgeBase): Any? {
            val __ins = getCurrentInstance()!!
            val _this = __ins.proxy as GenPagesAssistantKnowledgeBaseKnowledgeBase
            __ins.renderCache
            // The double-bang unwraps throw if the instance, its proxy or the i18n plugin is
            // absent, so this page requires i18n to be installed.
            val `$i18n` = getCurrentInstance()!!.proxy!!.`$i18n`!!
            val userInputContent: Ref<String> = ref("")
            val selectedAttachments: Ref<UTSArray<Attachment>> = ref(UTSArray())
            // Holds one entry per question asked, kept in the order they were sent. Entries are
            // only ever appended, so an entry's index stays valid while its request is pending,
            // and the entry's loading flag picks the thinking row or the answer bubble.
            val knowledgeBaseList: Ref<UTSArray<KnowledgeBase>> = ref(UTSArray())
            // The three suggestions are translated once, when setup runs. If the locale changes
            // later, they keep the old language, whereas the texts that call $t in the render
            // function update.
            val guessQuestions: Ref<UTSArray<String>> = ref(_uA(`$i18n`.global.t("assistant.knowledgeBase.guess_questions.compare", null, null), `$i18n`.global.t("assistant.knowledgeBase.guess_questions.institutions", null, null), `$i18n`.global.t("assistant.knowledgeBase.guess_questions.question_types", null, null)))
            val dialogInfo: Ref<Number> = ref(0)
            // Stays true while a request is pending. It blocks new sends in both handleSend and
            // sendIfIdle, and it is passed to ChatInput as its loading prop.
            val loading: Ref<Boolean> = ref(false)
            // Bound to the list's scroll-top attribute; scrolling to the newest message is done
            // with scrollIntoView instead.
            val scrollTop: Ref<Number> = ref(0)
            // Holds the id of the list item the list-view should scroll to; an empty string means
            // no target.
            val scrollIntoView: Ref<String> = ref("")
            // Clears the target first and sets bottom-item on the next tick. The attribute
            // therefore really changes even when it already held bottom-item; writing the same
            // value again would not trigger a new scroll.
            val scrollToBottom = fun() {
                scrollIntoView.value = ""
                nextTick(fun(){
                    scrollIntoView.value = "bottom-item"
                }
                )
            }
            // Passes null options, so the app returns one page with its default animation.
            val navigateBack = fun() {
                uni_navigateBack(null)
            }
            // Called by ChatInput through onSend and by sendIfIdle. It returns a promise that no
            // shown caller awaits, so any result or error is handled inside it.
            val handleSend = fun(content: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    console.log("🍭-----content-----", content)
                    // Questions that are empty or only whitespace are dropped, and so is any send
                    // made while another request is still pending. In either case nothing is added
                    // to the list.
                    if ((content.trim() == "" || loading.value == true)) {
                        return@w
                    }
                    // The length read before the push is the index of the new entry. For example,
                    // with two earlier questions length is 2, the push places the new entry at
                    // index 2, and both the success and error paths write to index 2.
                    val length = knowledgeBaseList.value.length
                    // The entry starts with an empty answer and loading set to true, so the
                    // thinking animation renders at once, before the request even starts.
                    knowledgeBaseList.value.push(KnowledgeBase(questionContent = content, userSentence = "", loading = true))
                    scrollToBottom()
                    try {
                        loading.value = true
                        // Suspends until the request settles. A rejection lands in the catch
                        // block, and a resolved value is checked for null below.
                        val res = await(assistantApi.reqKnowledgeBase(knowledgeBaseParams(content)))
                        loading.value = false
                        // If the result or its userSentence is null, only the page-wide loading
                        // flag has been cleared, and the entry keeps loading set to true, so its
                        // thinking row stays on screen.
                        if (res != null && res.userSentence != null) {
                            console.log("🍭-----res-----", res)
                            // Turn escaped "\n" sequences from the answer into real line breaks
                            knowledgeBaseList.value[length].userSentence = res.userSentence.replace(UTSRegExp("\\\\n", "g"), "\n")
                            // Clearing the entry's flag makes the render switch this row from the
                            // animation to the assistant bubble holding the converted text.
                            knowledgeBaseList.value[length].loading = false
                            // Scrolls again because the answer bubble is usually taller than the
                            // thinking row it replaces, which moves the bottom of the list.
                            scrollToBottom()
                        }
                    }
                    catch (err: Throwable) {
                        // Clears the page-wide flag and switches the entry at index length from
                        // the thinking row to an answer bubble that asks the user to try again.
                        loading.value = false
                        knowledgeBaseList.value[length].userSentence = `$i18n`.global.t("assistant.assistantChat.sendFailedRetry", null, null)
                        knowledgeBaseList.value[length].loading = false
                        console.log("🍭-----error-----", err)
                    }
                })
            }
            // ChatInput reports the keyboard height. A positive value means the keyboard opened
            // and may cover the newest messages, so the list scrolls down; a height of 0, on
            // close, is ignored.
            val onKeyboardHeightChange = fun(height: Number) {
                if (height > 0) {
                    scrollToBottom()
                }
            }
            // Used by the suggested-question rows. It checks loading before calling handleSend,
            // which checks it again itself. The returned promise is not awaited.
            val sendIfIdle = fun(q: String) {
                if (loading.value == true) {
                    return
                }
                handleSend(q)
                // handleSend's own scroll happens only after it pushes a new entry; this call
                // scrolls even when handleSend returned early.
                scrollToBottom()
            }
            // The tree is a status bar, a navbar with a back button and title, a list-view holding
            // the welcome item, one item per entry and a bottom anchor, then the ChatInput bar.
            return fun(): Any? {
                // Both child components are looked up on each render by tag name, and the
                // generated class is passed along as well.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_ChatInput = resolveEasyComponent("ChatInput", GenComponentsChatInputChatInputClass)
                val _fragment = Fragment
                // The numeric arguments are Vue patch flags: 1 marks dynamic text, 4 a dynamic
                // style, 8 dynamic props listed in the array that follows, 64 a fragment whose
                // children never change order, and 128 a keyed list fragment.
                return _cE(_fragment, null, _uA(
                    _cE("view", _uM("class" to "status_bar", "style" to _nS(_uM("background-color" to "#e8f4ff"))), null, 4 /* STYLE */),
                    _cE("view", _uM("class" to "chat-page"), _uA(
                        _cE("view", _uM("class" to "custom-navbar"), _uA(
                            _cE("view", _uM("class" to "nav-back-btn", "onClick" to navigateBack), _uA(
                                _cE("view", _uM("class" to "nav-backs"), _uA(
                                    _cE("image", _uM("class" to "back-icon", "src" to default__6))
                                ))
                            )),
                            _cE("view", _uM("class" to "nav-title-container"), _uA(
                                _cE("text", _uM("class" to "nav-title"), _tD(_this.`$t`("assistant.knowledgeBase.title")), 1 /* TEXT */)
                            )),
                            _cE("view", _uM("style" to _nS(_uM("width" to "100px"))), null, 4 /* STYLE */)
                        )),
                        _cE("list-view", _uM("bounces" to false, "scroll-with-animation" to true, "class" to "chat-messages", "scroll-into-view" to scrollIntoView.value, "scroll-top" to scrollTop.value), _uA(
                            _cE("list-item", _uM("type" to 0, "class" to "message-wrapper"), _uA(
                                _cE("view", _uM("class" to "welcome-section"), _uA(
                                    _cE("image", _uM("class" to "assistant-avatar", "src" to "/static/assistant.png", "mode" to "aspectFit")),
                                    _cE("text", _uM("class" to "welcome-title"), _tD(_this.`$t`("assistant.knowledgeBase.welcome_title")), 1 /* TEXT */),
                                    _cE("text", _uM("class" to "welcome-subtitle"), _tD(_this.`$t`("assistant.knowledgeBase.welcome_subtitle")), 1 /* TEXT */)
                                )),
                                _cE("view", _uM("class" to "guess-section"), _uA(
                                    _cE("view", _uM("class" to "guess-header"), _uA(
                                        _cE("view", _uM("class" to "guess-title-wrapper"), _uA(
                                            _cE("text", _uM("class" to "guess-title"), _tD(_this.`$t`("assistant.knowledgeBase.guess_title")), 1 /* TEXT */),
                                            _cE("view", _uM("class" to "guess-underline"))
                                        )),
                                        _cE("text", _uM("class" to "guess-icon"), "✦")
                                    )),
                                    _cE("view", _uM("class" to "guess-list"), _uA(
                                        _cE(_fragment, null, RenderHelpers.renderList(guessQuestions.value, fun(q, i, __i, _cached): Any {
                                            // Each suggestion row is keyed by its index and, on
                                            // tap, sends its own question text through sendIfIdle.
                                            return _cE("view", _uM("class" to "guess-item", "key" to i, "onClick" to fun(){
                                                sendIfIdle(q)
                                            }
                                            ), _uA(
                                                _cE("text", _uM("class" to "guess-text"), _tD(q), 1 /* TEXT */),
                                                _cV(_component_x_icon, _uM("name" to "arrow-right-wide-fill", "color" to "#999999"))
                                            ), 8 /* PROPS */, _uA(
                                                "onClick"
                                            ))
                                        }
                                        ), 128 /* KEYED_FRAGMENT */)
                                    ))
                                ))
                            )),
                            _cE(_fragment, null, RenderHelpers.renderList(knowledgeBaseList.value, fun(k, i, __i, _cached): Any {
                                // The list-item type values 0, 1 and 2 separate the welcome item,
                                // the message items and the bottom anchor for the list-view.
                                // Message items are keyed by index, which stays stable because
                                // entries are only appended.
                                return _cE("list-item", _uM("type" to 1, "class" to "message-wrapper", "key" to i), _uA(
                                    _cE("view", _uM("class" to "user-message"), _uA(
                                        _cE("view", _uM("class" to "user-bubble"), _uA(
                                            _cE("text", _uM("class" to "user-text"), _tD(k.questionContent), 1 /* TEXT */)
                                        ))
                                    )),
                                    if (isTrue(k.loading)) {
                                        // The keys 0 and 1 on the two branches make the renderer
                                        // replace the thinking row with the answer node when
                                        // loading flips, instead of patching one into the other.
                                        _cE("view", _uM("key" to 0, "class" to "thinking-section"), _uA(
                                            _cE("view", _uM("class" to "thinking-dots"), _uA(
                                                _cE(AnimationViewComponent.name, _uM("class" to "loading-animation", "path" to "/static/Lottie/loading.json", "loop" to true, "autoplay" to true))
                                            )),
                                            _cE("text", _uM("class" to "thinking-text"), _tD(_this.`$t`("assistant.knowledgeBase.thinking")), 1 /* TEXT */)
                                        ))
                                    } else {
                                        // The pre-wrap style keeps the real line breaks produced
                                        // by the replace in handleSend, and it also keeps runs of
                                        // spaces in the answer text.
                                        _cE("view", _uM("key" to 1, "class" to "assistant-message"), _uA(
                                            _cE("view", _uM("class" to "assistant-bubble"), _uA(
                                                _cE("text", _uM("class" to "assistant-text", "style" to _nS(_uM("white-space" to "pre-wrap"))), _tD(k.userSentence), 5 /* TEXT, STYLE */)
                                            ))
                                        ))
                                    }
                                ))
                            }
                            ), 128 /* KEYED_FRAGMENT */),
                            _cE("list-item", _uM("id" to "bottom-item", "type" to 2))
                        ), 8 /* PROPS */, _uA(
                            "scroll-into-view",
                            "scroll-top"
                        )),
                        _cV(_component_ChatInput, _uM("isShowRecordDrawer" to false, "placeholder" to _this.`$t`("assistant.knowledgeBase.input_placeholder"), "loading" to loading.value, "onSend" to handleSend, "onKeyboardHeightChange" to onKeyboardHeightChange), null, 8 /* PROPS */, _uA(
                            "placeholder",
                            "loading"
                        ))
                    ))
                ), 64 /* STABLE_FRAGMENT */)
            }
        }
        /**
         * The page declares no props, emits, injections or locally registered components; its
         * child components are resolved by name when rendering.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Computed on first access and then cached, so the style map below is built and normalized
         * only once per process.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Builds a new map on each access; only styles reads it, and styles caches the result.
         */
        @Suppress("UNCHECKED_CAST")
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are class names, and numeric values are length units without a suffix.
                // Suffixes such as :active and :last-child give pseudo-class variants. The
                // @TRANSITION entry restates the opacity transition of nav-backs in the form the
                // renderer reads for animations.
                return _uM("chat-page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column", "backgroundImage" to "linear-gradient(to bottom, #e8f4ff, #f0e6ff)", "backgroundColor" to "rgba(0,0,0,0)", "height" to "100%")), "custom-navbar" to _pS(_uM("height" to 50, "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "nav-back-btn" to _pS(_uM("width" to 100, "display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-start", "alignItems" to "center", "opacity:active" to 1)), "chat-input-area" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "boxShadow" to "0 -2px 8px rgba(0, 0, 0, 0.05)")), "nav-backs" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "width" to 44, "height" to 44, "borderTopLeftRadius" to "50%", "borderTopRightRadius" to "50%", "borderBottomRightRadius" to "50%", "borderBottomLeftRadius" to "50%", "transitionProperty" to "opacity", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease", "opacity" to 0.8)), "back-icon" to _pS(_uM("width" to 24, "height" to 24, "marginLeft" to 20)), "nav-title-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center")), "nav-title" to _pS(_uM("color" to "#333333", "fontSize" to 16, "fontWeight" to "600")), "input-container" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-end", "justifyContent" to "space-around")), "input-wrapper" to _pS(_uM("minHeight" to 44, "maxHeight" to 120, "backgroundColor" to "#f5f5f5", "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "paddingTop" to 10, "paddingRight" to 18, "paddingBottom" to 10, "paddingLeft" to 18, "display" to "flex", "alignItems" to "center", "width" to 200)), "text-input" to _pS(_uM("width" to "100%", "fontSize" to 15, "lineHeight" to 1.5, "color" to "#333333", "backgroundColor" to "rgba(0,0,0,0)")), "send-button" to _pS(_uM("minWidth" to 72, "height" to 44, "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "backgroundImage" to "none", "backgroundColor" to "#d5d5d5", "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "flexShrink" to 0)), "send-text" to _pS(_uM("fontSize" to 14, "color" to "#999999", "fontWeight" to "500")), "send-text-active" to _pS(_uM("color" to "#333333", "fontWeight" to "600")), "send-button-active" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#ffd800")), "nav-placeholder" to _pS(_uM("width" to 44, "height" to 44)), "scene-indicator" to _pS(_uM("display" to "flex", "flexDirection" to "row", "gap" to "6px", "alignItems" to "center", "marginRight" to 10)), "chat-messages" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 8, "paddingBottom" to 8)), "message-wrapper" to _pS(_uM("marginBottom" to 16)), "welcome-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 0, "paddingRight" to 15, "paddingBottom" to 20, "paddingLeft" to 15)), "assistant-avatar" to _pS(_uM("width" to 100, "height" to 100)), "welcome-title" to _pS(_uM("fontSize" to 18, "fontWeight" to "bold", "color" to "#333333", "marginBottom" to 6)), "welcome-subtitle" to _pS(_uM("fontSize" to 13, "color" to "#999999", "textAlign" to "center")), "guess-section" to _pS(_uM("marginTop" to 0, "marginRight" to 15, "marginBottom" to 15, "marginLeft" to 15, "backgroundColor" to "#ffffff5e", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "paddingTop" to 15, "paddingRight" to 15, "paddingBottom" to 15, "paddingLeft" to 15)), "guess-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginBottom" to 10)), "guess-title-wrapper" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center")), "guess-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333", "marginRight" to 8)), "guess-underline" to _pS(_uM("width" to 30, "height" to 3, "backgroundColor" to "#a8b5ff", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "marginTop" to 6)), "guess-icon" to _pS(_uM("fontSize" to 14, "color" to "#999999")), "guess-list" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "guess-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderBottomWidth" to 0.5, "borderBottomStyle" to "solid", "borderBottomColor" to "#f0f0f0", "backgroundImage" to "none", "backgroundColor" to "#ffffff", "marginTop" to 5, "marginRight" to 0, "marginBottom" to 5, "marginLeft" to 0, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "borderBottomWidth:last-child" to "medium", "borderBottomStyle:last-child" to "none", "borderBottomColor:last-child" to "#000000")), "guess-text" to _pS(_uM("flexGrow" to 8, "flexShrink" to 1, "flexBasis" to "0%", "fontSize" to 14, "color" to "#7a7676")), "guess-arrow" to _pS(_uM("flexGrow" to 2, "flexShrink" to 1, "flexBasis" to "0%", "fontSize" to 14, "color" to "#999999")), "user-message" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-end", "paddingTop" to 0, "paddingRight" to 15, "paddingBottom" to 0, "paddingLeft" to 15, "marginBottom" to 15)), "user-bubble" to _pS(_uM("backgroundColor" to "#a8b5ff", "borderTopLeftRadius" to 15, "borderTopRightRadius" to 15, "borderBottomRightRadius" to 15, "borderBottomLeftRadius" to 15, "paddingTop" to 10, "paddingRight" to 15, "paddingBottom" to 10, "paddingLeft" to 15, "maxWidth" to 320)), "user-text" to _pS(_uM("fontSize" to 14, "color" to "#333333")), "thinking-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "flex-start", "paddingTop" to 0, "paddingRight" to 15, "paddingBottom" to 0, "paddingLeft" to 15)), "assistant-message" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-start", "paddingTop" to 0, "paddingRight" to 15, "paddingBottom" to 0, "paddingLeft" to 15, "marginBottom" to 15)), "assistant-bubble" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 15, "borderTopRightRadius" to 15, "borderBottomRightRadius" to 15, "borderBottomLeftRadius" to 15, "paddingTop" to 10, "paddingRight" to 15, "paddingBottom" to 10, "paddingLeft" to 15, "maxWidth" to 320)), "assistant-text" to _pS(_uM("width" to "100%", "fontSize" to 14, "lineHeight" to 1.4, "color" to "#333333")), "thinking-dots" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 15, "borderTopRightRadius" to 15, "borderBottomRightRadius" to 15, "borderBottomLeftRadius" to 15, "paddingTop" to 10, "paddingRight" to 15, "paddingBottom" to 10, "paddingLeft" to 15, "marginBottom" to 8)), "loading-animation" to _pS(_uM("width" to 70, "height" to 35)), "thinking-dot" to _pS(_uM("width" to 8, "height" to 8, "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "marginTop" to 0, "marginRight" to 4, "marginBottom" to 0, "marginLeft" to 4, "backgroundColor" to "#a8b5ff", "animation" to "thinking-pulse 1.4s ease-in-out infinite")), "thinking-text" to _pS(_uM("fontSize" to 12, "color" to "#999999", "marginLeft" to 5)), "@TRANSITION" to _uM("nav-backs" to _uM("property" to "opacity", "duration" to "0.2s", "timingFunction" to "ease")))
            }
    }
}
