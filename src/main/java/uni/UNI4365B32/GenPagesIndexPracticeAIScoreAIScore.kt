/*
 * Shows the AI score of one answer, taken from scoreStore.result, with its dimensions and the
 * answer itself. Rescoring calls getScoreData and then reads the refreshed scoreStore.result.
 * Accuracy feedback goes through onSubmit, and a posted review is fetched by loadPostDetail into
 * postDetail. All page state sits in refs created once in setup, and the returned render function
 * runs again whenever one of them changes. onLoad reads id, isGraded and isFrom from the page
 * options, so anything that compares against id (canReview, the review auto-load) needs onLoad to
 * have run first.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The AI score of one answer (loaded into scoreStore before the page opens): its dimensions and
 * the answer, a new scoring on request, feedback on the score's accuracy, and the teacher's
 * review: written here by a teacher opening it from the review list, shown once posted.
 */
open class GenPagesIndexPracticeAIScoreAIScore : io.dcloud.uniapp.framework.Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
	companion object {
		var setup = fun(__props: GenPagesIndexPracticeAIScoreAIScore): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesIndexPracticeAIScoreAIScore
			val _cache = __ins.renderCache
			val i18n = _ctx.`$i18n`
			val id = ref("")
			val isGraded = ref("")
			val isFrom = ref("")
			// The ref starts from the store so the first render, before onLoad, already has a
			// score to show. onLoad reads the store again.
			val aiScoreData = ref<AIScoreParseResult?>(scoreStore.result)
			val getdataLoading = ref(false)
			val postDetail = ref<PostDetailItem?>(null)
			val lastSubmitTime = ref<Number>(0)
			val feedbackSubmitLoading = ref(false)
			val rescoreLoading = ref(false)
			// loadPostDetail gets the score, loading flag and post refs. This wrapper is the
			// callback that handleSubmitSuccess receives in both places where a review post
			// becomes known.
			val getPostDetail = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					loadPostDetail(aiScoreData, getdataLoading, postDetail)
				})
			}
			// The score's post list holds the reviews posted for this answer.
			val ensurePostIds = fun() {
				// Creates an empty list only when a score is loaded and has none, and leaves an
				// existing list as it is. Both callers run it just before handleSubmitSuccess.
				if (aiScoreData.value != null && aiScoreData.value!!.postIds == null) {
					aiScoreData.value!!.postIds = UTSArray()
				}
			}
			val onReviewSubmitted = fun(res: Any?) {
				// The review component may report a JSON object carrying an "id" field or a bare
				// string. Any other value gives a null postId.
				val postId = if (res is UTSJSONObject) res.getString("id") else res as? String
				ensurePostIds()
				wrapUTSPromise<Unit>(suspend {
					handleSubmitSuccess(postId, aiScoreData, getPostDetail)
				})
			}
			// Scores the answer again and shows the new result.
			val rescore = fun() {
				// Ignores taps while a rescore is still running. The flag is cleared in finally,
				// so a failed rescore does not lock the button.
				if (rescoreLoading.value) {
					return
				}
				rescoreLoading.value = true
				wrapUTSPromise<Unit>(suspend {
					try {
						// The post list is taken before rescoring because scoreStore.result is
						// replaced by the new result. For example, an old list ["p1"] is copied
						// onto the new result; when the old list was null, the new result keeps
						// its own.
						val postIds = aiScoreData.value?.postIds
						await(getScoreData(id.value, false))
						aiScoreData.value = scoreStore.result
						if (aiScoreData.value != null && postIds != null) {
							aiScoreData.value!!.postIds = postIds
						}
					} catch (e: Throwable) {
						console.error("重新评分失败:", e)
						// Any failure, whether from the request or from reading the store, ends in
						// this toast, and the old score stays on screen.
						showToast(ShowToastOptions(title = i18n!!.global.t("index.practice.question_detail.detail.as_scoring_error", null, null), icon = "none"))
					} finally {
						rescoreLoading.value = false
					}
				})
			}
			// The translated label of the tapped button is itself the feedback text.
			// lastSubmitTime and feedbackSubmitLoading are shared by every call, so onSubmit can
			// see earlier submissions.
			val evaluate = fun(text: String) {
				wrapUTSPromise<Unit>(suspend {
					onSubmit(lastSubmitTime, i18n, feedbackSubmitLoading, id, text)
				})
			}
			// All conditions must hold: the page was opened from the review list, getUserRole() is
			// true, the stored review is for this answer, and its commentStatus is not "2". The
			// render adds one more condition: that no post is loaded yet.
			val canReview = fun(): Boolean {
				val detail = reviewStore.reviewDetail
				return isFrom.value == "reviewList" && getUserRole() && detail != null && detail.userTakeAnswerId == id.value && detail.commentStatus != "2"
			}
			onLoad(fun(options: OnLoadOptions) {
				// Missing options become "" rather than null, so the id comparisons below fail
				// instead of matching a null.
				id.value = options["id"] ?: ""
				isGraded.value = options["isGraded"] ?: ""
				isFrom.value = options["isFrom"] ?: ""
				aiScoreData.value = scoreStore.result
				val detail = reviewStore.reviewDetail
				// When the stored review already has a non-empty postId for this very answer, the
				// posted review is fetched at once rather than waiting for a submission.
				if (isFrom.value == "reviewList" && detail != null && detail.userTakeAnswerId == id.value && (detail.postId ?: "") != "") {
					ensurePostIds()
					wrapUTSPromise<Unit>(suspend {
						handleSubmitSuccess(detail.postId, aiScoreData, getPostDetail)
					})
				}
			})
			// The score and post are read into locals once per render. Without a score, the error
			// tip replaces the whole content.
			return fun(): Any? {
				val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
				val _component_ReviewApplication = resolveEasyComponent("ReviewApplication", GenComponentsReviewApplicationReviewApplicationClass)
				val _component_AudioLine = resolveEasyComponent("AudioLine", GenComponentsAudioLineAudioLineClass)
				val data = aiScoreData.value
				val post = postDetail.value
				return _cE(Fragment, null, _uA(
					_cV(_component_x_navbar, _uM("showNavBack" to false), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
						return _uA(
							_cE("text", _uM("class" to "nav-btn", "onClick" to fun() {
								uni_navigateBack(null)
							}), _tD(_ctx.`$t`("common.back")), 9, _uA("onClick"))
						)
					}), "title" to withSlotCtx(fun(): UTSArray<Any> {
						return _uA(
							_cE("text", _uM("class" to "nav-title"), _tD(_ctx.`$t`("index.practice.question_detail.detail.ai_score")), 1)
						)
					}), "_" to 1)),
					if (data == null) {
						_cE("text", _uM("class" to "tips"), _tD(_ctx.`$t`("index.practice.question_detail.detail.as_scoring_error")), 1)
					} else {
						// For audio answer types with at least one entry, only the first entry of
						// answerContent is played. Every other answer is shown as its entries
						// joined by spaces.
						_cE("view", _uM("class" to "content"), _uA(
							_cE("text", _uM("class" to "type"), _tD(data.typeName ?: ""), 1),
							_cE(Fragment, null, RenderHelpers.renderList(data.scoreDemension, fun(d: scoreDemensionObj, __key: Number, __index: Number, _cached: Any?): Any {
								// Each dimension row shows its name and score; __key comes from
								// renderList.
								return _cE("view", _uM("key" to __key, "class" to "dim"), _uA(
									_cE("text", _uM("class" to "dim-name"), _tD(d.name), 1),
									_cE("text", _uM("class" to "dim-score"), _tD(d.score), 1)
								))
							}), 128),
							if (QuestionTypeUtils.isAudioAnswer(data.typeName) && data.answerContent.length > 0) _cV(_component_AudioLine, _uM("audioSrc" to practiceMediaUrl(data.answerContent[0])), null, 8, _uA("audioSrc")) else _cE("text", _uM("class" to "answer"), _tD(data.answerContent.join(" ")), 1),
							_cE("text", _uM("class" to "action-btn", "onClick" to rescore), _tD(_ctx.`$t`("index.practice.question_detail.detail.rescore")), 9, _uA("onClick")),
							_cE("view", _uM("class" to "row"), _uA(
								_cE("text", _uM("class" to "action-btn", "onClick" to fun() {
									evaluate(_ctx.`$t`("index.practice.ai_scroe.accuracy_evaluation.accurate"))
								}), _tD(_ctx.`$t`("index.practice.ai_scroe.accuracy_evaluation.accurate")), 9, _uA("onClick")),
								_cE("text", _uM("class" to "action-btn", "onClick" to fun() {
									evaluate(_ctx.`$t`("index.practice.ai_scroe.accuracy_evaluation.inaccurate"))
								}), _tD(_ctx.`$t`("index.practice.ai_scroe.accuracy_evaluation.inaccurate")), 9, _uA("onClick"))
							)),
							if (post != null) _cE("view", _uM("class" to "review"), _uA(
								_cE("text", _uM("class" to "review-title"), _tD(_ctx.`$t`("me.practiceReview.reviewDetail")) + " · " + _tD(post.displayName ?: ""), 1),
								_cE("text", _uM("class" to "answer"), _tD(post.content), 1),
								_cE(Fragment, null, RenderHelpers.renderList(post.audios ?: UTSArray<String>(), fun(a: String, __key: Number, __index: Number, _cached: Any?): Any {
									// Each audio path is also the row key, so two identical paths
									// would share one key.
									return _cV(_component_AudioLine, _uM("key" to a, "audioSrc" to practiceMediaUrl(a)), null, 8, _uA("audioSrc"))
								}), 128)
							)) else null,
							if (post == null && canReview()) _cV(_component_ReviewApplication, _uM("onSubmitSuccess" to onReviewSubmitted)) else null
						))
					}
				), 64)
			}
		}
		/**
		 * The style sheet is normalised by _nCS once, on first use, from styles0.
		 */
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		/**
		 * This getter builds a new map on every read; styles caches the normalised result.
		 */
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				return _uM("content" to _pS(_uM("paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16)), "type" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold")), "dim" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "paddingTop" to 6, "paddingBottom" to 6)), "dim-name" to _pS(_uM("fontSize" to 14, "color" to "#333333")), "dim-score" to _pS(_uM("fontSize" to 14, "color" to "#ff6a00")), "answer" to _pS(_uM("fontSize" to 14, "color" to "#666666", "marginTop" to 8)), "row" to _pS(_uM("flexDirection" to "row")), "action-btn" to _pS(_uM("color" to "#0076ff", "fontSize" to 13, "paddingTop" to 6, "paddingRight" to 8, "paddingBottom" to 6)), "review" to _pS(_uM("marginTop" to 16, "backgroundColor" to "#f5f7fa", "paddingTop" to 8, "paddingRight" to 12, "paddingBottom" to 8, "paddingLeft" to 12)), "review-title" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold")), "tips" to _pS(_uM("fontSize" to 14, "color" to "#999999", "textAlign" to "center", "marginTop" to 12)), "nav-btn" to _pS(_uM("fontSize" to 14, "marginLeft" to 12)), "nav-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold")))
			}
	}
}
