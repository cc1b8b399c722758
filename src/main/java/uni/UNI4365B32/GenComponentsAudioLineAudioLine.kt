/*
 * A tappable audio pill component that plays and pauses the clip named by its required audioSrc
 * prop. setup keeps reactive state around at most one InnerAudioContext held in audioContext. A
 * tap toggles pause and play when the prop still matches the loaded source; otherwise it destroys
 * the old context and builds a new one. The context callbacks update the playing, loading and
 * duration state. The render function reads that state to choose the icon, the duration label and
 * the spinner, and page unload destroys the context.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.createInnerAudioContext
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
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
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.ICreateInnerAudioContextFail
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

/**
 * audioSrc reads and writes go straight through the component's props map, so the value is always
 * the one the parent currently passes.
 */
open class GenComponentsAudioLineAudioLine : VueComponent, Props {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    override var audioSrc: String
        get() {
            return audioSrcDelegate.get("audioSrc") as String
        }
        set(value) {
            audioSrcDelegate.put("audioSrc", value)
        }
    /**
     * The getter casts the stored entry to non-null String, so a missing or non-string entry
     * throws instead of returning a default.
     */
    private val audioSrcDelegate: Map<String, Any?> = `$props`
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * audioSrc is declared as a required String, which is what lets the getter above cast
         * without a null check.
         */
        var props = _nP(_uM("audioSrc" to _uM("type" to "String", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * The nested style map is normalized from styles0 only on first access and then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * Runs once per component instance, creating the state and handlers, and returns the
         * render function that is re-run on reactive changes.
         */
        var setup = fun(__props: GenComponentsAudioLineAudioLine): Any? {
            var __ins = getCurrentInstance()!!
            val _self = __ins.proxy as GenComponentsAudioLineAudioLine
            val _cache = __ins.renderCache
            // 播放状态
            var audioContext = ref<InnerAudioContext?>(null)
            var isPlaying = ref(false)
            // Records the source the live context was loaded with; comparing it against the prop
            // shows whether the parent changed audioSrc since then.
            var currentSrc = ref<String>("")
            // True from context creation until onPlay or onError fires, and it drives the loading
            // spinner.
            var isDoing = ref(false)
            var duration = ref<Number>(0)
            // For example, a duration of 3.2 becomes ceil 4 and shows "4's"; an unknown or zero
            // duration shows "...".
            var duration_text = computed<String>(fun(): String {
                return if (duration.value > 0) {
                    Math.ceil(duration.value).toString(10) + "'s"
                } else {
                    "..."
                }
            }
            )
            // 播放/停止音频
            var toggleAudio = fun() {
                var src = __props.audioSrc
                // isPlaying is flipped right away rather than waiting for the onPause or onPlay
                // callbacks. With no context, the tap does nothing.
                if (currentSrc.value == __props.audioSrc) {
                    // 同一音频的播放/暂停切换
                    if (audioContext.value != null) {
                        if (isPlaying.value) {
                            audioContext.value?.pause()
                            isPlaying.value = false
                        } else {
                            audioContext.value?.play()
                            isPlaying.value = true
                        }
                    }
                } else {
                    // 切换其他音频：停止当前播放，播放新音频
                    if (audioContext.value != null) {
                        // The previous context is destroyed before a new one is created, so two
                        // clips never play at once; the new context then overwrites the reference.
                        audioContext.value?.destroy()
                    }
                    // 创建新的音频上下文
                    var ctx: InnerAudioContext = createInnerAudioContext()
                    isDoing.value = true
                    // 设置音频回调
                    ctx.onWaiting(fun(res: Any){
                        console.log("音频加载中...")
                    }
                    )
                    ctx.onCanplay(fun(res: Any){
                        console.log("音频可以播放了")
                        // Reads duration from the captured ctx once loading allows playback, which
                        // replaces the "..." label.
                        duration.value = ctx.duration
                    }
                    )
                    ctx.onPlay(fun(res: Any){
                        console.log("开始播放音频:", __props.audioSrc)
                        isPlaying.value = true
                        // Uses the prop value at callback time, not the src captured when the tap
                        // happened.
                        currentSrc.value = __props.audioSrc
                        isDoing.value = false
                    }
                    )
                    ctx.onPause(fun(res: Any){
                        isPlaying.value = false
                    }
                    )
                    ctx.onEnded(fun(res: Any){
                        isPlaying.value = false
                    }
                    )
                    // Clearing currentSrc makes the next tap take the new-context branch, which
                    // destroys this failed context before retrying.
                    ctx.onError(fun(res: ICreateInnerAudioContextFail){
                        console.error("音频播放错误:", res)
                        isPlaying.value = false
                        currentSrc.value = ""
                        isDoing.value = false
                    }
                    )
                    // 保存上下文并开始播放
                    audioContext.value = ctx
                    // All listeners are attached before src is assigned and play() is called, so
                    // events raised during loading reach them.
                    ctx.src = src
                    // Set immediately so a second tap before onPlay takes the pause/play branch
                    // instead of creating another context.
                    currentSrc.value = __props.audioSrc
                    ctx.play()
                }
            }
            // 销毁音频上下文
            var destroyAudio = fun() {
                // The guard makes repeated calls a no-op once the context is gone.
                if (audioContext.value != null) {
                    console.log("销毁音频上下文")
                    audioContext.value?.destroy()
                    audioContext.value = null
                    isPlaying.value = false
                    currentSrc.value = ""
                    isDoing.value = false
                }
            }
            // Ties cleanup to the page's unload so audio does not keep playing after leaving.
            onUnload(destroyAudio)
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_x_loading = resolveEasyComponent("x-loading", GenUniModulesTmxUiComponentsXLoadingXLoadingClass)
                // The whole pill is the click target. The playing class applies only while playing
                // and the loaded source equals the current prop.
                return _cE("view", _uM("class" to _nC(_uA("audio-message-box", _uM("playing" to (isPlaying.value && currentSrc.value == _self.audioSrc)))), "onClick" to toggleAudio), _uA(
                    _cE("view", _uM("class" to "audio-icon-container"), _uA(
                        if (isTrue(isPlaying.value && currentSrc.value == _self.audioSrc)) {
                            _cV(_component_x_icon, _uM("key" to 0, "name" to "pause-mini-fill", "font-size" to "20px", "color" to "#000000"))
                        } else {
                            _cE("image", _uM("key" to 1, "src" to default__20, "class" to "audio-icon"))
                        }
                    )),
                    _cE("view", _uM("class" to "audio-info"), _uA(
                        _cV(_component_x_text, _uM("fontSize" to "14px", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _tD(duration_text.value)
                            )
                        }
                        ), "_" to 1))
                    )),
                    if (isTrue(isDoing.value && currentSrc.value == _self.audioSrc)) {
                        _cV(_component_x_loading, _uM("key" to 0, "class" to "audio-loading", "hideText" to true, "color" to "#848484"))
                    } else {
                        _cC("v-if", true)
                    }
                ), 2)
            }
        }
        /**
         * The ".playing" entry under audio-message-box applies when both classes are present. The
         * audio-icon size applies only inside .audio-icon-container, and the radius of 99 on every
         * corner rounds the pill ends.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("audio-message-box" to _uM("" to _uM("flexDirection" to "row", "alignItems" to "center", "backgroundColor" to "#f4f4f4", "borderTopLeftRadius" to 99, "borderTopRightRadius" to 99, "borderBottomRightRadius" to 99, "borderBottomLeftRadius" to 99, "paddingTop" to 3, "paddingRight" to 12, "paddingBottom" to 3, "paddingLeft" to 4, "minWidth" to 80, "maxWidth" to 200, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginTop" to 8, "marginRight" to 0, "marginBottom" to 8, "marginLeft" to 0), ".playing" to _uM("backgroundColor" to "#e3f2fd")), "audio-icon-container" to _pS(_uM("width" to 24, "height" to 24, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "marginRight" to 5, "backgroundColor" to "#ffd800", "alignItems" to "center", "justifyContent" to "center")), "audio-icon" to _uM(
                    ".audio-icon-container " to _uM("width" to 10, "height" to 10)
                ), "audio-info" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "audio-loading" to _pS(_uM("marginLeft" to 8)))
            }
    }
}
