/*
 * Draws one row from the required message prop. Setup runs once and returns a render function that
 * reads __ctx.message each time it renders. The bubble's content is chosen by message.loading: the
 * animation while it is true, otherwise the text. The audio toolbar is added only when
 * message.audio is truthy. The player's source is a fixed file-view prefix with the audio value
 * appended, its key is the message id, and its duration defaults to 0. The row holds no state of
 * its own besides a computed avatar, and it declares no events.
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

/**
 * Renders one assistant chat message: the scene's cover (or the app logo) as avatar, a loading
 * animation while the reply is pending, else the reply text, plus an audio player when the reply
 * carries audio.
 */
open class GenComponentsAIMessageItemAIMessageItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins as GenericComponentInstance) {
    }

    /**
     * Props are read through this delegate, so message always returns the value the parent is
     * currently passing.
     */
    private val messageDelegate = `$props`

    /**
     * Declared required in props below. The render reads cover, avatar, loading, content, audio,
     * id and duration from it.
     */
    open var message: ChatMessageType by messageDelegate

    companion object {
        /**
         * The closure returned at the end is the render function, so aiAvatar and the two
         * callbacks are created once per instance and reused across renders.
         */
        var setup = fun(__props: GenComponentsAIMessageItemAIMessageItem): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenComponentsAIMessageItemAIMessageItem
            // Fallback order is cover, then avatar, then the bundled logo. For example, with a
            // null cover and avatar "a.png" the result is "a.png"; with both null the logo is
            // shown.
            val aiAvatar = computed(fun(): String {
                return __props.message.cover ?: __props.message.avatar ?: "/static/logo.png"
            })
            // Handed to the player as onOnPlayStart; it only logs the id it receives. onPlayEnd
            // below does the same for the end of playback.
            val onPlayStart = fun(id: String) {
                console.log("AI消息音频开始播放:", id)
            }
            val onPlayEnd = fun(id: String) {
                console.log("AI消息音频播放结束:", id)
            }
            return fun(): Any? {
                // Looked up on every render, but it is used only in the audio branch.
                val _component_CustomAudioPlayer = resolveEasyComponent("CustomAudioPlayer", GenComponentsCustomAudioPlayerCustomAudioPlayerClass)
                return _cE("view", _uM("class" to "message-item ai-message"), _uA(
                    _cE("image", _uM("class" to "message-avatar", "src" to aiAvatar.value, "mode" to "aspectFill"), null, 8, _uA(
                        "src"
                    )),
                    _cE("view", _uM("class" to _nC(_uA("message-bubble ai-bubble", _uM("message-bubble-loading" to __ctx.message.loading)))), _uA(
                        if (isTrue(__ctx.message.loading)) {
                            // While loading, the bubble holds only the looping Lottie animation.
                            // The message-bubble-loading class sets the bubble's padding to 0 so
                            // the animation sits flush.
                            _cE("view", _uM("key" to 0, "class" to "loading-container"), _uA(
                                _cE(AnimationViewComponent.name, _uM("class" to "loading-animation", "path" to "/static/Lottie/loading.json", "loop" to true, "autoplay" to true))
                            ))
                        } else {
                            // Keys 0 and 1 tell the loading branch and the content branch apart,
                            // so when loading flips, one branch replaces the other instead of
                            // being patched into it.
                            _cE("view", _uM("key" to 1), _uA(
                                _cE("text", _uM("class" to "message-text ai-text"), _tD(__ctx.message.content), 1),
                                if (isTrue(__ctx.message.audio)) {
                                    // The `!!` on audio is reached only after isTrue(audio) has
                                    // passed. takeTime becomes 0 when duration is null. For
                                    // example, a message with audio but no duration shows the
                                    // player with 0.
                                    _cE("view", _uM("key" to 0, "class" to "message-toolbar"), _uA(
                                        _cV(_component_CustomAudioPlayer, _uM("src" to ("https://files.example/service-base/common/file/minio/view/" + __ctx.message.audio!!), "audioKey" to __ctx.message.id, "takeTime" to (__ctx.message.duration ?: 0), "iconSize" to "20px", "iconColor" to "#333333", "textColor" to "#666666", "textSize" to "12px", "onOnPlayStart" to onPlayStart, "onOnPlayEnd" to onPlayEnd), null, 8, _uA(
                                            "src",
                                            "audioKey",
                                            "takeTime"
                                        ))
                                    ))
                                } else {
                                    // A placeholder comment node holds the toolbar's slot when
                                    // there is no audio, which keeps the positions of the sibling
                                    // nodes stable.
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
         * message is the only prop. It must be an Object and is required, so this component is
         * always given a message.
         */
        var props = _nP(_uM("message" to _uM("type" to "Object", "required" to true)))
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Normalized once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * Builds a new map on every access. The avatar is a 44 by 44 circle (radius 22), and the
         * bubble is at most 280 wide with 12 of padding, which drops to 0 while loading.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("message-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-start", "marginBottom" to 16, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16)), "ai-message" to _pS(_uM("justifyContent" to "flex-start")), "message-avatar" to _pS(_uM("width" to 44, "height" to 44, "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "flexShrink" to 0)), "message-bubble" to _pS(_uM("maxWidth" to 280, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12)), "message-bubble-loading" to _pS(_uM("paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0)), "ai-bubble" to _pS(_uM("backgroundColor" to "#f5f6f8", "marginLeft" to 10)), "message-text" to _pS(_uM("fontSize" to 15, "lineHeight" to 1.6)), "ai-text" to _pS(_uM("color" to "#333333")), "loading-container" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 4, "paddingRight" to 0, "paddingBottom" to 4, "paddingLeft" to 0)), "loading-animation" to _pS(_uM("width" to 90, "height" to 35)), "message-toolbar" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginTop" to 8, "paddingTop" to 8, "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "rgba(0,0,0,0.1)")))
            }
    }
}
