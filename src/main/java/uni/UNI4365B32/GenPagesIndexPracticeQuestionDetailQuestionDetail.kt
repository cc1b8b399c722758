/*
 * Runs the practice page for one question: it loads the question and its list, shows the material,
 * takes an answer, submits it and shows past answers. Page options in onLoad pick how the list is
 * filled, and every question change runs loadQuestionDetail, which resets practice state before
 * fetching. All state lives in refs created in setup, which the closures and the render function
 * share. A practice run goes from audio end, through an optional countdown, to startPrictice
 * (timer, and recording for audio answers), and then to handleSubmit. Tapping a word looks it up
 * and can add it to chosen word books.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.replace
import io.dcloud.uts.setInterval
import io.dcloud.uts.split
import io.dcloud.uts.wrapUTSPromise
import kotlin.jvm.internal.Ref.ObjectRef
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniVideo.VideoContext
import uts.sdk.modules.mamoRecordAudio.RecorderManager
import uts.sdk.modules.mamoRecordAudio.StopResult
import uts.sdk.modules.mamoRecordAudio.createRecorderManager

/**
 * Component class of the Review page, resolved in renderAnswer as the "Review" child shown under
 * the user's own answers.
 */
val GenPagesIndexPracticeReviewClass = CreateVueComponent(GenPagesIndexPracticeReview::class.java)

/**
 * The address of a question's media file or a recorded answer: stored paths are relative to the
 * media host, as the mp3 page reads them.
 */
fun practiceMediaUrl(path: String): String {
	if (path.startsWith("http://") || path.startsWith("https://")) {
		return path
	}
	return "https://media.example/" + path.replace(UTSRegExp("^/+", ""), "")
}

/**
 * The practice screen of one question: its material and audio, the answer by type (text, choices,
 * blanks, order, recording), submit and score, the user's and the best answers, word look-up.
 */
open class GenPagesIndexPracticeQuestionDetailQuestionDetail : io.dcloud.uniapp.framework.Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
	/**
	 * Holds the setup function, the stateless helpers that setup wraps in callable objects, and
	 * the page styles.
	 */
	companion object {
		/**
		 * Sets the answer display flag to the given value. The footer's answer button passes the
		 * negation of the current flag, so each tap flips it.
		 */
		fun gen_answerSwitchChange_fn(questionDetail: Ref<QuestionDetail>, answerSwitch: Ref<Boolean>, boolean: Boolean) {
			answerSwitch.value = boolean
		}
		// Material html as word tokens: <br> tags become the placeholder, each line break one
		// token of its own, and the rest splits on spaces.
		fun gen_getMaterialTokens_fn(materialBrTagRegex: UTSRegExp, materialBreakPlaceholder: String, materialNewlineRegex: UTSRegExp, html: String): UTSArray<String> {
			// The newline pass also matches the placeholders that the <br> pass inserted, because
			// the placeholder is itself "\n". This only adds spaces, and the empty-string filter
			// drops them. Example: "Hi<br/>you\nall" gives ["Hi", "\n", "you", "\n", "all"]. Only
			// spaces split words, so tabs stay inside a token.
			val text = html.replace(materialBrTagRegex, " " + materialBreakPlaceholder + " ").replace(materialNewlineRegex, " " + materialBreakPlaceholder + " ")
			return text.split(" ").filter(fun(t: String): Boolean {
				return t != ""
			})
		}
		fun `setup$lambda$269$gen_playFromStart_fn`(audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>, isAudioPlaying: Ref<Boolean>) {
			// Only the first registered player restarts. With no player the call does nothing and
			// the playing flag stays unchanged.
			val player = audioPlayerRef.value.getOrNull(0) ?: return
			player.playFromStart()
			isAudioPlaying.value = true
		}
		fun `setup$lambda$269$gen_stopPlay_fn`(audioPlayerRef: Ref<UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>>, isAudioPlaying: Ref<Boolean>) {
			// Pauses every registered player that is playing, then clears the flag whatever the
			// players reported.
			for (player in audioPlayerRef.value) {
				if (player.isPlaying) {
					player.pause()
				}
			}
			isAudioPlaying.value = false
		}
		// The material audio ended: in practice view the answer starts after the question's
		// thinking time (at once when it has none).
		fun `setup$lambda$269$gen_onPlayEnd_fn`(isPracticing: Ref<Boolean>, isCountdownActive: Ref<Boolean>, isAudioPlaying: Ref<Boolean>, videoContextRef: Ref<VideoContext?>, isNeedFooter: io.dcloud.uniapp.vue.ComputedRef<Boolean>, questionDetail: Ref<QuestionDetail>, startPrictice: () -> Unit, startCountdown: (Number) -> Unit) {
			isAudioPlaying.value = false
			// Nothing starts on the share view (no footer), while practice is already running, or
			// while a countdown is already running. A replay therefore cannot restart the flow.
			if (!isNeedFooter.value || isPracticing.value || isCountdownActive.value) {
				return
			}
			// A missing ponderTime counts as 0. Example: a ponderTime of 5 starts a 5-second
			// countdown, and 0 starts practice at once.
			val ponder = questionDetail.value.ponderTime ?: 0
			if (ponder > 0) {
				startCountdown(ponder)
			} else {
				startPrictice()
			}
		}
		/**
		 * Builds the page state as refs, wires the practice, recording, playback and word look-up
		 * closures to them, registers the lifecycle hooks, and returns the render function that
		 * reads the same refs.
		 */
		var setup = fun(__props: GenPagesIndexPracticeQuestionDetailQuestionDetail): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesIndexPracticeQuestionDetailQuestionDetail
			val _cache = __ins.renderCache
			val i18n = _ctx.`$i18n`
			val questionId = ref("")
			val questionTypeId = ref("")
			val categoryId = ref("")
			val from = ref("")
			val taskId = ref("")
			val userTakeId = ref("")
			val isFromReviewList = ref("")
			val questionList = ref(UTSArray<QuestionListItem>())
			// Index into questionList of the question shown. Previous and next step it by one.
			val currentQuestionIndex = ref<Number>(0)
			// Page of the question list loaded so far. loadMoreQuestions advances it, and it is
			// passed on to the list page and synced from practiceStore after a submit.
			val currentPage = ref<Number>(1)
			val hasMorePages = ref(true)
			val isLoadingMore = ref(false)
			val preLoadQuestionId = ref("")
			val questionDetail = ref<QuestionDetail?>(null)
			val loading = ref(true)
			val loadError = ref(false)
			val isRefreshLoading = ref(false)
			val materialOriginSwitch = ref<Boolean?>(false)
			val answerSwitch = ref(false)
			val header = ref<UniElement?>(null)
			val headerHeight = ref<Number>(0)
			val isPracticing = ref(false)
			val isEditable = ref(false)
			val isCountdownActive = ref(false)
			// Seconds left in the thinking-time countdown, shown while isCountdownActive is true.
			val countdown = ref<Number>(0)
			// Chosen option keys. The option list, ClozeFill and DragFilter all write here, and
			// the Sort view uses its order.
			val selectedAnswers = ref(UTSArray<String>())
			val inputAnswer = ref("")
			val keyboardHeight = ref<Number>(0)
			val spentSeconds = ref<Number>(0)
			// Created on demand through initRecorderManager, which is handed to
			// startRecordingAttempt.
			val recorderManager = ref<RecorderManager?>(null)
			val isRecording = ref(false)
			val showRecord = ref(false)
			val recordedFilePath = ref("")
			// Id of the last submitted answer. It is cleared on every load, and with
			// isSubmitSuccess it decides whether the AI score button shows.
			val submitId = ref("")
			val isSubmitSuccess = ref(false)
			val isNeedUpdateRecord = ref(false)
			// One of "mine", "excellent" or "posts". Any other value renders the discussion list.
			val activeTab = ref("mine")
			val myExerciseLoading = ref(false)
			val myPracticeList = ref(UTSArray<HistoryAnswer>())
			val myPracticeTotal = ref<Number>(0)
			val excellentExerciseLoading = ref(false)
			val excellentPracticeList = ref(UTSArray<HistoryAnswer>())
			val excellentPracticeTotal = ref<Number>(0)
			val words = ref("")
			val translateList = ref(WordData("", null, null, "", "", ""))
			val americanPronunciation = ref("")
			val englishPronunciation = ref("")
			val showtranslate = ref(false)
			val wordbookList = ref(UTSArray<WordbookList>())
			val wordbookDialogVisible = ref(false)
			val checkvalue = ref(UTSArray<String>())
			// Filled by the ref callbacks of the rendered MaterialAudioPlayer children and emptied
			// on each question load.
			val audioPlayerRef = ref(UTSArray<GenComponentsMaterialAudioPlayerMaterialAudioPlayer>())
			val clozeFillRef = ref<UTSArray<GenComponentsClozeFillClozeFill>?>(null)
			val isAudioPlaying = ref(false)
			val videoContextRef = ref<VideoContext?>(null)
			// Boxes that are filled later in setup. They are passed to loadQuestionDetailBody,
			// which reads them through .element; the next button also reads its box at render
			// time.
			val handlePracticeButtonClick = ObjectRef<(() -> Unit)?>()
			val goToNextQuestion = ObjectRef<(() -> Unit)?>()
			// Token that marks a line break in material text. The render loop compares tokens
			// against it to draw a break instead of a word.
			val materialBreakPlaceholder = "\n"
			val getMaterialTokens = GenPagesIndexPracticeQuestionDetailQuestionDetailCompanionSetup1GetMaterialTokens1(UTSRegExp("<br\\s*/?>", "gi"), materialBreakPlaceholder, UTSRegExp("\\n", "g"))
			val answerSwitchChange = GenPagesIndexPracticeQuestionDetailQuestionDetailCompanionSetup1AnswerSwitchChange1(questionDetail as Ref<QuestionDetail>, answerSwitch)
			// False only when the page was opened with from=share. It hides the footer and stops
			// the automatic start after audio ends.
			val isNeedFooter = computed(fun(): Boolean {
				return from.value != "share"
			})
			// The answer form of the question's type.
			val getCurrentQuestionType = fun(): String {
				val type = questionDetail.value?.questionType
				if (QuestionTypeUtils.isAudioAnswer(type)) {
					return "Audio"
				}
				if (QuestionTypeUtils.isTextAnswer(type) || type == "PD") {
					return "Text"
				}
				if (type == "RP") {
					return "Sort"
				}
				return "Choice"
			}
			// True when QuestionTypeUtils names an active AI score type for this question type. It
			// gates the AI score buttons on the answers and after a submit.
			val showAIScoreButton = computed(fun(): Boolean {
				return QuestionTypeUtils.getActiveAiScoreType(questionDetail.value?.questionType) != null
			})
			// Interval handles captured by the closures below. For timerId, 0 means no timer is
			// running.
			var timerId: Number = 0
			var countdownId: Number = 0
			val stopTimer = fun() {
				if (timerId != 0) {
					clearInterval(timerId)
					timerId = 0
				}
			}
			// Restarts the elapsed-seconds counter from 0, adding one each second. Stopping first
			// keeps two intervals from adding at once.
			val startTimer = fun() {
				stopTimer()
				spentSeconds.value = 0
				timerId = setInterval(fun() {
					spentSeconds.value = spentSeconds.value + 1
				}, 1000)
			}
			// Wraps the record loaders in promises so that callbacks can start them without
			// waiting.
			val loadMyPracticeRecordsFn = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					loadMyPracticeRecords(myExerciseLoading, questionId, userTakeId, myPracticeList, myPracticeTotal, i18n)
				})
			}
			val loadExcellentFn = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					loadExcellentPracticeRecords(questionDetail, excellentExerciseLoading, questionId, excellentPracticeList, excellentPracticeTotal, i18n)
				})
			}
			// Declared as a local fun so it can be passed by reference to SubmitAnswerAction and
			// handleScoreClick. It stops the timer, the countdown and any recording, then clears
			// the answer inputs and flags.
			fun resetPractice() {
				stopTimer()
				clearInterval(countdownId)
				if (isRecording.value) {
					recorderManager.value?.stop()
				}
				isPracticing.value = false
				isEditable.value = false
				isCountdownActive.value = false
				selectedAnswers.value = UTSArray()
				inputAnswer.value = ""
				recordedFilePath.value = ""
				showRecord.value = false
				spentSeconds.value = 0
			}
			// Run after a submit-triggered reload. It also drops the submit id and success flag,
			// then refetches the user's own records.
			val getNewRecordData = fun() {
				resetPractice()
				submitId.value = ""
				isSubmitSuccess.value = false
				loadMyPracticeRecordsFn()
			}
			val initRecorderManager = fun() {
				val manager = createRecorderManager()
				// The finished recording's temp path is kept in recordedFilePath, which the submit
				// upload reads.
				manager.onStop(fun(res: StopResult) {
					isRecording.value = false
					recordedFilePath.value = res.tempFilePath
				})
				// A recorder error only clears the recording flag and does not touch any earlier
				// path.
				manager.onError(fun(err) {
					console.error("录音错误", err)
					isRecording.value = false
				})
				recorderManager.value = manager
			}
			val startRecording = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					// Drops any earlier file, so a new attempt never submits an old recording.
					recordedFilePath.value = ""
					startRecordingAttempt(recorderManager, initRecorderManager, isRecording, showRecord, i18n, fun() {})
				})
			}
			val stopRecording = fun() {
				if (isRecording.value) {
					recorderManager.value?.stop()
				}
			}
			// Ends any countdown, makes the answer editable and starts the elapsed timer.
			// Audio-answer questions also begin recording at once.
			val startPrictice = fun() {
				isCountdownActive.value = false
				isPracticing.value = true
				isEditable.value = true
				startTimer()
				if (getCurrentQuestionType() == "Audio") {
					startRecording()
				}
			}
			// Published so that loadQuestionDetailBody can start practice through the box.
			handlePracticeButtonClick.element = startPrictice
			val startCountdown = fun(seconds: Number) {
				// Clears any earlier countdown so only one interval ticks. Example: with 3 seconds
				// the value shows 2, 1, 0, and at 0 the interval stops and practice starts. It
				// starts only if resetPractice has not cleared the active flag in the meantime.
				clearInterval(countdownId)
				isCountdownActive.value = true
				countdown.value = seconds
				countdownId = setInterval(fun() {
					countdown.value = countdown.value - 1
					if (countdown.value <= 0) {
						clearInterval(countdownId)
						if (isCountdownActive.value) {
							startPrictice()
						}
					}
				}, 1000)
			}
			// Callable wrappers over the companion helpers, bound to this page's refs. onPlayEnd
			// is passed as the players' end handler.
			val playFromStart = PlayFromStart(audioPlayerRef, isAudioPlaying)
			val stopPlay = StopPlayCallback(audioPlayerRef, isAudioPlaying)
			val onPlayEnd = OnPlayEnd(isPracticing, isCountdownActive, isAudioPlaying, videoContextRef, isNeedFooter, questionDetail as Ref<QuestionDetail>, startPrictice, startCountdown)
			val loadQuestionDetail = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					// Playback stops and the player list empties before the fetch. The next render
					// registers the new question's players through their ref callbacks.
					stopPlay()
					audioPlayerRef.value = UTSArray()
					resetPractice()
					answerSwitch.value = false
					loading.value = true
					// Between the two loading flags, the body fetches the detail into
					// questionDetail, can update the id, list and index refs, and measures the
					// header.
					loadQuestionDetailBody(questionId, questionList, currentQuestionIndex, from as Ref<String?>, taskId, preLoadQuestionId, loadError, questionDetail, materialOriginSwitch, questionTypeId as Ref<String?>, categoryId as Ref<String?>, isNeedFooter, isPracticing, handlePracticeButtonClick, goToNextQuestion, header, headerHeight)
					loading.value = false
					submitId.value = ""
					isSubmitSuccess.value = false
					// Both record lists refresh without being awaited, so the detail shows before
					// they arrive.
					loadMyPracticeRecordsFn()
					loadExcellentFn()
				})
			}
			val goToQuestion = fun(index: Number) {
				// An index outside the list returns without changing the current question.
				val item = questionList.value.getOrNull(index.toInt()) ?: return
				currentQuestionIndex.value = index
				questionId.value = item.id
				loadQuestionDetail()
			}
			val goToPreviousQuestion = fun() {
				if (currentQuestionIndex.value > 0) {
					goToQuestion(currentQuestionIndex.value - 1)
				}
			}
			val goToNext = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					// At the last question, the next page is fetched first. The second check then
					// moves only if the list grew. Example: with 10 questions at index 9, a fetch
					// that adds 10 more moves to index 10, and a fetch that adds none stays put.
					if (currentQuestionIndex.value >= questionList.value.length - 1) {
						loadMoreQuestions(isLoadingMore, hasMorePages, questionTypeId, currentPage, questionList)
					}
					if (currentQuestionIndex.value < questionList.value.length - 1) {
						goToQuestion(currentQuestionIndex.value + 1)
					}
				})
			}
			goToNextQuestion.element = fun() {
				goToNext()
			}
			// The upload closure sends the recorded file for this question and resolves to a
			// string that SubmitAnswerAction uses. The action also gets the timer, reset and
			// record loaders so it can finish the run after submitting.
			val submitAnswer = SubmitAnswerAction(questionDetail, getCurrentQuestionType, selectedAnswers, i18n, inputAnswer, isRecording, recordedFilePath, fun(): UTSPromise<String> {
				return wrapUTSPromise(suspend {
					await(uploadFileFunc(recordedFilePath, questionId))
				})
			}, stopTimer, isEditable, spentSeconds, from, clozeFillRef, showRecord, showAIScoreButton, submitId, isSubmitSuccess, ::resetPractice, loadMyPracticeRecordsFn)
			val handleSubmit = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					// Recording stops before the submit runs so the recorder can end its file
					// first.
					stopRecording()
					submitAnswer()
				})
			}
			val toAIScoreFn = fun(id: String, isGetData: Boolean, isGraded: String?): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					// A missing grading flag is sent as "0". The isNeedUpdateRecord flag is handed
					// over as well, and onPageShow acts on it.
					toAIScore(from, id, isGetData, isNeedUpdateRecord, isGraded ?: "0", isFromReviewList, i18n)
				})
			}
			val scoreClick = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					await(handleScoreClick(toAIScoreFn, submitId, isSubmitSuccess, ::resetPractice, loadMyPracticeRecordsFn))
				})
			}
			val deleteMyPractice = fun(id: String) {
				// Deletion runs only when the user confirms. handleDeleteMyPractice is given the
				// loader so it can refresh the user's list.
				uni_showModal(ShowModalOptions(title = "", content = _ctx.`$t`("index.practice.question_detail.detail.delete_answer_content"), success = fun(res: UniShowModalResult) {
					if (res.confirm) {
						wrapUTSPromise<Unit>(suspend {
							handleDeleteMyPractice(id, loadMyPracticeRecordsFn, i18n)
						})
					}
				}))
			}
			val richTextClick = fun(token: String) {
				wrapUTSPromise<Unit>(suspend {
					try {
						// Looks up the tapped token and fills the word, its translation and
						// pronunciations. On success it opens the translate panel through
						// showtranslate.
						handleRichTextClick(from, token, words, translateList, americanPronunciation, englishPronunciation, showtranslate)
					} catch (e: Throwable) {
						// An unknown word: the request layer has shown why.
						console.error("查词失败:", e)
						// The loading overlay is hidden here, so a failed look-up does not leave
						// it showing.
						hideLoading(null)
					}
				})
			}
			val addToWords = fun() {
				wrapUTSPromise<Unit>(suspend {
					// Loads the word books and opens the book chooser through the refs passed in.
					handleAddToWords(wordbookList, words, showtranslate, wordbookDialogVisible, checkvalue)
				})
			}
			val toggleWordbook = fun(favoriteId: String) {
				// Toggles membership. Example: with ["a"] chosen, tapping "a" gives [] and tapping
				// "b" gives ["a", "b"].
				val index = checkvalue.value.indexOf(favoriteId)
				if (index > -1) {
					checkvalue.value.splice(index, 1)
				} else {
					checkvalue.value.push(favoriteId)
				}
			}
			val confirmWords = fun() {
				wrapUTSPromise<Unit>(suspend {
					// Saves the word to the chosen books and closes the dialog through the flag
					// passed in.
					confirmAddWords(checkvalue, words, i18n, wordbookDialogVisible)
				})
			}
			val toggleOption = fun(key: String) {
				// Taps do nothing outside an editable practice run.
				if (!isEditable.value) {
					return
				}
				val type = questionDetail.value?.questionType ?: ""
				val index = selectedAnswers.value.indexOf(key)
				// These four types keep a single answer, so a tap replaces the selection: ["A"]
				// and then tapping B gives ["B"]. Every other type toggles, so ["A"] and B gives
				// ["A", "B"].
				if (_uA("SA_R", "MCS_L", "HCS", "SMW").includes(type)) {
					selectedAnswers.value = _uA(key)
				} else if (index > -1) {
					selectedAnswers.value.splice(index, 1)
				} else {
					selectedAnswers.value.push(key)
				}
			}
			val openQuestionList = fun() {
				// Hands the list page the current type, category, question and page so it can open
				// at the same place.
				uni_navigateTo(NavigateToOptions(url = "/pages/index/practice/questionList/questionList?questionTypeId=" + questionTypeId.value + "&categoryId=" + categoryId.value + "&questionId=" + questionId.value + "&currentPage=" + currentPage.value))
			}
			val onUpdateQuestionDetail = fun(data: UTSJSONObject) {
				// The list page may have loaded more pages, so the page number is taken from
				// practiceStore before the reload.
				currentPage.value = practiceStore.currentPage
				wrapUTSPromise<Unit>(suspend {
					reloadAfterSubmit(data, isRefreshLoading, questionId, questionList, questionTypeId, fun(): UTSPromise<Unit> {
						return wrapUTSPromise(suspend {
							getNewRecordData()
						})
					}, loadQuestionDetail)
				})
			}
			// The same function object is passed to off in onUnload; a different object would
			// leave the listener registered.
			uni__on("updateQuestionDetail", onUpdateQuestionDetail)
			onUnload(fun() {
				uni__off("updateQuestionDetail", onUpdateQuestionDetail)
				// Stops every interval, recording and player this page started, so none of them
				// outlives it.
				stopTimer()
				clearInterval(countdownId)
				stopRecording()
				stopPlay()
			})
			onPageShow(fun() {
				// The flag is set through toAIScore. On the next return to this page the user's
				// records reload once and the flag clears.
				if (isNeedUpdateRecord.value) {
					isNeedUpdateRecord.value = false
					loadMyPracticeRecordsFn()
				}
			})
			onLoad(fun(options: OnLoadOptions) {
				// Missing options become empty strings, and later branches test for "" rather than
				// null.
				questionId.value = options["questionId"] ?: ""
				questionTypeId.value = options["questionTypeId"] ?: ""
				categoryId.value = options["categoryId"] ?: ""
				from.value = options["from"] ?: ""
				taskId.value = options["taskId"] ?: ""
				userTakeId.value = options["userTakeId"] ?: ""
				isFromReviewList.value = options["isFrom"] ?: ""
				wrapUTSPromise<Unit>(suspend {
					// Training-camp pages get their list through the overload that also receives
					// loadQuestionDetail. Other pages need a question type id to load a list at
					// all.
					if (from.value == "trainingCamp") {
						loadQuestionList(from, questionTypeId, questionList, currentPage, currentQuestionIndex, hasMorePages, questionId, loadQuestionDetail)
					} else if (questionTypeId.value != "") {
						// A failed list load is only logged, and the fallback below still runs.
						try {
							loadQuestionList(questionTypeId, questionList, currentPage, currentQuestionIndex, hasMorePages, questionId)
						} catch (e: Throwable) {
							console.error("加载题目列表失败:", e)
						}
						// A list fetched from the server lands in the store only.
						if (questionList.value.length == 0) {
							questionList.value = await(getQuestionList(questionTypeId.value))
						}
						// With no question id passed, the question at the current index is opened.
						if (questionId.value == "" && questionList.value.length > 0) {
							questionId.value = questionList.value[currentQuestionIndex.value].id
						}
					}
					// Runs for every branch, including when there is no list.
					await(loadQuestionDetail())
				})
			})
			val answerText = fun(item: HistoryAnswer): String {
				return item.answers.join(" ")
			}
			val scoreText = fun(item: HistoryAnswer): String {
				// With no score dimensions, no score line is drawn. Example: two dimensions give
				// "Fluency 80  Grammar 75", with two spaces between entries.
				val dims = item.scoreDemension ?: return ""
				return dims.map(fun(d: scoreDemensionObj): String {
					return d.name + " " + d.score
				}).join("  ")
			}
			// Draws one past answer. An audio answer plays its first path through AudioLine, and
			// any other answer shows its answers joined by spaces. Review and delete are added
			// only when mine is true.
			val renderAnswer = fun(item: HistoryAnswer, mine: Boolean): Any? {
				val _component_AudioLine = resolveEasyComponent("AudioLine", GenComponentsAudioLineAudioLineClass)
				val _component_Review = resolveEasyComponent("Review", GenPagesIndexPracticeReviewClass)
				val isAudio = QuestionTypeUtils.isAudioAnswer(item.questionType)
				return _cE("view", _uM("key" to item.id, "class" to "answer-item"), _uA(
					_cE("text", _uM("class" to "answer-meta"), _tD(item.username ?: "") + " " + _tD(item.submitTime), 1),
					if (isAudio && item.answers.length > 0) _cV(_component_AudioLine, _uM("audioSrc" to practiceMediaUrl(item.answers[0])), null, 8, _uA("audioSrc")) else _cE("text", _uM("class" to "answer-text"), _tD(answerText(item)), 1),
					if (scoreText(item) != "") _cE("text", _uM("class" to "answer-score"), _tD(scoreText(item)), 1) else null,
					_cE("view", _uM("class" to "flex flex-row"), _uA(
						if (showAIScoreButton.value) _cE("text", _uM("class" to "action-btn", "onClick" to fun() {
							// The second argument is true only when the answer already has score
							// dimensions.
							toAIScoreFn(item.id, item.scoreDemension != null && item.scoreDemension!!.length > 0, item.isGraded)
						}), _tD(_ctx.`$t`("index.practice.question_detail.detail.ai_score")), 9, _uA("onClick")) else null,
						if (mine) _cV(_component_Review, _uM("userAnswerId" to item.id, "isBgColor" to false), null, 8, _uA("userAnswerId")) else null,
						if (mine) _cE("text", _uM("class" to "action-btn", "onClick" to fun() {
							deleteMyPractice(item.id)
						}), _tD(_ctx.`$t`("circle.user_page.delected")), 9, _uA("onClick")) else null
					))
				))
			}
			// Resolves the child components on every render and builds the navbar, then a loading
			// tip, an empty tip or the full question view.
			return fun(): Any? {
				val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
				val _component_MaterialAudioPlayer = resolveEasyComponent("MaterialAudioPlayer", GenComponentsMaterialAudioPlayerMaterialAudioPlayerClass)
				val _component_TextInputArea = resolveEasyComponent("TextInputArea", GenComponentsTextInputAreaTextInputAreaClass)
				val _component_ClozeFill = resolveEasyComponent("ClozeFill", GenComponentsClozeFillClozeFillClass)
				val _component_DragFilter = resolveEasyComponent("DragFilter", GenComponentsDragFilterDragFilterClass)
				val _component_QuestionListPage = resolveEasyComponent("QuestionListPage", GenPagesIndexPracticeQuestionDetailQuestionListPageClass)
				// The detail and answer type are read once per render, and every branch below uses
				// them.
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
							_cE("text", _uM("class" to "nav-title"), _tD(detail?.questionNumber ?: "") + " " + _tD(detail?.questionType ?: ""), 1)
						)
					}), "_" to 1)),
					if (loading.value) {
						_cE("text", _uM("class" to "tips"), _tD(_ctx.`$t`("index.practice.question_list.loading")), 1)
					} else if (detail == null) {
						_cE("text", _uM("class" to "tips"), _tD(_ctx.`$t`("index.practice.question_list.empty")), 1)
					} else {
						_cE("view", _uM("class" to "content"), _uA(
							_cE("view", _uM("ref" to header, "class" to "header"), _uA(
								_cE("text", _uM("class" to "title"), _tD(detail.title), 1),
								_cE("text", _uM("class" to "question"), _tD(detail.question), 1),
								_cE("text", _uM("class" to "meta"), _tD(_ctx.`$t`("index.practice.question_list.tags.practiced")) + " " + _tD(detail.exercisesNumber ?: 0) + " " + _tD(_ctx.`$t`("index.practice.question_list.tags.practiced_suffix")), 1)
							), 512),
							_cE(Fragment, null, RenderHelpers.renderList(detail.materials ?: UTSArray<Material>(), fun(m: Material, __key: Number, __index: Number, _cached: Any?): Any {
								// Each material renders by kind: mp3 as a player, img or image as
								// a picture, and anything else as cloze (for Choice material
								// questions) or as tappable words.
								return if (m.type == "mp3") {
									_cV(_component_MaterialAudioPlayer, _uM("key" to __key, "ref" to fun(el: Any?) {
										// The ref callback can run on every render. The indexOf
										// check keeps a player from being added twice.
										if (el is GenComponentsMaterialAudioPlayerMaterialAudioPlayer && audioPlayerRef.value.indexOf(el) < 0) {
											audioPlayerRef.value.push(el)
										}
									}, "src" to practiceMediaUrl(m.resource), "onOnPlayEnd" to onPlayEnd, "onStatusChange" to fun(playing: Boolean) {
										isAudioPlaying.value = playing
									}), null, 8, _uA("src"))
								} else if (m.type == "img" || m.type == "image") {
									_cE("image", _uM("key" to __key, "class" to "material-image", "src" to practiceMediaUrl(m.resource)), null, 8, _uA("src"))
								} else if (type == "Choice" && QuestionTypeUtils.isMaterialAnswer(detail.questionType)) {
									_cV(_component_ClozeFill, _uM("key" to __key, "ref" to fun(el: Any?) {
										if (el is GenComponentsClozeFillClozeFill) {
											// Only the latest ClozeFill instance is kept, as a
											// one-item array that SubmitAnswerAction receives.
											clozeFillRef.value = _uA(el)
										}
									}, "material" to m, "answerOptions" to (detail.answerOptions ?: UTSArray<AnswerOption>()), "answers" to (detail.answers ?: UTSArray<String>()), "childrenQuestionDetail" to (detail.childrenQuestionDetail ?: UTSArray<ChildrenQuestionDetail>()), "modelValue" to selectedAnswers.value, "onUpdate:modelValue" to fun(v: UTSArray<String>) {
										selectedAnswers.value = v
									}, "isEditable" to isEditable.value, "isPractice" to isPracticing.value, "questionType" to detail.questionType, "isShowCorrectAnswer" to answerSwitch.value, "keyboardHeight" to keyboardHeight.value), null, 8, _uA("modelValue", "isEditable", "isPractice", "isShowCorrectAnswer"))
								} else {
									_cE("view", _uM("key" to __key, "class" to "material-text"), _uA(
										_cE(Fragment, null, RenderHelpers.renderList(getMaterialTokens(m.resource), fun(token: String, __k: Number, __i: Number, _c: Any?): Any {
											// Break tokens draw a full-width spacer, and every
											// other token is a word that starts a look-up when
											// tapped.
											return if (token == materialBreakPlaceholder) _cE("view", _uM("key" to __k, "class" to "break")) else _cE("text", _uM("key" to __k, "class" to "word", "onClick" to fun() {
												richTextClick(token)
											}), _tD(token), 9, _uA("onClick"))
										}), 128)
									))
								}
							}), 128),
							if (audioPlayerRef.value.length > 0) _cE("view", _uM("class" to "flex flex-row"), _uA(
								_cE("text", _uM("class" to "action-btn", "onClick" to fun() {
									playFromStart()
								}), _tD(_ctx.`$t`("index.practice.question_detail.detail.play_from_start")), 9, _uA("onClick"))
							)) else null,
							if (showtranslate.value) _cE("view", _uM("class" to "translate"), _uA(
								_cE("text", _uM("class" to "word-title"), _tD(translateList.value.word), 1),
								_cE("text", null, _tD(translateList.value.translation ?: ""), 1),
								_cE("view", _uM("class" to "flex flex-row"), _uA(
									_cE("text", _uM("class" to "action-btn", "onClick" to addToWords), _tD(_ctx.`$t`("index.practice.question_detail.detail.add_words_prifex")), 9, _uA("onClick")),
									_cE("text", _uM("class" to "action-btn", "onClick" to fun() {
										showtranslate.value = false
									}), _tD(_ctx.`$t`("index.practice.question_detail.detail.collapse")), 9, _uA("onClick"))
								))
							)) else null,
							if (wordbookDialogVisible.value) _cE("view", _uM("class" to "translate"), _uA(
								_cE(Fragment, null, RenderHelpers.renderList(wordbookList.value, fun(book: WordbookList, __k: Number, __i: Number, _c: Any?): Any {
									return _cE("text", _uM("key" to book.favoriteId, "class" to "option", "onClick" to fun() {
										toggleWordbook(book.favoriteId)
									}), (if (checkvalue.value.includes(book.favoriteId)) "[x] " else "[ ] ") + _tD(book.favoriteName), 9, _uA("onClick"))
								}), 128),
								_cE("view", _uM("class" to "flex flex-row"), _uA(
									_cE("text", _uM("class" to "action-btn", "onClick" to confirmWords), _tD(_ctx.`$t`("index.practice.question_detail.detail.btn.confirm")), 9, _uA("onClick")),
									_cE("text", _uM("class" to "action-btn", "onClick" to fun() {
										wordbookDialogVisible.value = false
										checkvalue.value = UTSArray()
									}), _tD(_ctx.`$t`("common.cancel")), 9, _uA("onClick"))
								))
							)) else null,
							if (type == "Choice" && !QuestionTypeUtils.isMaterialAnswer(detail.questionType)) _cE("view", null, _uA(
								_cE(Fragment, null, RenderHelpers.renderList(detail.answerOptions ?: UTSArray<AnswerOption>(), fun(o: AnswerOption, __k: Number, __i: Number, _c: Any?): Any {
									// The check mark shows only while the answer display is on and
									// the key is among the correct answers.
									val correct = answerSwitch.value && (detail.answers?.includes(o.key) ?: false)
									return _cE("text", _uM("key" to o.key, "class" to "option", "onClick" to fun() {
										toggleOption(o.key)
									}), (if (selectedAnswers.value.includes(o.key)) "(*) " else "( ) ") + _tD(o.key) + ". " + _tD(o.label ?: "") + (if (correct) "  ✓" else ""), 9, _uA("onClick"))
								}), 128)
							)) else null,
							if (type == "Sort") _cV(_component_DragFilter, _uM("answerOptions" to (detail.answerOptions ?: UTSArray<AnswerOption>()), "modelValue" to selectedAnswers.value, "onUpdate:modelValue" to fun(v: UTSArray<String>) {
								selectedAnswers.value = v
							}, "isEditable" to isEditable.value, "questionType" to detail.questionType), null, 8, _uA("modelValue", "isEditable")) else null,
							if (type == "Text" && isPracticing.value) _cV(_component_TextInputArea, _uM("modelValue" to inputAnswer.value, "onUpdate:modelValue" to fun(v: String) {
								inputAnswer.value = v
							}, "keyboardHeight" to keyboardHeight.value, "onUpdate:keyboardHeight" to fun(v: Number) {
								keyboardHeight.value = v
							}, "foucus" to false, "safeAreaInsetsBottom" to 0), null, 8, _uA("modelValue")) else null,
							if (answerSwitch.value && detail.answers != null && type != "Choice") _cE("text", _uM("class" to "answer-text"), _tD(detail.answers!!.join(" ")), 1) else null,
							if (isCountdownActive.value) _cE("text", _uM("class" to "tips"), _tD(countdown.value) + "s", 1) else null,
							if (isRecording.value) _cE("text", _uM("class" to "tips"), _tD(_ctx.`$t`("assistant.chatInput.recording")) + " " + _tD(spentSeconds.value) + "s", 1) else null,
							if (isNeedFooter.value) _cE("view", _uM("class" to "footer flex flex-row"), _uA(
								_cE("text", _uM("class" to "action-btn", "onClick" to goToPreviousQuestion), _tD(_ctx.`$t`("index.practice.question_detail.detail.prev")), 9, _uA("onClick")),
								_cE("text", _uM("class" to "action-btn", "onClick" to openQuestionList), _tD(_ctx.`$t`("index.practice.question_list.title")), 9, _uA("onClick")),
								_cE("text", _uM("class" to "action-btn", "onClick" to fun() {
									answerSwitchChange(!answerSwitch.value)
								}), _tD(_ctx.`$t`("index.practice.question_detail.detail.answer")), 9, _uA("onClick")),
								if (!isPracticing.value) {
									_cE("text", _uM("class" to "action-btn primary", "onClick" to startPrictice), _tD(_ctx.`$t`("index.practice.question_detail.detail.start")), 9, _uA("onClick"))
								} else {
									_cE(Fragment, null, _uA(
										if (isRecording.value) _cE("text", _uM("class" to "action-btn", "onClick" to stopRecording), _tD(_ctx.`$t`("index.practice.question_detail.detail.stop_record")), 9, _uA("onClick")) else null,
										_cE("text", _uM("class" to "action-btn primary", "onClick" to handleSubmit), _tD(_ctx.`$t`("index.practice.question_detail.detail.submit")), 9, _uA("onClick")),
										_cE("text", _uM("class" to "action-btn", "onClick" to fun() {
											resetPractice()
										}), _tD(_ctx.`$t`("common.cancel")), 9, _uA("onClick"))
									), 64)
								},
								_cE("text", _uM("class" to "action-btn", "onClick" to goToNextQuestion.element), _tD(_ctx.`$t`("index.practice.question_detail.detail.next")), 9, _uA("onClick"))
							)) else null,
							if (isSubmitSuccess.value && showAIScoreButton.value) _cE("text", _uM("class" to "action-btn primary", "onClick" to scoreClick), _tD(_ctx.`$t`("index.practice.question_detail.detail.ai_score")), 9, _uA("onClick")) else null,
							_cE("view", _uM("class" to "tabs flex flex-row"), _uA(
								_cE("text", _uM("class" to "tab", "onClick" to fun() {
									activeTab.value = "mine"
								}), _tD(_ctx.`$t`("index.practice.question_detail.detail.mine")) + " (" + _tD(myPracticeTotal.value) + ")", 9, _uA("onClick")),
								_cE("text", _uM("class" to "tab", "onClick" to fun() {
									activeTab.value = "excellent"
								}), _tD(_ctx.`$t`("index.practice.question_detail.detail.excellent")) + " (" + _tD(excellentPracticeTotal.value) + ")", 9, _uA("onClick")),
								_cE("text", _uM("class" to "tab", "onClick" to fun() {
									activeTab.value = "posts"
								}), _tD(_ctx.`$t`("index.practice.question_detail.detail.discussion")), 9, _uA("onClick"))
							)),
							if (activeTab.value == "mine") _cE(Fragment, null, RenderHelpers.renderList(myPracticeList.value, fun(item: HistoryAnswer, __k: Number, __i: Number, _c: Any?): Any {
								return renderAnswer(item, true)!!
							}), 128) else if (activeTab.value == "excellent") _cE(Fragment, null, RenderHelpers.renderList(excellentPracticeList.value, fun(item: HistoryAnswer, __k: Number, __i: Number, _c: Any?): Any {
								return renderAnswer(item, false)!!
							}), 128) else _cV(_component_QuestionListPage, _uM("questionId" to detail.id, "questionTypeId" to (detail.questionTypeId ?: questionTypeId.value)), null, 8, _uA("questionId", "questionTypeId"))
						))
					}
				), 64)
			}
		}
		/**
		 * Normalized once, on first use, from the single style table.
		 */
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				return _uM("content" to _pS(_uM("paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16)), "title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333")), "question" to _pS(_uM("fontSize" to 14, "color" to "#666666", "marginTop" to 6)), "meta" to _pS(_uM("fontSize" to 12, "color" to "#999999", "marginTop" to 4)), "material-text" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "marginTop" to 12)), "word" to _pS(_uM("fontSize" to 15, "marginRight" to 4, "color" to "#333333")), "break" to _pS(_uM("width" to "100%", "height" to 8)), "material-image" to _pS(_uM("width" to "100%", "height" to 200)), "option" to _pS(_uM("fontSize" to 14, "paddingTop" to 8, "paddingBottom" to 8)), "translate" to _pS(_uM("backgroundColor" to "#f5f7fa", "paddingTop" to 8, "paddingRight" to 12, "paddingBottom" to 8, "paddingLeft" to 12, "marginTop" to 8)), "action-btn" to _pS(_uM("color" to "#0076ff", "fontSize" to 13, "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8)), "primary" to _pS(_uM("fontWeight" to "bold")), "footer" to _pS(_uM("marginTop" to 12, "justifyContent" to "space-between")), "tabs" to _pS(_uM("marginTop" to 16)), "tab" to _pS(_uM("fontSize" to 14, "marginRight" to 16)), "answer-item" to _pS(_uM("paddingTop" to 8, "paddingBottom" to 8, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#eeeeee")), "answer-meta" to _pS(_uM("fontSize" to 12, "color" to "#999999")), "answer-text" to _pS(_uM("fontSize" to 14, "color" to "#333333")), "answer-score" to _pS(_uM("fontSize" to 13, "color" to "#ff6a00")), "tips" to _pS(_uM("fontSize" to 14, "color" to "#999999", "textAlign" to "center", "marginTop" to 12)), "nav-btn" to _pS(_uM("fontSize" to 14, "marginLeft" to 12)), "nav-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold")))
			}
	}
}
