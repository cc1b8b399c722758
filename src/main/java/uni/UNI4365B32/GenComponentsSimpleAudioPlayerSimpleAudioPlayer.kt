/*
 * Drives one InnerAudioContext per mounted instance behind a tap-to-play/pause control that shows
 * the current time over the duration. Mounting creates the context, sets its src and registers the
 * canplay, timeupdate, error and ended listeners before subscribing to the global stopOtherAudio
 * event. Unmounting unsubscribes and destroys the context, so every method that uses
 * _audioContext!! must run only between those two points. State in $data (isPlaying, isPlayEnd,
 * currentTime, duration, _isChanging) is written both by the user-facing methods and by the
 * context callbacks, and the render reads it. Two watchers keep the context in step with the src
 * and isCurrentPlaying props.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.createInnerAudioContext
import io.dcloud.uniapp.framework.UniRadioGroupChangeEvent
import io.dcloud.uniapp.framework.UniSliderChangeEvent
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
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

/**
 * The answer audio of one row of a stream result: play/pause and the time. Only one row plays at
 * a time: starting emits onPlayStart(audioKey), the page then emits the global stopOtherAudio with
 * that key, and every other player stops; the end emits onPlayEnd(audioKey).
 */
open class GenComponentsSimpleAudioPlayerSimpleAudioPlayer : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        // Everything here needs the context, so it runs in onMounted rather than in the
        // constructor. onTimeUpdateCb is stored in $data before onTimeUpdate registers it, so
        // offTimeUpdate can later remove that same function.
        onMounted(fun() {
            this._audioContext = createInnerAudioContext()
            this._audioContext!!.src = this.src
            this.onCanplay.invoke()
            // _isChanging is true while the slider is dragged or the context is seeking.
            // Timeupdate ticks are dropped during that time so currentTime does not jump back
            // under the thumb.
            this.onTimeUpdateCb = fun(res) {
                if (this._isChanging) {
                    return
                }
                this.currentTime = this._audioContext!!.currentTime
            }
            this.onTimeUpdate.invoke()
            this.onError.invoke()
            this.onEnded.invoke()
            // The callback is kept in $data so that onUnmounted passes the very same function
            // object to uni__off. A fresh lambda there would leave this listener subscribed.
            this.stopOtherAudioCb = fun(key: Any?) {
                // Another row started: this one stops.
                if (key != this.audioKey && this.isPlaying) {
                    this.stop.invoke()
                }
            }
            uni__on("stopOtherAudio", this.stopOtherAudioCb)
        }
        , __ins)
        // The order is unsubscribe, then destroy. stop and pause use ?. on the context, so they
        // stay harmless once destory has cleared it.
        onUnmounted(fun() {
            uni__off("stopOtherAudio", this.stopOtherAudioCb)
            this.destory.invoke()
        }
        , __ins)
        // This acts only after mount, when the context is not null, and only when the new src
        // differs from the one already set, so the mount-time assignment is not repeated. setSrc
        // then stops playback and resets the time display.
        this.`$watch`(fun(): Any? {
            return this.src
        }, fun(s: String) {
            if (this._audioContext != null && s != this._audioContext!!.src) {
                this.setSrc.invoke(s)
            }
        }
        , WatchOptions())
        // When the parent marks another row as current, a playing player pauses and keeps its
        // position. The stopOtherAudio path differs: it stops and rewinds the display to 0.
        this.`$watch`(fun(): Any? {
            return this.isCurrentPlaying
        }, fun(current: Boolean) {
            if (!current && this.isPlaying) {
                this.pause.invoke()
            }
        }
        , WatchOptions())
    }
    open var src: String by `$props`
    open var audioKey: String by `$props`
    open var isCurrentPlaying: Boolean by `$props`
    open var currentTime: Number by `$data`
    open var duration: Number by `$data`
    open var volume: Number by `$data`
    open var isCanplay: Boolean by `$data`
    open var isPlaying: Boolean by `$data`
    open var isPlayEnd: Boolean by `$data`
    /**
     * Set by onchanging and the context's onSeeking, and cleared by onchangeValue and onSeeked. It
     * gates the timeupdate writes to currentTime.
     */
    open var _isChanging: Boolean by `$data`
    /**
     * Null before mount and after destory. Methods that use !! assume it is set.
     */
    open var _audioContext: InnerAudioContext? by `$data`
    /**
     * Holding listener functions here lets the off* methods pass the same reference that the on*
     * methods registered.
     */
    open var onTimeUpdateCb: (arg: Any) -> Unit by `$data`
    open var onWaitingCb: (arg: Any) -> Unit by `$data`
    open var stopOtherAudioCb: (key: Any?) -> Unit by `$data`
    /**
     * The rate text last chosen through changeRate. playbackRateChange sets the context rate
     * without updating it.
     */
    open var curRate: String by `$data`
    /**
     * Volume starts at 1, matching a context at full volume. The callbacks start as no-ops: mount
     * replaces onTimeUpdateCb and stopOtherAudioCb, and nothing here replaces onWaitingCb.
     */
    override fun data(): Map<String, Any?> {
        return _uM("currentTime" to 0, "duration" to 0, "volume" to 1, "isCanplay" to false, "isPlaying" to false, "isPlayEnd" to false, "_isChanging" to false, "_audioContext" to null, "onTimeUpdateCb" to { _: Any -> }
        , "onWaitingCb" to { _: Any -> }
        , "stopOtherAudioCb" to { _: Any? -> }
        , "curRate" to "1.0")
    }
    open var formatTime: (Number) -> String = GenComponentsSimpleAudioPlayerSimpleAudioPlayerFormatTime(this)
    /**
     * Renders seconds as zero-padded mm:ss, and NaN gives 00:00. Example: 125 gives
     * floor(125/60)=2 and floor(125%60)=5, so "02:05". Minutes are not capped, so 3725 gives
     * "62:05".
     */
    open fun gen_formatTime_fn(time: Number): String {
        if (isNaN(time)) {
            return "00:00"
        }
        val minutes = Math.floor(time / 60)
        val secs = Math.floor(time % 60)
        return minutes.toString(10).padStart(2, "0") + ":" + secs.toString(10).padStart(2, "0")
    }
    open var changeRate: (String) -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerChangeRate(this)
    /**
     * The rate text is parsed with parseFloat, so "1.5" becomes 1.5. The context must exist.
     */
    open fun gen_changeRate_fn(rate: String) {
        this._audioContext!!.playbackRate = parseFloat(rate)
        this.curRate = rate
    }
    open var playFromStart: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerPlayFromStart(this)
    /**
     * Seeks to 0 through onchangeValue, which also clears _isChanging, and then clears the end
     * flag. It starts playback only when idle, so a playing track just jumps back to the start.
     */
    open fun gen_playFromStart_fn() {
        if (this._audioContext != null) {
            this.onchangeValue.invoke(0)
            this.isPlayEnd = false
            if (!this.isPlaying) {
                this.play.invoke()
            }
        }
    }
    open var onCanplay: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnCanplay(this)
    /**
     * isCanplay and duration are set only once the context reports canplay. Until then duration
     * stays 0, either from data() or from the reset in setSrc.
     */
    open fun gen_onCanplay_fn() {
        this._audioContext!!.onCanplay(fun(res) {
            this.isCanplay = true
            this.duration = this._audioContext!!.duration
        }
        )
    }
    open var onchanging: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnchanging(this)
    /**
     * Runs as the slider thumb starts moving. onchangeValue ends the drag state when the value is
     * committed.
     */
    open fun gen_onchanging_fn() {
        this._isChanging = true
    }
    open var onchange: (UniSliderChangeEvent) -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnchange(this)
    open fun gen_onchange_fn(e: UniSliderChangeEvent) {
        this.onchangeValue.invoke(e.detail.value)
    }
    open var onchangeValue: (Number) -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnchangeValue(this)
    /**
     * Shows the target at once instead of waiting for the next timeupdate, then lets timeupdate
     * write currentTime again.
     */
    open fun gen_onchangeValue_fn(value: Number) {
        this._audioContext!!.seek(value)
        this.currentTime = value
        this._isChanging = false
    }
    open var startTimeInput: (e: UniInputEvent) -> Unit = StartTimeInputReference(this)
    /**
     * The input text goes through parseInt, so "12" becomes 12. That number is used both as the
     * context startTime and as the seek target.
     */
    open fun gen_startTimeInput_fn(e: UniInputEvent) {
        val time = parseInt(e.detail.value)
        this._audioContext!!.startTime = time
        this.onchangeValue.invoke(time)
    }
    open var setAutoplay: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerSetAutoplay(this)
    open fun gen_setAutoplay_fn() {
        // Flips the flag held by the context on each call. The component keeps no copy of it;
        // setLoop below works the same way for loop.
        this._audioContext!!.autoplay = !this._audioContext!!.autoplay
    }
    open var setLoop: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerSetLoop(this)
    open fun gen_setLoop_fn() {
        this._audioContext!!.loop = !this._audioContext!!.loop
    }
    open var play: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerPlay(this)
    /**
     * After a natural end, isPlayEnd is set, so a replay first rewinds to 0. onPlayStart carries
     * audioKey so the page can broadcast stopOtherAudio. This instance ignores that broadcast
     * because the key matches its own.
     */
    open fun gen_play_fn() {
        if (this._audioContext == null) {
            return
        }
        if (this.isPlayEnd) {
            this._audioContext!!.seek(0)
            this.currentTime = 0
        }
        this.isPlaying = true
        this.isPlayEnd = false
        this._audioContext!!.play()
        this.`$emit`("onPlayStart", this.audioKey)
    }
    open var onSeeking: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnSeeking(this)
    /**
     * Not registered at mount. When registered, it gates timeupdate during a context seek just as
     * a slider drag does, and onSeeked below clears the flag.
     */
    open fun gen_onSeeking_fn() {
        this._audioContext!!.onSeeking(fun(res) {
            this._isChanging = true
        }
        )
    }
    open var onSeeked: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnSeeked(this)
    open fun gen_onSeeked_fn() {
        this._audioContext!!.onSeeked(fun(res) {
            this._isChanging = false
        }
        )
    }
    open var onWaiting: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnWaiting(this)
    open fun gen_onWaiting_fn() {
        // Registers onWaitingCb by reference. offWaiting must remove that same stored function.
        this._audioContext!!.onWaiting(this.onWaitingCb)
    }
    open var offWaiting: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerOffWaiting(this)
    open fun gen_offWaiting_fn() {
        this._audioContext!!.offWaiting(this.onWaitingCb)
    }
    open var onTimeUpdate: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnTimeUpdate(this)
    open fun gen_onTimeUpdate_fn() {
        this._audioContext!!.onTimeUpdate(this.onTimeUpdateCb)
    }
    open var offTimeUpdate: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerOffTimeUpdate(this)
    open fun gen_offTimeUpdate_fn() {
        this._audioContext!!.offTimeUpdate(this.onTimeUpdateCb)
    }
    open var increaseVolume: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerIncreaseVolume(this)
    open fun gen_increaseVolume_fn() {
        // Raises the volume by 0.1, capped at 1. Rounding with toFixed(1) and then parseFloat
        // removes float drift: 0.7+0.1 is 0.7999999999999999, which becomes "0.8" and then 0.8.
        this.volume = parseFloat(Math.min(this.volume + 0.1, 1).toFixed(1))
        this._audioContext!!.volume = this.volume
    }
    open var decreaseVolume: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerDecreaseVolume(this)
    open fun gen_decreaseVolume_fn() {
        // Lowers the volume by 0.1 with a floor of 0. For example, 0.3-0.1 is 0.19999999999999998,
        // which is rounded back to 0.2.
        this.volume = parseFloat(Math.max(this.volume - 0.1, 0).toFixed(1))
        this._audioContext!!.volume = this.volume
    }
    open var onEnded: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnEnded(this)
    open fun gen_onEnded_fn() {
        // Resets the display to 0 and sets isPlayEnd so the next play rewinds. onPlayEnd tells the
        // page that this row finished.
        this._audioContext!!.onEnded(fun(res) {
            this.currentTime = 0
            this.isPlaying = false
            this.isPlayEnd = true
            this.`$emit`("onPlayEnd", this.audioKey)
        }
        )
    }
    open var onError: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerOnError(this)
    open fun gen_onError_fn() {
        // onPlayEnd is emitted only if the row was playing, so the page is told once. A failure
        // while idle is only logged.
        this._audioContext!!.onError(fun(err: ICreateInnerAudioContextFail) {
            console.log("err", err)
            if (this.isPlaying) {
                this.isPlaying = false
                this.`$emit`("onPlayEnd", this.audioKey)
            }
        }
        )
    }
    open var pause: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerPause(this)
    /**
     * With no context, the context call is skipped but isPlaying is still cleared. The position is
     * kept.
     */
    open fun gen_pause_fn() {
        this._audioContext?.pause()
        this.isPlaying = false
    }
    open var stop: () -> Unit = StopReference(this)
    /**
     * Unlike pause, this also rewinds the displayed time to 0.
     */
    open fun gen_stop_fn() {
        this._audioContext?.stop()
        this.isPlaying = false
        this.currentTime = 0
    }
    open var destory: () -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerDestory(this)
    /**
     * Clearing the reference after destroy makes play return early and the ?.-guarded methods
     * skip. A second call does nothing.
     */
    open fun gen_destory_fn() {
        if (this._audioContext != null) {
            this.isPlaying = false
            this._audioContext!!.destroy()
            this._audioContext = null
        }
    }
    open var playbackRateChange: (UniRadioGroupChangeEvent) -> Unit = GenComponentsSimpleAudioPlayerSimpleAudioPlayerPlaybackRateChange(this)
    open fun gen_playbackRateChange_fn(e: UniRadioGroupChangeEvent) {
        this._audioContext!!.playbackRate = parseFloat(e.detail.value)
    }
    open var setSrc: (src: String) -> Unit = SetSrcReference(this)
    /**
     * A playing track is stopped before the swap so the old audio does not go on. The flags and
     * times are then reset, and the mount-time canplay listener fills isCanplay and duration
     * again.
     */
    open fun gen_setSrc_fn(src: String) {
        if (this._audioContext != null) {
            if (this.isPlaying) {
                this.stop.invoke()
            }
            this._audioContext!!.src = src
            this.isCanplay = false
            this.currentTime = 0
            this.duration = 0
            this.isPlayEnd = false
        }
    }
    open var handleClick = this::gen_handleClick_fn
    /**
     * A single tap target toggles playback: pause when playing, play otherwise.
     */
    open fun gen_handleClick_fn() {
        if (this.isPlaying) {
            this.pause.invoke()
        } else {
            this.play.invoke()
        }
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
        // The stop modifier keeps a tap on the player from propagating to the views around it.
        return _cE("view", _uM("class" to "simple-audio", "onClick" to withModifiers(_ctx.handleClick, _uA(
            "stop"
        ))), _uA(
            _cV(_component_x_icon, _uM("name" to if (_ctx.isPlaying) "pause-circle-line" else "play-circle-line", "font-size" to "24px", "color" to "#3D7FFF"), null, 8, _uA(
                "name"
            )),
            _cE("text", _uM("class" to "simple-audio-time"), _tD(_ctx.formatTime(_ctx.currentTime)) + " / " + _tD(_ctx.formatTime(_ctx.duration)), 1)
        ), 8, _uA(
            "onClick"
        ))
    }
    companion object {
        open var inheritAttrs = true
        open var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * audioKey is compared with the stopOtherAudio key and emitted with onPlayStart and
         * onPlayEnd. Two players that share a key would not stop each other.
         */
        open var props: Map<String, Map<String, Any?>> = _nP(_uM("src" to _uM("type" to "String", "default" to ""), "audioKey" to _uM("type" to "String", "default" to ""), "isCurrentPlaying" to _uM("type" to "Boolean", "default" to false)))
        open var propsNeedCastKeys: UTSArray<String> = _uA(
            "src",
            "audioKey",
            "isCurrentPlaying"
        )
        /**
         * Both events carry the player's audioKey.
         */
        open var emits: Map<String, Any?> = _uM("onPlayStart" to null, "onPlayEnd" to null)
        open var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("simple-audio" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "paddingTop" to 6, "paddingBottom" to 6)), "simple-audio-time" to _pS(_uM("fontSize" to 12, "color" to "#666666", "marginLeft" to 6)))
            }
    }
}
