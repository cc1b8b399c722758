/*
 * Runs one step of a mock exam as a page. It loads the current question, shows its materials and
 * the answer input that its type calls for, and counts down the segment time. The refs made in
 * setup are shared by a chain driven by timers and player events: a prepare countdown, then
 * material playback, then answering. Answers are built by getAnswer, which uploads a recording
 * first for spoken questions, and are handed to the next, submit, time-up and exit steps.
 * handleUndoPractice has to run between questions so that recorders, players and timers from one
 * question do not carry into the next.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getFileSystemManager as uni_getFileSystemManager
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile
import uts.sdk.modules.mamoRecordAudio.RecorderManager
import uts.sdk.modules.mamoRecordAudio.StartOptions
import uts.sdk.modules.mamoRecordAudio.StopResult
import uts.sdk.modules.mamoRecordAudio.createRecorderManager

/**
 * Taking a mock exam: the question of the current step (mockExamStore), its material, the answer
 * input of its type, the segment's countdown, and next / submit / time-up / exit with save. The
 * flow itself is in the loose pieces (LoadQuestionDetail, GetAnswerLambda, goToNextStep,
 * timeUpComfirm, submitExamPaper, ExitExamPaperLambda and the audio actions).
 */
open class GenPagesIndexMockExamMockExamDetailMockExamDetail : io.dcloud.uniapp.framework.Page {
    /**
     * Each page lifecycle hook re-emits a global event of its own name, and the scroll offset is
     * copied to xProvitae.scrollTop.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            xProvitae.scrollTop = options.scrollTop
        }
        , __ins)
        onResize(fun(options: OnResizeOptions){
            uni__emit("onResize", fun(){})
        }
        , __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }
        , __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){})
            // pageReady turns true only after the onReady event has been emitted.
            xProvitae.pageReady = true
        }
        , __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }
        , __ins)
    }
    companion object {
        /**
         * Only the first player counts. An empty list, which happens when there is no mp3 material
         * or the player has unmounted, gives null, and callers then do nothing or wait.
         */
        private fun firstPlayer(audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>): GenComponentsMaterialAudioPlayerMaterialAudioPlayer? {
            return if (audioPlayerRef.value.length > 0) audioPlayerRef.value[0] else null
        }
        // Plays the material from its start; while the player cannot play yet, the play waits for onCanplay.
        fun `setup$lambda$107$gen_playFromStart_fn`(audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>, isAudioCanPlay: Ref<Boolean>, pendingAutoPlay: Ref<Boolean>, audioLoading: Ref<Boolean>, isPlayEnd: Ref<Boolean>, isAudioPlaying: Ref<Boolean>) {
            // The play is deferred in two cases: no player is mounted yet, or the mounted player
            // has not reported that it can play. Both cases set pendingAutoPlay, which
            // setupLambda107GenOnCanplayFn reads once readiness arrives, and audioLoading shows
            // the loading label until then.
            val player = firstPlayer(audioPlayerRef)
            if (player == null || !isAudioCanPlay.value) {
                pendingAutoPlay.value = true
                audioLoading.value = true
                return
            }
            // The flags are set before the player call, so a canplay event that arrives late finds
            // pendingAutoPlay false and isAudioPlaying true and does not start a second play.
            pendingAutoPlay.value = false
            audioLoading.value = false
            isPlayEnd.value = false
            isAudioPlaying.value = true
            player.gen_playFromStart_fn()
        }
        fun `setup$lambda$107$gen_stopPlay_fn`(audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>, pendingAutoPlay: Ref<Boolean>, audioLoading: Ref<Boolean>, isAudioPlaying: Ref<Boolean>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend {
                // pendingAutoPlay is cleared first, so a canplay event that arrives after the stop
                // no longer starts the material.
                pendingAutoPlay.value = false
                audioLoading.value = false
                firstPlayer(audioPlayerRef)?.gen_stop_fn()
                isAudioPlaying.value = false
            })
        }
        /**
         * Goes on from where gen_stopPlayAudio_fn paused, unlike playFromStart, which restarts the
         * material.
         */
        fun `setup$lambda$107$gen_continuePlay_fn`(audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>) {
            firstPlayer(audioPlayerRef)?.gen_play_fn()
        }
        /**
         * Pauses rather than stops, so gen_continuePlay_fn can resume from the same point.
         */
        fun `setup$lambda$107$gen_stopPlayAudio_fn`(audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>) {
            firstPlayer(audioPlayerRef)?.gen_pause_fn()
        }
        fun setupLambda107GenOnCanplayFn(isAudioCanPlay: Ref<Boolean>, audioLoading: Ref<Boolean>, questionDetail: Ref<QuestionDetail?>, pendingAutoPlay: Ref<Boolean>, playFromStart: KFunction<Unit>, isAudioPlaying: Ref<Boolean>, isPracticing: Ref<Boolean>, isPlayEnd: Ref<Boolean>, index: Boolean) {
            // index is the canplay flag. It is stored even when false, so a player that loses
            // readiness makes the next playFromStart wait again.
            isAudioCanPlay.value = index
            // With no question loaded, a canplay event only records readiness and leaves
            // audioLoading as it is.
            if (!index || questionDetail.value == null) {
                return
            }
            audioLoading.value = false
            // A play asked for before the audio was ready starts now.
            if (pendingAutoPlay.value && !isAudioPlaying.value) {
                (playFromStart as () -> Unit)()
            }
        }
        // The material has played to its end: answering starts unless it already runs.
        fun setupLambda107GenOnPlayEndFn(isPlayEnd: Ref<Boolean>, isAudioPlaying: Ref<Boolean>, audioLoading: Ref<Boolean>, isPracticing: Ref<Boolean>, questionDetail: Ref<QuestionDetail?>, startCountdown: (Number) -> Unit, startPrictice: () -> UTSPromise<Unit>) {
            // All three flags are cleared before answering starts, so the state label reads
            // finished.
            isPlayEnd.value = true
            isAudioPlaying.value = false
            audioLoading.value = false
            // The isPracticing guard keeps this call from toggling off an answer that is already
            // under way.
            if (questionDetail.value != null && !isPracticing.value) {
                startPrictice()
            }
        }
        // The answer kind of a question type: Audio (spoken), Choice, Sort or Text.
        fun answerKind(questionType: String?): String {
            // Any code not listed, and a null type, falls to Text, so an unknown type gets the
            // free-text box. Within Choice, single-select versus multi-select is decided later in
            // toggleOption by the raw type.
            return when (questionType) {
                "RA", "RS", "DI", "RL", "ASQ" -> "Audio"
                "SA_R", "MA_R", "MCS_L", "MCM_L", "HIW" -> "Choice"
                "RP" -> "Sort"
                else -> "Text"
            }
        }
        /**
         * Zero and negative totals show as 00:00, and fractions are dropped. Example: 125.7 floors
         * to 125, which is 2 minutes and 5 seconds, so the result is "02:05". Minutes are not
         * capped, so 3600 gives "60:00".
         */
        fun formatSeconds(total: Number): String {
            val t = if (total > 0) Math.floor(total) else 0
            return Math.floor(t / 60).toString(10).padStart(2, "0") + ":" + (t % 60).toString(10).padStart(2, "0")
        }
        /**
         * Builds every ref, timer handle and action of the page once per instance. The function it
         * returns is the render function, which reads these refs on each render.
         */
        var setup: (__props: GenPagesIndexMockExamMockExamDetailMockExamDetail) -> Any? = fun(__props: GenPagesIndexMockExamMockExamDetailMockExamDetail): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexMockExamMockExamDetailMockExamDetail
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            val questionId = ref("")
            val loading = ref(false)
            val loadError = ref(false)
            val preLoadQuestionId = ref("")
            val questionDetail = ref<QuestionDetail?>(null)
            val isAudioPlaying = ref(false)
            val isAudioCanPlay = ref(false)
            val pendingAutoPlay = ref(false)
            val audioLoading = ref(false)
            val isPlayEnd = ref(false)
            val keyboardHeight = ref<Number>(0)
            val leftTime = ref<Number>(0)
            val isShowPrepareTime = ref(false)
            val prepareTime = ref<Number>(0)
            val isPracticing = ref(false)
            val goToNextLoading = ref(false)
            val showComfirm = ref(false)
            val showTimeUpComfirm = ref(false)
            val showExitComfirm = ref(false)
            // selectedAnswers is only ever replaced by a new array, in toggleOption and
            // handleUndoPractice, and is never changed in place.
            val selectedAnswers = ref(UTSArray<String>())
            val inputAnswer = ref("")
            val isRecording = ref(false)
            val recordedFilePath = ref("")
            // Answering time counted by startTimer; it is sent as takeTime and shown while
            // recording.
            val spentSeconds = ref<Number>(0)
            // Holds at most one player, set by the ref callback in the render.
            val audioPlayerRef = ref(UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>())
            // An ObjectRef lets startPrictice capture the handler before the handler is assigned
            // below; the element is set before anything can call it.
            val handlePracticeButtonClick = kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>()
            var recorderManager: RecorderManager? = null
            // Whether the recorder really runs (it may still wait for the microphone permission).
            var recorderStarted = false
            // Interval handles, where null means not running. Each stop function sets its handle
            // back to null, so a start can call stop first without leaving two intervals alive.
            var leftTimer: Number? = null
            var prepareTimer: Number? = null
            var spentTimer: Number? = null
            // Computed fresh from questionDetail on each call, so it follows a newly loaded
            // question.
            val getCurrentQuestionType = fun(): String {
                return answerKind(questionDetail.value?.questionType)
            }
            val stopLeftTimeCountdown = fun() {
                if (leftTimer != null) {
                    clearInterval(leftTimer)
                    leftTimer = null
                }
            }
            // The segment clock: at zero it stops and asks the candidate to go on.
            val startLeftTimeCountdown = fun() {
                // Stopping first keeps only one interval alive when the countdown restarts, as it
                // does in onExit.
                stopLeftTimeCountdown()
                leftTimer = setInterval(fun() {
                    // At zero the decrement is skipped, so a segment that starts at 0 opens the
                    // time-up modal on the first tick, one second in. Example: leftTime 2 becomes
                    // 1, then 0, and then the interval stops and the modal shows.
                    if (leftTime.value > 0) {
                        leftTime.value = leftTime.value - 1
                    }
                    if (leftTime.value <= 0) {
                        stopLeftTimeCountdown()
                        showTimeUpComfirm.value = true
                    }
                }, 1000)
            }
            val stopTimer = fun() {
                if (spentTimer != null) {
                    clearInterval(spentTimer)
                    spentTimer = null
                }
            }
            // A restart clears the old interval. spentSeconds is not reset here; that happens only
            // in handleUndoPractice.
            val startTimer = fun() {
                stopTimer()
                spentTimer = setInterval(fun() {
                    spentSeconds.value = spentSeconds.value + 1
                }, 1000)
            }
            // Declared as a local fun rather than a lambda so that ::playFromStart can be passed
            // to onCanplay as a KFunction.
            fun playFromStart() {
                PlayFromStartAction(audioPlayerRef, isAudioCanPlay, pendingAutoPlay, audioLoading, isPlayEnd, isAudioPlaying)()
            }
            // Built once; each call returns a promise, which handleUndoPractice awaits.
            val stopPlay = StopPlayAction(audioPlayerRef, pendingAutoPlay, audioLoading, isAudioPlaying)
            // Creates the recorder only on first use and registers its listeners only then, so
            // later calls reuse the same manager without stacking handlers.
            val initRecorderManager = fun(): RecorderManager {
                val manager = recorderManager ?: createRecorderManager()
                if (recorderManager == null) {
                    recorderManager = manager
                    manager.onStart(fun() {
                        recorderStarted = true
                    })
                    // The file path arrives only here, once the recorder reports the stop, so
                    // recordedFilePath stays empty until then.
                    manager.onStop(fun(res: StopResult) {
                        recorderStarted = false
                        isRecording.value = false
                        recordedFilePath.value = res.tempFilePath
                    })
                    manager.onError(fun(err) {
                        console.error("录音失败:", err)
                        recorderStarted = false
                        isRecording.value = false
                    })
                }
                return manager
            }
            // The recorder is told to stop only while a recording is flagged; the answer timer
            // stops in every case.
            val stopRecording = fun() {
                if (isRecording.value) {
                    recorderManager?.stop()
                }
                stopTimer()
            }
            // Starts answering (recording for spoken questions); a second call ends it.
            handlePracticeButtonClick.element = fun() {
                // A second press ends answering, and the answer timer stops inside stopRecording.
                if (isPracticing.value) {
                    isPracticing.value = false
                    stopRecording()
                    return
                }
                isPracticing.value = true
                isShowPrepareTime.value = false
                if (getCurrentQuestionType() == "Audio") {
                    // The old path and the start flag are cleared before starting, so an earlier
                    // recording cannot be taken as this answer.
                    recordedFilePath.value = ""
                    recorderStarted = false
                    // isRecording is set before start so the label shows at once; recorderStarted
                    // turns true only when onStart fires.
                    isRecording.value = true
                    try {
                        // Each recording is at most 120 seconds of 16 kHz mono wav.
                        initRecorderManager().start(StartOptions(duration = 120000, sampleRate = 16000, numberOfChannels = 1, encodeBitRate = 96000, format = "wav"))
                    } catch (e: Throwable) {
                        console.error("开始录音失败:", e)
                        isRecording.value = false
                    }
                }
                // The answer timer runs for every question type, not only spoken ones.
                startTimer()
            }
            // Only ever starts answering. Because of the isPracticing check it never ends an
            // answer, so both the prepare countdown and onPlayEnd can call it without toggling
            // answering off.
            val startPrictice = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    if (!isPracticing.value) {
                        handlePracticeButtonClick.element()
                    }
                })
            }
            // The prepare countdown before a material is played (or answering starts).
            val startPrepareCountdown = fun(seconds: Number) {
                // A new countdown replaces any one that is running.
                if (prepareTimer != null) {
                    clearInterval(prepareTimer)
                }
                prepareTime.value = seconds
                // Example: seconds 3 gives 2, 1 and 0 over three ticks, and the action fires on
                // the third tick, three seconds in.
                prepareTimer = setInterval(fun() {
                    prepareTime.value = prepareTime.value - 1
                    if (prepareTime.value <= 0) {
                        clearInterval(prepareTimer)
                        prepareTimer = null
                        isShowPrepareTime.value = false
                        // A question with an mp3 material plays it first, and answering begins at
                        // its end through onPlayEnd. Other questions start answering right away.
                        if (questionDetail.value?.materials?.some(fun(m: Material): Boolean { return m.type == "mp3" }) == true) {
                            playFromStart()
                        } else {
                            startPrictice()
                        }
                    }
                }, 1000)
            }
            // Both handlers are built once and then called from the player events in the render.
            val onCanplay = GenPagesIndexMockExamMockExamDetailMockExamDetailOnCanplay(isAudioCanPlay, audioLoading, questionDetail, pendingAutoPlay, ::playFromStart, isAudioPlaying, isPracticing, isPlayEnd)
            val onPlayEnd = GenPagesIndexMockExamMockExamDetailMockExamDetailOnPlayEnd(isPlayEnd, isAudioPlaying, audioLoading, isPracticing, questionDetail, startPrepareCountdown, startPrictice)
            // Reads the recording into memory and uploads it under
            // userId/exam/questionId/timestamp.extension, then resolves with the returned url.
            // Example: a path ending in a1.wav gives the file name a1.wav and the extension wav. A
            // failed read and a failed upload both reject.
            val uploadFileFunc = fun(): UTSPromise<String> {
                return UTSPromise<String>(fun(resolve, reject) {
                    val fileName = recordedFilePath.value.split("/").pop() ?: ""
                    val objectName = "${userStore.userInfo?.id}/exam/${questionId.value}/${Date.now().toString(10)}.${fileName.split(".").pop() ?: "wav"}"
                    uni_getFileSystemManager().readFile(ReadFileOptions(filePath = recordedFilePath.value, success = fun(res) {
                        uploadFile(ChooseImageTempFile(path = recordedFilePath.value, size = 0), objectName, res.data).then(fun(url: String) {
                            resolve(url)
                        }).`catch`(fun(err) {
                            reject(err)
                        })
                    }, fail = fun(err) {
                        reject(err)
                    }))
                })
            }
            // The answer of the current question; nothing given is saved as an empty answer.
            val getAnswer = fun(): UTSPromise<AnswerQuestionRequest> {
                return wrapUTSPromise(suspend {
                    if (isRecording.value && !recorderStarted) {
                        // Nothing is being recorded, so there is no file to wait for.
                        isRecording.value = false
                    }
                    // The fallback takes the ids from questionDetail first, then from the page's
                    // questionId and the store, so even an unloaded question yields a request.
                    GetAnswerLambda(questionDetail, getCurrentQuestionType, selectedAnswers, inputAnswer, i18n, isRecording, stopTimer, stopRecording, recordedFilePath, uploadFileFunc, spentSeconds)() ?: AnswerQuestionRequest(questionId = questionDetail.value?.id ?: questionId.value, questionType = questionDetail.value?.questionType ?: "", examinationId = mockExamStore.examination?.examinationId ?: "", answer = _uA(), takeTime = spentSeconds.value)
                })
            }
            // Clears what the question in hand left: recording, playing, timers and inputs.
            fun handleUndoPractice(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // stopRecording must run first, while isRecording still holds, because it
                    // stops the recorder only when that flag is set. Clearing the flag first would
                    // leave the recorder running.
                    stopRecording()
                    if (prepareTimer != null) {
                        clearInterval(prepareTimer)
                        prepareTimer = null
                    }
                    // Awaited, so the player has stopped before the flags below are reset.
                    await(stopPlay())
                    isPracticing.value = false
                    isRecording.value = false
                    isPlayEnd.value = false
                    isShowPrepareTime.value = false
                    selectedAnswers.value = UTSArray()
                    inputAnswer.value = ""
                    recordedFilePath.value = ""
                    // Resetting here makes each question's takeTime start from 0.
                    spentSeconds.value = 0
                })
            }
            // Built once with the refs it updates. loadQuestionDetail wraps it in a promise so
            // that the error text can retry the load.
            val loadDetail = LoadQuestionDetail(questionId, loading, loadError, preLoadQuestionId, questionDetail, isAudioPlaying, isAudioCanPlay, pendingAutoPlay, audioLoading, keyboardHeight, leftTime, startLeftTimeCountdown, startPrepareCountdown, isShowPrepareTime, handlePracticeButtonClick)
            val loadQuestionDetail = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    loadDetail()
                })
            }
            val goToNext = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // The step is delegated to goToNextStep, together with the clock, answer, undo
                    // and reload functions built above.
                    goToNextStep(goToNextLoading, stopLeftTimeCountdown, getCurrentQuestionType, getAnswer, leftTime, questionId, ::handleUndoPractice, loadQuestionDetail, showComfirm)
                })
            }
            val submitPaper = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // The confirm modal closes and the segment clock stops before submitting, so
                    // the time-up modal cannot open during the submit.
                    showComfirm.value = false
                    stopLeftTimeCountdown()
                    submitExamPaper(isPracticing, handlePracticeButtonClick, getAnswer, leftTime)
                })
            }
            val onTimeUp = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // The time-up step receives both goToNext and submitPaper, together with the
                    // undo and reload functions.
                    timeUpComfirm(showTimeUpComfirm, goToNext, questionId, getAnswer, leftTime, ::handleUndoPractice, loadQuestionDetail, submitPaper)
                })
            }
            val exitExamPaper = ExitExamPaperLambda(leftTime, showExitComfirm, ::handleUndoPractice)
            val onExit = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // The clock is paused during the exit step so that it cannot run out while the
                    // save is pending.
                    stopLeftTimeCountdown()
                    exitExamPaper()
                    if (showExitComfirm.value) {
                        // The save failed and the candidate stays: the clock goes on.
                        startLeftTimeCountdown()
                    }
                })
            }
            // Works on a copy and assigns a new array, so the ref change triggers a render.
            // Tapping a chosen key always removes it. Single-answer Choice types replace the whole
            // selection, while MA_R, MCM_L, HIW and Sort append to it. Example for Sort: with
            // ["B"] selected, tapping A gives ["B", "A"], shown as B (1) and A (2).
            val toggleOption = fun(key: String) {
                val list = UTSArray<String>()
                list.addAll(selectedAnswers.value)
                val at = list.indexOf(key)
                if (at >= 0) {
                    list.splice(at, 1)
                } else if (getCurrentQuestionType() == "Choice" && questionDetail.value?.questionType != "MA_R" && questionDetail.value?.questionType != "MCM_L" && questionDetail.value?.questionType != "HIW") {
                    list.splice(0, list.length, key)
                } else {
                    list.push(key)
                }
                selectedAnswers.value = list
            }
            // A missing questionId option becomes "", and the load starts at once.
            onLoad(fun(options: OnLoadOptions) {
                questionId.value = options["questionId"] ?: ""
                loadQuestionDetail()
            }, __ins)
            // The material pauses while the page is hidden and goes on when it shows again.
            var pausedByHide = false
            onPageHide(fun() {
                // Only a material that is actually playing is paused and flagged, so the show
                // handler never resumes a play that was already stopped.
                if (isAudioPlaying.value) {
                    StopPlayAudioAction(audioPlayerRef)()
                    pausedByHide = true
                }
            }, __ins)
            onPageShow(fun() {
                if (pausedByHide) {
                    pausedByHide = false
                    ContinuePlayFn(audioPlayerRef)()
                }
            }, __ins)
            // Returning true keeps the page from going back, so the candidate has to confirm in
            // the exit modal instead.
            onBackPress(fun(_: OnBackPressOptions): Boolean {
                showExitComfirm.value = true
                return true
            }, __ins)
            // Clears every timer and any running recording so that nothing keeps ticking after the
            // page is unloaded.
            onUnload(fun() {
                stopLeftTimeCountdown()
                stopTimer()
                stopRecording()
                if (prepareTimer != null) {
                    clearInterval(prepareTimer)
                }
            }, __ins)
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val _component_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
                val _component_MaterialAudioPlayer = resolveEasyComponent("MaterialAudioPlayer", GenComponentsMaterialAudioPlayerMaterialAudioPlayerClass)
                val detail = questionDetail.value
                val step = mockExamStore.currentStep
                // The bar shows globalQuestionIndex + 1, so index 0 reads as question 1 of the
                // number of questionIds.
                val total = mockExamStore.examination?.questionIds?.length ?: 0
                val kind = getCurrentQuestionType()
                // Example: with 3 steps, stepIndex 2 gives 2 >= 2, so the footer submits. With no
                // current step, the page is never on the last step.
                val isLast = step != null && step.stepIndex >= mockExamStore.examSteps.length - 1
                return _cE("view", _uM("class" to "exam-page"), _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "bg-color" to "#f8e4b0"), _uM(
                        "left" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cV(_component_x_icon, _uM("name" to "arrow-left-s-line", "font-size" to "38px", "onClick" to fun() {
                                showExitComfirm.value = true
                            })))
                        }),
                        "title" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_tD(mockExamStore.examination?.examPaperName ?: ""))
                        }),
                        "_" to 1
                    )),
                    _cE("view", _uM("class" to "exam-bar"), _uA(
                        _cE("text", _uM("class" to "exam-bar-text"), _tD(_ctx.`$t`("index.mockExam.mock_exam_detail.question_index", _uO("current" to (step?.globalQuestionIndex ?: 0) + 1, "total" to total))), 1),
                        _cE("text", _uM("class" to "exam-bar-time"), _tD(_ctx.`$t`("index.mockExam.mock_exam_detail.left_time")) + " " + formatSeconds(leftTime.value), 1)
                    )),
                    if (loading.value) {
                        // Three exclusive branches, keyed 0, 1 and 2, so the renderer replaces the
                        // node instead of patching one branch into another.
                        _cE("text", _uM("key" to 0, "class" to "exam-tip"), _tD(_ctx.`$t`("index.mockExam.exam_records.loading")), 1)
                    } else if (loadError.value || detail == null) {
                        // A null detail after loading shows the same tappable retry text as a load
                        // error.
                        _cE("text", _uM("key" to 1, "class" to "exam-tip", "onClick" to fun() { loadQuestionDetail() }), _tD(_ctx.`$t`("index.mockExam.mock_exam_detail.load_error")), 1)
                    } else {
                        _cE("scroll-view", _uM("key" to 2, "class" to "exam-body", "direction" to "vertical"), _uA(
                            _cE("text", _uM("class" to "exam-type"), _tD(detail.questionType) + " · " + _tD(detail.title), 1),
                            _cE("text", _uM("class" to "exam-question"), _tD(detail.question), 1),
                            if (isShowPrepareTime.value) {
                                // Shown only while the prepare countdown runs; the tick that
                                // reaches zero hides it.
                                _cE("text", _uM("class" to "exam-prepare"), _tD(_ctx.`$t`("index.mockExam.mock_exam_detail.prepare")) + " " + _tD(prepareTime.value) + "s", 1)
                            } else {
                                _cC("v-if", true)
                            },
                            _cE(Fragment, null, RenderHelpers.renderList(detail.materials ?: UTSArray<Material>(), fun(m: Material, i: Number, __index: Number, _cached: Any?): Any {
                                return if (m.type == "mp3") {
                                    _cE("view", _uM("key" to i, "class" to "exam-audio"), _uA(
                                        _cV(_component_MaterialAudioPlayer, _uM("ref" to fun(el: Any?) {
                                            // The ref callback runs on every render. The array is
                                            // replaced only when the element changes, and an
                                            // unmount (null) empties it, so later plays wait for a
                                            // new player.
                                            val player = el as? GenComponentsMaterialAudioPlayerMaterialAudioPlayer
                                            if (firstPlayer(audioPlayerRef) !== player) {
                                                audioPlayerRef.value = if (player != null) _uA(player) else UTSArray()
                                            }
                                        }, "src" to "https://cdn.example/" + m.resource, "onOnCanplay" to fun(canPlay: Boolean) {
                                            onCanplay(canPlay)
                                        }, "onOnPlayEnd" to fun() {
                                            onPlayEnd()
                                        })),
                                        _cE("text", _uM("class" to "exam-audio-state"), if (audioLoading.value) "[audio loading]" else if (isAudioPlaying.value) "[audio playing]" else if (isPlayEnd.value) "[audio finished]" else "[audio]", 1)
                                    ))
                                } else if (m.type == "text") {
                                    _cE("text", _uM("key" to i, "class" to "exam-material"), _tD(m.resource), 1)
                                } else {
                                    _cE("image", _uM("key" to i, "class" to "exam-image", "src" to "https://cdn.example/" + m.resource, "mode" to "widthFix"))
                                }
                            }), 128),
                            if (kind == "Audio") {
                                // The label shows the running time while recording and a recorded
                                // note once a file path exists; otherwise it is blank.
                                _cE("view", _uM("class" to "exam-answer"), _uA(
                                    _cE("text", _uM("class" to "exam-tip"), if (isRecording.value) _tD(_ctx.`$t`("index.mockExam.mock_exam_detail.recording")) + " " + formatSeconds(spentSeconds.value) else if (recordedFilePath.value != "") _tD(_ctx.`$t`("index.mockExam.mock_exam_detail.recorded")) else "", 1),
                                    _cV(_component_x_button, _uM("onClick" to fun() {
                                        handlePracticeButtonClick.element()
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(_tD(_ctx.`$t`(if (isPracticing.value) "index.mockExam.mock_exam_detail.stop_record" else "index.mockExam.mock_exam_detail.start_record")))
                                    }), "_" to 1))
                                ))
                            } else if (kind == "Text") {
                                // Each input stores the text in inputAnswer, so getAnswer always
                                // reads the latest value.
                                _cE("textarea", _uM("class" to "exam-input", "value" to inputAnswer.value, "placeholder" to _ctx.`$t`("index.practice.question_detail.detail.input_placeholder"), "onInput" to fun(e: UniInputEvent) {
                                    inputAnswer.value = e.detail.value
                                }))
                            } else {
                                _cE(Fragment, null, RenderHelpers.renderList(detail.answerOptions ?: UTSArray<AnswerOption>(), fun(opt: AnswerOption, i: Number, __index: Number, _cached: Any?): Any {
                                    // at is the position in the selection. -1 shows an empty mark,
                                    // Sort shows at + 1 (the second option tapped shows (2)), and
                                    // other kinds show a tick.
                                    val at = selectedAnswers.value.indexOf(opt.key)
                                    return _cE("view", _uM("key" to i, "class" to _nC(_uA("exam-option", _uM("exam-option-on" to (at >= 0)))), "onClick" to fun() {
                                        toggleOption(opt.key)
                                    }), _uA(
                                        _cE("text", null, (if (at < 0) "( ) " else if (kind == "Sort") "(" + (at + 1).toString(10) + ") " else "(✓) ") + opt.key + ". " + _tD(opt.label), 1)
                                    ), 10, _uA("onClick"))
                                }), 128)
                            }
                        ))
                    },
                    _cE("view", _uM("class" to "exam-footer"), _uA(
                        _cV(_component_x_button, _uM("loading" to goToNextLoading.value, "disabled" to (detail == null), "onClick" to fun() {
                            if (isLast) {
                                showComfirm.value = true
                            } else {
                                goToNext()
                            }
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_tD(_ctx.`$t`(if (isLast) "index.mockExam.mock_exam_detail.submit" else "index.mockExam.mock_exam_detail.next")))
                        }), "_" to 1))
                    )),
                    _cV(_component_x_modal, _uM("show" to showComfirm.value, "onUpdate:show" to fun(v: Boolean) {
                        showComfirm.value = v
                    }, "title" to _ctx.`$t`("index.mockExam.mock_exam.prompt"), "content" to _ctx.`$t`("index.mockExam.mock_exam_detail.submit_confirm"), "cancelText" to _ctx.`$t`("common.cancel"), "confirmText" to _ctx.`$t`("common.confirm"), "onConfirm" to fun() {
                        // submitPaper closes this modal itself before submitting.
                        submitPaper()
                    })),
                    _cV(_component_x_modal, _uM("show" to showTimeUpComfirm.value, "showClose" to false, "showFooter" to false, "title" to _ctx.`$t`("index.mockExam.mock_exam_detail.time_up"), "content" to _ctx.`$t`("index.mockExam.mock_exam_detail.time_up_content")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // The time-up modal has no close button and no footer, so this single
                        // button, which calls onTimeUp, is the only way out of it.
                        return _uA(_cV(_component_x_button, _uM("onClick" to fun() {
                            onTimeUp()
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_tD(_ctx.`$t`("common.confirm")))
                        }), "_" to 1)))
                    }), "_" to 1)),
                    _cV(_component_x_modal, _uM("show" to showExitComfirm.value, "onUpdate:show" to fun(v: Boolean) {
                        showExitComfirm.value = v
                    }, "title" to _ctx.`$t`("index.mockExam.mock_exam_detail.exit_title"), "content" to _ctx.`$t`("index.mockExam.mock_exam_detail.exit_content"), "cancelText" to _ctx.`$t`("common.cancel"), "confirmText" to _ctx.`$t`("common.confirm"), "onConfirm" to fun() {
                        // Set back to true so that the check in onExit, made after the exit step,
                        // reads true unless that step cleared it.
                        showExitComfirm.value = true
                        onExit()
                    }))
                ))
            }
        }
        /**
         * Normalised once, on first use, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so every read builds the map anew; styles caches the normalised result.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("exam-page" to _pS(_uM("flexGrow" to 1, "backgroundColor" to "#f7f8fa")), "exam-bar" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "paddingTop" to 10, "paddingRight" to 16, "paddingBottom" to 10, "paddingLeft" to 16, "backgroundColor" to "#ffffff")), "exam-bar-time" to _pS(_uM("color" to "#e25141", "fontWeight" to "bold")), "exam-body" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16)), "exam-type" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "marginBottom" to 8)), "exam-question" to _pS(_uM("fontSize" to 14, "color" to "#666666", "marginBottom" to 12)), "exam-material" to _pS(_uM("fontSize" to 15, "lineHeight" to 1.6, "marginBottom" to 12)), "exam-option" to _pS(_uM("paddingTop" to 10, "paddingRight" to 12, "paddingBottom" to 10, "paddingLeft" to 12, "marginBottom" to 8, "borderRadius" to 8, "backgroundColor" to "#ffffff")), "exam-option-on" to _pS(_uM("backgroundColor" to "#fff6cc")), "exam-input" to _pS(_uM("height" to 160, "backgroundColor" to "#ffffff", "padding" to 10)), "exam-tip" to _pS(_uM("textAlign" to "center", "color" to "#999999", "paddingTop" to 12, "paddingBottom" to 12)), "exam-prepare" to _pS(_uM("color" to "#f5a623", "marginBottom" to 8)), "exam-footer" to _pS(_uM("paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16)))
            }
        /**
         * The page declares no props, emits, injections or local components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
