/*
 * Shows a question's posts as a page component: a text box for a new post, a list of posts each
 * with a like toggle, and a button that loads the next page. Setup creates the reactive state,
 * binds it into the companion's list loader, and starts a reset load when mounted. The render
 * function reads posts, more and hasInitialized to choose the footer. The loader and like handler
 * are static functions that receive every ref they touch as arguments, so each instance keeps its
 * own state in setup's closure.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

val GenPagesIndexPracticeQuestionDetailQuestionListPageClass = CreateVueComponent(GenPagesIndexPracticeQuestionDetailQuestionListPage::class.java)

/**
 * The question's discussion: posts about this question, newest first, a like per post, and a
 * form to post about it.
 */
open class GenPagesIndexPracticeQuestionDetailQuestionListPage : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins)
	// Defaults to an empty string, and the loader returns at once while it is empty.
	open var questionId: String by `$props`
	open var questionTypeId: String by `$props`
	companion object {
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM(
			"questionId" to _uM("type" to "String", "default" to ""),
			"questionTypeId" to _uM("type" to "String", "default" to "")
		))
		var propsNeedCastKeys = _uA(
			"questionId",
			"questionTypeId"
		)
		var components: Map<String, CreateVueComponent> = _uM()
		// One page of the question's posts, appended to the list; more stays true while pages remain.
		fun `setup$lambda$65$gen_getPostList_fn`(loading: Ref<Boolean>, page: PageType__1?, props: GenPagesIndexPracticeQuestionDetailQuestionListPage, refresherStatus: Ref<Boolean>, posts: Ref<UTSArray<PostItem>>, resetState: Ref<Boolean>, hasInitialized: Ref<Boolean>, more: Ref<Boolean>, errorStatus: Ref<Boolean>, i18n: UvueI18n?): UTSPromise<Unit> {
			return wrapUTSPromise(suspend w@{
				// The loading check stops overlapping requests, such as a double tap on the load
				// button. On any of these early returns no flag changes, so hasInitialized stays
				// false and the empty message stays hidden.
				if (loading.value || page == null || props.questionId == "") {
					return@w Unit
				}
				loading.value = true
				errorStatus.value = false
				try {
					// Requests the page the counter points at, so the first call asks for page 1
					// with size 10.
					val res = await(postApi.getQuestionPosts(Page__1(page.current, page.size), props.questionId))
					if (res != null) {
						// A reset load replaces the list. Every other load appends to it.
						if (resetState.value) {
							posts.value = res.records
						} else {
							posts.value = posts.value.concat(res.records)
						}
						// With current 2 and pages 3 this is true, so the load button stays. With
						// current 3 and pages 3 it is false, so the button goes away.
						more.value = res.current < res.pages
						// The counter moves forward only after a response arrives, so a failed
						// request is retried for the same page.
						page.current = page.current + 1
					} else {
						// A null response counts as the end of the list, but the posts already
						// shown are kept.
						more.value = false
					}
				} catch (e: Throwable) {
					console.error("获取帖子失败:", e)
					errorStatus.value = true
				} finally {
					loading.value = false
					resetState.value = false
					refresherStatus.value = false
					hasInitialized.value = true
				}
			})
		}
		// A like (or dislike) on a post; the server answers whether it is now on.
		fun `setup$lambda$65$gen_handleOperationPost_fn`(i18n: UvueI18n?, id: String, ownerId: String, flag: Boolean, item: PostItem, replayId: String?): UTSPromise<Unit> {
			return wrapUTSPromise(suspend {
				try {
					// A true flag sends operation "1" and a false flag sends "2". The item changes
					// only for "1" when a non-null response arrives.
					val res = await(postApi.reqOperation(OperationParams(ownerId, if (flag) "1" else "2", id))) as UTSJSONObject?
					if (res != null && flag) {
						// If "active" is missing, the like flips from its previous value, with
						// null read as false. If "likeCount" is missing, lickCount keeps its old
						// value.
						item.liked = res.getBoolean("active") ?: !(item.liked ?: false)
						item.lickCount = res.getNumber("likeCount") ?: item.lickCount
					}
				} catch (e: Throwable) {
					console.error("操作失败:", e)
				}
			})
		}
		/**
		 * Sends the same request as the post handler and updates a CommentItem in the same way.
		 */
		fun `setup$lambda$65$gen_handleOperationComment_fn`(i18n: UvueI18n?, id: String, ownerId: String, flag: Boolean, item: CommentItem, replayId: String?): UTSPromise<Unit> {
			return wrapUTSPromise(suspend {
				try {
					val res = await(postApi.reqOperation(OperationParams(ownerId, if (flag) "1" else "2", id))) as UTSJSONObject?
					if (res != null && flag) {
						item.liked = res.getBoolean("active") ?: !(item.liked ?: false)
						item.lickCount = res.getNumber("likeCount") ?: item.lickCount
					}
				} catch (e: Throwable) {
					console.error("操作失败:", e)
				}
			})
		}
		var setup = fun(__props: GenPagesIndexPracticeQuestionDetailQuestionListPage): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesIndexPracticeQuestionDetailQuestionListPage
			val _cache = __ins.renderCache
			val i18n = _ctx.`$i18n`
			val loading = ref(false)
			// Paging starts at page 1 with 10 posts per page.
			val page = reactive(PageType__1(1, 10))
			val refresherStatus = ref(false)
			val posts = ref(UTSArray<PostItem>())
			val resetState = ref(false)
			val hasInitialized = ref(false)
			val more = ref(false)
			val errorStatus = ref(false)
			val scrollTop = ref<Number>(0)
			val newPostContent = ref("")
			val list = UTSArray<UTSJSONObject>()
			val currentTagId = ref("1")
			val isCollapse = ref(UTSArray<String>())
			val getPostList = GetPostListFunction(loading, page, __props, refresherStatus, posts, resetState, hasInitialized, more, errorStatus, i18n)
			val handleOperationPost = HandleOperationPostFunction(i18n)
			// Hands the page counter, flags, scroll position, list and loader to resetListState,
			// so a fresh load can start over.
			val resetList = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					resetListState(page, more, loading, resetState, scrollTop, posts, getPostList)
				})
			}
			val submitPost = fun() {
				// Text that is only whitespace is treated as empty, so a toast appears and nothing
				// is sent.
				if (newPostContent.value.trim() == "") {
					showToast(ShowToastOptions(title = _ctx.`$t`("index.practice.question_detail.detail.post_empty"), icon = "none"))
					return
				}
				// The promise is not awaited, so submitPost returns before the post is sent or the
				// list is reset.
				wrapUTSPromise<Unit>(suspend {
					onSubmitPostAndReset(newPostContent, list, currentTagId, __props, isCollapse, resetList, posts, i18n)
				})
			}
			// The first page comes through the reset path, so the request replaces whatever the
			// list holds.
			onMounted(fun() {
				resetList()
			})
			return fun(): Any? {
				return _cE("view", _uM("class" to "post-list"), _uA(
					_cE("view", _uM("class" to "post-form"), _uA(
						_cE("textarea", _uM("modelValue" to newPostContent.value, "onInput" to fun(event: UniInputEvent) {
							// Copies each keystroke into newPostContent, because the textarea's
							// modelValue is only read from that ref.
							newPostContent.value = event.detail.value
						}, "class" to "post-input", "placeholder" to _ctx.`$t`("index.practice.question_detail.detail.post_placeholder")), null, 40, _uA("modelValue", "onInput", "placeholder")),
						_cE("text", _uM("class" to "post-btn", "onClick" to submitPost), _tD(_ctx.`$t`("circle.reportTypes.submit")), 9, _uA("onClick"))
					)),
					_cE(Fragment, null, RenderHelpers.renderList(posts.value, fun(item: PostItem, __key: Number, __index: Number, _cached: Any?): Any {
						// Keying on item.id lets the list keep rows matched to posts when a reset
						// replaces the array.
						return _cE("view", _uM("key" to item.id, "class" to "post-item"), _uA(
							_cE("text", _uM("class" to "post-author"), _tD(item.displayName ?: "") + " " + _tD(item.createTime), 1),
							_cE("text", _uM("class" to "post-content"), _tD(item.content), 1),
							_cE("text", _uM("class" to "post-like", "onClick" to fun() {
								// Always passes flag true, so a tap sends operation "1" and the
								// reply updates this row.
								handleOperationPost(item.id, item.userId, true, item, null)
							}), (if (item.liked == true) "♥ " else "♡ ") + _tD(item.lickCount), 9, _uA("onClick"))
						))
					}), 128),
					if (more.value) _cE("text", _uM("class" to "post-btn", "onClick" to fun() {
						getPostList()
					}), _tD(_ctx.`$t`("index.practice.question_list.load")), 9, _uA("onClick")) else if (hasInitialized.value && posts.value.length == 0) _cE("text", _uM("class" to "post-empty"), _tD(_ctx.`$t`("index.practice.question_list.empty")), 1) else null
				))
			}
		}
		/**
		 * Built from styles0 on first use and then reused.
		 */
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				// The getter builds a new map on every access, and only the lazy styles value
				// reads it.
				return _uM("post-list" to _pS(_uM("marginTop" to 8)), "post-form" to _pS(_uM("marginBottom" to 8)), "post-input" to _pS(_uM("width" to "100%", "minHeight" to 60, "fontSize" to 14)), "post-btn" to _pS(_uM("color" to "#0076ff", "fontSize" to 13, "paddingTop" to 4, "paddingBottom" to 4)), "post-item" to _pS(_uM("paddingTop" to 8, "paddingBottom" to 8, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#eeeeee")), "post-author" to _pS(_uM("fontSize" to 12, "color" to "#999999")), "post-content" to _pS(_uM("fontSize" to 14, "color" to "#333333")), "post-like" to _pS(_uM("fontSize" to 12, "color" to "#ff6a00")), "post-empty" to _pS(_uM("fontSize" to 13, "color" to "#999999")))
			}
	}
}
