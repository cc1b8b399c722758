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
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.JSON
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.ICreateInnerAudioContextFail
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenComponentsMp3AudioPlayerMp3AudioPlayer : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins){
        onMounted(fun(){
            console.log("mounted", src)
            _audioContext = createInnerAudioContext()
            // 将未下载完成的 .crdownload 地址还原为 .mp3
            val finalSrc = if (src.endsWith(".crdownload")) src.replace(".crdownload", "") + ".mp3" else src
            _audioContext!!.src = finalSrc
            volume = _audioContext!!.volume
            onCanplay()
            initEventListeners()
            _audioContext!!.onPlay(fun(res: Any?){
                isPaused = false
                isPlaying = true
                console.log("开始播放", isPaused)
            }
            )
            onTimeUpdateCb = fun(res: Any?){
                if (!_isChanging) {
                    currentTime = _audioContext!!.currentTime
                    buffered = _audioContext!!.buffered
                    if (currentTime > buffered) {
                        console.log("缓冲不足")
                    }
                }
            }
            onWaitingCb = fun(res: Any?){
                console.log("音频加载中事件")
                onWaitingTest = true
            }
            onTimeUpdate()
            onError()
            onEnded()
        }
        , __ins)
        onUnmounted(fun(){
            if (_audioContext != null) {
                if (isPlaying) {
                    stop()
                }
                _audioContext!!.destroy()
            }
            removeEventListeners()
        }
        , __ins)
        this.`$watch`(fun(): String {
            return src
        }
        , fun(newSrc: String){
            if (_audioContext != null && newSrc != _audioContext!!.src) {
                setSrc(newSrc)
            }
        }
        , WatchOptions())
        // 监听播放状态变化，触发事件
        this.`$watch`(fun(): Boolean {
            return this.isPlaying
        }
        , fun(newVal: Boolean){
            console.log("isPlaying changed:", newVal)
            this.`$emit`("statusChange", newVal)
        }
        )
    }
    override fun `$render`(): Any? {
        this.`$`.renderCache
        val _component_slider = resolveComponent("slider")
        val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
        return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
            _cE("view", _uM("class" to "flex flex-col"), _uA(
                _cE("view", _uM("class" to "sliderstyle"), _uA(
                    _cV(_component_slider, _uM("ref" to "slider", "value" to position, "min" to 0, "max" to duration, "style" to _nS(_uM("flex" to "1")), "activeBackgroundColor" to "#fad916", "backgroundColor" to "#333333", "onChanging" to onchanging, "onChange" to onchange, "block-size" to 18), null, 8, _uA(
                        "value",
                        "max",
                        "style",
                        "onChanging",
                        "onChange"
                    )),
                    _cV(_component_x_text, _uM("class" to "mr-8", "fontSize" to "12px mr-6", "color" to "#848484", "style" to _nS(_uM("margin-left" to "10px"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _tD(formatTime(duration))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "style"
                    ))
                )),
                _cE("view", _uM("class" to "flex flex-row flex-row-center-between"))
            )),
            _cE("view", _uM("class" to "uni-padding-wrap"))
        ), 4)
    }
    open var initEventListeners = ::gen_initEventListeners_fn
    open var removeEventListeners = ::gen_removeEventListeners_fn
    open var formatTime = ::gen_formatTime_fn
    open var changeRate = ::gen_changeRate_fn
    open var playFromStart = ::gen_playFromStart_fn
    open var onCanplay = ::gen_onCanplay_fn
    open var onchanging = ::gen_onchanging_fn
    open var onchange = ::gen_onchange_fn
    open var onchangeValue = ::gen_onchangeValue_fn
    open var startTimeInput = ::gen_startTimeInput_fn
    open var setAutoplay = ::gen_setAutoplay_fn
    open var setLoop = ::gen_setLoop_fn
    open var play = ::gen_play_fn
    open var onSeeking = ::gen_onSeeking_fn
    open var onSeeked = ::gen_onSeeked_fn
    open var onWaiting = ::gen_onWaiting_fn
    open var offWaiting = ::gen_offWaiting_fn
    open var onTimeUpdate = ::gen_onTimeUpdate_fn
    open var offTimeUpdate = ::gen_offTimeUpdate_fn
    open var increaseVolume = ::gen_increaseVolume_fn
    open var decreaseVolume = ::gen_decreaseVolume_fn
    open var onEnded = ::gen_onEnded_fn
    open var onError = ::gen_onError_fn
    open var pause = ::gen_pause_fn
    open var stop = ::gen_stop_fn
    open var destory = ::gen_destory_fn
    open var playbackRateChange = ::gen_playbackRateChange_fn
    open var setSrc = ::gen_setSrc_fn
    open var src: String by `$props`
    open var isAutoPlay: Boolean by `$props`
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
    open var onTimeUpdateCb: (res: Any?) -> Unit by `$data`
    open var onWaitingCb: (res: Any?) -> Unit by `$data`
    open var stopOtherAudioCb: (data: UTSJSONObject) -> Unit by `$data`
    open var curRate: String by `$data`
    open var playbackRates: UTSArray<String> by `$data`
    open var position: Number by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("title" to "innerAudioContext", "currentTime" to 0, "duration" to 100, "startTime" to 0, "buffered" to 0, "volume" to 1, "isCanplay" to false, "isPlaying" to false, "isPaused" to true, "isPlayEnd" to false, "_isChanging" to false, "_audioContext" to null as InnerAudioContext?, "onSeekingTest" to false, "onSeekedTest" to false, "onWaitingTest" to false, "playbackRateChecked" to true, "onTimeUpdateCb" to fun(res: Any?){
        }
        , "onWaitingCb" to fun(res: Any?){
        }
        , "stopOtherAudioCb" to fun(data: UTSJSONObject){
        }
        , "curRate" to "1.0", "playbackRates" to _uA(
            "0.5",
            "0.8",
            "1.0",
            "1.25",
            "1.5",
            "2.0"
        ), "position" to computed(fun(): Number {
            if (isPlayEnd) {
                return 0
            }
            return currentTime
        }
        ))
    }
    open fun gen_initEventListeners_fn() {
        run {
            class StopOtherAudioData(
                @JsonNotNull
                open var source: String
            ) : UTSObject()
            this.stopOtherAudioCb = fun(res: UTSJSONObject){
                val data = JSON.parse<StopOtherAudioData>(JSON.stringify(res))
                console.log("Mp3AudioPlayer收到stopOtherAudio事件，source:", data?.source, "当前isPlaying:", isPlaying)
                if ((data?.source ?: null) != "Mp3AudioPlayer") {
                    console.log("Mp3AudioPlayer将停止播放")
                    stop()
                }
            }
            uni__on("stopOtherAudioEmit", this.stopOtherAudioCb)
        }
    }
    open fun gen_removeEventListeners_fn() {
        uni__off("stopOtherAudioEmit", stopOtherAudioCb)
    }
    open fun gen_formatTime_fn(seconds: Number): String {
        if (isNaN(seconds)) {
            return "00:00"
        }
        val minutes = Math.floor(seconds / 60)
        val remainingSeconds = Math.floor(seconds % 60)
        return "" + "" + minutes.toString(10).padStart(2, "0") + ":" + remainingSeconds.toString(10).padStart(2, "0")
    }
    open fun gen_changeRate_fn(rate: String) {
        _audioContext!!.playbackRate = parseFloat(rate)
        this.curRate = rate
        console.log("设置播放速率:", rate)
    }
    open fun gen_playFromStart_fn() {
        if (this._audioContext != null) {
            this.onchangeValue(0)
            this.isPlayEnd = false
            this.`$emit`("onPlayEnd", false)
            if (!isPlaying) {
                play()
            }
        }
    }
    open fun gen_onCanplay_fn() {
        _audioContext!!.onCanplay(fun(res: Any?){
            console.log("音频进入可以播放状态事件")
            this.isCanplay = true
            this.`$emit`("onCanplay", true)
            this.buffered = _audioContext!!.buffered
            this.duration = _audioContext!!.duration
            if (isAutoPlay) {
                play()
            }
        }
        )
    }
    open fun gen_onchanging_fn() {
        _isChanging = true
    }
    open fun gen_onchange_fn(e: UniSliderChangeEvent) {
        val pos = e.detail.value
        console.log("pos", pos)
        this.onSeeking()
        this.onSeeked()
        _audioContext!!.seek(pos)
        _isChanging = false
    }
    open fun gen_onchangeValue_fn(pos: Number) {
        this.onSeeking()
        this.onSeeked()
        _audioContext!!.seek(pos)
        _isChanging = false
    }
    open fun gen_startTimeInput_fn(e: UniInputEvent) {
        val pos = parseInt(e.detail.value)
        _audioContext!!.startTime = pos
        this.onchangeValue(pos)
    }
    open fun gen_setAutoplay_fn() {
        _audioContext!!.autoplay = !_audioContext!!.autoplay
        console.log(_audioContext!!.autoplay, "autoplay")
    }
    open fun gen_setLoop_fn() {
        _audioContext!!.loop = !_audioContext!!.loop
        console.log(_audioContext!!.loop, "loop")
    }
    open fun gen_play_fn() {
        if (!isCanplay) {
            showToast(ShowToastOptions(title = "音频未进入可以播放状态，请稍后再试", icon = "error"))
            return
        }
        this.isPlaying = true
        _audioContext!!.play()
        this.isPlayEnd = false
        this.`$emit`("onPlayEnd", false)
        if (_audioContext!!.startTime > 0) {
            this.onchangeValue(_audioContext!!.startTime)
        }
        this.`$nextTick`(fun(){
            console.log("Mp3AudioPlayer发送stopOtherAudio事件")
            uni__emit("stopOtherAudioEmit", _uO(
                "source" to "Mp3AudioPlayer"
            ))
        }
        )
    }
    open fun gen_onSeeking_fn() {
        _audioContext!!.onSeeking(fun(res: Any?){
            console.log("音频进行 seek 操作事件")
            this.onSeekingTest = true
        }
        )
    }
    open fun gen_onSeeked_fn() {
        _audioContext!!.onSeeked(fun(res: Any?){
            console.log("音频完成 seek 操作事件")
            this.onSeekedTest = true
        }
        )
    }
    open fun gen_onWaiting_fn() {
        _audioContext!!.onWaiting(this.onWaitingCb)
    }
    open fun gen_offWaiting_fn() {
        _audioContext!!.offWaiting(this.onWaitingCb)
    }
    open fun gen_onTimeUpdate_fn() {
        _audioContext!!.onTimeUpdate(this.onTimeUpdateCb)
    }
    open fun gen_offTimeUpdate_fn() {
        _audioContext!!.offTimeUpdate(this.onTimeUpdateCb)
    }
    open fun gen_increaseVolume_fn() {
        this.volume = Math.min(this.volume + 0.1, 1)
        this.volume = parseFloat(volume.toFixed(1))
        _audioContext!!.volume = volume
        console.log("增加音量", volume)
    }
    open fun gen_decreaseVolume_fn() {
        this.volume = Math.max(this.volume - 0.1, 0)
        this.volume = parseFloat(volume.toFixed(1))
        console.log("减少音量", volume)
        _audioContext!!.volume = volume
    }
    open fun gen_onEnded_fn() {
        _audioContext!!.onEnded(fun(res: Any?){
            console.log("播放结束")
            currentTime = 0
            startTime = 0
            isPlaying = false
            isPaused = true
            this.isPlayEnd = true
            this.`$emit`("onPlayEnd", true)
            (`$refs`["slider"] as UniSliderElement).value = 0
        }
        )
    }
    open fun gen_onError_fn() {
        _audioContext!!.onError(fun(err: ICreateInnerAudioContextFail){
            console.log("err", err)
            this.isPlaying = false
            this.isPaused = true
        }
        )
    }
    open fun gen_pause_fn() {
        _audioContext!!.onPause(fun(res: Any?){
            console.log("音频暂停事件")
            this.isPaused = true
        }
        )
        _audioContext!!.pause()
        this.isPlaying = false
    }
    open fun gen_stop_fn() {
        console.log("stop")
        _audioContext!!.onStop(fun(res: Any?){
            this.isPaused = true
            console.log("音频停止事件")
        }
        )
        _audioContext!!.stop()
        this.isPlaying = false
        console.log("stop", isPaused)
    }
    open fun gen_destory_fn() {
        if (_audioContext != null) {
            this.isPlaying = false
            _audioContext!!.destroy()
        }
    }
    open fun gen_playbackRateChange_fn(e: UniRadioGroupChangeEvent) {
        console.log(parseFloat(e.detail.value))
        _audioContext!!.playbackRate = parseFloat(e.detail.value)
    }
    open fun gen_setSrc_fn(src: String) {
        if (this._audioContext != null) {
            if (isPlaying) {
                pause()
            }
            val finalSrc = if (src.endsWith(".crdownload")) src.replace(".crdownload", "") + ".mp3" else src
            _audioContext!!.src = finalSrc
            this.isCanplay = false
            this.currentTime = 0
            this.duration = 100
            this.buffered = 0
            this.isPlayEnd = false // 重置播放结束标志
            this.`$emit`("onPlayEnd", false)
            this.`$emit`("onCanplay", false)
            this.onCanplay()
        }
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("uni-slider-track" to _uM(".uni-slider " to _uM("height" to 4)), "playback-controls" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "play-button" to _pS(_uM("width" to 64, "height" to 64, "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 32, "borderTopRightRadius" to 32, "borderBottomRightRadius" to 32, "borderBottomLeftRadius" to 32, "justifyContent" to "center", "alignItems" to "center", "boxShadow" to "0 4px 12px rgba(0, 0, 0, 0.15)")), "sliderstyle" to _pS(_uM("display" to "flex", "flexDirection" to "row")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("src" to _uM("type" to "String", "default" to defaultAudioUrl), "isAutoPlay" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys = _uA(
            "src",
            "isAutoPlay"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
