/*
 * Lists one tag's posts page by page in a refreshable scroll view. onLoad reads the tag id and
 * name from the query and calls resetList, which rewinds paging, sets resetState and fetches.
 * getPostList fetches one page into the refs passed to it, then replaces or appends the list and
 * advances page.current. Pull-to-refresh and the refresh text go through handleRefresh. Reaching
 * the bottom, or tapping the load text, fetches the next page only while more is true and nothing
 * is loading. Each post shows its author and relative time, content that opens the detail page, a
 * like toggle and the comment count.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The posts of one tag (opened with ?tagId=&tagName=): likes, refresh and load more; a post opens
 * its detail.
 */
open class GenPagesCircleTagListPageTagListPage : io.dcloud.uniapp.framework.Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
	companion object {
		// One page of the tag's posts, appended to the list (replacing it after a reset).
		internal fun setupLambda49GenGetPostListFn(loading: Ref<Boolean>, geTagId: Ref<String>, page: PageType__2, refresherStatus: Ref<Boolean?>, posts: Ref<UTSArray<PostItem>>, resetState: Ref<Boolean>, hasInitialized: Ref<Boolean>, more: Ref<Boolean>, errorStatus: Ref<Boolean>, i18n: UvueI18n?): UTSPromise<Unit> {
			// Returns at once while a request is running, or before onLoad has supplied a tag id,
			// so overlapping scroll events cannot fetch the same page twice.
			return wrapUTSPromise(suspend w@{
				if (loading.value || geTagId.value == "") {
					return@w Unit
				}
				loading.value = true
				errorStatus.value = false
				try {
					val res = reqGetTagPosts(Page__1(page.current, page.size), geTagId.value)
					if (res != null) {
						// resetState decides between replacing and appending the list. It is
						// cleared in finally, so only the first response after resetList replaces
						// the list.
						if (resetState.value) {
							posts.value = res.records
						} else {
							posts.value = posts.value.concat(res.records)
						}
						// Example: a response with current 2 of pages 3 leaves more true and moves
						// page.current from 2 to 3. Current 3 of 3 sets more to false and hides
						// the load text. A null response only stops further loads.
						more.value = res.current < res.pages
						page.current = page.current + 1
					} else {
						more.value = false
					}
				} catch (e: Throwable) {
					console.error("获取标签帖子失败:", e)
					errorStatus.value = true
				} finally {
					loading.value = false
					resetState.value = false
					refresherStatus.value = false
					hasInitialized.value = true
				}
			})
		}
		// Like (operation "1") a post; the server answers whether it is now liked and the new count.
		fun setupLambda49GenHandleOperationPostFn(i18n: UvueI18n?, postId: String, userId: String, status: Boolean, item: PostItem, operation: String?): UTSPromise<Unit> {
			return wrapUTSPromise(suspend {
				try {
					// operation defaults to "1". If the response lacks active, the liked flag is
					// simply flipped; a missing likeCount keeps the old count.
					val res = await(postApi.reqOperation(OperationParams(userId, operation ?: "1", postId))) as UTSJSONObject?
					if (res != null) {
						item.liked = res.getBoolean("active") ?: !status
						item.lickCount = res.getNumber("likeCount") ?: item.lickCount
					}
				} catch (e: Throwable) {
					console.error("操作失败:", e)
					// On failure the item is left as it was and only a localized toast appears.
					showToast(ShowToastOptions(title = i18n!!.global.t("circle.operation_title_error", null, null), icon = "none"))
				}
			})
		}
		var setup: (__props: GenPagesCircleTagListPageTagListPage) -> Any? = fun(__props): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesCircleTagListPageTagListPage
			val _cache = __ins.renderCache
			val i18n = _ctx.`$i18n`
			val loading = ref(false)
			val geTagId = ref("")
			val tagName = ref("")
			// Paging starts at page 1 with 10 posts per request. resetList puts current back to 1.
			val page = reactive(PageType__2(1, 10))
			// Nullable. The render compares it with true, so null counts as not refreshing.
			val refresherStatus = ref<Boolean?>(false)
			val posts = ref(UTSArray<PostItem>())
			val resetState = ref(false)
			val hasInitialized = ref(false)
			val more = ref(false)
			val errorStatus = ref(false)
			// "just now", or whole minutes, hours or days ago.
			val formatTime = fun(time: String): String {
				// Example: a post 90 minutes old gives a diff of 5,400,000 ms, so minutes is 90
				// and hours is 1, and the result is "1" plus the hour suffix. A post 30 hours old
				// gives floor(30/24)=1 day. A time in the future has negative minutes and reads as
				// "just now".
				val diff = Date().getTime() - Date(time).getTime()
				val minutes = Math.floor(diff / 60000)
				val hours = Math.floor(diff / 3600000)
				if (minutes < 1) {
					return _ctx.`$t`("circle.times.just")
				}
				if (minutes < 60) {
					return minutes.toString(10) + _ctx.`$t`("circle.times.min_ago")
				}
				if (hours < 24) {
					return hours.toString(10) + _ctx.`$t`("circle.times.hour_ago")
				}
				return Math.floor(hours / 24).toString(10) + _ctx.`$t`("circle.times.day_ago")
			}
			val getPostList = fun(): UTSPromise<Unit> {
				return setupLambda49GenGetPostListFn(loading, geTagId, page, refresherStatus, posts, resetState, hasInitialized, more, errorStatus, i18n)
			}
			// Page 1 and more=false are set first so the load text hides during the first fetch.
			// resetState makes that response replace the list instead of extending it.
			val resetList = fun(): UTSPromise<Unit> {
				page.current = 1
				more.value = false
				resetState.value = true
				return getPostList()
			}
			// The pull-down gesture and the refresh text both land here.
			val onRefresh = fun() {
				wrapUTSPromise<Unit>(suspend {
					handleRefresh(loading, refresherStatus, resetList)
				})
			}
			val loadMore = fun() {
				if (more.value && !loading.value) {
					getPostList()
				}
			}
			// A missing tagId stays empty, and getPostList then returns before its try block.
			// hasInitialized is never set in that case, so the empty text stays hidden as well.
			onLoad(fun(options: OnLoadOptions) {
				geTagId.value = options["tagId"] ?: ""
				tagName.value = options["tagName"] ?: ""
				resetList()
			})
			return fun(): Any? {
				val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
				return _cE("view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
					_cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#333333"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
						return _uA(
							_cE("text", _uM("class" to "back-btn", "onClick" to fun() {
								uni_navigateBack(null)
							}), "<", 8, _uA("onClick"))
						)
					}), "title" to withSlotCtx(fun(): UTSArray<Any> {
						return _uA(
							_cE("text", null, "# " + _tD(tagName.value), 1)
						)
					}), "_" to 1)),
					_cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1")), "refresher-enabled" to true, "refresher-triggered" to (refresherStatus.value == true), "onRefresherrefresh" to onRefresh, "onScrolltolower" to loadMore), _uA(
						_cE("view", _uM("class" to "community-list"), _uA(
							_cE("text", _uM("class" to "list-action", "onClick" to onRefresh), _tD(_ctx.`$t`("circle.user_page.refresh")), 8, _uA("onClick")),
							_cE(Fragment, null, RenderHelpers.renderList(posts.value, fun(item: PostItem, __key: Number, __index: Number, _cached: Any?): Any {
								return _cE("view", _uM("key" to item.postId, "class" to "post-item"), _uA(
									_cE("text", _uM("class" to "username"), _tD(item.displayName ?: item.userId) + " · " + _tD(formatTime(item.createTime)), 1),
									_cE("text", _uM("class" to "content-text", "onClick" to fun() {
										uni_navigateTo(NavigateToOptions(url = "/pages/circle/circleDetail/circleDetail?postId=" + item.postId))
									}), _tD(item.content), 9, _uA("onClick")),
									_cE("view", _uM("class" to "post-stats"), _uA(
										_cE("text", _uM("class" to "stat-text", "onClick" to fun() {
											// Sends the signed-in user's id, or an empty string
											// when there is none. liked is compared with true, so
											// null counts as not liked.
											setupLambda49GenHandleOperationPostFn(i18n, item.postId, userStore.userInfo?.id ?: "", item.liked == true, item, "1")
										}), (if (item.liked == true) "♥ " else "♡ ") + _tD(item.lickCount), 9, _uA("onClick")),
										_cE("text", _uM("class" to "stat-text"), _tD(_ctx.`$t`("circle.circle_detail.comment")) + " " + _tD(item.comment.length), 1)
									))
								))
							}), 128),
							if (more.value) {
								_cE("text", _uM("key" to 0, "class" to "list-action", "onClick" to loadMore), _tD(_ctx.`$t`("index.practice.question_list.load")), 8, _uA("onClick"))
							} else if (hasInitialized.value && posts.value.length == 0) {
								_cE("text", _uM("key" to 1, "class" to "list-empty"), _tD(_ctx.`$t`("circle.user_page.empty")), 1)
							} else {
								_cC("v-if", true)
							}
						))
					), 44, _uA("refresher-triggered"))
				), 4)
			}
		}
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				return _uM("back-btn" to _pS(_uM("fontSize" to 20, "paddingLeft" to 16, "paddingRight" to 16)), "community-list" to _pS(_uM("paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 40, "paddingLeft" to 20)), "post-item" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "marginBottom" to 16, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)), "username" to _pS(_uM("fontSize" to 12, "color" to "#848484", "marginBottom" to 8)), "content-text" to _pS(_uM("fontSize" to 14, "lineHeight" to "24px", "color" to "#333333")), "post-stats" to _pS(_uM("flexDirection" to "row", "paddingTop" to 12)), "stat-text" to _pS(_uM("fontSize" to 12, "color" to "#848484", "marginRight" to 16)), "list-action" to _pS(_uM("color" to "#0076ff", "fontSize" to 13, "textAlign" to "center", "paddingTop" to 8, "paddingBottom" to 8)), "list-empty" to _pS(_uM("fontSize" to 13, "color" to "#999999", "textAlign" to "center", "paddingTop" to 40)))
			}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys = UTSArray<String>()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
