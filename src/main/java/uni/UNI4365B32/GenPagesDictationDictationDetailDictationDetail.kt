/*
 * Runs a dictation drill for one question, or for the questions of one type. It loads the
 * question, plays its audio, times the typing, scores the typed words against the reference
 * sentence and submits the typed text. setup keeps all state in refs that its closures and the
 * render function share. onLoad reads questionId and questionTypeId, loads the list first when a
 * type is given (which may choose the question), and then loads the detail. loadQuestionDetail
 * always stops playback and resets the practice state before it fetches, so switching questions
 * never carries over the timer, the input or the marks. Practice starts from the button or when
 * the audio first ends.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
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
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.replace
import io.dcloud.uts.setInterval
import io.dcloud.uts.split
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * Dictation of one question type (or one question, from the practice records): play the sentence,
 * type it, check it word by word against the answer, show the answer; the typed answer is saved as
 * a practice answer. The list of the type's questions opens from the navbar.
 */
open class GenPagesDictationDictationDetailDictationDetail : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        // The answer switch changed (the page shows or hides the sentence).
        fun answerSwitchChangeFn(questionDetail: Ref<QuestionDetail>) {
            // This only logs. The visible state of the switch lives in answerSwitch in setup.
            console.log("answer switch", questionDetail.value.id)
        }
        // Material text as word tokens: <br> tags and line breaks become the placeholder token,
        // the rest splits on spaces.
        fun getMaterialTokensFn(materialBrTagRegex: UTSRegExp, materialBreakPlaceholder: String, materialNewlineRegex: UTSRegExp, rawInput: String): UTSArray<String> {
            val text = rawInput.replace(materialBrTagRegex, " " + materialBreakPlaceholder + " ").replace(materialNewlineRegex, " " + materialBreakPlaceholder + " ")
            // Splitting those double spaces produces empty strings, and this filter drops them.
            // The example above ends as ["I", "go", "\n", "home"].
            return text.split(" ").filter(fun(t: String): Boolean {
                return t != ""
            })
        }
        // The sentence ended: the first listening opens the answer.
        fun `setup$lambda$196$gen_onPlayEnd_fn`(isAudioPlaying: Ref<Boolean>, isPracticing: Ref<Boolean>, startPrictice: () -> Unit) {
            isAudioPlaying.value = false
            if (!isPracticing.value) {
                startPrictice()
            }
        }
        fun `setup$lambda$196$gen_playFromStart_fn`(audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>, isAudioPlaying: Ref<Boolean>) {
            // Does nothing until a player has registered through the ref callback in the render
            // function.
            val player = audioPlayerRef.value.getOrNull(0) ?: return
            player.playFromStart()
            isAudioPlaying.value = true
        }
        fun `setup$lambda$196$gen_stopPlay_fn`(audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>, isAudioPlaying: Ref<Boolean>) {
            // Pauses every registered player, not just the first, so no material audio keeps
            // running.
            for (player in audioPlayerRef.value) {
                if (player.isPlaying) {
                    player.pause()
                }
            }
            isAudioPlaying.value = false
        }
        // A word as compared: lower case, without punctuation.
        fun normalizeWord(word: String): String {
            // For example, "Don't," becomes "don't". Apostrophes and digits survive, and a token
            // made only of punctuation becomes empty.
            return word.toLowerCase().replace(UTSRegExp("[^a-z0-9']", "g"), "")
        }
        @Suppress("UNCHECKED_CAST")
        var setup = fun(__props: GenPagesDictationDictationDetailDictationDetail): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesDictationDictationDetailDictationDetail
            val _cache = __ins.renderCache
            val i18n = _ctx.`$i18n`
            val questionId = ref("")
            val questionTypeId = ref("")
            val questionList = ref(UTSArray<QuestionListItem>())
            // The position of questionId within questionList. It is only meaningful while the list
            // is non-empty.
            val currentIndex = ref<Number>(0)
            val showList = ref(false)
            // null means the question is loading, there is no question, or the request failed. The
            // render function tells these apart through loading.
            val questionDetail = ref<QuestionDetail?>(null)
            val loading = ref(true)
            val isPracticing = ref(false)
            val isAudioPlaying = ref(false)
            val answerSwitch = ref(false)
            val inputAnswer = ref("")
            val checked = ref(false)
            // One flag per entry of answerWords, in the same order. It is filled by checkAnswer
            // and emptied by resetPractice.
            val wordMarks = ref(UTSArray<Boolean>())
            val spentSeconds = ref<Number>(0)
            // The ref callback in the render function fills this array. It is emptied when the
            // question changes or the list toggles, so stale players are never played or paused.
            val audioPlayerRef = ref(UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>())
            // The placeholder must not be a real word. answerWords filters it out again, so line
            // breaks in the sentence never count as words to write.
            val materialBreakPlaceholder = "\n"
            val getMaterialTokens = GenPagesDictationDictationDetailDictationDetailGetMaterialTokens(UTSRegExp("<br\\s*/?>", "gi"), materialBreakPlaceholder, UTSRegExp("\\n", "g"))
            // The sentence to write: the answer, else the transcript of the audio.
            val answerSentence = fun(): String {
                val detail = questionDetail.value ?: return ""
                val answers = detail.answers ?: UTSArray<String>()
                if (answers.length > 0) {
                    return answers.join(" ")
                }
                val mp3 = detail.materials?.find(fun(m: Material): Boolean {
                    return m.type == "mp3"
                })
                return mp3?.transactionalText ?: ""
            }
            // Reads the current detail on every call, so it always matches the question on screen.
            // checkAnswer and the render function both rely on this shared ordering.
            val answerWords = fun(): UTSArray<String> {
                return getMaterialTokens(answerSentence()).filter(fun(t: String): Boolean {
                    return t != materialBreakPlaceholder
                })
            }
            // 0 means that no interval is running. stopTimer relies on this, so the id is reset to
            // 0 after clearing.
            var timerId: Number = 0
            val stopTimer = fun() {
                if (timerId != 0) {
                    clearInterval(timerId)
                    timerId = 0
                }
            }
            // The guard keeps a second start (from the button and then the audio end, or the
            // reverse) from creating a second interval. spentSeconds counts whole seconds from the
            // start.
            val startPrictice = fun() {
                if (isPracticing.value) {
                    return
                }
                isPracticing.value = true
                spentSeconds.value = 0
                timerId = setInterval(fun() {
                    spentSeconds.value = spentSeconds.value + 1
                }, 1000)
            }
            val onPlayEnd = OnPlayEndCallback(isAudioPlaying, isPracticing, startPrictice)
            val answerSwitchChange = GenPagesDictationDictationDetailDictationDetailAnswerSwitchChange((questionDetail as Any) as Ref<QuestionDetail>)
            val playFromStart = PlayFromStartCallback(audioPlayerRef, isAudioPlaying)
            val stopPlay = DictationStopPlayCallback(audioPlayerRef, isAudioPlaying)
            // Puts the page back to before practice: no timer, input hidden, answer hidden, no
            // result.
            val resetPractice = fun() {
                stopTimer()
                isPracticing.value = false
                answerSwitch.value = false
                inputAnswer.value = ""
                checked.value = false
                wordMarks.value = UTSArray()
                spentSeconds.value = 0
            }
            // An empty questionId ends loading with no detail, which shows the empty tip. A failed
            // request also leaves the detail null.
            val loadQuestionDetail = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    stopPlay()
                    // The players of the previous question are dropped before the new detail
                    // renders, so only the new question's players register.
                    audioPlayerRef.value = UTSArray()
                    resetPractice()
                    if (questionId.value == "") {
                        loading.value = false
                        return@w
                    }
                    loading.value = true
                    try {
                        questionDetail.value = await(practiceApi.reqPracticeQDetail(questionId.value))
                    } catch (e: Throwable) {
                        console.error("加载题目详情失败:", e)
                        questionDetail.value = null
                    }
                    loading.value = false
                })
            }
            val loadQuestionList = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Asks for the first page of 50 questions of the type, newest first. A failure
                    // is treated like an empty list.
                    val res = try {
                        await(practiceApi.reqPracticeQList(Page(PageInfo(50, 1), DefaultParams(questionTypeId.value), _uA(OrderInfo("createTime", "desc")))))
                    } catch (e: Throwable) {
                        console.error("加载题目列表失败:", e)
                        null
                    }
                    questionList.value = res?.records ?: UTSArray()
                    val index = questionList.value.findIndex(fun(item: QuestionListItem): Boolean {
                        return item.id == questionId.value
                    })
                    // If the opened question is not among these 50, the first listed question
                    // replaces it. For example, opening with only a type (questionId empty)
                    // selects index 0.
                    if (index >= 0) {
                        currentIndex.value = index
                    } else if (questionList.value.length > 0) {
                        currentIndex.value = 0
                        questionId.value = questionList.value[0].id
                    }
                })
            }
            // getOrNull ignores indexes out of range. Prev on the first question and Next on the
            // last therefore do nothing and leave the current state untouched.
            val goToQuestion = fun(index: Number) {
                val item = questionList.value.getOrNull(index.toInt()) ?: return
                currentIndex.value = index
                questionId.value = item.id
                showList.value = false
                loadQuestionDetail()
            }
            // Compares the typed words with the sentence: each word of the sentence is right when
            // the typing holds it (as often as the sentence does). The answer is then saved.
            val checkAnswer = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val detail = questionDetail.value ?: return@w
                    // The typing is split on any whitespace, each piece is normalized, and empty
                    // pieces are dropped. Input made only of spaces or punctuation therefore
                    // counts as empty.
                    val typed = inputAnswer.value.trim().split(UTSRegExp("\\s+", "")).map(fun(w: String): String {
                        return normalizeWord(w)
                    }).filter(fun(w: String): Boolean {
                        return w != ""
                    })
                    if (typed.length == 0) {
                        uni_showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.input_tips", null, null), icon = "none"))
                        return@w
                    }
                    // A copy that loses each typed word once it has been matched.
                    val pool = UTSArray<String>()
                    typed.forEach(fun(w: String) {
                        pool.push(w)
                    })
                    // Each sentence word takes one equal typed word out of the pool, so a repeated
                    // word counts only as often as it was typed. Word order is ignored. For
                    // example, the sentence "the cat and the dog" with the typing "the dog cat"
                    // marks true, true, false, false, true.
                    wordMarks.value = answerWords().map(fun(w: String): Boolean {
                        val i = pool.indexOf(normalizeWord(w))
                        if (i >= 0) {
                            pool.splice(i, 1)
                            return true
                        }
                        return false
                    })
                    // The marks show at once, whatever the submission returns. Stopping the timer
                    // first freezes spentSeconds at the time it took to check.
                    checked.value = true
                    stopTimer()
                    uni_showLoading(ShowLoadingOptions(title = "", mask = true))
                    try {
                        // Submits the trimmed text split on whitespace without normalizing it, so
                        // the original case and punctuation are kept.
                        await(practiceApi.reqSubmitAnswer(SubmitAnswer(detail.id, null, inputAnswer.value.trim().split(UTSRegExp("\\s+", "")), detail.questionType, spentSeconds.value, null)))
                        uni_hideLoading(null)
                        uni_showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.sunmit_title", null, null), icon = "success"))
                    } catch (e: Throwable) {
                        console.error("提交答案失败:", e)
                        uni_hideLoading(null)
                        uni_showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.submit_answer.submit_error_title", null, null), icon = "error"))
                    }
                })
            }
            // Counts the sentence words marked right. Shown as the numerator of the score.
            val rightCount = fun(): Number {
                return wordMarks.value.filter(fun(m: Boolean): Boolean {
                    return m
                }).length
            }
            val onInput = fun(e: UniInputEvent) {
                inputAnswer.value = e.detail.value
                // Any edit hides the previous result until the answer is checked again.
                checked.value = false
            }
            // Clears the interval and pauses audio so that neither outlives the page.
            onUnload(fun() {
                stopTimer()
                stopPlay()
            })
            onLoad(fun(options: OnLoadOptions) {
                // A missing option becomes an empty string, which the loaders treat as absent.
                questionId.value = options["questionId"] ?: ""
                questionTypeId.value = options["questionTypeId"] ?: ""
                // The list loads first because it may set questionId, which loadQuestionDetail
                // then reads.
                wrapUTSPromise<Unit>(suspend {
                    if (questionTypeId.value != "") {
                        await(loadQuestionList())
                    }
                    await(loadQuestionDetail())
                })
            })
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_MaterialAudioPlayer = resolveEasyComponent("MaterialAudioPlayer", GenComponentsMaterialAudioPlayerMaterialAudioPlayerClass)
                // Computed once per render and used for both the score's total and the marked word
                // list.
                val detail = questionDetail.value
                val words = answerWords()
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("class" to "nav-btn", "onClick" to fun() {
                                uni_navigateBack(null)
                            }), _tD(_ctx.`$t`("common.back")), 9, _uA("onClick"))
                        )
                    }), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("class" to "nav-title"), _tD(_ctx.`$t`("dictationPratice.title")), 1)
                        )
                    }), "_" to 1)),
                    if (questionList.value.length > 0) _cE("view", _uM("class" to "flex flex-row bar"), _uA(
                        _cE("text", _uM("class" to "action-btn", "onClick" to fun() {
                            // Opening the list unmounts the players, and closing it mounts them
                            // again. Clearing the array lets the ref callbacks collect the new
                            // players without keeping old ones.
                            showList.value = !showList.value
                            audioPlayerRef.value = UTSArray()
                        }), _tD(_ctx.`$t`("index.practice.question_list.title")) + " " + _tD(currentIndex.value + 1) + "/" + _tD(questionList.value.length), 9, _uA("onClick"))
                    )) else null,
                    if (showList.value) _cE("view", _uM("class" to "content"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(questionList.value, fun(item: QuestionListItem, index: Number, __i: Number, _c: Any?): Any {
                            // The row at currentIndex gets the active class.
                            return _cE("text", _uM("key" to item.id, "class" to _nC(_uA("list-item", _uM("list-item-active" to (index == currentIndex.value)))), "onClick" to fun() {
                                goToQuestion(index)
                            }), _tD(index + 1) + ". " + _tD(item.questionNumber ?: "") + " " + _tD(item.title), 9, _uA("onClick"))
                        }), 128)
                    )) else if (loading.value) {
                        _cE("text", _uM("class" to "tips"), _tD(_ctx.`$t`("index.practice.question_list.loading")), 1)
                    } else if (detail == null) {
                        _cE("text", _uM("class" to "tips"), _tD(_ctx.`$t`("index.practice.question_list.empty")), 1)
                    } else {
                        _cE("view", _uM("class" to "content"), _uA(
                            _cE("text", _uM("class" to "title"), _tD(detail.questionNumber ?: "") + " " + _tD(detail.title), 1),
                            _cE("text", _uM("class" to "question"), _tD(detail.question), 1),
                            _cE(Fragment, null, RenderHelpers.renderList(detail.materials ?: UTSArray<Material>(), fun(m: Material, __key: Number, __index: Number, _cached: Any?): Any? {
                                // Only mp3 materials get a player. Other material types render
                                // nothing here.
                                return if (m.type == "mp3") {
                                    _cV(_component_MaterialAudioPlayer, _uM("key" to __key, "ref" to fun(el: Any?) {
                                        // Function refs can run again on re-render. The indexOf
                                        // check keeps each player in the array only once.
                                        if (el is GenComponentsMaterialAudioPlayerMaterialAudioPlayer && audioPlayerRef.value.indexOf(el) < 0) {
                                            audioPlayerRef.value.push(el)
                                        }
                                    }, "src" to ("https://cdn.example/" + m.resource), "onOnPlayEnd" to onPlayEnd, "onStatusChange" to fun(playing: Boolean) {
                                        isAudioPlaying.value = playing
                                    }), null, 8, _uA("src"))
                                } else null
                            }), 128),
                            _cE("view", _uM("class" to "flex flex-row"), _uA(
                                _cE("text", _uM("class" to "action-btn", "onClick" to fun() {
                                    playFromStart()
                                }), _tD(_ctx.`$t`("index.practice.question_detail.detail.play_from_start")), 9, _uA("onClick")),
                                if (!isPracticing.value) _cE("text", _uM("class" to "action-btn primary", "onClick" to startPrictice), _tD(_ctx.`$t`("index.practice.question_detail.detail.start")), 9, _uA("onClick")) else null
                            )),
                            if (isPracticing.value) _cE("textarea", _uM("class" to "answer-input", "value" to inputAnswer.value, "placeholder" to _ctx.`$t`("index.practice.question_detail.detail.input_placeholder"), "onInput" to onInput), null, 8, _uA("value", "onInput")) else null,
                            if (checked.value) _cE("view", _uM("class" to "check"), _uA(
                                _cE("text", _uM("class" to "check-score"), _tD(rightCount()) + " / " + _tD(words.length), 1),
                                _cE("view", _uM("class" to "material-text"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(words, fun(w: String, k: Number, __i: Number, _c: Any?): Any {
                                        // words and wordMarks share indexes because both come from
                                        // answerWords. A word without a mark shows as wrong.
                                        val right = wordMarks.value.getOrNull(k.toInt()) ?: false
                                        // A wrong word is prefixed with ✗. A right word shows as
                                        // it is.
                                        return _cE("text", _uM("key" to k, "class" to _nC(_uA("word", _uM("word-right" to right, "word-wrong" to !right)))), (if (right) "" else "✗") + _tD(w), 3)
                                    }), 128)
                                ))
                            )) else null,
                            if (answerSwitch.value) _cE("text", _uM("class" to "answer-text"), _tD(answerSentence()), 1) else null,
                            _cE("view", _uM("class" to "footer flex flex-row"), _uA(
                                if (questionList.value.length > 0) _cE("text", _uM("class" to "action-btn", "onClick" to fun() {
                                    goToQuestion(currentIndex.value - 1)
                                }), _tD(_ctx.`$t`("index.practice.question_detail.detail.prev")), 9, _uA("onClick")) else null,
                                _cE("text", _uM("class" to "action-btn", "onClick" to fun() {
                                    // Flips the switch first, so answerSwitchChange runs after the
                                    // new state is set.
                                    answerSwitch.value = !answerSwitch.value
                                    answerSwitchChange()
                                }), _tD(_ctx.`$t`("index.practice.question_detail.detail.answer")), 9, _uA("onClick")),
                                if (isPracticing.value) _cE("text", _uM("class" to "action-btn primary", "onClick" to checkAnswer), _tD(_ctx.`$t`("index.practice.question_detail.detail.submit")), 9, _uA("onClick")) else null,
                                if (questionList.value.length > 0) _cE("text", _uM("class" to "action-btn", "onClick" to fun() {
                                    goToQuestion(currentIndex.value + 1)
                                }), _tD(_ctx.`$t`("index.practice.question_detail.detail.next")), 9, _uA("onClick")) else null
                            ))
                        ))
                    }
                ), 64)
            }
        }
        var inheritAttrs = true
        var components: Map<String, CreateVueComponent> = _uM()
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // list-item-active highlights the current question in the list. word-right and
                // word-wrong colour the scored words, and material-text wraps them in rows.
                return _uM("content" to _pS(_uM("paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16)), "bar" to _pS(_uM("paddingLeft" to 16)), "title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333")), "question" to _pS(_uM("fontSize" to 14, "color" to "#666666", "marginTop" to 6)), "list-item" to _pS(_uM("fontSize" to 14, "paddingTop" to 8, "paddingBottom" to 8)), "list-item-active" to _pS(_uM("color" to "#3D7FFF")), "answer-input" to _pS(_uM("height" to 100, "marginTop" to 12, "backgroundColor" to "#f5f7fa", "fontSize" to 14)), "check" to _pS(_uM("marginTop" to 12)), "check-score" to _pS(_uM("fontSize" to 14, "color" to "#ff6a00")), "material-text" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "marginTop" to 6)), "word" to _pS(_uM("fontSize" to 15, "marginRight" to 4)), "word-right" to _pS(_uM("color" to "#2BA471")), "word-wrong" to _pS(_uM("color" to "#E25141")), "answer-text" to _pS(_uM("fontSize" to 14, "color" to "#333333", "marginTop" to 12)), "action-btn" to _pS(_uM("color" to "#0076ff", "fontSize" to 13, "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8)), "primary" to _pS(_uM("fontWeight" to "bold")), "footer" to _pS(_uM("marginTop" to 12, "justifyContent" to "space-between")), "tips" to _pS(_uM("fontSize" to 14, "color" to "#999999", "textAlign" to "center", "marginTop" to 12)), "nav-btn" to _pS(_uM("fontSize" to 14, "marginLeft" to 12)), "nav-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold")))
            }
    }
}
