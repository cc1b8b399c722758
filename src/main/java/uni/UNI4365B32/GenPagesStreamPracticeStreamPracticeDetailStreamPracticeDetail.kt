/*
 * Runs a stream-practice group one question at a time, keeping its position in
 * streamPracticeState. Each load undoes any answer in progress, drops the old audio players and
 * calls loadQuestionDetail. After that, the material audio decides when answering starts: audio
 * that cannot play starts it at once, the end of playback starts a thinking-time countdown or the
 * answer, and the countdown reaching zero starts it. Starting runs StartPracticeAction with the
 * refs for editing, input, recording and the timer. Submitting hands the answer and an upload
 * function to submitAnswer, together with goToNextQuestion. Both intervals are tracked by plain
 * local ids and stopped on unload, along with recording and playback.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.redirectTo as uni_redirectTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniInputEvent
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
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.wrapUTSPromise
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction
import uts.sdk.modules.mamoRecordAudio.RecorderManager
import uts.sdk.modules.mamoRecordAudio.StopResult
import uts.sdk.modules.mamoRecordAudio.createRecorderManager

// The material audio can (or cannot) play: without it the answer starts at once.
fun gen_onCanplay_fn(isAudioCanPlay: Ref<Boolean>, isPracticing: Ref<Boolean>, handlePracticeButtonClick: ObjectRef<() -> Unit>, canPlay: Boolean) {
    // When the material cannot play and no answer is under way, the holder's function runs; setup
    // sets it to startPrictice, so the answer begins without waiting for audio. An unset holder
    // does nothing.
    isAudioCanPlay.value = canPlay
    if (!canPlay && !isPracticing.value) {
        handlePracticeButtonClick.element?.invoke()
    }
}

// The material audio ended: the answer starts after the question's thinking time.
fun gen_onPlayEnd_fn(isPracticing: Ref<Boolean>, isAudioPlaying: Ref<Boolean>, questionDetail: Ref<QuestionDetail?>, startCountdown: (Number) -> Unit, startPrictice: () -> Unit) {
    // Playback is marked as stopped first. If the answer has already begun, nothing else happens.
    isAudioPlaying.value = false
    if (isPracticing.value) {
        return
    }
    // A missing ponderTime counts as 0 and starts the answer at once. A ponderTime of 10 runs a
    // 10-second countdown that then starts it.
    val ponder = questionDetail.value?.ponderTime ?: 0
    if (ponder > 0) {
        startCountdown(ponder)
    } else {
        startPrictice()
    }
}

fun gen_playFromStart_fn(audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>, isAudioPlaying: Ref<Boolean>) {
    // Only the first registered player restarts; with no player registered, nothing happens.
    val player = audioPlayerRef.value.getOrNull(0) ?: return
    player.playFromStart()
    isAudioPlaying.value = true
}

// Leaves the answer of the question: timers, audio and recording stop, the answer is emptied.
@Suppress("UNCHECKED_CAST")
fun gen_handleUndoPractice_fn(isPracticing: Ref<Boolean>, spentSeconds: Ref<Number>, inputAnswer: Ref<String>, recordedFilePath: Ref<String>, clozeFillRef: Ref<UTSArray<GenComponentsClozeFillClozeFill>>, stopTimer: () -> Unit, stopCountdown: () -> Unit, stopPrepareCountdown: () -> Unit, stopPlay: KFunction<UTSPromise<Unit>>, questionDetail: Ref<QuestionDetail?>, dragRef: Ref<GenComponentsDragFilterDragFilter>, stopRecording: () -> Unit, isRecording: Ref<Boolean>, selectedAnswers: Ref<UTSArray<String>>): UTSPromise<Unit> {
    // The order matters. Timers, the countdown and the prepare display stop first. Playback stops
    // next and is awaited, so players are paused before anything is cleared. Recording stops after
    // that, and the answer state is cleared last.
    return wrapUTSPromise(suspend {
        stopTimer()
        stopCountdown()
        stopPrepareCountdown()
        // The KFunction is cast to a plain function type so it can be called.
        await((stopPlay as () -> UTSPromise<Unit>)())
        if (isRecording.value) {
            stopRecording()
        }
        isPracticing.value = false
        spentSeconds.value = 0
        inputAnswer.value = ""
        recordedFilePath.value = ""
        // selectedAnswers gets a new empty array; after it, the drag and cloze components are
        // reset when they are mounted.
        selectedAnswers.value = UTSArray()
        (dragRef as Ref<GenComponentsDragFilterDragFilter?>).value?.reset?.invoke()
        (clozeFillRef as Ref<UTSArray<GenComponentsClozeFillClozeFill>?>).value?.getOrNull(0)?.reset?.invoke()
        console.log("撤销练习", questionDetail.value?.id)
    })
}

/**
 * One question of the stream group after another: the material (audio played, thinking time
 * counted), the answer by type, submit (scored), then the next question or the results.
 */
open class GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetail : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * Pauses every registered player that reports isPlaying. It then marks playback as
         * stopped, even when no player was playing.
         */
        fun `setup$lambda$92$gen_stopPlay_fn`(audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>, isAudioPlaying: Ref<Boolean>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend {
                for (player in audioPlayerRef.value) {
                    if (player.isPlaying) {
                        player.pause()
                    }
                }
                isAudioPlaying.value = false
            })
        }
        @Suppress("UNCHECKED_CAST")
        var setup = fun(__props: GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetail): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetail
            val _cache = __ins.renderCache
            val i18n = _ctx.`$i18n`
            // questionId comes from the page options on load. goToNextQuestion replaces it for
            // each following question.
            val questionId = ref("")
            // loading starts true, so the first render shows the loading tip until
            // loadQuestionDetail, which receives it, changes it.
            val loading = ref(true)
            // preLoadQuestionId is handed to loadQuestionDetail and rendered into PreLoadRequest.
            val preLoadQuestionId = ref("")
            val questionDetail = ref<QuestionDetail?>(null)
            val isAudioPlaying = ref(false)
            val isAudioCanPlay = ref(false)
            // isShowPrepareTime is set back to true for every question and set to false by
            // stopPrepareCountdown.
            val isShowPrepareTime = ref(true)
            val isPracticing = ref(false)
            // isEditable gates toggleOption and is passed to StartPracticeAction and the answer
            // components.
            val isEditable = ref(false)
            val countdown = ref<Number>(0)
            val isCountdownActive = ref(false)
            val selectedAnswers = ref(UTSArray<String>())
            val inputAnswer = ref("")
            val spentSeconds = ref<Number>(0)
            // The recorder manager stays null until initRecorderManager builds one;
            // startRecordingAttempt receives both.
            val recorderManager = ref<RecorderManager?>(null)
            val isRecording = ref(false)
            val showRecord = ref(false)
            val recordedFilePath = ref("")
            // Players register themselves through their ref callback. The list is emptied for each
            // question, so the previous question's players are dropped.
            val audioPlayerRef = ref(UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>())
            val clozeFillRef = ref<UTSArray<GenComponentsClozeFillClozeFill>?>(null)
            val dragRef = ref<GenComponentsDragFilterDragFilter?>(null)
            // A mutable holder for the start function, so the canplay handler and
            // loadQuestionDetail can be given it before it is assigned.
            val handlePracticeButtonClick = ObjectRef<() -> Unit>()
            // The answer form of the question's type.
            val getCurrentQuestionType = fun(): String {
                val type = questionDetail.value?.questionType
                if (QuestionTypeUtils.isAudioAnswer(type)) {
                    return "Audio"
                }
                if (QuestionTypeUtils.isTextAnswer(type)) {
                    return "Text"
                }
                if (type == "RP") {
                    return "Sort"
                }
                return "Choice"
            }
            // An id of 0 stands for no running interval, for both timerId and countdownId.
            var timerId: Number = 0
            val stopTimer = fun() {
                if (timerId != 0) {
                    clearInterval(timerId)
                    timerId = 0
                }
            }
            val startTimer = fun() {
                // stopTimer runs first, so a restart never leaves two intervals adding to
                // spentSeconds; the count then rises once a second from 0.
                stopTimer()
                spentSeconds.value = 0
                timerId = setInterval(fun() {
                    spentSeconds.value = spentSeconds.value + 1
                }, 1000)
            }
            var countdownId: Number = 0
            val stopCountdown = fun() {
                if (countdownId != 0) {
                    clearInterval(countdownId)
                    countdownId = 0
                }
                // The countdown display is switched off even when no interval was running.
                isCountdownActive.value = false
            }
            val stopPrepareCountdown = fun() {
                isShowPrepareTime.value = false
            }
            val initRecorderManager = fun() {
                val manager = createRecorderManager()
                // The recorded file path arrives only through onStop. An error only clears the
                // recording flag and leaves any path already set.
                manager.onStop(fun(res: StopResult) {
                    isRecording.value = false
                    recordedFilePath.value = res.tempFilePath
                })
                manager.onError(fun(err) {
                    console.error("录音错误", err)
                    isRecording.value = false
                })
                recorderManager.value = manager
            }
            val startRecording = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // The previous path is cleared before the attempt, so a failed attempt leaves
                    // no old recording to submit.
                    recordedFilePath.value = ""
                    startRecordingAttempt(recorderManager, initRecorderManager, isRecording, showRecord, i18n, fun() {})
                })
            }
            val stopRecording = fun() {
                // Stopping only asks the manager to stop; recordedFilePath is set by the onStop
                // callback, not here.
                if (isRecording.value) {
                    recorderManager.value?.stop()
                }
            }
            // The casts give StartPracticeAction non-null refs for the drag component and the
            // detail.
            val startPracticeAction = StartPracticeAction(isPracticing, getCurrentQuestionType, isEditable, inputAnswer, startRecording, dragRef as Ref<GenComponentsDragFilterDragFilter>, questionDetail as Ref<QuestionDetail>, selectedAnswers, startTimer)
            val startPrictice = fun() {
                // Any countdown ends first, so a manual start during thinking time stops it. The
                // isPracticing check then keeps the button, the countdown and the audio events
                // from starting the same answer twice.
                stopCountdown()
                if (isPracticing.value) {
                    return
                }
                wrapUTSPromise<Unit>(suspend {
                    startPracticeAction()
                })
            }
            // The holder is filled here, before onCanplay and the first loadQuestionDetail are
            // given it.
            handlePracticeButtonClick.element = startPrictice
            val startCountdown = fun(seconds: Number) {
                // Any earlier countdown is stopped, then the value drops once a second and the
                // answer starts when it reaches 0. With 3 seconds it shows 3, then 2 and 1, and
                // starts on the third tick.
                stopCountdown()
                isCountdownActive.value = true
                countdown.value = seconds
                countdownId = setInterval(fun() {
                    countdown.value = countdown.value - 1
                    if (countdown.value <= 0) {
                        stopCountdown()
                        startPrictice()
                    }
                }, 1000)
            }
            val stopPlayFn = StopPlayFunction(audioPlayerRef, isAudioPlaying)
            // A named local function, so handleUndoPractice can be given ::stopPlay as a
            // KFunction.
            fun stopPlay(): UTSPromise<Unit> {
                return stopPlayFn()
            }
            val playFromStart = GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetailPlayFromStart(audioPlayerRef, isAudioPlaying)
            val onPlayEnd = GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetailOnPlayEnd(isPracticing, isAudioPlaying, questionDetail, startCountdown, startPrictice)
            val onCanplay = GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetailOnCanplay(isAudioCanPlay, isPracticing, handlePracticeButtonClick)
            val handleUndoPractice = GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetailHandleUndoPractice(isPracticing, spentSeconds, inputAnswer, recordedFilePath, clozeFillRef as Ref<UTSArray<GenComponentsClozeFillClozeFill>>, stopTimer, stopCountdown, stopPrepareCountdown, ::stopPlay, questionDetail, dragRef as Ref<GenComponentsDragFilterDragFilter>, stopRecording, isRecording, selectedAnswers)
            val loadQuestionDetailFn = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // Each load first undoes any answer still in progress and waits for it. It
                    // then drops the old players and marks the audio as not playable, so only the
                    // new question's material decides when the answer starts.
                    await(handleUndoPractice())
                    audioPlayerRef.value = UTSArray()
                    isAudioCanPlay.value = false
                    isShowPrepareTime.value = true
                    loadQuestionDetail(questionId, loading, preLoadQuestionId, questionDetail, isAudioPlaying, handlePracticeButtonClick, isShowPrepareTime)
                })
            }
            // The next question of the group, or the results after the last.
            val goToNextQuestion = fun() {
                // While nextQuestion() returns true, the shared index moves on and the next id is
                // read for it.
                if (nextQuestion()) {
                    streamPracticeState.currentQuestionIndex = streamPracticeState.currentQuestionIndex + 1
                    questionId.value = getCurrentQuestionId(streamPracticeState.currentQuestionIndex)
                    loadQuestionDetailFn()
                } else {
                    // After the last question, the page is replaced by the results, so going back
                    // does not return to the finished group.
                    uni_redirectTo(RedirectToOptions(url = "/pages/streamPractice/streamPracticeResult/streamPracticeResult"))
                }
            }
            val handleSubmit = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // Recording is stopped before submitAnswer runs. The upload of
                    // recordedFilePath is passed in as a function instead of being run here.
                    stopRecording()
                    submitAnswer(questionDetail, stopTimer, getCurrentQuestionType, selectedAnswers, i18n, inputAnswer, recordedFilePath as Ref<String?>, fun(): UTSPromise<String> {
                        return wrapUTSPromise(suspend {
                            await(uploadFileFunc(recordedFilePath, questionId))
                        })
                    }, spentSeconds, handleUndoPractice, goToNextQuestion, clozeFillRef)
                })
            }
            val toggleOption = fun(key: String) {
                // Answers change only while editable. For the single-choice types listed, a tap
                // replaces the selection: A then B gives [B]. For other types a tap toggles: A,
                // then B, then A again gives [B]. A missing type counts as "" and toggles.
                if (!isEditable.value) {
                    return
                }
                val type = questionDetail.value?.questionType ?: ""
                val index = selectedAnswers.value.indexOf(key)
                if (_uA("SA_R", "MCS_L", "HCS", "SMW").includes(type)) {
                    selectedAnswers.value = _uA(key)
                } else if (index > -1) {
                    // splice and push change the array in place instead of replacing it.
                    selectedAnswers.value.splice(index, 1)
                } else {
                    selectedAnswers.value.push(key)
                }
            }
            onUnload(fun() {
                // Leaving the page stops both intervals, any recording and playback; the stopPlay
                // promise is not awaited.
                stopTimer()
                stopCountdown()
                stopRecording()
                stopPlay()
            })
            onLoad(fun(options: OnLoadOptions) {
                // Without a questionId option, the id is read for the stored index. The index is
                // then resynced from where the id sits in selectedQuestionIds; an id not in the
                // group leaves the index as it was.
                questionId.value = options["questionId"] ?: getCurrentQuestionId(streamPracticeState.currentQuestionIndex)
                val index = streamPracticeState.selectedQuestionIds.indexOf(questionId.value)
                if (index >= 0) {
                    streamPracticeState.currentQuestionIndex = index
                }
                loadQuestionDetailFn()
            })
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_MaterialAudioPlayer = resolveEasyComponent("MaterialAudioPlayer", GenComponentsMaterialAudioPlayerMaterialAudioPlayerClass)
                val _component_ClozeFill = resolveEasyComponent("ClozeFill", GenComponentsClozeFillClozeFillClass)
                val _component_DragFilter = resolveEasyComponent("DragFilter", GenComponentsDragFilterDragFilterClass)
                val _component_PreLoadRequest = resolveEasyComponent("PreLoadRequest", GenComponentsPreLoadRequestPreLoadRequestClass)
                // The detail and the answer form are read once per render and shared by all
                // branches.
                val detail = questionDetail.value
                val type = getCurrentQuestionType()
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("class" to "nav-btn", "onClick" to fun() {
                                uni_navigateBack(null)
                            }), _tD(_ctx.`$t`("common.back")), 9, _uA("onClick"))
                        )
                    }), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("class" to "nav-title"), _tD(detail?.questionType ?: "") + " " + _tD(streamPracticeState.currentQuestionIndex + 1) + "/" + _tD(streamPracticeState.selectedQuestionIds.length), 1)
                        )
                    }), "_" to 1)),
                    if (loading.value) {
                        _cE("text", _uM("class" to "tips"), _tD(_ctx.`$t`("index.practice.question_list.loading")), 1)
                    } else if (detail == null) {
                        _cE("text", _uM("class" to "tips"), _tD(_ctx.`$t`("index.practice.question_list.empty")), 1)
                    } else {
                        _cE("view", _uM("class" to "content"), _uA(
                            _cE("text", _uM("class" to "title"), _tD(detail.questionNumber ?: "") + " " + _tD(detail.title), 1),
                            _cE("text", _uM("class" to "question"), _tD(detail.question), 1),
                            _cE(Fragment, null, RenderHelpers.renderList(detail.materials ?: UTSArray<Material>(), fun(m: Material, __key: Number, __index: Number, _cached: Any?): Any {
                                // Each material is dispatched by kind: mp3 goes to an audio
                                // player, img or image to a picture, material-answer choice types
                                // to ClozeFill, and anything else is shown as text.
                                return if (m.type == "mp3") {
                                    _cV(_component_MaterialAudioPlayer, _uM("key" to __key, "ref" to fun(el: Any?) {
                                        // The ref callback can run on every render; the indexOf
                                        // check keeps each player in the list only once.
                                        if (el is GenComponentsMaterialAudioPlayerMaterialAudioPlayer && audioPlayerRef.value.indexOf(el) < 0) {
                                            audioPlayerRef.value.push(el)
                                        }
                                    }, "src" to ("https://cdn.example/" + m.resource), "onOnPlayEnd" to onPlayEnd, "onOnCanplay" to onCanplay, "onStatusChange" to fun(playing: Boolean) {
                                        isAudioPlaying.value = playing
                                    }), null, 8, _uA("src"))
                                } else if (m.type == "img" || m.type == "image") {
                                    _cE("image", _uM("key" to __key, "class" to "material-image", "src" to ("https://cdn.example/" + m.resource)), null, 8, _uA("src"))
                                } else if (type == "Choice" && QuestionTypeUtils.isMaterialAnswer(detail.questionType)) {
                                    _cV(_component_ClozeFill, _uM("key" to __key, "ref" to fun(el: Any?) {
                                        if (el is GenComponentsClozeFillClozeFill) {
                                            // The cloze reference is a one-element array, replaced
                                            // each time the callback receives a ClozeFill.
                                            clozeFillRef.value = _uA(el)
                                        }
                                    }, "material" to m, "answerOptions" to (detail.answerOptions ?: UTSArray<AnswerOption>()), "answers" to (detail.answers ?: UTSArray<String>()), "modelValue" to selectedAnswers.value, "onUpdate:modelValue" to fun(v: UTSArray<String>) {
                                        selectedAnswers.value = v
                                    }, "isEditable" to isEditable.value, "isPractice" to isPracticing.value, "questionType" to detail.questionType, "isShowCorrectAnswer" to false, "keyboardHeight" to 0), null, 8, _uA("modelValue", "isEditable", "isPractice"))
                                } else {
                                    _cE("text", _uM("key" to __key, "class" to "material-text"), _tD(m.resource), 1)
                                }
                            }), 128),
                            if (audioPlayerRef.value.length > 0) _cE("text", _uM("class" to "action-btn", "onClick" to fun() {
                                playFromStart()
                            }), _tD(_ctx.`$t`("index.practice.question_detail.detail.play_from_start")), 9, _uA("onClick")) else null,
                            if (type == "Choice" && !QuestionTypeUtils.isMaterialAnswer(detail.questionType)) _cE("view", null, _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(detail.answerOptions ?: UTSArray<AnswerOption>(), fun(o: AnswerOption, __k: Number, __i: Number, _c: Any?): Any {
                                    return _cE("text", _uM("key" to o.key, "class" to "option", "onClick" to fun() {
                                        toggleOption(o.key)
                                    }), (if (selectedAnswers.value.includes(o.key)) "(*) " else "( ) ") + _tD(o.key) + ". " + _tD(o.label ?: ""), 9, _uA("onClick"))
                                }), 128)
                            )) else null,
                            if (type == "Sort") _cV(_component_DragFilter, _uM("ref" to fun(el: Any?) {
                                if (el is GenComponentsDragFilterDragFilter) {
                                    dragRef.value = el
                                }
                            }, "answerOptions" to (detail.answerOptions ?: UTSArray<AnswerOption>()), "modelValue" to selectedAnswers.value, "onUpdate:modelValue" to fun(v: UTSArray<String>) {
                                selectedAnswers.value = v
                            }, "isEditable" to isEditable.value, "questionType" to detail.questionType), null, 8, _uA("modelValue", "isEditable")) else null,
                            if (type == "Text" && isPracticing.value) _cE("textarea", _uM("class" to "answer-input", "value" to inputAnswer.value, "onInput" to fun(e: UniInputEvent) {
                                inputAnswer.value = e.detail.value
                            }), null, 8, _uA("value", "onInput")) else null,
                            if (isCountdownActive.value) _cE("text", _uM("class" to "tips"), _tD(countdown.value) + "s", 1) else null,
                            if (isRecording.value) _cE("text", _uM("class" to "tips"), _tD(_ctx.`$t`("assistant.chatInput.recording")) + " " + _tD(spentSeconds.value) + "s", 1) else null,
                            _cE("view", _uM("class" to "footer flex flex-row"), _uA(
                                if (!isPracticing.value) {
                                    _cE("text", _uM("class" to "action-btn primary", "onClick" to startPrictice), _tD(_ctx.`$t`("index.practice.question_detail.detail.start")), 9, _uA("onClick"))
                                } else {
                                    _cE(Fragment, null, _uA(
                                        if (isRecording.value) _cE("text", _uM("class" to "action-btn", "onClick" to stopRecording), _tD(_ctx.`$t`("index.practice.question_detail.detail.stop_record")), 9, _uA("onClick")) else null,
                                        _cE("text", _uM("class" to "action-btn primary", "onClick" to handleSubmit), _tD(_ctx.`$t`("index.practice.question_detail.detail.submit")), 9, _uA("onClick"))
                                    ), 64)
                                }
                            )),
                            _cV(_component_PreLoadRequest, _uM("questionId" to preLoadQuestionId.value), null, 8, _uA("questionId"))
                        ))
                    }
                ), 64)
            }
        }
        /**
         * Static options: no props, emits, injections or child registrations.
         */
        var inheritAttrs = true
        var components: Map<String, CreateVueComponent> = _uM()
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        /**
         * Styles are built once, on first use, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("content" to _pS(_uM("paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16)), "title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333")), "question" to _pS(_uM("fontSize" to 14, "color" to "#666666", "marginTop" to 6)), "material-text" to _pS(_uM("fontSize" to 15, "color" to "#333333", "marginTop" to 12)), "material-image" to _pS(_uM("width" to "100%", "height" to 200)), "option" to _pS(_uM("fontSize" to 14, "paddingTop" to 8, "paddingBottom" to 8)), "answer-input" to _pS(_uM("height" to 100, "marginTop" to 12, "backgroundColor" to "#f5f7fa", "fontSize" to 14)), "action-btn" to _pS(_uM("color" to "#0076ff", "fontSize" to 13, "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8)), "primary" to _pS(_uM("fontWeight" to "bold")), "footer" to _pS(_uM("marginTop" to 12, "justifyContent" to "flex-end")), "tips" to _pS(_uM("fontSize" to 14, "color" to "#999999", "textAlign" to "center", "marginTop" to 12)), "nav-btn" to _pS(_uM("fontSize" to 14, "marginLeft" to 12)), "nav-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold")))
            }
    }
}
