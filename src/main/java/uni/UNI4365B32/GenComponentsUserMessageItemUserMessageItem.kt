/*
 * Renders one user chat message as a right-aligned bubble for the uni-app Vue runtime. The
 * component takes a single required message prop. Setup runs once and builds a computed avatar
 * fallback and two logging callbacks, then returns a render closure that the runtime re-runs
 * whenever the message fields it reads change. While message.loading is truthy, the bubble shows a
 * looping Lottie animation and drops its padding. Otherwise it shows the text and, only when an
 * audio key is present, an audio player toolbar. The styles are a fixed class map that is
 * normalized lazily on first access.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import uts.sdk.modules.uniAnimationView.AnimationViewComponent

open class GenComponentsUserMessageItemUserMessageItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins as GenericComponentInstance) {
    }

    /**
     * Reads of the delegated property below are served from this props object, so message always
     * returns the current prop value.
     */
    private val messageDelegate = `$props`

    open var message: ChatMessageType by messageDelegate

    companion object {
        /**
         * Runs once per instance. The render closure reads the message through the proxy __ctx
         * rather than through __props, so those reads stay reactive.
         */
        var setup = fun(__props: GenComponentsUserMessageItemUserMessageItem): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenComponentsUserMessageItemUserMessageItem
            val __renderCache = __ins.renderCache
            // With a null avatar, this evaluates to "/static/logo.png"; otherwise it unwraps the
            // non-null avatar string.
            val userAvatar = computed(fun(): String {
                return if (__props.message.avatar != null) {
                    __props.message.avatar!!
                } else {
                    "/static/logo.png"
                }
            })
            // Handed to the player under the key onOnPlayStart, which is the listener form of its
            // onPlayStart event; the id is the audioKey given to it.
            val onPlayStart = fun(id: String) {
                console.log("用户消息音频开始播放:", id)
            }
            val onPlayEnd = fun(id: String) {
                console.log("用户消息音频播放结束:", id)
            }
            // The render function resolves the audio player component on every call and rebuilds
            // the tree from the current message.
            return fun(): Any? {
                val _component_CustomAudioPlayer = resolveEasyComponent("CustomAudioPlayer", GenComponentsCustomAudioPlayerCustomAudioPlayerClass)
                return _cE("view", _uM("class" to "message-item user-message"), _uA(
                    _cE("view", _uM("class" to _nC(_uA("message-bubble user-bubble", _uM("message-bubble-loading" to __ctx.message.loading)))), _uA(
                        if (isTrue(__ctx.message.loading)) {
                            // Key 0 here and key 1 on the content branch make the runtime replace
                            // one subtree with the other when loading flips, instead of patching
                            // one into the other.
                            _cE("view", _uM("key" to 0, "class" to "loading-container"), _uA(
                                _cE(AnimationViewComponent.name, _uM("class" to "loading-animation", "path" to "/static/Lottie/loading.json", "loop" to true, "autoplay" to true))
                            ))
                        } else {
                            _cE("view", _uM("key" to 1), _uA(
                                _cE("text", _uM("class" to "message-text user-text"), _tD(__ctx.message.content), 1),
                                if (isTrue(__ctx.message.audio)) {
                                    // The player is built only when audio is truthy. A null
                                    // duration becomes takeTime 0. Patch flag 8 with the listed
                                    // names tells the runtime that only src, audioKey and takeTime
                                    // change between renders.
                                    _cE("view", _uM("key" to 0, "class" to "message-toolbar"), _uA(
                                        _cV(_component_CustomAudioPlayer, _uM("src" to ("https://files.example/service-base/common/file/minio/view/" + __ctx.message.audio!!), "audioKey" to __ctx.message.id, "takeTime" to (__ctx.message.duration ?: 0), "iconSize" to "20px", "iconColor" to "#333333", "textColor" to "#666666", "textSize" to "12px", "onOnPlayStart" to onPlayStart, "onOnPlayEnd" to onPlayEnd), null, 8, _uA(
                                            "src",
                                            "audioKey",
                                            "takeTime"
                                        ))
                                    ))
                                } else {
                                    // This comment placeholder fills the slot when there is no
                                    // audio, so the sibling positions stay stable across renders.
                                    _cC("v-if", true)
                                }
                            ))
                        }
                    ), 2)
                ))
            }
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        /**
         * The message prop is declared as a required Object.
         */
        var props = _nP(_uM("message" to _uM("type" to "Object", "required" to true)))
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * The normalization runs once, on first access, and the result is reused by every
         * instance.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * This getter builds a new map on each call. For example, marginBottom 8 * 2 gives 16, and
         * the loading class zeroes all four paddings that message-bubble sets to 12.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("message-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-start", "marginBottom" to 8 * 2, "paddingTop" to 0, "paddingRight" to 8 * 2, "paddingBottom" to 0, "paddingLeft" to 8 * 2)), "user-message" to _pS(_uM("justifyContent" to "flex-end")), "message-avatar" to _pS(_uM("width" to 44, "height" to 44, "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "flexShrink" to 0, "boxShadow" to "0 2px 8px rgba(255, 216, 0, 0.2)")), "message-bubble" to _pS(_uM("maxWidth" to 300, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "wordWrap" to "break-word")), "message-bubble-loading" to _pS(_uM("paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0)), "user-bubble" to _pS(_uM("backgroundImage" to "linear-gradient(to bottom right, #ffd800, #ffed5a)", "backgroundColor" to "rgba(0,0,0,0)", "marginRight" to 10, "boxShadow" to "0 4px 12px rgba(255, 216, 0, 0.3)")), "message-text" to _pS(_uM("fontSize" to 15, "lineHeight" to 1.6, "wordBreak" to "break-word")), "user-text" to _pS(_uM("color" to "#333333", "fontWeight" to "500")), "loading-container" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 4, "paddingRight" to 0, "paddingBottom" to 4, "paddingLeft" to 0)), "loading-animation" to _pS(_uM("width" to 90, "height" to 35)), "message-toolbar" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginTop" to 8, "paddingTop" to 8, "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "rgba(0,0,0,0.1)")))
            }
    }
}
