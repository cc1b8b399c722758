package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.createInnerAudioContext
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.UniRadioGroupChangeEvent
import io.dcloud.uniapp.framework.UniSliderChangeEvent
import io.dcloud.uniapp.framework.UniSliderElement
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.JSON
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.padStart
import io.dcloud.uts.parseFloat
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.toFixed
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.ICreateInnerAudioContextFail
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenComponentsMaterialAudioPlayerMaterialAudioPlayer : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        onMounted(fun() {
            this._audioContext = createInnerAudioContext()
            this._audioContext!!.src = this.src
            this.volume = this._audioContext!!.volume
            this.onCanplay.invoke()
            this.initEventListeners.invoke()
            this._audioContext!!.onPlay(fun(res) {
                this.isPaused = false
                this.isPlaying = true
                this.`$emit`("statusChange", true)
            }
            )
            this.onTimeUpdateCb = fun(res) {
                if (this._isChanging) {
                    return 
                }
                this.currentTime = this._audioContext!!.currentTime
                this.buffered = this._audioContext!!.buffered
            }
            this.onWaitingCb = fun(res) {
                this.onWaitingTest = true
            }
            this.onTimeUpdate.invoke()
            this.onError.invoke()
            this.onEnded.invoke()
        }
        , __ins)
        onUnmounted(fun() {
            if (this._audioContext != null) {
                if (this.isPlaying) {
                    this.stop.invoke()
                }
                this._audioContext!!.destroy()
            }
            this.removeEventListeners.invoke()
        }
        , __ins)
        this.`$watch`(fun(): Any? {
            return this.src
        }, fun(s: String) {
            if (this._audioContext != null) {
                if (s != this._audioContext!!.src) {
                    this.setSrc.invoke(s)
                }
            }
        }
        , WatchOptions())
    }
    open var src: String by `$props`
    open var title: String by `$data`
    open var currentTime: Number by `$data`
    open var duration: Number by `$data`
    open var startTime: Number by `$data`
    open var buffered: Number by `$data`
    open var volume: Number by `$data`
    open var isCanplay: Boolean by `$data`
    open var isPlaying: Boolean by `$data`
    open var isPaused: Boolean by `$data`
    open var isPlayEnd: Boolean by `$data`
    open var _isChanging: Boolean by `$data`
    open var _audioContext: InnerAudioContext? by `$data`
    open var onSeekingTest: Boolean by `$data`
    open var onSeekedTest: Boolean by `$data`
    open var onWaitingTest: Boolean by `$data`
    open var playbackRateChecked: Boolean by `$data`
    open var onTimeUpdateCb: (arg: Any) -> Unit by `$data`
    open var onWaitingCb: (arg: Any) -> Unit by `$data`
    open var stopOtherAudioCb: (options: UTSJSONObject) -> Unit by `$data`
    open var curRate: String by `$data`
    open var playbackRates: UTSArray<String> by `$data`
    open var position: Number by `$data`
    open var playerId: String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("title" to "innerAudioContext", "currentTime" to 0, "duration" to 100, "startTime" to 0, "buffered" to 0, "volume" to 1, "isCanplay" to false, "isPlaying" to false, "isPaused" to true, "isPlayEnd" to false, "_isChanging" to false, "_audioContext" to null, "onSeekingTest" to false, "onSeekedTest" to false, "onWaitingTest" to false, "playbackRateChecked" to true, "onTimeUpdateCb" to { _: Any -> }
        , "onWaitingCb" to { _: Any -> }
        , "stopOtherAudioCb" to { _: UTSJSONObject -> }
        , "curRate" to "1.0", "playbackRates" to _uA(
            "0.5",
            "0.8",
            "1.0",
            "1.25",
            "1.5",
            "2.0"
        ), "playerId" to "MaterialAudioPlayer" + Math.random().toString(10), "position" to computed(fun(): Number {
            if (this.isPlayEnd) {
                return 0
            }
            return this.currentTime
        }
        ))
    }
    open var initEventListeners = this::gen_initEventListeners_fn
    open fun gen_initEventListeners_fn() {
        this.stopOtherAudioCb = fun(options: UTSJSONObject) {
            val data = JSON.parse<StopOtherAudioData>(JSON.stringify(options))
            // Another player started: this one pauses.
            if (data?.source != this.playerId && this.isPlaying) {
                this.pause.invoke()
            }
        }
        uni__on("stopOtherAudioEmit", this.stopOtherAudioCb)
    }
    open var removeEventListeners = this::gen_removeEventListeners_fn
    open fun gen_removeEventListeners_fn() {
        uni__off("stopOtherAudioEmit", this.stopOtherAudioCb)
    }
    open var formatTime = this::gen_formatTime_fn
    open fun gen_formatTime_fn(seconds: Number): String {
        if (isNaN(seconds)) {
            return "00:00"
        }
        val minutes = Math.floor(seconds / 60)
        val secs = Math.floor(seconds % 60)
        return minutes.toString(10).padStart(2, "0") + ":" + secs.toString(10).padStart(2, "0")
    }
    open var changeRate = this::gen_changeRate_fn
    open fun gen_changeRate_fn(rate: String) {
        this._audioContext!!.playbackRate = parseFloat(rate)
        this.curRate = rate
    }
    open var playFromStart = this::gen_playFromStart_fn
    open fun gen_playFromStart_fn() {
        if (this._audioContext != null) {
            this.onchangeValue.invoke(0)
            this.isPlayEnd = false
            if (!this.isPlaying) {
                this.play.invoke()
            }
        }
    }
    open var onCanplay = this::gen_onCanplay_fn
    open fun gen_onCanplay_fn() {
        this._audioContext!!.onCanplay(fun(res) {
            this.isCanplay = true
            this.buffered = this._audioContext!!.buffered
            this.duration = this._audioContext!!.duration
            this.`$emit`("onCanplay", true)
        }
        )
    }
    open var onchanging = this::gen_onchanging_fn
    open fun gen_onchanging_fn() {
        this._isChanging = true
    }
    open var onchange = this::gen_onchange_fn
    open fun gen_onchange_fn(e: UniSliderChangeEvent) {
        val pos = e.detail.value
        this.onSeeking.invoke()
        this.onSeeked.invoke()
        this._audioContext!!.seek(pos)
        this._isChanging = false
    }
    open var onchangeValue = this::gen_onchangeValue_fn
    open fun gen_onchangeValue_fn(pos: Number) {
        this.onSeeking.invoke()
        this.onSeeked.invoke()
        this._audioContext!!.seek(pos)
        this._isChanging = false
    }
    open var startTimeInput = this::gen_startTimeInput_fn
    open fun gen_startTimeInput_fn(e: UniInputEvent) {
        val time = parseInt(e.detail.value)
        this._audioContext!!.startTime = time
        this.onchangeValue.invoke(time)
    }
    open var setAutoplay = this::gen_setAutoplay_fn
    open fun gen_setAutoplay_fn() {
        this._audioContext!!.autoplay = !this._audioContext!!.autoplay
    }
    open var setLoop = this::gen_setLoop_fn
    open fun gen_setLoop_fn() {
        this._audioContext!!.loop = !this._audioContext!!.loop
    }
    open var play = this::gen_play_fn
    open fun gen_play_fn() {
        if (!this.isCanplay) {
            showToast(ShowToastOptions("音频未进入可以播放状态，请稍后再试", "error"))
            return
        }
        this.isPlaying = true
        this._audioContext!!.play()
        this.isPlayEnd = false
        if (this._audioContext!!.startTime.compareTo(0) > 0) {
            this.onchangeValue.invoke(this._audioContext!!.startTime)
        }
        this.`$nextTick`(fun() {
            uni__emit("stopOtherAudioEmit", _uO("source" to this.playerId))
        }
        )
    }
    open var onSeeking = this::gen_onSeeking_fn
    open fun gen_onSeeking_fn() {
        this._audioContext!!.onSeeking(fun(res) {
            this.onSeekingTest = true
        }
        )
    }
    open var onSeeked = this::gen_onSeeked_fn
    open fun gen_onSeeked_fn() {
        this._audioContext!!.onSeeked(fun(res) {
            this.onSeekedTest = true
        }
        )
    }
    open var onWaiting = this::gen_onWaiting_fn
    open fun gen_onWaiting_fn() {
        this._audioContext!!.onWaiting(this.onWaitingCb)
    }
    open var offWaiting = this::gen_offWaiting_fn
    open fun gen_offWaiting_fn() {
        this._audioContext!!.offWaiting(this.onWaitingCb)
    }
    open var onTimeUpdate = this::gen_onTimeUpdate_fn
    open fun gen_onTimeUpdate_fn() {
        this._audioContext!!.onTimeUpdate(this.onTimeUpdateCb)
    }
    open var offTimeUpdate = this::gen_offTimeUpdate_fn
    open fun gen_offTimeUpdate_fn() {
        this._audioContext!!.offTimeUpdate(this.onTimeUpdateCb)
    }
    open var increaseVolume = this::gen_increaseVolume_fn
    open fun gen_increaseVolume_fn() {
        this.volume = Math.min(this.volume + 0.1, 1)
        this.volume = parseFloat(this.volume.toFixed(1))
        this._audioContext!!.volume = this.volume
    }
    open var decreaseVolume = this::gen_decreaseVolume_fn
    open fun gen_decreaseVolume_fn() {
        this.volume = Math.max(this.volume - 0.1, 0)
        this.volume = parseFloat(this.volume.toFixed(1))
        this._audioContext!!.volume = this.volume
    }
    open var onEnded = this::gen_onEnded_fn
    open fun gen_onEnded_fn() {
        this._audioContext!!.onEnded(fun(res) {
            this.currentTime = 0
            this.startTime = 0
            this.isPlaying = false
            this.isPaused = true
            this.isPlayEnd = true
            this.`$emit`("statusChange", false)
            this.`$emit`("onPlayEnd", true)
        }
        )
    }
    open var onError = this::gen_onError_fn
    open fun gen_onError_fn() {
        this._audioContext!!.onError(fun(err: ICreateInnerAudioContextFail) {
            this.isPlaying = false
            this.isPaused = true
        }
        )
    }
    open var pause = this::gen_pause_fn
    open fun gen_pause_fn() {
        this._audioContext!!.onPause(fun(res) {
            this.isPaused = true
        }
        )
        this._audioContext!!.pause()
        this.isPlaying = false
        this.`$emit`("statusChange", false)
    }
    open var stop = this::gen_stop_fn
    open fun gen_stop_fn() {
        this._audioContext!!.onStop(fun(res) {
            this.isPaused = true
        }
        )
        this._audioContext!!.stop()
        this.isPlaying = false
        this.`$emit`("statusChange", false)
    }
    open var destory = this::gen_destory_fn
    open fun gen_destory_fn() {
        if (this._audioContext != null) {
            this.isPlaying = false
            this._audioContext!!.destroy()
        }
    }
    open var playbackRateChange = this::gen_playbackRateChange_fn
    open fun gen_playbackRateChange_fn(e: UniRadioGroupChangeEvent) {
        this._audioContext!!.playbackRate = parseFloat(e.detail.value)
    }
    open var setSrc = this::gen_setSrc_fn
    open fun gen_setSrc_fn(src: String) {
        if (this._audioContext != null) {
            if (this.isPlaying) {
                this.pause.invoke()
            }
            this._audioContext!!.src = src
            this.isCanplay = false
            this.currentTime = 0
            this.duration = 100
            this.buffered = 0
            this.isPlayEnd = false
            this.onCanplay.invoke()
        }
    }
    open var handlePlayClick = this::gen_handlePlayClick_fn
    open fun gen_handlePlayClick_fn() {
        if (this.isPlayEnd) {
            this.playFromStart.invoke()
        } else {
            this.play.invoke()
        }
    }
    open var handlePauseClick = this::gen_handlePauseClick_fn
    open fun gen_handlePauseClick_fn() {
        if (this.isPlaying) {
            this.pause.invoke()
        }
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
        val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
        return _cE("view", _uM("class" to "flex flex-row flex-row-center-between material-audio"), _uA(
            _cV(_component_x_icon, _uM("onClick" to if (_ctx.isPlaying) _ctx.handlePauseClick else _ctx.handlePlayClick, "name" to if (_ctx.isPlaying) "pause-circle-line" else "play-circle-line", "font-size" to "28px", "color" to "#3D7FFF"), null, 8, _uA(
                "onClick",
                "name"
            )),
            _cV(_component_x_text, _uM("fontSize" to "12px", "color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    _tD(_ctx.formatTime(_ctx.position)) + " / " + _tD(_ctx.formatTime(_ctx.duration))
                )
            }
            ), "_" to 1)),
            _cE(Fragment, null, RenderHelpers.renderList(_ctx.playbackRates, fun(rate, __key, __index, _cached): Any {
                return _cE("text", _uM("key" to rate, "class" to "rate", "style" to _nS(if (_ctx.curRate == rate) "color: #3D7FFF;" else "color: #999;"), "onClick" to fun(){
                    _ctx.changeRate.invoke(rate)
                }
                ), _tD(rate) + "x", 13, _uA(
                    "onClick"
                ))
            }
            ), 128)
        ))
    }
    companion object {
        open var inheritAttrs = true
        open var inject: Map<String, Map<String, Any?>> = _uM()
        open var props: Map<String, Map<String, Any?>> = _nP(_uM("src" to _uM("type" to "String", "default" to "")))
        open var propsNeedCastKeys: UTSArray<String> = _uA(
            "src"
        )
        open var emits: Map<String, Any?> = _uM("statusChange" to null, "onCanplay" to null, "onPlayEnd" to null)
        open var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("material-audio" to _pS(_uM("paddingTop" to 6, "paddingBottom" to 6)), "rate" to _pS(_uM("fontSize" to 12, "marginLeft" to 6)))
            }
    }
}
