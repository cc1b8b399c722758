package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uniEmit
import io.dcloud.uniapp.extapi.`$off` as uniOff
import io.dcloud.uniapp.extapi.`$on` as uniOn
import io.dcloud.uniapp.extapi.createInnerAudioContext
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.console
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.isNaN
import io.dcloud.uts.numberEquals
import io.dcloud.uts.padStart
import io.dcloud.uts.rem
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

/**
 * 音频播放组件
 * 支持音频播放、暂停、进度控制、音量控制等功能
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class GenComponentsCustomAudioPlayerCustomAudioPlayer : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        val _this = this
        var instance = __ins
        val stopOtherAudioCb = fun(key: String){
            if (_this.audioKey !== key && _this.isPlaying) {
                _this.pause()
            }
        }
        onMounted(fun(){
            _this._audioContext = createInnerAudioContext()
            _this._audioContext!!.cache = false
            // 设置音频源
            // 如果音频长度不为零，就不用获取时长了
            if (_this.takeTime > 0) {
                _this.duration = _this.takeTime
            } else {
                _this._audioContext!!.src = _this.src
            }
            // 设置自动播放
            _this._audioContext!!.autoplay = _this.autoplay
            // 设置循环播放
            _this._audioContext!!.loop = _this.loop
            // 设置音量
            _this.volume = _this._audioContext!!.volume
            // 初始化事件监听
            _this.initAudioEvents()
            // 监听其他音频播放事件
            uniOn("stopOtherAudio", stopOtherAudioCb)
        }, instance)
        onUnmounted(fun(){
            if (_this._audioContext != null) {
                if (_this.isPlaying) {
                    _this.stop()
                }
                _this._audioContext!!.destroy()
            }
            // 移除事件监听
            uniOff("stopOtherAudio", stopOtherAudioCb)
        }, instance)
        this.`$watch`(fun(): Any? {
            return _this.src
        }, fun(newSrc: String){
            if (_this._audioContext != null) {
                if (newSrc != _this._audioContext!!.src) {
                    _this.setSrc(newSrc)
                }
            }
        }
        , WatchOptions())
    }
    open var src: String by `$props`
    open var audioKey: String by `$props`
    open var takeTime: Number by `$props`
    open var autoplay: Boolean by `$props`
    open var loop: Boolean by `$props`
    open var iconSize: String by `$props`
    open var iconColor: String by `$props`
    open var showTime: Boolean by `$props`
    open var textColor: String by `$props`
    open var textSize: String by `$props`
    open var currentTime: Number by `$data`
    open var duration: Number by `$data`
    open var startTime: Number by `$data`
    open var buffered: Number by `$data`
    open var volume: Number by `$data`
    open var isCanplay: Boolean by `$data`
    open var isPlaying: Boolean by `$data`
    open var isPaused: Boolean by `$data`
    open var isPlayEnd: Boolean by `$data`
    open var _audioContext: InnerAudioContext? by `$data`
    open var onTimeUpdateCb: (res: Any) -> Unit by `$data`
    override fun `$render`(): Any? {
        with (this) {
            val _cache = this.`$`.renderCache
            val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
            return _cE("view", _uM("class" to "custom-audio-player"), _uA(
                _cE("view", _uM("class" to "audio-controls", "onClick" to this.togglePlay), _uA(
                    _cV(_component_x_icon, _uM("name" to if (this.isPlaying) {
                        "pause-circle-line"
                    } else {
                        "play-circle-line"
                    }
                    , "font-size" to this.iconSize, "color" to this.iconColor), null, 8, _uA(
                        "name",
                        "font-size",
                        "color"
                    )),
                    if (isTrue(this.showTime)) {
                        _cE("text", _uM("key" to 0, "class" to "audio-time", "style" to _nS(_uM("color" to this.textColor, "fontSize" to this.textSize))), _tD(this.formatTime(this.currentTime)) + " / " + _tD(this.formatTime(this.duration)), 5)
                    } else {
                        _cC("v-if", true)
                    }
                ), 8, _uA(
                    "onClick"
                ))
            ))
        }
    }
    open var formatTime = ::gen_formatTime_fn
    open fun gen_formatTime_fn(seconds: Number): String {
        if (isNaN(seconds)) {
            return "00:00"
        }
        val mins = Math.floor(seconds / 60)
        var secs = Math.floor(seconds % 60)
        return mins.toString(10).padStart(2, "0") + ":" + secs.toString(10).padStart(2, "0")
    }
    open var initAudioEvents = ::gen_initAudioEvents_fn
    open fun gen_initAudioEvents_fn() {
        this._audioContext!!.onCanplay(fun(res){
            this.isCanplay = true
            this.buffered = this._audioContext!!.buffered
            this.duration = this._audioContext!!.duration
        })
        this._audioContext!!.onPlay(fun(res){
            this.isPaused = false
            this.isPlaying = true
            this.`$emit`("onPlayStart", this.audioKey)
        })
        this._audioContext!!.onPause(fun(res){
            this.isPaused = true
            this.isPlaying = false
            this.`$emit`("onPause", this.audioKey)
        })
        this._audioContext!!.onStop(fun(res){
            this.isPaused = true
            this.isPlaying = false
            this.`$emit`("onStop", this.audioKey)
        })
        this.onTimeUpdateCb = fun(res){
            this.currentTime = this._audioContext!!.currentTime
            this.buffered = this._audioContext!!.buffered
            if (numberEquals(this.duration, 0)) {
                this.buffered = this._audioContext!!.buffered
                this.duration = this._audioContext!!.duration
            }
            this.`$emit`("onTimeUpdate", _uO("currentTime" to this.currentTime, "duration" to this.duration, "buffered" to this.buffered))
        }
        this._audioContext!!.onTimeUpdate(this.onTimeUpdateCb)
        this._audioContext!!.onEnded(fun(res){
            this.currentTime = 0
            this.startTime = 0
            this.isPlaying = false
            this.isPaused = true
            this.isPlayEnd = true
            this.`$emit`("onPlayEnd", this.audioKey)
        })
        this._audioContext!!.onError(fun(err){
            console.log("音频播放错误", err)
            this.isPlaying = false
            this.isPaused = true
            this.`$emit`("onError", err)
        })
        this._audioContext!!.onWaiting(fun(res){
            this.`$emit`("onWaiting")
        })
        this._audioContext!!.onSeeking(fun(res){
            this.`$emit`("onSeeking")
        })
        this._audioContext!!.onSeeked(fun(res){
            this.`$emit`("onSeeked")
        })
    }
    open var play = ::gen_play_fn
    open fun gen_play_fn() {
        // 判断是否和实际播放链接一致，如果是不一致就需要重新设置链接
        if (this._audioContext!!.src != null && this._audioContext!!.src != this.src) {
            this._audioContext!!.src = this.src
        } else if (this._audioContext!!.src == null) {
            this._audioContext!!.src = this.src
        }
        this.isPlaying = true
        this._audioContext!!.play()
        this.isPlayEnd = false
        // 停止其他正在播放的音频
        uniEmit("stopOtherAudio", this.audioKey)
    }
    open var pause = ::gen_pause_fn
    open fun gen_pause_fn() {
        this._audioContext!!.pause()
        this.isPlaying = false
    }
    open var stop = ::gen_stop_fn
    open fun gen_stop_fn() {
        this._audioContext!!.stop()
        this.isPlaying = false
        this.currentTime = 0
    }
    open var togglePlay = ::gen_togglePlay_fn
    open fun gen_togglePlay_fn() {
        if (this.isPlaying) {
            this.pause()
        } else {
            this.play()
        }
    }
    open var seekTo = ::gen_seekTo_fn
    open fun gen_seekTo_fn(position: Number) {
        if (this._audioContext != null) {
            this._audioContext!!.seek(position)
            this.currentTime = position
        }
    }
    open var setVolume = ::gen_setVolume_fn
    open fun gen_setVolume_fn(vol: Number) {
        this.volume = Math.max(0, Math.min(1, vol))
        if (this._audioContext != null) {
            this._audioContext!!.volume = this.volume
        }
    }
    open var setPlaybackRate = ::gen_setPlaybackRate_fn
    open fun gen_setPlaybackRate_fn(rate: Number) {
        if (this._audioContext != null) {
            this._audioContext!!.playbackRate = rate
        }
    }
    open var setSrc = ::gen_setSrc_fn
    open fun gen_setSrc_fn(src: String) {
        if (this._audioContext != null) {
            if (this.isPlaying) {
                this.pause()
            }
            // 如果音频长度不为零，就不用获取时长了
            if (this.takeTime > 0) {
                this.duration = this.takeTime
            } else {
                this._audioContext!!.src = src
                this.duration = 0
            }
            this.isCanplay = false
            this.currentTime = 0
            this.buffered = 0
            this.isPlayEnd = false
        }
    }
    open var playFromStart = ::gen_playFromStart_fn
    open fun gen_playFromStart_fn() {
        if (this._audioContext != null) {
            this.seekTo(0)
            this.isPlayEnd = false
            if (!this.isPlaying) {
                this.play()
            }
        }
    }
    companion object {
        var name = "CustomAudioPlayer"
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("src" to _uM("type" to "String", "default" to defaultAudioUrl), "audioKey" to _uM("type" to "String", "default" to ""), "takeTime" to _uM("type" to "Number", "default" to 0), "autoplay" to _uM("type" to "Boolean", "default" to false), "loop" to _uM("type" to "Boolean", "default" to false), "iconSize" to _uM("type" to "String", "default" to "20px"), "iconColor" to _uM("type" to "String", "default" to "#666666"), "showTime" to _uM("type" to "Boolean", "default" to true), "textColor" to _uM("type" to "String", "default" to "#999999"), "textSize" to _uM("type" to "String", "default" to "12px")))
        var propsNeedCastKeys = _uA(
            "src",
            "audioKey",
            "takeTime",
            "autoplay",
            "loop",
            "iconSize",
            "iconColor",
            "showTime",
            "textColor",
            "textSize"
        )
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("custom-audio-player" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "audio-controls" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "audio-time" to _pS(_uM("marginLeft" to 8)))
            }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        var components: Map<String, CreateVueComponent> = _uM()
    }
    override fun data(): Map<String, Any?> {
        return _uM("currentTime" to 0, "duration" to 0, "startTime" to 0, "buffered" to 0, "volume" to 1, "isCanplay" to false, "isPlaying" to false, "isPaused" to true, "isPlayEnd" to false, "_audioContext" to null, "onTimeUpdateCb" to fun(res: Any){
        }
        )
    }
}
