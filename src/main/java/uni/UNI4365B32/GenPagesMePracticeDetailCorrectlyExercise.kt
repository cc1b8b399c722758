/*
 * Shows one reviewed answer in two stages. First, onLoad takes the record from
 * reviewStore.reviewDetail without fetching it. Then loadReply fetches the reply post by the
 * record's postId into postDetail. The render shows the title and type, the review state and the
 * score for each dimension, and then either the reply or the answer's own content. While no reply
 * exists, the record is not marked reviewed and getUserRole() is true, a ReviewApplication form is
 * offered. Its submit event feeds onReviewSubmitted, which marks the record reviewed and loads the
 * new post.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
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
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise

/**
 * A review of the user's answer (the record in reviewStore.reviewDetail, opened from the review
 * list): its request and state, the teacher's reply once posted (a teacher writes it here),
 * links to the question and to the answer's AI score.
 */
open class GenPagesMePracticeDetailCorrectlyExercise : io.dcloud.uniapp.framework.Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
	companion object {
		var setup = fun(__props: GenPagesMePracticeDetailCorrectlyExercise): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesMePracticeDetailCorrectlyExercise
			val _cache = __ins.renderCache
			val i18n = _ctx.`$i18n`
			// Set only in onLoad and only from the review store; while it is null the render shows
			// the empty tip.
			val record = ref<PracticeRecord?>(null)
			val postDetail = ref<PostDetailItem?>(null)
			// Fetches the reply post. A null answer leaves any earlier reply in place, and a
			// failure is only logged.
			val loadReply = fun(postId: String) {
				wrapUTSPromise<Unit>(suspend {
					try {
						val res = await(postApi.reqGetPostDetail(postId))
						if (res != null) {
							// The response is turned into a PostDetailItem by a JSON round trip.
							postDetail.value = JSON.parse<PostDetailItem>(JSON.stringify(res))
						}
					} catch (e: Throwable) {
						console.error("获取点评详情失败:", e)
					}
				})
			}
			val openQuestion = fun() {
				val item = record.value ?: return
				// The URL carries the question id, the answer's userTakeAnswerId and the review
				// source flags. Nothing opens while no record is loaded.
				uni_navigateTo(NavigateToOptions(url = "/pages/index/practice/questionDetail/questionDetail?questionId=" + item.questionId + "&fromSearch=1&from=review&userTakeId=" + item.userTakeAnswerId + "&isFrom=reviewList"))
			}
			val openScore = fun() {
				val item = record.value ?: return
				wrapUTSPromise<Unit>(suspend {
					// goToReviewDetail receives the whole record and i18n.
					goToReviewDetail(item, i18n)
				})
			}
			// A teacher's review was posted: its post is the reply.
			val onReviewSubmitted = fun(res: Any?) {
				// The submit event may carry a JSON object with an id, or the id as a bare string.
				// Any other value gives null and is ignored, as is an empty id.
				val postId = if (res is UTSJSONObject) res.getString("id") else res as? String
				if (postId != null && postId != "") {
					// The record is changed in place. The render reads status "2" as reviewed, and
					// that, together with the loaded post, hides the review form.
					record.value?.commentStatus = "2"
					record.value?.postId = postId
					loadReply(postId)
				}
			}
			onLoad(fun(options: OnLoadOptions) {
				val detail = reviewStore.reviewDetail
				// Without an id option, any stored record is accepted; with one, it must equal the
				// stored record's id. For example, id 5 against a stored record with id 7 leaves
				// record null and shows the empty tip.
				if (detail != null && detail.id == (options["id"] ?: detail.id)) {
					record.value = detail
					// A record without a postId has no reply yet, so nothing is fetched.
					val postId = detail.postId ?: ""
					if (postId != "") {
						loadReply(postId)
					}
				}
			})
			return fun(): Any? {
				val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
				val _component_AudioLine = resolveEasyComponent("AudioLine", GenComponentsAudioLineAudioLineClass)
				val _component_ReviewApplication = resolveEasyComponent("ReviewApplication", GenComponentsReviewApplicationReviewApplicationClass)
				// Both refs are read once per render, so every branch below sees the same pair.
				val item = record.value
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
							_cE("text", _uM("class" to "nav-title"), _tD(_ctx.`$t`("me.practiceReview.reviewDetail")), 1)
						)
					}), "_" to 1)),
					if (item == null) {
						_cE("text", _uM("class" to "tips"), _tD(_ctx.`$t`("index.practice.question_list.empty")), 1)
					} else {
						_cE("view", _uM("class" to "content"), _uA(
							_cE("text", _uM("class" to "title"), _tD(item.title) + " (" + _tD(item.questionType) + ")", 1),
							_cE("text", _uM("class" to "status"), _tD(if (item.commentStatus == "2") _ctx.`$t`("me.practiceReview.reviewed") else _ctx.`$t`("me.practiceReview.unReview")), 1),
							_cE(Fragment, null, RenderHelpers.renderList(item.scoreDemension, fun(d: ScoreDimension, __key: Number, __index: Number, _cached: Any?): Any {
								// Dimension rows are keyed by their position in scoreDemension.
								return _cE("text", _uM("key" to __key, "class" to "dim"), _tD(d.name) + " " + _tD(d.score), 1)
							}), 128),
							if (post != null) _cE("view", _uM("class" to "reply"), _uA(
								_cE("text", _uM("class" to "reply-author"), _tD(post.displayName ?: "") + " " + _tD(item.markTime ?: ""), 1),
								_cE("text", _uM("class" to "reply-text"), _tD(post.content), 1),
								_cE(Fragment, null, RenderHelpers.renderList(post.audios ?: UTSArray<String>(), fun(a: String, __key: Number, __index: Number, _cached: Any?): Any {
									// Each audio path is turned into a playable URL by
									// practiceMediaUrl.
									return _cV(_component_AudioLine, _uM("key" to a, "audioSrc" to practiceMediaUrl(a)), null, 8, _uA("audioSrc"))
								}), 128)
							)) else _cE("text", _uM("class" to "reply-text"), _tD(item.content ?: ""), 1),
							if (post == null && item.commentStatus != "2" && getUserRole()) _cV(_component_ReviewApplication, _uM("onSubmitSuccess" to onReviewSubmitted)) else null,
							_cE("view", _uM("class" to "row"), _uA(
								_cE("text", _uM("class" to "action-btn", "onClick" to openQuestion), _tD(_ctx.`$t`("me.practiceReview.questionDetail")), 9, _uA("onClick")),
								_cE("text", _uM("class" to "action-btn", "onClick" to openScore), _tD(_ctx.`$t`("index.practice.question_detail.detail.ai_score")), 9, _uA("onClick"))
							))
						))
					}
				), 64)
			}
		}
		/**
		 * Normalised from styles0 once, on first use.
		 */
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				return _uM("content" to _pS(_uM("paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16)), "title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold")), "status" to _pS(_uM("fontSize" to 13, "color" to "#ff6a00", "marginTop" to 4)), "dim" to _pS(_uM("fontSize" to 13, "color" to "#333333", "marginTop" to 4)), "reply" to _pS(_uM("marginTop" to 12, "backgroundColor" to "#f5f7fa", "paddingTop" to 8, "paddingRight" to 12, "paddingBottom" to 8, "paddingLeft" to 12)), "reply-author" to _pS(_uM("fontSize" to 12, "color" to "#999999")), "reply-text" to _pS(_uM("fontSize" to 14, "color" to "#333333", "marginTop" to 8)), "row" to _pS(_uM("flexDirection" to "row", "marginTop" to 12)), "action-btn" to _pS(_uM("color" to "#0076ff", "fontSize" to 13, "paddingTop" to 6, "paddingRight" to 12, "paddingBottom" to 6)), "tips" to _pS(_uM("fontSize" to 14, "color" to "#999999", "textAlign" to "center", "marginTop" to 12)), "nav-btn" to _pS(_uM("fontSize" to 14, "marginLeft" to 12)), "nav-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold")))
			}
	}
}
