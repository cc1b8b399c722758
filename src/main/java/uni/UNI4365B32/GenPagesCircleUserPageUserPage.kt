/*
 * Shows a post feed that is used in two ways. Inside the circle page's swiper, one of
 * isFromLastest, isFromCircle or isFromFllow makes it tab 0, 1 or 2; otherwise it is a standalone
 * page for the user in the ?userId= query. setupGetPostListFn picks the request from those props,
 * replaces or appends the list and advances the page. resetList, onRefresh, loadMore and the
 * swiperCurrent watcher decide when that fetch runs. Tab 1 and the standalone page also show a
 * header with the user's counts and follow state, kept in interactionInfo. Likes, follows,
 * comments, deletion and publishing change the local list in place, so the feed updates without a
 * reload.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.previewImage as uni_previewImage
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * A feed of posts: the latest, my own or the followed users' posts (as the circle page's tabs),
 * or one user's posts with their follow state (opened with ?userId=). Likes, comments, follow,
 * delete, publish, refresh and load more.
 */
open class GenPagesCircleUserPageUserPage : io.dcloud.uniapp.framework.Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
	open var showAdd: Boolean by `$props`
	/**
	 * These three flags are checked in this order both for the request and for tabIndex, so if
	 * several are true the first one wins.
	 */
	open var isFromLastest: Boolean by `$props`
	open var isFromCircle: Boolean by `$props`
	open var isFromFllow: Boolean by `$props`
	/**
	 * The index of the swiper page the parent is showing. It is compared with tabIndex, and a
	 * standalone page (tabIndex -1) never matches.
	 */
	open var swiperCurrent: Number by `$props`
	companion object {
		// One page of the feed this instance shows, appended to the list (replacing it after a reset).
		fun setupGetPostListFn(loading: Ref<Boolean>, props: GenPagesCircleUserPageUserPage, page: PageType, getUserId: Ref<String>, refresherStatus: Ref<Boolean>, posts: Ref<UTSArray<PostItem>>, resetState: Ref<Boolean>, hasInitialized: Ref<Boolean>, more: Ref<Boolean>, errorStatus: Ref<Boolean>, i18n: UvueI18n?): UTSPromise<Unit> {
			return wrapUTSPromise(suspend w@{
				if (loading.value) {
					return@w Unit
				}
				loading.value = true
				errorStatus.value = false
				try {
					val params = Page__1(page.current, page.size)
					val res: PageResult__2? = if (props.isFromLastest) {
						reqGetPostList(params)
					} else if (props.isFromCircle) {
						postApi.getMyPosts(params)
					} else if (props.isFromFllow) {
						reqGetFollowPosts(params)
					} else if (getUserId.value != "") {
						await(uni.app.postApi.reqGetUserPosts(getUserId.value, uni.app.PageParams(page.current, page.size)))
					} else {
						null
					}
					// resetState chooses between replacing and appending the list. finally clears
					// it, so only the first response after a reset replaces the list.
					if (res != null) {
						if (resetState.value) {
							posts.value = res.records
						} else {
							posts.value = posts.value.concat(res.records)
						}
						// Example: current 1 of pages 4 keeps more true and moves page.current to
						// 2. current 4 of 4 ends paging.
						more.value = res.current < res.pages
						page.current = page.current + 1
					} else {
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
		// Like (type "1") a post; the server answers whether it is now liked and the new count.
		fun setupHandleOperationPostFn(i18n: UvueI18n?, userId: String, userName: String, currentIsLike: Boolean, post: PostItem, type: String?): UTSPromise<Unit> {
			return wrapUTSPromise(suspend {
				try {
					// The request carries the signed-in user's id from userStore, or an empty id
					// when there is none. A missing active flips the previous state, and a missing
					// likeCount keeps the count.
					val res = await(postApi.reqOperation(OperationParams(userStore.userInfo?.id ?: "", type ?: "1", post.postId))) as UTSJSONObject?
					if (res != null) {
						post.liked = res.getBoolean("active") ?: !currentIsLike
						post.lickCount = res.getNumber("likeCount") ?: post.lickCount
					}
				} catch (e: Throwable) {
					console.error("操作失败:", e)
					showToast(ShowToastOptions(title = i18n!!.global.t("circle.operation_title_error", null, null), icon = "none"))
				}
			})
		}
		/**
		 * Works like the post like, but targets comment.commentId and changes the comment in
		 * place, which redraws its heart and count.
		 */
		fun setupHandleOperationCommentFn(i18n: UvueI18n?, userId: String, userName: String, currentIsLike: Boolean, comment: CommentItem, type: String?): UTSPromise<Unit> {
			return wrapUTSPromise(suspend {
				try {
					val res = await(postApi.reqOperation(OperationParams(userStore.userInfo?.id ?: "", type ?: "1", comment.commentId))) as UTSJSONObject?
					if (res != null) {
						comment.liked = res.getBoolean("active") ?: !currentIsLike
						comment.lickCount = res.getNumber("likeCount") ?: comment.lickCount
					}
				} catch (e: Throwable) {
					console.error("操作失败:", e)
					showToast(ShowToastOptions(title = i18n!!.global.t("circle.operation_title_error", null, null), icon = "none"))
				}
			})
		}
		var setup: (__props: GenPagesCircleUserPageUserPage) -> Any? = fun(__props): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesCircleUserPageUserPage
			val _cache = __ins.renderCache
			val i18n = _ctx.`$i18n`
			val loading = ref(false)
			val page = reactive(PageType(1, 10))
			val getUserId = ref("")
			val refresherStatus = ref(false)
			val posts = ref(UTSArray<PostItem>())
			val resetState = ref(false)
			val hasInitialized = ref(false)
			val more = ref(false)
			val errorStatus = ref(false)
			// Bound to the scroll view's scroll-top and handed to the resetList helper together
			// with the paging state.
			val scrollTop = ref<Number>(0)
			// The counts start at zero until fetchInteractionUserInfo fills them for getUserId.
			val interactionInfo = ref(InteractionUserInfo(follows = 0, likedCount = 0, fans = 0))
			// These two flags pick which CommentInput is rendered, and the publish input wins when
			// both are true. currentPostId and selectId hold the post being commented on.
			val showInput = ref(false)
			val showCommentInput = ref(false)
			val currentPostId = ref<String?>(null)
			val selectId = ref<String?>(null)
			// The tab this instance fills in the circle page's swiper; -1 when it is a page of its own.
			val tabIndex: Number = if (__props.isFromLastest) 0 else if (__props.isFromCircle) 1 else if (__props.isFromFllow) 2 else -1
			// getPostList is bound to this instance's refs and props. It is what loadMore calls
			// and what the reset helper is given as its fetch.
			val getPostList = GetPostListFn(loading, __props, page, getUserId, refresherStatus, posts, resetState, hasInitialized, more, errorStatus, i18n)
			val handleOperationPost = HandleOperationPostFn(i18n)
			val handleOperationComment = HandleOperationCommentFn(i18n)
			// Inside the lambda, the seven-argument call to resetList resolves to the top-level
			// helper, because in Kotlin a local val is not in scope within its own initializer.
			val resetList = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					resetList(page, more, loading, resetState, scrollTop, posts, getPostList::invoke)
				})
			}
			val loadInteractionInfo = fun() {
				wrapUTSPromise<Unit>(suspend {
					fetchInteractionUserInfo(getUserId.value, interactionInfo)
				})
			}
			// When a user is shown, the header counts are reloaded along with the list. They are
			// fetched without waiting for the list.
			val onRefresh = fun() {
				wrapUTSPromise<Unit>(suspend {
					handleRefresh(loading, refresherStatus, resetList)()
				})
				if (getUserId.value != "") {
					loadInteractionInfo()
				}
			}
			val loadMore = fun() {
				if (more.value && !loading.value) {
					getPostList()
				}
			}
			// Every post of that user shows the new follow state.
			val updateLocalFollowStatus = fun(flag: Boolean, userId: String) {
				// Changing the items in place redraws every follow button of that author. The
				// header flag changes only when the author is this page's user.
				posts.value.forEach(fun(item: PostItem) {
					if (item.userId == userId) {
						item.isFollow = flag
					}
				})
				if (userId == getUserId.value) {
					interactionInfo.value.follow = flag
				}
			}
			// Passes the post's current isFollow so the helper can toggle from it, and gives it
			// updateLocalFollowStatus to apply the result.
			val onFollowPost = fun(item: PostItem) {
				wrapUTSPromise<Unit>(suspend {
					handleFollow(item.isFollow, item.userId, updateLocalFollowStatus, i18n)
				})
			}
			// Once the follow call reports the new state, the posts and the header are updated
			// locally. The counts are then reloaded so the fans number reflects the change.
			val onFollowUser = fun() {
				wrapUTSPromise<Unit>(suspend {
					followUser(interactionInfo.value.follow, getUserId.value, fun(followed: Boolean) {
						updateLocalFollowStatus(followed, getUserId.value)
						loadInteractionInfo()
					})
				})
			}
			// submitPost receives the entered value, the publish flag, the current post id and
			// resetList.
			val onSubmitPost = fun(value: Any) {
				wrapUTSPromise<Unit>(suspend {
					submitPost(value, showInput, currentPostId, resetList, i18n)
				})
			}
			// Closes the publish input and opens the comment input. Both ids point at the post,
			// for handleCommentSubmit to read.
			val openComment = fun(item: PostItem) {
				selectId.value = item.postId
				currentPostId.value = item.postId
				showInput.value = false
				showCommentInput.value = true
			}
			val onSubmitComment = fun(value: Any?) {
				wrapUTSPromise<Unit>(suspend {
					handleCommentSubmit(value, selectId, posts, i18n, showCommentInput, currentPostId)()
				})
			}
			// Drops the deleted post locally without refetching. page.current is left unchanged.
			val onPostDeleted = fun(postId: String) {
				posts.value = posts.value.filter(fun(item: PostItem): Boolean {
					return item.postId != postId
				})
			}
			// Tags load on the first open only when the store has none. The publish input is
			// toggled, so the + button also closes it.
			val openPublish = fun() {
				if (postStore.tagList == null) {
					loadTagList()
				}
				showCommentInput.value = false
				showInput.value = !showInput.value
			}
			val goDetail = fun(postId: String) {
				uni_navigateTo(NavigateToOptions(url = "/pages/circle/circleDetail/circleDetail?postId=" + postId))
			}
			// Tapping the author whose page this already is does nothing, so the same user page is
			// not pushed again.
			val goUserPage = fun(userId: String) {
				if (userId != getUserId.value) {
					uni_navigateTo(NavigateToOptions(url = "/pages/circle/userPage/userPage?userId=" + userId))
				}
			}
			// A null tag id or name becomes an empty query value. The tag page skips fetching when
			// the id is empty.
			val goTag = fun(tag: TagItem) {
				uni_navigateTo(NavigateToOptions(url = "/pages/circle/tagListPage/tagListPage?tagId=" + (tag.tagId ?: "") + "&tagName=" + (tag.tagName ?: "")))
			}
			// Image paths are relative, so each one gets the same host prefix as the rendered
			// thumbnails. index chooses the image shown first.
			val previewImage = fun(images: UTSArray<String>, index: Number) {
				uni_previewImage(PreviewImageOptions(current = index, urls = images.map(fun(img: String): String {
					return "https://app.example" + img
				}), indicator = "number"))
			}
			// "just now", or whole minutes, hours or days ago.
			val formatTime = fun(time: String): String {
				// Example: 75 hours ago gives floor(75/24)=3, which reads as three days ago.
				// Anything under a minute, including a future time, reads as "just now".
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
			val avatarUrl = fun(avatar: String?, name: String?): String {
				if (avatar != null && avatar != "") {
					return if (!avatar.startsWith("http://") && !avatar.startsWith("https://")) "https://app.example/" + avatar else avatar
				}
				return generateDefaultAvatar(name ?: "")
			}
			// A page of its own: the user comes from the query. The "mine" tab shows the signed-in user.
			onLoad(fun(options: OnLoadOptions) {
				// Only a non-empty userId makes this a standalone user page. Without one nothing
				// loads here, and tabs load from onMounted or the watcher instead.
				val userId = options["userId"] ?: ""
				if (userId != "") {
					getUserId.value = userId
					loadInteractionInfo()
					resetList()
				}
			})
			onMounted(fun() {
				// The mine tab shows the signed-in user, so it sets getUserId before any fetch.
				// With no one signed in the id stays empty, and the request goes by isFromCircle
				// anyway.
				if (tabIndex == 1) {
					getUserId.value = userStore.userInfo?.id ?: ""
					loadInteractionInfo()
				}
				// Only the tab the swiper shows at mount loads right away; the others wait for the
				// watcher. numberEquals compares the two Number values by value.
				if (tabIndex >= 0 && numberEquals(__props.swiperCurrent, tabIndex)) {
					resetList()
				}
			})
			// A tab loads when it is first shown, and refreshes (unless busy) when shown again.
			watch(fun(): Number {
				return __props.swiperCurrent
			}, fun(current: Number) {
				if (tabIndex >= 0 && numberEquals(current, tabIndex)) {
					// The first time the tab is shown it does a full reset. After that,
					// refreshIfIdle receives the busy and refresher refs, so showing the tab again
					// does not start a second refresh while one is running.
					if (!hasInitialized.value) {
						resetList()
					} else {
						refreshIfIdle(loading, refresherStatus, resetList)
					}
				}
			})
			return fun(): Any? {
				val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
				val _component_x_image = resolveEasyComponent("x-image", GenUniModulesTmxUiComponentsXImageXImageClass)
				val _component_CommentInput = resolveEasyComponent("CommentInput", GenComponentsCommentInputCommentInputClass)
				// Read on every render, so the own-post and own-profile checks follow sign-in
				// changes.
				val myId = userStore.userInfo?.id
				return _cE("view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
					if (tabIndex < 0) {
						_cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#333333"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
							return _uA(
								_cE("text", _uM("class" to "back-btn", "onClick" to fun() {
									uni_navigateBack(null)
								}), "<", 8, _uA("onClick"))
							)
						}), "title" to withSlotCtx(fun(): UTSArray<Any> {
							return _uA(
								_cE("text", null, _tD(interactionInfo.value.displayName ?: ""), 1)
							)
						}), "_" to 1))
					} else {
						_cC("v-if", true)
					},
					if (tabIndex < 0 || tabIndex == 1) {
						// The header appears on the standalone page and on the mine tab, and shows
						// zero counts until interactionInfo is filled.
						_cE("view", _uM("key" to 0, "class" to "user-header"), _uA(
							_cV(_component_x_image, _uM("class" to "user-avatar", "width" to "56px", "height" to "56px", "src" to avatarUrl(interactionInfo.value.avatar, interactionInfo.value.displayName), "preview" to false), null, 8, _uA("src")),
							_cE("view", _uM("class" to "user-details"), _uA(
								_cE("text", _uM("class" to "username"), _tD(interactionInfo.value.displayName ?: ""), 1),
								_cE("text", _uM("class" to "user-stats"), _tD(interactionInfo.value.follows) + " " + _tD(_ctx.`$t`("circle.user_page.follows")) + "  " + _tD(interactionInfo.value.fans) + " " + _tD(_ctx.`$t`("circle.user_page.fans")) + "  " + _tD(interactionInfo.value.likedCount) + " " + _tD(_ctx.`$t`("circle.user_page.liked")), 1)
							)),
							if (getUserId.value != "" && getUserId.value != myId) {
								_cE("view", _uM("key" to 0, "class" to _nC(_uA("follow-btn", _uM("followed-btn" to interactionInfo.value.follow))), "onClick" to onFollowUser), _uA(
									_cE("text", _uM("class" to "follow-btn-text"), _tD(if (interactionInfo.value.follow) _ctx.`$t`("circle.circle_detail.follow_btn_y") else _ctx.`$t`("circle.circle_detail.follow_btn_n")), 1)
								), 10, _uA("class", "onClick"))
							} else {
								_cC("v-if", true)
							}
						))
					} else {
						_cC("v-if", true)
					},
					_cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1")), "scroll-top" to scrollTop.value, "refresher-enabled" to true, "refresher-triggered" to refresherStatus.value, "onRefresherrefresh" to onRefresh, "onScrolltolower" to loadMore), _uA(
						_cE("view", _uM("class" to "community-list"), _uA(
							_cE("text", _uM("class" to "list-action", "onClick" to onRefresh), _tD(_ctx.`$t`("circle.user_page.refresh")), 8, _uA("onClick")),
							_cE(Fragment, null, RenderHelpers.renderList(posts.value, fun(item: PostItem, __key: Number, __index: Number, _cached: Any?): Any {
								return _cE("view", _uM("key" to item.postId, "class" to "post-item"), _uA(
									_cE("view", _uM("class" to "post-header"), _uA(
										_cE("view", _uM("class" to "user-info", "onClick" to fun() {
											goUserPage(item.userId)
										}), _uA(
											_cV(_component_x_image, _uM("class" to "user-avatar", "width" to "36px", "height" to "36px", "src" to avatarUrl(item.avatar, item.displayName), "preview" to false), null, 8, _uA("src")),
											_cE("view", _uM("class" to "user-details"), _uA(
												_cE("text", _uM("class" to "username"), _tD(item.displayName ?: item.userId), 1),
												_cE("text", _uM("class" to "post-time"), _tD(_ctx.`$t`("circle.post_time_prefix")) + _tD(formatTime(item.createTime)), 1)
											))
										), 8, _uA("onClick")),
										if (item.userId != myId && tabIndex != 2 && getUserId.value != item.userId) {
											_cE("view", _uM("key" to 0, "class" to _nC(_uA("follow-btn", _uM("followed-btn" to item.isFollow))), "onClick" to fun() {
												onFollowPost(item)
											}), _uA(
												_cE("text", _uM("class" to "follow-btn-text"), _tD(if (item.isFollow) _ctx.`$t`("circle.circle_detail.follow_btn_y") else _ctx.`$t`("circle.circle_detail.follow_btn_n")), 1)
											), 10, _uA("class", "onClick"))
										} else {
											_cC("v-if", true)
										}
									)),
									_cE("text", _uM("class" to "content-text", "onClick" to fun() {
										goDetail(item.postId)
									}), _tD(item.content), 9, _uA("onClick")),
									if (item.images.length > 0) {
										_cE("view", _uM("key" to 0, "class" to "post-images"), _uA(
											_cE(Fragment, null, RenderHelpers.renderList(item.images, fun(image: String, index: Number, __index: Number, _cached: Any?): Any {
												// The stop modifier keeps an image tap from
												// propagating to the views around it, so it only
												// opens the preview.
												return _cE("image", _uM("key" to image, "class" to "post-image", "mode" to "aspectFill", "src" to "https://app.example" + image, "onClick" to withModifiers(fun() {
													previewImage(item.images, index)
												}, _uA("stop"))), null, 8, _uA("onClick", "src"))
											}), 128)
										))
									} else {
										_cC("v-if", true)
									},
									if (item.tags.length > 0) {
										_cE("view", _uM("key" to 1, "class" to "post-tags"), _uA(
											_cE(Fragment, null, RenderHelpers.renderList(item.tags, fun(tag: TagItem, index: Number, __index: Number, _cached: Any?): Any {
												return _cE("text", _uM("key" to index, "class" to "tag-text", "onClick" to fun() {
													goTag(tag)
												}), "# " + _tD(tag.tagName), 9, _uA("onClick"))
											}), 128)
										))
									} else {
										_cC("v-if", true)
									},
									_cE("view", _uM("class" to "post-stats"), _uA(
										_cE("text", _uM("class" to "stat-text", "onClick" to fun() {
											handleOperationPost(item.postId, item.userId, item.liked == true, item, "1")
										}), (if (item.liked == true) "♥ " else "♡ ") + _tD(item.lickCount), 9, _uA("onClick")),
										_cE("text", _uM("class" to "stat-text", "onClick" to fun() {
											openComment(item)
										}), _tD(_ctx.`$t`("circle.circle_detail.comment")) + " " + _tD(item.comment.length), 9, _uA("onClick")),
										if (item.userId == myId) {
											// Only your own posts get the delete component. Its
											// onDeletePost event removes the post through
											// onPostDeleted.
											_cV(unref(GenPagesCircleComponentDelectedsClass), _uM("key" to 0, "postId" to item.postId, "onDeletePost" to onPostDeleted), null, 8, _uA("postId"))
										} else {
											_cC("v-if", true)
										}
									)),
									if (item.comment.length > 0) {
										_cE("view", _uM("key" to 2, "class" to "comments-list"), _uA(
											_cE(Fragment, null, RenderHelpers.renderList(item.comment.slice(0, 2), fun(comment: CommentItem, __key: Number, __index: Number, _cached: Any?): Any {
												return _cE("view", _uM("key" to comment.commentId, "class" to "comment-item"), _uA(
													_cE("text", _uM("class" to "comment-text"), _tD(comment.displayName ?: comment.userId) + ": " + _tD(comment.content), 1),
													_cE("text", _uM("class" to "comment-stat", "onClick" to fun() {
														handleOperationComment(comment.commentId, comment.userId, comment.liked == true, comment, "1")
													}), (if (comment.liked == true) "♥ " else "♡ ") + _tD(comment.lickCount), 9, _uA("onClick"))
												))
											}), 128)
										))
									} else {
										_cC("v-if", true)
									}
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
					), 44, _uA("scroll-top", "refresher-triggered")),
					if (__props.showAdd) {
						_cE("view", _uM("key" to 1, "class" to "add-btn", "onClick" to openPublish), _uA(
							_cE("text", _uM("class" to "add-icon"), "+")
						), 8, _uA("onClick"))
					} else {
						_cC("v-if", true)
					},
					if (showInput.value) {
						// isTabBar is true for tab instances and false on a standalone page. The
						// publish input shows tag and image pickers; the comment input hides both.
						_cV(_component_CommentInput, _uM("key" to 2, "placeholder" to _ctx.`$t`("circle.user_page.publish_placeholder"), "submitText" to _ctx.`$t`("circle.user_page.publish"), "focus" to true, "isTabBar" to (tabIndex >= 0), "isShowTag" to true, "isShowImage" to true, "onSubmit" to onSubmitPost), null, 8, _uA("placeholder", "submitText"))
					} else if (showCommentInput.value) {
						_cV(_component_CommentInput, _uM("key" to 3, "placeholder" to _ctx.`$t`("circle.circle_detail.btn_section_placeholder"), "focus" to true, "isTabBar" to (tabIndex >= 0), "isShowTag" to false, "isShowImage" to false, "onSubmit" to onSubmitComment), null, 8, _uA("placeholder"))
					} else {
						_cC("v-if", true)
					}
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
				return _uM("user-header" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "paddingTop" to 16, "paddingRight" to 20, "paddingBottom" to 16, "paddingLeft" to 20)), "community-list" to _pS(_uM("paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 120, "paddingLeft" to 20)), "post-item" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "marginBottom" to 16, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)), "post-header" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 12)), "user-info" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")), "user-avatar" to _pS(_uM("marginRight" to 6, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20)), "user-details" to _pS(_uM("flexDirection" to "column")), "username" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold", "color" to "#333333")), "user-stats" to _pS(_uM("fontSize" to 12, "color" to "#848484")), "post-time" to _pS(_uM("fontSize" to 12, "color" to "#848484")), "follow-btn" to _pS(_uM("backgroundColor" to "#ffd800", "paddingTop" to 4, "paddingRight" to 17, "paddingBottom" to 4, "paddingLeft" to 17, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "followed-btn" to _pS(_uM("backgroundColor" to "#ebebeb")), "follow-btn-text" to _pS(_uM("color" to "#333333")), "content-text" to _pS(_uM("fontSize" to 14, "lineHeight" to "24px", "color" to "#333333")), "post-images" to _pS(_uM("marginTop" to 2, "flexDirection" to "row", "flexWrap" to "wrap")), "post-image" to _pS(_uM("width" to 95, "height" to 95, "marginTop" to 8, "marginRight" to 8, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)), "post-tags" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "marginTop" to 12)), "tag-text" to _pS(_uM("fontSize" to 12, "color" to "#ffd800", "marginRight" to 8)), "post-stats" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "paddingTop" to 16)), "stat-text" to _pS(_uM("fontSize" to 12, "color" to "#848484", "marginRight" to 16)), "comments-list" to _pS(_uM("marginTop" to 12)), "comment-item" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "marginBottom" to 8)), "comment-text" to _pS(_uM("fontSize" to 13, "color" to "#333333")), "comment-stat" to _pS(_uM("fontSize" to 11, "color" to "#999999")), "list-action" to _pS(_uM("color" to "#0076ff", "fontSize" to 13, "textAlign" to "center", "paddingTop" to 8, "paddingBottom" to 8)), "list-empty" to _pS(_uM("fontSize" to 13, "color" to "#999999", "textAlign" to "center", "paddingTop" to 40)), "back-btn" to _pS(_uM("fontSize" to 20, "paddingLeft" to 16, "paddingRight" to 16)), "add-btn" to _pS(_uM("position" to "fixed", "right" to 20, "bottom" to 40, "width" to 50, "height" to 50, "borderTopLeftRadius" to 25, "borderTopRightRadius" to 25, "borderBottomRightRadius" to 25, "borderBottomLeftRadius" to 25, "backgroundColor" to "#ffd800", "alignItems" to "center", "justifyContent" to "center")), "add-icon" to _pS(_uM("color" to "#ffffff", "fontSize" to 24, "fontWeight" to "bold")))
			}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		/**
		 * Every prop has a default, so a bare page instance gets tabIndex -1 and no add button.
		 */
		var props = _nP(_uM(
			"showAdd" to _uM("type" to "Boolean", "default" to false),
			"isFromLastest" to _uM("type" to "Boolean", "default" to false),
			"isFromCircle" to _uM("type" to "Boolean", "default" to false),
			"isFromFllow" to _uM("type" to "Boolean", "default" to false),
			"swiperCurrent" to _uM("type" to "Number", "default" to 0)
		))
		var propsNeedCastKeys = _uA(
			"showAdd",
			"isFromLastest",
			"isFromCircle",
			"isFromFllow",
			"swiperCurrent"
		)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
