/*
 * Renders a chat input bar with two modes, a text area and tap-to-record voice, and reports text,
 * voice uploads and keyboard height to its parent through component events. Setup keeps all state
 * in refs, and the render function it returns reads them, so any ref change redraws the bar. In
 * voice mode, onVoiceStart opens the record drawer and starts a lazily created recorder. The
 * recorder's onStart and onStop callbacks flip isRecording, run a one-second duration timer and
 * store the temp file path. onSendRecord then reads that file and hands its bytes to the upload
 * function, emitting voiceSendStart first and voiceSend or voiceSendError after; unmounting stops
 * the timer and any active recording.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getFileSystemManager as uni_getFileSystemManager
import io.dcloud.uniapp.extapi.getWindowInfo as uni_getWindowInfo
import io.dcloud.uniapp.extapi.openAppAuthorizeSetting as uni_openAppAuthorizeSetting
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputKeyboardHeightChangeEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console

import uts.sdk.modules.DCloudUniFileSystemManager.IFileSystemManagerFail
import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileOptions
import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileSuccessResult
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.mamoRecordAudio.RecorderError
import uts.sdk.modules.mamoRecordAudio.RecorderManager
import uts.sdk.modules.mamoRecordAudio.StartOptions
import uts.sdk.modules.mamoRecordAudio.StopResult
import uts.sdk.modules.mamoRecordAudio.createRecorderManager
import uts.sdk.modules.uniAnimationView.AnimationViewComponent

/**
 * Each prop is delegated to `$props`, so reading it always returns the parent's current value. All
 * behaviour lives in the companion's setup closure, not in instance methods.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
public open class GenComponentsChatInputChatInput : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var placeholder: String by `$props`
    /**
     * Passed straight to the textarea's focus attribute, so the parent can focus the field by
     * setting it true.
     */
    open var focus: Boolean by `$props`
    /**
     * Only changes the send button's style, dropping the active classes while true. onSend still
     * emits when it is set.
     */
    open var loading: Boolean by `$props`
    /**
     * Default true. It decides whether the mic/keyboard toggle button is drawn, so false leaves
     * the bar in whichever mode it is in.
     */
    open var isShowRecordDrawer: Boolean by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsChatInputChatInput) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsChatInputChatInput;
            val _cache = __ins.renderCache
            // Used for modal and toast strings inside callbacks. The template resolves its labels
            // through `_ctx.$t` instead.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // Forwards a component event through the current instance
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            val inputText = ref("")
            // Holds the keyboard height plus the bottom safe-area inset, or 0 when hidden. The
            // render function adds 20 to it for the bar's bottom padding.
            val keyboardHeight = ref<Number>(0)
            val isVoiceMode = ref(false)
            val isRecording = ref(false)
            val showRecordDrawer = ref(false)
            val recordedFilePath = ref("")
            // Millisecond timestamp set in the recorder's onStart callback. The timer measures
            // elapsed time from it.
            val recordStartTime = ref<Number>(0)
            // Whole seconds recorded so far. It is captured as the voice message duration when
            // sending.
            val recordDuration = ref<Number>(0)
            // A plain var, not a ref, because nothing rendered depends on it. A null value means
            // no interval is running.
            var timerId: Number? = null
            // Stays null until initRecorder first runs, after which the same manager and its
            // callbacks are reused.
            val recorderManager = ref<RecorderManager?>(null)
            // Builds 20 bars with height in [10, 40) and delay in [0, 0.5). It depends on no
            // reactive source, so the values are computed once on first read and then cached.
            val waveBars = computed<UTSArray<WaveBarType>>(fun(): UTSArray<WaveBarType> {
                val heights = UTSArray<WaveBarType>()
                run {
                    var i: Number = 0
                    while(i < 20){
                        heights.push(WaveBarType(height = Math.random() * 30 + 10, delay = Math.random() * 0.5))
                        i++
                    }
                }
                return heights
            }
            )
            // Expects whole seconds; recordDuration is always floored before it gets here.
            // Example: 75 gives mins 1 and secs 15, so the result is "01:15". Minutes are not
            // capped, so 6000 gives "100:00".
            val formatDuration = fun(seconds: Number): String {
                val mins = Math.floor(seconds / 60)
                val secs = seconds % 60
                return mins.toString(10).padStart(2, "0") + ":" + secs.toString(10).padStart(2, "0")
            }
            // Each tick recomputes the duration from recordStartTime instead of counting ticks, so
            // late ticks do not drift. Example: a start at 0 and a tick at 2500 ms give 2.5, which
            // floors to 2.
            val startTimer = fun(){
                timerId = setInterval(fun(){
                    val elapsed = (Date.now() - recordStartTime.value) / 1000
                    recordDuration.value = Math.floor(elapsed)
                }
                , 1000)
            }
            // Safe to call repeatedly. Resetting timerId to null makes later calls no-ops until
            // startTimer runs again.
            val stopTimer = fun(){
                if (timerId != null) {
                    clearInterval(timerId as Number)
                    timerId = null
                }
            }
            // The null check ensures the three callbacks are registered only once, however often
            // recording is started.
            val initRecorder = fun(){
                if (recorderManager.value == null) {
                    console.log("初始化录音管理器")
                    recorderManager.value = createRecorderManager()
                    // Recording state is set here, not in startRecording. isRecording therefore
                    // turns true only after the recorder reports that it started.
                    recorderManager.value!!.onStart(fun(){
                        console.log("录音开始")
                        isRecording.value = true
                        recordStartTime.value = Date.now()
                        recordDuration.value = 0
                        startTimer()
                    }
                    )
                    // A null result leaves recordedFilePath as it was. The path from a successful
                    // stop is what onSendRecord later reads.
                    recorderManager.value!!.onStop(fun(res: StopResult?){
                        console.log("录音停止", res)
                        isRecording.value = false
                        stopTimer()
                        if (res != null) {
                            recordedFilePath.value = res.tempFilePath
                            console.log("录音文件路径:", recordedFilePath.value)
                        }
                    }
                    )
                    // Every recorder error is handled as a permission problem. It resets the
                    // recording state, closes the drawer and offers a modal that can open the
                    // app's permission settings.
                    recorderManager.value!!.onError(fun(err: RecorderError){
                        console.error("录音错误", err)
                        isRecording.value = false
                        stopTimer()
                        showRecordDrawer.value = false
                        // Only the confirm button acts. Cancelling just dismisses the modal.
                        uni_showModal(ShowModalOptions(title = "", content = i18n.global.t("assistant.chatInput.recordPermissionDenied", null, null), confirmText = i18n.global.t("assistant.chatInput.settings", null, null), cancelText = i18n.global.t("assistant.chatInput.cancel", null, null), success = fun(res: UniShowModalResult){
                            if (res.confirm) {
                                uni_openAppAuthorizeSetting(OpenAppAuthorizeSettingOptions())
                            }
                        }
                        ))
                    }
                    )
                }
            }
            // Requests mono WAV at 16 kHz and 96000 bps, with the duration option set to 60000. An
            // exception thrown synchronously by start is only logged, and the drawer opened by
            // onVoiceStart stays visible.
            val startRecording = fun(){
                if (recorderManager.value == null) {
                    initRecorder()
                }
                try {
                    recorderManager.value!!.start(StartOptions(duration = 60000, sampleRate = 16000, numberOfChannels = 1, encodeBitRate = 96000, format = "wav"))
                } catch (e: Throwable) {
                    console.log("录音启动失败:", e)
                }
            }
            // Stopping is skipped unless a start was confirmed. The file path arrives later
            // through the onStop callback, not from this call.
            val stopRecording = fun(){
                if (recorderManager.value != null && isRecording.value) {
                    recorderManager.value!!.stop()
                }
            }
            // Entering voice mode removes the textarea, so keyboardHeight is zeroed here and the
            // padding falls back to 20px. No keyboardHeightChange event is emitted for this.
            val onToggleVoice = fun(){
                isVoiceMode.value = !isVoiceMode.value
                if (isVoiceMode.value) {
                    keyboardHeight.value = 0
                }
            }
            // Ignores taps while a recording is already running, so the recorder is never asked to
            // start twice.
            val onVoiceStart = fun(){
                if (isRecording.value) {
                    return
                }
                showRecordDrawer.value = true
                startRecording()
            }
            // Clearing the path and duration means a later send with no new recording shows the
            // failure toast instead of reusing old audio.
            val onCancelRecord = fun(){
                stopRecording()
                showRecordDrawer.value = false
                recordedFilePath.value = ""
                recordDuration.value = 0
            }
            // Wrapped as a promise so it can be bound directly as a click handler. The upload's
            // result is reported only through events and toasts, not through the returned promise.
            val onSendRecord = fun(): UTSPromise<Unit> {
                return UTSPromise@ wrapUTSPromise(suspend w@{
                    stopRecording()
                    showRecordDrawer.value = false
                    // An empty path means no onStop result has been stored. The user gets a toast
                    // and no events are emitted.
                    if (recordedFilePath.value == "") {
                        uni_showToast(ShowToastOptions(title = i18n.global.t("assistant.chatInput.recordFailed", null, null), icon = "none"))
                        return@w
                    }
                    // Duration and timestamp are captured before the asynchronous read. The
                    // timestamp serves as the id that ties voiceSendStart to the later voiceSend
                    // or voiceSendError.
                    val duration = recordDuration.value
                    val timestamp = Date.now().toString(10)
                    emit("voiceSendStart", timestamp, duration)
                    try {
                        // Takes the text after the last "/" and then after the last ".". For
                        // example, "a/b/rec.wav" gives "wav". A name with no dot yields the whole
                        // file name as the extension.
                        val ext = ((recordedFilePath.value.split("/").pop() ?: "").split(".").pop() ?: "wav")
                        // Builds the remote key as user id, "/chat/", a fresh millisecond
                        // timestamp and the extension, for example "42/chat/<now>.wav". A null
                        // store or id becomes the text "null" through string concatenation.
                        val path = ("" + getUserStore()?.userInfo?.id + "/chat/" + Date.now().toString(10) + "." + ext)
                        val fs = uni_getFileSystemManager()
                        // readFile reports through callbacks, so this try/catch only covers
                        // synchronous throws. Read and upload failures are handled in the fail and
                        // catch handlers below.
                        fs.readFile(ReadFileOptions(filePath = recordedFilePath.value, success = fun(res: ReadFileSuccessResult){
                            val arrayBuffer: ArrayBuffer = res.data as ArrayBuffer
                            // Calls the function returned by getUploadFile with a temp-file
                            // descriptor (size 0), the remote key and the file bytes. It expects
                            // the promise to resolve with the uploaded URL.
                            getUploadFile()(ChooseImageTempFile(path = recordedFilePath.value, size = 0), path, arrayBuffer).then(fun(url: String){
                                console.log("上传成功:", url)
                                emit("voiceSend", timestamp, url, duration)
                                // The recording is cleared only after a successful upload. On
                                // failure the path and duration are left as they were.
                                recordedFilePath.value = ""
                                recordDuration.value = 0
                            }
                            ).catch(fun(err: Any?){
                                console.error("上传失败:", err)
                                emit("voiceSendError", timestamp)
                                uni_showToast(ShowToastOptions(title = i18n.global.t("assistant.chatInput.uploadFailed", null, null), icon = "none"))
                            }
                            )
                        }
                        , fail = fun(err: IFileSystemManagerFail){
                            console.error("读取文件失败:", err)
                            emit("voiceSendError", timestamp)
                            uni_showToast(ShowToastOptions(title = i18n.global.t("assistant.chatInput.readFileFailed", null, null), icon = "none"))
                        }
                        ))
                    } catch (e: Throwable) {
                        console.error("上传异常:", e)
                        emit("voiceSendError", timestamp)
                        // Unlike the other failure toasts, this title is a literal string and is
                        // not translated.
                        uni_showToast(ShowToastOptions(title = "上传失败", icon = "none"))
                    }
                }
                )
            }
            // Trimming means whitespace-only input is ignored and sent text has no surrounding
            // spaces. Clearing inputText resets the textarea through its modelValue binding.
            val onSend = fun(){
                val text = inputText.value.trim()
                if (text.length > 0) {
                    emit("send", text)
                    inputText.value = ""
                }
            }
            val onFocus = fun(){}
            val onBlur = fun(){}
            // The bottom safe-area inset is read once on mount; before that it is 0. Keyboard
            // height is measured from the screen bottom, so this inset is added to it.
            val safeBottom = ref<Number>(0)
            onMounted(fun(){
                val info = uni_getWindowInfo()
                safeBottom.value = info.safeAreaInsets.bottom
            }
            )
            // Example: a keyboard of 300 with a safe bottom of 34 stores 334, which gives 354px of
            // padding. Any height of 0 or less resets the value to 0, and every change is
            // forwarded to the parent.
            val onKeyboardHeightChange = fun(e: UniInputKeyboardHeightChangeEvent){
                if (e.detail.height > 0) {
                    keyboardHeight.value = e.detail.height + safeBottom.value
                } else {
                    keyboardHeight.value = 0
                }
                emit("keyboardHeightChange", keyboardHeight.value)
            }
            // Stops the interval and an active recording so neither keeps running after the
            // component is removed.
            onUnmounted(fun(){
                stopTimer()
                if (recorderManager.value != null && isRecording.value) {
                    recorderManager.value!!.stop()
                }
            }
            )
            // The render function rebuilds the bar from the refs and props whenever any of them
            // changes.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                // The padding grows with keyboardHeight, so the input stays above the keyboard
                // even though the textarea does not move the page itself.
                return _cE("view", _uM("class" to "chat-input-area", "style" to _nS(_uM("paddingBottom" to (keyboardHeight.value + 20) + "px"))), _uA(
                    _cE("view", _uM("class" to "input-container"), _uA(
                        if (isTrue(_ctx.isShowRecordDrawer)) {
                            // The toggle shows the icon of the mode you would switch to: the
                            // keyboard icon while in voice mode, the mic icon otherwise.
                            _cE("view", _uM("key" to 0, "class" to "voice-button", "onClick" to onToggleVoice), _uA(
                                _cV(_component_x_icon, _uM("name" to (if (isVoiceMode.value) {
                                    "keyboard-line"
                                } else {
                                    "mic-line"
                                }
                                ), "font-size" to "22px", "color" to "#666666"), null, 8, _uA(
                                    "name"
                                ))
                            ))
                        } else {
                            // The comment placeholder keeps the sibling positions the same whether
                            // the toggle is drawn or not.
                            _cC("v-if", true)
                        }
                        ,
                        if (isTrue(!isVoiceMode.value)) {
                            // adjust-position is false, so the page is not pushed up by the
                            // system. The keyboard gap is covered by onKeyboardHeightChange and
                            // the padding instead, and input is capped at 500 characters.
                            _cE("view", _uM("key" to 1, "class" to "input-wrapper"), _uA(
                                _cE("textarea", _uM("class" to "text-input", "modelValue" to inputText.value, "onInput" to fun(e: UniInputEvent){
                                    inputText.value = e.detail.value
                                }
                                , "placeholder" to _ctx.placeholder, "auto-height" to true, "maxlength" to 500, "adjust-position" to false, "focus" to _ctx.focus, "onFocus" to onFocus, "onBlur" to onBlur, "onKeyboardheightchange" to onKeyboardHeightChange, "cursor-spacing" to 30), null, 40, _uA(
                                    "modelValue",
                                    "onInput",
                                    "placeholder",
                                    "focus"
                                ))
                            ))
                        } else {
                            // Tapping this area starts recording. Its label switches between the
                            // recording and tap-to-record texts as isRecording changes.
                            _cE("view", _uM("key" to 2, "class" to "voice-input-wrapper", "onClick" to onVoiceStart), _uA(
                                _cE("text", _uM("class" to "voice-input-text"), _tD(if (isRecording.value) {
                                    _ctx.`$t`("assistant.chatInput.recording")
                                } else {
                                    _ctx.`$t`("assistant.chatInput.clickToRecord")
                                }
                                ), 1)
                            ))
                        }
                        ,
                        _cE("view", _uM("class" to _nC(_uA(
                            "send-button",
                            _uM("send-button-active" to (inputText.value != "" && !_ctx.loading))
                        )), "onClick" to onSend), _uA(
                            _cE("text", _uM("class" to _nC(_uA(
                                "send-text",
                                _uM("send-text-active" to (inputText.value != "" && !_ctx.loading))
                            ))), _tD(_ctx.`$t`("assistant.chatInput.send")), 3)
                        ), 2)
                    )),
                    if (isTrue(showRecordDrawer.value)) {
                        // A full-screen fixed overlay (zIndex 1000) holding the animation, the
                        // live duration and the cancel and send actions. Only those two buttons
                        // close it.
                        _cE("view", _uM("key" to 0, "class" to "record-drawer"), _uA(
                            _cE("view", _uM("class" to "record-drawer-content"), _uA(
                                _cE("view", _uM("class" to "record-animation-container"), _uA(
                                    _cE(AnimationViewComponent.name, _uM("class" to "record-animation", "path" to "/static/Lottie/audio.json", "loop" to true, "autoplay" to true))
                                ))
                                ,
                                _cE("view", _uM("class" to "record-timer"), _uA(
                                    _cE("text", _uM("class" to "record-timer-label"), _tD(_ctx.`$t`("assistant.chatInput.recordDuration")), 1),
                                    _cE("text", _uM("class" to "record-timer-value"), _tD(formatDuration(recordDuration.value)), 1)
                                )),
                                _cE("view", _uM("class" to "record-actions"), _uA(
                                    _cE("view", _uM("class" to "record-action-btn cancel-btn", "onClick" to onCancelRecord), _uA(
                                        _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "24px", "color" to "#ffffff")),
                                        _cE("text", _uM("class" to "record-action-text"), _tD(_ctx.`$t`("assistant.chatInput.cancel")), 1)
                                    )),
                                    _cE("view", _uM("class" to "record-action-btn send-btn", "onClick" to onSendRecord), _uA(
                                        _cV(_component_x_icon, _uM("name" to "send-plane-line", "font-size" to "24px", "color" to "#ffffff")),
                                        _cE("text", _uM("class" to "record-action-text"), _tD(_ctx.`$t`("assistant.chatInput.send")), 1)
                                    ))
                                ))
                            ))
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ), 4)
            }
            ;
        }
        /**
         * Lazily normalises styles0 once for the class, so the style map is not rebuilt for every
         * instance.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("chat-input-area" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "boxShadow" to "0 -2px 8px rgba(0, 0, 0, 0.05)")), "input-container" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-end", "justifyContent" to "space-around")), "voice-button" to _pS(_uM("width" to 44, "height" to 44, "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "backgroundImage" to "linear-gradient(to bottom right, #f5f5f5, #eeeeee)", "backgroundColor" to "rgba(0,0,0,0)", "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "flexShrink" to 0, "transitionProperty" to "all", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease", "transform:active" to "scale(0.95)")), "input-wrapper" to _pS(_uM("minHeight" to 44, "maxHeight" to 120, "backgroundColor" to "#f5f5f5", "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "paddingTop" to 10, "paddingRight" to 18, "paddingBottom" to 10, "paddingLeft" to 18, "display" to "flex", "alignItems" to "center", "width" to 200)), "voice-input-wrapper" to _pS(_uM("minHeight" to 44, "backgroundColor" to "#f5f5f5", "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "paddingTop" to 10, "paddingRight" to 18, "paddingBottom" to 10, "paddingLeft" to 18, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "width" to 200)), "voice-input-text" to _pS(_uM("fontSize" to 15, "color" to "#666666")), "text-input" to _pS(_uM("width" to "100%", "fontSize" to 15, "lineHeight" to 1.5, "color" to "#333333", "backgroundColor" to "rgba(0,0,0,0)")), "send-button" to _pS(_uM("minWidth" to 72, "height" to 44, "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "backgroundImage" to "none", "backgroundColor" to "#d5d5d5", "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "flexShrink" to 0)), "send-button-active" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#ffd800")), "send-text" to _pS(_uM("fontSize" to 14, "color" to "#999999", "fontWeight" to "500")), "send-text-active" to _pS(_uM("color" to "#333333", "fontWeight" to "600")), "record-drawer" to _pS(_uM("position" to "fixed", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "backgroundColor" to "rgba(0,0,0,0.5)", "display" to "flex", "flexDirection" to "column", "justifyContent" to "flex-end", "zIndex" to 1000)), "record-drawer-content" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "paddingTop" to 32, "paddingRight" to 24, "paddingBottom" to 60, "paddingLeft" to 24)), "record-animation-container" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "height" to 120)), "record-animation" to _pS(_uM("width" to 200, "height" to 100)), "audio-waveform-container" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center")), "audio-waveform" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "height" to 60)), "wave-bar" to _pS(_uM("width" to 4, "marginTop" to 0, "marginRight" to 2, "marginBottom" to 0, "marginLeft" to 2, "backgroundImage" to "linear-gradient(to top, #ffd800, #ffb300)", "backgroundColor" to "rgba(0,0,0,0)", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "animation" to "wave 1s ease-in-out infinite")), "record-timer" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "marginTop" to 24)), "record-timer-label" to _pS(_uM("fontSize" to 14, "color" to "#999999")), "record-timer-value" to _pS(_uM("fontSize" to 36, "color" to "#333333", "fontWeight" to "bold", "marginTop" to 8)), "record-actions" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-around", "marginTop" to 32)), "record-action-btn" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "width" to 80, "height" to 80, "borderTopLeftRadius" to 40, "borderTopRightRadius" to 40, "borderBottomRightRadius" to 40, "borderBottomLeftRadius" to 40)), "cancel-btn" to _pS(_uM("backgroundColor" to "#ff6b6b")), "send-btn" to _pS(_uM("backgroundColor" to "#4caf50")), "record-action-text" to _pS(_uM("fontSize" to 12, "color" to "#ffffff", "marginTop" to 4)), "@TRANSITION" to _uM("voice-button" to _uM("property" to "all", "duration" to "0.2s", "timingFunction" to "ease")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The payloads follow the emit calls above: send(text), voiceSendStart(timestamp,
         * duration), voiceSend(timestamp, url, duration), voiceSendError(timestamp) and
         * keyboardHeightChange(height).
         */
        var emits: Map<String, Any?> = _uM("send" to null, "voiceSendStart" to null, "voiceSend" to null, "voiceSendError" to null, "keyboardHeightChange" to null)
        /**
         * Unset props fall back to these defaults. isShowRecordDrawer defaults to true, so the
         * voice toggle is shown unless the parent turns it off.
         */
        var props = _nP(_uM("placeholder" to _uM("default" to "", "type" to "String"), "focus" to _uM("default" to false, "type" to "Boolean"), "loading" to _uM("default" to false, "type" to "Boolean"), "isShowRecordDrawer" to _uM("default" to true, "type" to "Boolean")))
        var propsNeedCastKeys = _uA(
            "placeholder",
            "focus",
            "loading",
            "isShowRecordDrawer"
        )
        /**
         * Left empty because x-icon is resolved by name inside the render function and the
         * animation view is created by its component name.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
