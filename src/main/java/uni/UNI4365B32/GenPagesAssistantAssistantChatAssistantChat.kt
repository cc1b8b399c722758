/*
 * Runs a chat screen where the user sends text or voice messages to an assistant backend and sees
 * the replies in a scrolling list. The constructor forwards page lifecycle events as global events
 * and copies the scroll offset into xProvitae, while setup builds the reactive state and handlers
 * and returns the render function. On load, the scene id from the page options starts a session
 * whose id is then sent with every message. Text goes through handleSend, which appends a user
 * entry and a loading reply and fills that reply in place. Voice takes two steps: onSendStart adds
 * a loading entry keyed by the audio URL, and handleVoiceSend later completes it and appends the
 * reply; all handlers share the messages array and the loading flag.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getSystemInfoSync as uni_getSystemInfoSync
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showToast as uni_showToast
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
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page whose behaviour is built in the companion's setup; the instance itself only registers
 * lifecycle hooks.
 */
open class GenPagesAssistantAssistantChatAssistantChat : Page {
    /**
     * Each hook is tied to __ins, so it fires only for this page instance.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // Runs on every scroll event, so xProvitae.scrollTop always holds the latest offset of
            // this page.
            xProvitae.scrollTop = options.scrollTop
        }, __ins)
        onResize(fun(options: OnResizeOptions) {
            // The lifecycle events emitted here carry only an empty callback and no data about the
            // page.
            uni__emit("onResize", fun() {})
        }
        , __ins)
        // Left empty here; the onLoad registered inside setup reads the options and starts the
        // session.
        onLoad(fun(options: OnLoadOptions) {
        }, __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun() {})
        }, __ins)
        onReady(fun(){
            uni__emit("onReady", fun() {})
            // pageReady is set only after the onReady event has been emitted, so listeners of that
            // event still see the old value.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun() {})
        }
        , __ins)
    }
    companion object {
        /**
         * Called once per page instance; the refs and closures below live as long as the page, and
         * the returned function re-reads them on each render.
         */
        var setup: (__props: GenPagesAssistantAssistantChatAssistantChat) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _self = __ins.proxy as GenPagesAssistantAssistantChatAssistantChat
            val _cache = __ins.renderCache
            val _ctx = getCurrentInstance()!!.proxy!!
            // Asserted non-null because handlers outside the render, such as toasts and error
            // text, need translations.
            val i18n = _ctx.`$i18n`!!
            // Single source for the list; every handler mutates entries in place or pushes new
            // ones, and nothing here removes an entry.
            val messages = ref<UTSArray<ChatMessageType>>(UTSArray())
            val scrollTop = ref<Number>(0)
            val sessionId = ref<String?>(null)
            val sceneId = ref<String?>(null)
            val sceneTitle = ref("")
            val loading = ref(false)
            val keyboardHeight = ref<Number>(0)
            val statusBarHeight = ref<Number>(0)
            // Bound to the list's scroll-into-view; scrollToBottom toggles it to force a scroll.
            val scrollIntoView = ref("")
            // Clearing first and setting the id in nextTick makes the bound value change even when
            // it already is "bottom-item", so the list scrolls again on every call.
            val scrollToBottom = fun() {
                scrollIntoView.value = ""
                nextTick(fun() {
                    scrollIntoView.value = "bottom-item"
                }
                )
            }
            val handleSend = fun(content: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Whitespace-only input such as "   " trims to "" and is dropped, and so is
                    // any send while another request is in flight; the promise then resolves with
                    // no change.
                    if (content.trim() == "" || loading.value) {
                        return@w
                    }
                    // The id is the current millisecond time written in base 10.
                    val userMsg = ChatMessageType(id = (Date.now()).toString(10), content = content.trim(), isUser = true, timestamp = Date.now())
                    messages.value.push(userMsg)
                    scrollToBottom()
                    // Adding 1 keeps the reply id apart from the user id when both reads fall in
                    // the same millisecond: a time of 5000 gives "5000" and "5001".
                    val aiId = (Date.now() + 1).toString(10)
                    // reply placeholder, filled in once the response arrives
                    val aiMsg = ChatMessageType(id = aiId, content = "", isUser = false, timestamp = Date.now(), loading = true)
                    messages.value.push(aiMsg)
                    scrollToBottom()
                    // Set only after both entries are pushed; ChatInput receives this flag as its
                    // loading prop.
                    loading.value = true
                    try {
                        val res = await(assistantApi.reqSendMessage(SendMessageParams(sessionId = sessionId.value, content = content.trim(), audio = null, duration = null)))
                        // The reply is found again by id rather than by position, because the
                        // array can change while the request is awaited.
                        val index = messages.value.findIndex(fun(msg: ChatMessageType): Boolean { return msg.id === aiId })
                        if (index !== -1 && res != null) {
                            // The placeholder takes the response's greet text and audio in place,
                            // so its list key stays the same.
                            messages.value[index].content = res.greet
                            messages.value[index].loading = false
                            messages.value[index].audio = res.audio
                            scrollToBottom()
                        }
                    } catch (e: Throwable) {
                        // On failure the placeholder stays in the list with translated retry text,
                        // and a two-second toast is shown.
                        console.error("发送消息失败:", e)
                        val aiIndex = messages.value.findIndex(fun(msg: ChatMessageType): Boolean { return msg.id === aiId })
                        if (aiIndex !== -1) {
                            messages.value[aiIndex].content = i18n.global.t("assistant.assistantChat.sendFailedRetry", null, null)
                            messages.value[aiIndex].loading = false
                        }
                        uni_showToast(ShowToastOptions(title = i18n.global.t("assistant.assistantChat.sendFailed", null, null), icon = "none", duration = 2000))
                    } finally{
                        // Cleared on success and on failure alike, so the input is unlocked again
                        // in both cases.
                        loading.value = false
                    }
                })
            }
            // Refuses to start while loading. It adds a user-side entry whose id is the audio URL.
            // handleVoiceSend and onVoiceSendError find entries by messageId, so they update this
            // entry only when the id they receive equals that URL.
            val onSendStart = fun(audioUrl: String, duration: Number) {
                if (loading.value) {
                    return
                }
                console.log("开始发送语音消息:", audioUrl, duration)
                // placeholder entry shown while the voice message is uploaded
                val aiMsg = ChatMessageType(id = audioUrl, content = "", isUser = true, timestamp = Date.now(), duration = duration, loading = true)
                messages.value.push(aiMsg)
                scrollToBottom()
            }
            val handleVoiceSend = fun(messageId: String, audioUrl: String, duration: Number): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    console.log("语音上传完成:", audioUrl)
                    // The index is taken once, before the await, and reused afterwards for both
                    // the success path and the failure path.
                    val index = messages.value.findIndex(fun(msg: ChatMessageType): Boolean { return msg.id === messageId })
                    if (index !== -1) {
                        // The entry keeps the bare audioUrl, while the request below sends it
                        // appended to a fixed base address.
                        messages.value[index].audio = audioUrl
                    }
                    loading.value = true
                    try {
                        val res = await(assistantApi.reqSendMessage(SendMessageParams(sessionId = sessionId.value, content = null, audio = "https://assets.example/service-base/common/file/minio/view/" + audioUrl, duration = duration)))
                        if (index !== -1 && res != null) {
                            // The user's voice entry gets the response's content as its text, or
                            // an empty string when content is null.
                            messages.value[index].content = res.content ?: ""
                            messages.value[index].loading = false
                        }
                        if (res != null) {
                            // Unlike the text flow, the reply is not a prefilled placeholder; it
                            // is appended here already complete, with loading false.
                            val aiId = (Date.now() + 1).toString(10)
                            val aiMsg = ChatMessageType(id = aiId, content = res.greet, isUser = false, timestamp = Date.now(), audio = res.audio, loading = false)
                            messages.value.push(aiMsg)
                            scrollToBottom()
                        }
                    } catch (e: Throwable) {
                        console.error("发送语音消息失败:", e)
                        // Only the spinner is cleared; the voice entry keeps its empty text and
                        // stays in the list.
                        if (index !== -1) {
                            messages.value[index].loading = false
                        }
                        uni_showToast(ShowToastOptions(title = i18n.global.t("assistant.assistantChat.sendFailed", null, null), icon = "none", duration = 2000))
                    } finally{
                        loading.value = false
                    }
                })
            }
            // Upload failures only stop the entry's spinner; the entry is kept and no toast is
            // shown.
            val onVoiceSendError = fun(messageId: String) {
                console.log("语音上传失败:", messageId)
                val index = messages.value.findIndex(fun(msg: ChatMessageType): Boolean { return msg.id === messageId })
                if (index !== -1) {
                    messages.value[index].loading = false
                }
            }
            val navBack = fun() {
                uni_navigateBack(null)
            }
            val handleScrollToUpper = fun() {}
            // Does nothing without a scene id, matching the check done by its caller in onLoad.
            val initSession = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    try {
                        if (sceneId.value == null) {
                            return@w
                        }
                        val res = await(assistantApi.reqStartSession(StartSessionParams(sceneId = sceneId.value)))
                        if (res != null) {
                            // Until this is set the session id is null, and messages send null as
                            // their sessionId.
                            sessionId.value = res.id
                            // The greeting uses the fixed id "initial" and also carries the
                            // session's cover and audio.
                            val initialMsg = ChatMessageType(id = "initial", content = res.greet, isUser = false, timestamp = Date.now(), cover = res.cover, audio = res.audio)
                            messages.value.push(initialMsg)
                            scrollToBottom()
                        }
                    } catch (e: Throwable) {
                        console.error("开启会话失败:", e)
                        // On failure the session id stays null and the user only sees a toast.
                        uni_showToast(ShowToastOptions(title = i18n.global.t("assistant.assistantChat.sessionStartFailed", null, null), icon = "none", duration = 2000))
                    }
                })
            }
            onLoad(fun(options: OnLoadOptions) {
                // The scene id comes straight from the page options and is null when the option is
                // absent.
                sceneId.value = options["sceneId"]
                sceneTitle.value = options["sceneTitle"] ?: i18n.global.t("assistant.assistantChat.title", null, null)
                val systemInfo = uni_getSystemInfoSync()
                // Falls back to 20 when the system reports no status bar height.
                statusBarHeight.value = systemInfo.statusBarHeight ?: 20
                if (sceneId.value != null) {
                    initSession()
                }
            }
            )
            val onVoiceStart = fun() {
                console.log("开始录音")
            }
            val onVoiceEnd = fun() {
                console.log("结束录音")
            }
            // Only a positive height, meaning the keyboard is open, scrolls to the bottom; 0 when
            // it closes does nothing.
            val onKeyboardHeightChange = fun(height: Number) {
                if (height > 0) {
                    scrollToBottom()
                }
            }
            // Builds, top to bottom, the navbar, the header hint, the message list and the input
            // bar from the current ref values.
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_AIMessageItem = resolveEasyComponent("AIMessageItem", GenComponentsAIMessageItemAIMessageItemClass)
                val _component_UserMessageItem = resolveEasyComponent("UserMessageItem", GenComponentsUserMessageItemUserMessageItemClass)
                val _component_ChatInput = resolveEasyComponent("ChatInput", GenComponentsChatInputChatInputClass)
                return _cE("view", _uM("class" to "chat-page"), _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "nav-back-btn", "onClick" to navBack), _uA(
                                _cE("image", _uM("class" to "back-icon", "src" to backIconSrc))
                            ))
                        )
                    }
                    ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("class" to "nav-title"), _tD(_self.`$t`("assistant.assistantChat.title")), 1)
                        )
                    }
                    ), "_" to 1)),
                    _cE("view", _uM("class" to "chat-header-info"), _uA(
                        _cE("view", _uM("class" to "scene-indicator"), _uA(
                            _cE("view", _uM("class" to "scene-dot")),
                            _cE("view", _uM("class" to "scene-dot")),
                            _cE("view", _uM("class" to "scene-dot"))
                        )),
                        _cE("text", _uM("class" to "scene-hint"), _tD(_self.`$t`("assistant.assistantChat.aiTalking")), 1)
                    )),
                    _cE("list-view", _uM("bounces" to false, "scroll-with-animation" to true, "class" to "chat-messages", "scroll-into-view" to scrollIntoView.value, "scroll-top" to scrollTop.value, "onScrolltoupper" to handleScrollToUpper), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(messages.value, fun(message, index, __index, _cached): Any {
                            // Each row is keyed by message id, so the ids generated above must
                            // stay distinct. isUser picks the user or the assistant component.
                            return _cE("list-item", _uM("type" to 0, "key" to message.id, "class" to "message-wrapper"), _uA(
                                if (isTrue(!message.isUser)) {
                                    _cV(_component_AIMessageItem, _uM("key" to 0, "message" to messages.value[index]), null, 8, _uA(
                                        "message"
                                    ))
                                } else {
                                    _cV(_component_UserMessageItem, _uM("key" to 1, "message" to messages.value[index]), null, 8, _uA(
                                        "message"
                                    ))
                                }
                            ))
                        }
                        ), 128),
                        _cE("list-item", _uM("id" to "bottom-item", "type" to 1))
                    ), 40, _uA(
                        "scroll-into-view",
                        "scroll-top"
                    )),
                    _cV(_component_ChatInput, _uM("placeholder" to _self.`$t`("assistant.assistantChat.inputPlaceholder"), "loading" to loading.value, "onSend" to handleSend, "onVoiceSendStart" to onSendStart, "onVoiceSend" to handleVoiceSend, "onVoiceSendError" to onVoiceSendError, "onVoiceStart" to onVoiceStart, "onVoiceEnd" to onVoiceEnd, "onKeyboardHeightChange" to onKeyboardHeightChange), null, 8, _uA(
                        "placeholder",
                        "loading"
                    ))
                ))
            }
        }
        /**
         * Built once on first access by normalising the single class map in styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Maps each class name to its style properties. The "@TRANSITION" entry repeats
                // nav-back-btn's opacity transition in separate property, duration and timing
                // fields.
                return _uM("chat-page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column", "backgroundImage" to "none", "backgroundColor" to "#ffffff", "height" to "100%")), "custom-navbar" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#ffffff", "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.05)")), "status-bar" to _pS(_uM("width" to "100%", "backgroundImage" to "none", "backgroundColor" to "#ffffff")), "navbar-content" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "height" to 44, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16)), "nav-back-btn" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "width" to 44, "height" to 44, "borderTopLeftRadius" to "50%", "borderTopRightRadius" to "50%", "borderBottomRightRadius" to "50%", "borderBottomLeftRadius" to "50%", "transitionProperty" to "opacity", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease", "opacity" to 0.8, "opacity:active" to 1)), "back-icon" to _pS(_uM("width" to 24, "height" to 24)), "nav-title" to _pS(_uM("color" to "#333333", "fontSize" to 16, "fontWeight" to "600")), "nav-placeholder" to _pS(_uM("width" to 44, "height" to 44)), "chat-header-info" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 12, "paddingRight" to 0, "paddingBottom" to 12, "paddingLeft" to 0)), "scene-indicator" to _pS(_uM("display" to "flex", "flexDirection" to "row", "gap" to "6px", "alignItems" to "center", "marginRight" to 10)), "scene-dot" to _pS(_uM("width" to 6, "height" to 6, "borderTopLeftRadius" to "50%", "borderTopRightRadius" to "50%", "borderBottomRightRadius" to "50%", "borderBottomLeftRadius" to "50%", "backgroundColor" to "#ffd800", "animation" to "pulse 1.5s ease-in-out infinite")), "scene-hint" to _pS(_uM("fontSize" to 13, "color" to "#999999", "fontWeight" to "500")), "chat-messages" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 8, "paddingBottom" to 8)), "messages-container" to _pS(_uM("paddingTop" to 8, "paddingRight" to 0, "paddingBottom" to 8, "paddingLeft" to 0, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "message-wrapper" to _pS(_uM("marginBottom" to 16)), "@TRANSITION" to _uM("nav-back-btn" to _uM("property" to "opacity", "duration" to "0.2s", "timingFunction" to "ease")))
            }
        /**
         * The page declares no props, emits, injects or local components; its child components are
         * resolved by name inside the render function.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM<String, Map<String, Any?>>())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
