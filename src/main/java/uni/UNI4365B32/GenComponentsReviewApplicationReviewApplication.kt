/*
 * Records up to three mono wav clips through a recorder manager that is created on first use, and
 * counts each clip's seconds with a one-second interval. When the recorder stops, it passes its
 * temporary file path, together with the refs, the reactive file list and the limit, to
 * handleRecordComplete. Submitting passes the text, the files, the plain list and the instance to
 * handleSubmitReview inside a promise. The manager and the interval id are shared by startRecord,
 * stopRecord, the stop and error callbacks and unmount, and each of those paths clears the
 * interval.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.mamoRecordAudio.RecorderError
import uts.sdk.modules.mamoRecordAudio.RecorderManager
import uts.sdk.modules.mamoRecordAudio.StartOptions
import uts.sdk.modules.mamoRecordAudio.StopResult
import uts.sdk.modules.mamoRecordAudio.createRecorderManager

val GenComponentsReviewApplicationReviewApplicationClass = CreateVueComponent(GenComponentsReviewApplicationReviewApplication::class.java)

/**
 * A teacher's review of the answer in reviewStore.reviewDetail: a comment and up to three voice
 * recordings, posted as the review. Emits submitSuccess with the new post.
 */
open class GenComponentsReviewApplicationReviewApplication : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	companion object {
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM("submitSuccess" to null)
		var props: Map<String, Map<String, Any?>> = _uM()
		var propsNeedCastKeys: UTSArray<String> = _uA()
		var components: Map<String, CreateVueComponent> = _uM()
		var setup = fun(__props: GenComponentsReviewApplicationReviewApplication): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenComponentsReviewApplicationReviewApplication
			val _cache = __ins.renderCache
			// i18n is dereferenced with `!!` for every toast, so the component expects an i18n
			// instance to be present.
			val i18n = _ctx.`$i18n`
			val reviewDescription = ref("")
			val isSubmitting = ref(false)
			val recordedFiles = reactive(UTSArray<RecordedAudioFile>())
			// A plain array, not reactive; it is only passed on to handleSubmitReview.
			val list = UTSArray<UTSJSONObject>()
			val recordedFilePath = ref("")
			val showRecord = ref(false)
			val isRecording = ref(false)
			// startRecord checks this limit, and the button shows it as the current count over the
			// limit, for example (2/3).
			val maxRecordCount = ref<Number>(3)
			val recordSeconds = ref<Number>(0)
			val recorderManager = ref<RecorderManager?>(null)
			// 0 means no interval is running. stopRecordTimer relies on this to skip clearing and
			// to reset the value afterwards.
			var recordTimer: Number = 0
			val stopRecordTimer = fun() {
				if (recordTimer != 0) {
					clearInterval(recordTimer)
					recordTimer = 0
				}
			}
			// Creates the manager only once and registers its stop and error callbacks only at
			// that creation, so later recordings reuse the same handlers.
			val initRecorder = fun() {
				if (recorderManager.value != null) {
					return
				}
				val manager = createRecorderManager()
				// Resets the recording flag and the counter before handing the temporary file path
				// over.
				manager.onStop(fun(res: StopResult) {
					isRecording.value = false
					stopRecordTimer()
					recordedFilePath.value = res.tempFilePath
					handleRecordComplete(recordedFilePath, showRecord, recordedFiles, maxRecordCount, i18n, recordSeconds, stopRecordTimer)
				})
				// On failure the panel and counter are reset and a translated toast is shown. This
				// path does not touch recordedFiles.
				manager.onError(fun(err: RecorderError) {
					console.error("录音错误", err)
					isRecording.value = false
					showRecord.value = false
					stopRecordTimer()
					showToast(ShowToastOptions(title = i18n!!.global.t("reviewApplication.recording_failed", null, null), icon = "none"))
				})
				recorderManager.value = manager
			}
			val startRecord = fun() {
				// Checked before any recorder work. With three clips already recorded, a fourth
				// tap only shows the limit toast.
				if (recordedFiles.length >= maxRecordCount.value) {
					showToast(ShowToastOptions(title = i18n!!.global.t("reviewApplication.max_recordings", null, null), icon = "none"))
					return
				}
				// Must come before start, because start reaches the manager through
				// recorderManager.value with `!!`.
				initRecorder()
				try {
					// State is set before start so the recording UI appears at once. If start
					// throws, the catch block turns isRecording and showRecord back off.
					recordedFilePath.value = ""
					recordSeconds.value = 0
					isRecording.value = true
					showRecord.value = true
					// Records mono audio at 16000 Hz as wav at 96000 bits per second, with a
					// duration of 120000 ms (two minutes).
					recorderManager.value!!.start(StartOptions(duration = 120000, sampleRate = 16000, numberOfChannels = 1, encodeBitRate = 96000, format = "wav"))
					// Started only after start returns. Its id is stored so that the stop
					// callback, the error callback and unmount can clear it.
					recordTimer = setInterval(fun() {
						recordSeconds.value = recordSeconds.value + 1
					}, 1000)
				} catch (e: Throwable) {
					isRecording.value = false
					showRecord.value = false
					showToast(ShowToastOptions(title = i18n!!.global.t("reviewApplication.recording_start_failed", null, null), icon = "none"))
				}
			}
			// Only asks the recorder to stop. The state changes happen later, in the onStop
			// callback.
			val stopRecord = fun() {
				if (isRecording.value) {
					recorderManager.value?.stop()
				}
			}
			// Removes one entry at the index from the reactive list, so the rows render again
			// without it.
			val removeRecord = fun(index: Number) {
				recordedFiles.splice(index, 1)
			}
			// The returned promise is neither stored nor awaited here.
			val submit = fun() {
				wrapUTSPromise<Unit>(suspend {
					handleSubmitReview(reviewDescription, i18n, isSubmitting, recordedFiles, list, recordedFilePath, __ins)
				})
			}
			// Clears the counter and stops a recording that is still running when the component
			// goes away.
			onUnmounted(fun() {
				stopRecordTimer()
				if (isRecording.value) {
					recorderManager.value?.stop()
				}
			})
			return fun(): Any? {
				return _cE("view", _uM("class" to "review-app"), _uA(
					_cE("text", _uM("class" to "review-title"), _tD(_ctx.`$t`("me.practiceReview.reviewDetail")), 1),
					_cE("textarea", _uM("modelValue" to reviewDescription.value, "onInput" to fun(event: UniInputEvent) {
						// Writes each input back by hand, which gives the textarea a two-way
						// binding to reviewDescription.
						reviewDescription.value = event.detail.value
					}, "class" to "review-input", "placeholder" to _ctx.`$t`("reviewApplication.enter_content")), null, 40, _uA("modelValue", "onInput", "placeholder")),
					_cE(Fragment, null, RenderHelpers.renderList(recordedFiles, fun(file: RecordedAudioFile, __key: Number, __index: Number, _cached: Any?): Any {
						// Rows are keyed by file.id, while the delete button removes by render
						// index.
						return _cE("view", _uM("key" to file.id, "class" to "review-row"), _uA(
							_cE("text", _uM("class" to "review-rec"), "♪ " + _tD(file.duration) + "s", 1),
							_cE("text", _uM("class" to "review-btn", "onClick" to fun() {
								removeRecord(__index)
							}), _tD(_ctx.`$t`("circle.user_page.delected")), 9, _uA("onClick"))
						))
					}), 128),
					if (isRecording.value) {
						// While recording, the button stops the recording, and its label shows the
						// elapsed seconds from recordSeconds.
						_cE("text", _uM("class" to "review-btn", "onClick" to stopRecord), _tD(_ctx.`$t`("assistant.chatInput.recording")) + " " + _tD(recordSeconds.value) + "s", 9, _uA("onClick"))
					} else {
						_cE("text", _uM("class" to "review-btn", "onClick" to startRecord), _tD(_ctx.`$t`("assistant.chatInput.clickToRecord")) + " (" + _tD(recordedFiles.length) + "/" + _tD(maxRecordCount.value) + ")", 9, _uA("onClick"))
					},
					_cE("text", _uM("class" to "review-btn primary", "onClick" to submit), _tD(_ctx.`$t`("circle.reportTypes.submit")), 9, _uA("onClick"))
				))
			}
		}
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				// Rows lay out the clip label and its delete button at opposite ends, and the
				// submit button adds bold to the shared button style.
				return _uM("review-app" to _pS(_uM("paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16)), "review-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "marginBottom" to 8)), "review-input" to _pS(_uM("width" to "100%", "minHeight" to 100, "fontSize" to 14)), "review-row" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "paddingTop" to 4, "paddingBottom" to 4)), "review-rec" to _pS(_uM("fontSize" to 13, "color" to "#333333")), "review-btn" to _pS(_uM("color" to "#0076ff", "fontSize" to 14, "paddingTop" to 6, "paddingBottom" to 6)), "primary" to _pS(_uM("fontWeight" to "bold")))
			}
	}
}
