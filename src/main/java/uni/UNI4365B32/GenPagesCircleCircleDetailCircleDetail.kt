/*
 * Shows one community post with its author, text, images, tags, like count and comments, and lets
 * the viewer follow the author, like the post or a comment, preview images and send a comment. The
 * class constructor registers page lifecycle hooks that record the scroll offset and re-broadcast
 * show, hide, ready and resize as global events. The companion `setup` builds the page state and
 * returns the render function. Data moves one way: `onLoad` reads `postId`, `getPostDetail`
 * fetches the post into the `postDetail` ref, and every render pass reads that ref. Each write
 * action calls the post API, then either refetches the whole post or patches the follow flag in
 * place.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.previewImage as uni_previewImage
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page subclass whose instance serves as the component proxy; `setup` casts the proxy to this type
 * as `_ctx` and uses it for `$t` translations in the template.
 */
open class GenPagesCircleCircleDetailCircleDetail : io.dcloud.uniapp.framework.Page {
    /**
     * Each hook is bound to `__ins` and fires on its own lifecycle event, so the order of
     * registration here does not matter.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Every scroll event overwrites `xProvitae.scrollTop` with the offset just reported, so it
        // holds the latest position, not a running total.
        onPageScroll(fun(options: OnPageScrollOptions){
            xProvitae.scrollTop = options.scrollTop
        }, __ins);
        // Resize, hide, ready and show are each re-broadcast through the global event bus under a
        // fixed name with an empty callback, so other code can listen without holding a reference
        // to this page.
        onResize(fun(options: OnResizeOptions){
            uni__emit("onResize", fun(){
            })
        }, __ins);
        // Does nothing. The `postId` option is handled by the second `onLoad` registered inside
        // `setup`.
        onLoad(fun(options: OnLoadOptions){
        }, __ins);
        onPageHide(fun(){
            uni__emit("onHide", fun(){
            })
        }, __ins);
        onReady(fun(){
            uni__emit("onReady", fun(){
            })
            // This is the only place in this file that writes `pageReady`. Nothing here ever sets
            // it back to false.
            xProvitae.pageReady = true
        }, __ins);
        onPageShow(fun(){
            uni__emit("onShow", fun(){
            })
        }, __ins);
    }
    companion object {
        /**
         * Runs once per page instance. Every handler and the returned render function close over
         * the same refs, so a write from any handler is seen by the next render.
         */
        var setup: (__props: GenPagesCircleCircleDetailCircleDetail) -> Any? = fun(__props): Any? {
            // The `!!` makes `setup` throw if it runs outside component creation, where there is
            // no current instance.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesCircleCircleDetailCircleDetail
            val _cache = __ins.renderCache
            // The i18n object is resolved once for the handlers that run outside rendering, such
            // as toasts and `formatTimeAgo`. The template itself goes through `_ctx.$t`.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            val showInput = ref(false)
            val addCommentW = ref("")
            val yPos = ref<Number>(10)
            val postLoading = ref(false)
            // Only ever reset to null, when a comment is submitted successfully.
            val replyTarget = ref<Any?>(null)
            val newComment = ref("")
            // Stays null until the first fetch succeeds. Until then the render function draws only
            // the navbar and the comment input. A failed fetch leaves whatever value was already
            // here.
            val postDetail = ref<PostDetailItem?>(null)
            // True whenever the logged-in user's id differs from the post author's id. That
            // includes the case where no user is logged in, because null differs from any id. The
            // follow button is drawn only when this is true.
            val isCurrentUser = computed(fun(): Boolean {
                return userStore.userInfo?.id != postDetail.value?.userId
            }
            )
            // Avatar rules: a relative path such as `a/b.png` gets the host prefix plus a slash,
            // and a full http or https address is kept unchanged. A null or empty avatar falls
            // back to the top-level generator fed with the username, or with an empty string when
            // the username is null.
            val generateDefaultAvatar = fun(avatar: String?, username: String?): String {
                if (avatar != null && avatar != "") {
                    return if (!avatar.startsWith("http://") && !avatar.startsWith("https://")) "https://app.example/" + avatar else avatar
                }
                return uni.UNI4365B32.generateDefaultAvatar(username ?: "")
            }
            // Errors are caught and logged inside, so the returned promise resolves even when the
            // request fails. Callers cannot tell a failed refresh from a good one, and
            // `postDetail` keeps its old value on failure.
            val getPostDetail = fun(postId: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    try {
                        postDetail.value = await(postApi.reqPostDetail(PostDetailParams(postId = postId)))
                    }
                     catch (e: Throwable) {
                        console.error("获取帖子详情失败:", e)
                    }
                })
            }
            // Wired as the `onSubmit` handler of `CommentInput`. Its payload type is not declared,
            // so the payload is round-tripped through JSON into `EmitValue__2` to read `content`.
            val handleCommentSubmit = fun(params: Any?): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val detail = postDetail.value
                    // Without a loaded post there is no post id to attach the comment to, so the
                    // submit is dropped without any message.
                    if (detail == null) {
                        return@w
                    }
                    try {
                        // A missing or null `content` becomes an empty string, and that empty
                        // comment is still sent.
                        await(postApi.reqCreateComment(CreateCommentRequest(postId = detail.id, content = JSON.parse<EmitValue__2>(JSON.stringify(params))?.content ?: "")))
                        // This line and the next run only after the server accepts the comment. On
                        // failure the reply target and the input's `focus` prop stay as they were.
                        replyTarget.value = null
                        showInput.value = false
                        // The refresh is not awaited, so this promise resolves before the new
                        // comment list arrives. The count and list update when the fetch lands.
                        getPostDetail(detail.id)
                    }
                     catch (e: Throwable) {
                        console.error("评论失败:", e)
                        // Uses the same error text key as the post operations.
                        uni_showToast(ShowToastOptions(title = i18n.global.t("circle.circle_detail.operation_title_error", null, null), icon = "none", duration = 2000))
                    }
                })
            }
            // The emoji and image buttons of `CommentInput` only log to the console; they change
            // no state.
            val handleEmotionClick = fun(){
                console.log("点击表情按钮")
            }
            val handleFileUploadClick = fun(){
                console.log("点击图片按钮")
            }
            val goBack = fun(){
                uni_navigateBack(null)
            }
            // Buckets the age of a timestamp: under 1 minute, "just"; under 60 minutes, whole
            // minutes; under 24 hours, whole hours; otherwise whole days. Each unit is floored.
            // For example, a date 90 minutes old gives 5,400,000 ms, so 90 minutes and 1 hour, and
            // the result is "1" plus the hour-ago suffix.
            val formatTimeAgo = fun(dateStr: String): String {
                val date = Date(dateStr)
                val diffInMs = Date().getTime() - date.getTime()
                // Flooring drops partial units. A date in the future gives a negative difference,
                // which is always below 1 minute, so it reads as "just".
                val diffInMinutes = Math.floor(diffInMs / (1000 * 60))
                val diffInHours = Math.floor(diffInMs / (1000 * 60 * 60))
                if (diffInMinutes < 1) {
                    return i18n.global.t("circle.circle_detail.times.just", null, null)
                } else if (diffInMinutes < 60) {
                    return diffInMinutes.toString(10) + i18n.global.t("circle.circle_detail.times.min_ago", null, null)
                } else if (diffInHours < 24) {
                    return diffInHours.toString(10) + i18n.global.t("circle.circle_detail.times.hour_ago", null, null)
                } else {
                    // Days are derived from floored hours. For example, 3,000 minutes gives 50
                    // hours, and floor(50 / 24) = 2 days.
                    return Math.floor(diffInHours / 24).toString(10) + i18n.global.t("circle.circle_detail.times.day_ago", null, null)
                }
            }
            // This is the `onLoad` that does the work; the one in the constructor is empty. A
            // missing or empty `postId` means no fetch, so the page shows only its navbar and
            // input.
            onLoad(fun(options: OnLoadOptions){
                val postId = options["postId"] ?: ""
                if (postId != "") {
                    getPostDetail(postId)
                }
            }
            )
            // The `type` string goes to the server unchanged; the template passes "1" for the post
            // like button. The null guard stops the later `!!` on `postDetail` from throwing when
            // no post is loaded.
            fun gen_handleOperationPost_fn(type: String, postId: String?): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (postDetail.value == null) {
                        return@w
                    }
                    try {
                        // Sends an empty user id when no one is logged in and an empty post id
                        // when none is given. The server's reply decides what follows.
                        await(postApi.reqOperation(OperationParams(userStore.userInfo?.id ?: "", type, postId ?: "")))
                        // Refetches the post instead of flipping `liked` locally, so the like
                        // state and count shown always come from the server. The refetch is not
                        // awaited.
                        getPostDetail(postDetail.value!!.id)
                    }
                     catch (e: Throwable) {
                        console.error("操作失败:", e)
                        uni_showToast(ShowToastOptions(title = i18n.global.t("circle.circle_detail.operation_title_error", null, null), icon = "none", duration = 2000))
                    }
                })
            }
            val handleOperationPost = ::gen_handleOperationPost_fn
            // The comment's id travels in the post-id slot of `OperationParams`, so the server
            // receives only the operation type and that id. On failure it shows the
            // `operation_title` text, not the error key used by post operations.
            fun gen_handleOperationComment_fn(type: String, postId: String?, comment: CommentItemDetail): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    try {
                        await(postApi.reqOperation(OperationParams(userStore.userInfo?.id ?: "", type, postId ?: "")))
                        // Refreshes the whole post so the comment's `liked` flag and count come
                        // back from the server.
                        getPostDetail(postDetail.value!!.id)
                    }
                     catch (e: Throwable) {
                        console.error("操作失败:", e)
                        uni_showToast(ShowToastOptions(title = i18n.global.t("circle.circle_detail.operation_title", null, null), icon = "none", duration = 2000))
                    }
                })
            }
            val handleOperationComment = ::gen_handleOperationComment_fn
            // Patches the follow flag in place, without refetching. When no post is loaded, the
            // safe-call makes this do nothing.
            val updateFollowState = fun(status: Boolean){
                postDetail.value?.isFollow = status
            }
            // Sends the inverse of the current flag. For example, `isFollow` true sends status
            // false, which is an unfollow, then sets the local flag to false so the button label
            // switches. A failed request only logs, and the flag stays unchanged.
            val handleFollow = fun(isFollow: Boolean, userId: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    try {
                        await(postApi.reqFollowStatus(FollowStatusParams(status = !isFollow, userId = userId)))
                        updateFollowState(!isFollow)
                    }
                     catch (e: Throwable) {
                        console.error("操作失败:", e)
                    }
                })
            }
            // The user id is appended to the query string as-is, without encoding.
            val goUserPage = fun(userId: String){
                uni_navigateTo(NavigateToOptions(url = "/pages/circle/userPage/userPage?userId=" + userId))
            }
            // Appends each stored image path directly to the host prefix with no separator, unlike
            // the avatar rule, which adds a slash. `index` is the position from `renderList`, so
            // the viewer opens on the tapped image and shows a numeric indicator.
            val previewImage = fun(images: UTSArray<String>, index: Number){
                val urls = images.map(fun(img: String): String {
                    return "https://app.example" + img
                }
                )
                uni_previewImage(PreviewImageOptions(current = index, urls = urls, indicator = "number"))
            }
            // The returned render function runs again whenever a ref it reads changes. Assigning
            // `postDetail.value` in any handler therefore redraws the whole post.
            return fun(): Any? {
                // The child components are looked up by tag name on each render pass.
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_image = resolveEasyComponent("x-image", GenUniModulesTmxUiComponentsXImageXImageClass)
                val _component_x_tag = resolveEasyComponent("x-tag", GenUniModulesTmxUiComponentsXTagXTagClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_CommentInput = resolveEasyComponent("CommentInput", GenComponentsCommentInputCommentInputClass)
                // The whole page lives in one `scroll-view` with flex 1. The bottom input is
                // pinned by its fixed-position class, not by this layout.
                return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#333333"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        // Navbar left slot. The navbar's own back button is turned off
                        // (`showNavBack` false), and this image-filled view calls `goBack`
                        // instead.
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to goBack), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to Default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4 /* STYLE */)
                            ), 4 /* STYLE */)
                        )
                    }
                    ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#333333"))), _tD(_ctx.`$t`("circle.circle_detail.title")), 5 /* TEXT, STYLE */)
                        )
                    }
                    ), "_" to 1)),
                    _cE("view", _uM("class" to "community-list"), _uA(
                        if (isTrue(postDetail.value)) {
                            // The post block exists only while `postDetail` holds a value. The
                            // `!!` assertions inside this branch rely on that check.
                            _cE("view", _uM("key" to 0, "class" to "post-item"), _uA(
                                _cE("view", _uM("class" to "post-header", "onClick" to fun(){
                                    // Tapping the header opens the author's page. The follow
                                    // button inside uses the `stop` modifier, so tapping it does
                                    // not also trigger this navigation.
                                    goUserPage(postDetail.value!!.userId)
                                }
                                ), _uA(
                                    _cE("view", _uM("class" to "user-info"), _uA(
                                        _cE("view", _uM("style" to _nS(_uM("position" to "relative", "padding-right" to if (postDetail.value?.vip == true) "14px" else "8px", "height" to "40px"))), _uA(
                                            _cV(_component_x_image, _uM("class" to "user-avatar", "width" to "40px", "height" to "40px", "src" to generateDefaultAvatar(postDetail.value?.avatar, postDetail.value?.displayName), "preview" to false), null, 8 /* PROPS */, _uA(
                                                "src"
                                            )),
                                            if (postDetail.value?.vip == true) {
                                                // The VIP badge is absolutely placed over the
                                                // avatar's corner. The wrapper's right padding
                                                // widens from 8px to 14px to make room for it.
                                                _cE("image", _uM("key" to 0, "class" to "vip_icon", "src" to Default__7))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ), 4 /* STYLE */),
                                        _cE("view", _uM("class" to "user-details"), _uA(
                                            _cE("text", _uM("class" to "username", "style" to _nS(_uM("color" to if (postDetail.value?.vip == true) "#FFC107" else "#333"))), _tD(postDetail.value!!.displayName ?: ("" + postDetail.value!!.userId)), 5 /* TEXT, STYLE */),
                                            _cE("text", _uM("class" to "post-time"), _tD(_ctx.`$t`("circle.circle_detail.post_time_prefix")) + _tD(formatTimeAgo(postDetail.value!!.createAt)), 1 /* TEXT */)
                                        ))
                                    )),
                                    if (isTrue(unref(isCurrentUser))) {
                                        // Drawn only when `isCurrentUser` is true, meaning the
                                        // viewer is not the author by id.
                                        _cE("view", _uM("key" to 0, "class" to "follow-btn", "onClick" to withModifiers(fun(){
                                            // Reads the current flag at tap time. `handleFollow`
                                            // sends its inverse.
                                            handleFollow(postDetail.value!!.isFollow, postDetail.value!!.userId)
                                        }
                                        , _uA(
                                            "stop"
                                        ))), _uA(
                                            _cE("text", _uM("class" to "follow-btn-text"), _tD(if (postDetail.value!!.isFollow) _ctx.`$t`("circle.circle_detail.follow_btn_y") else _ctx.`$t`("circle.circle_detail.follow_btn_n")), 1 /* TEXT */)
                                        ), 8 /* PROPS */, _uA(
                                            "onClick"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ), 8 /* PROPS */, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to "post-content"), _uA(
                                    _cE("view", _uM("class" to "content-right"), _uA(
                                        _cE("text", _uM("class" to "content-text"), _tD(postDetail.value!!.content), 1 /* TEXT */),
                                        if (postDetail.value!!.images.length > 0) {
                                            // Drawn only for a non-empty image list. Keys 0 and 1
                                            // on the image and tag blocks keep these two optional
                                            // siblings distinct when either one is absent.
                                            _cE("view", _uM("key" to 0, "class" to "post-images"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(postDetail.value!!.images, fun(img, index, __index, _cached): Any {
                                                    // Each image is keyed by its path, so paths within
                                                    // one post must be distinct for the keyed list to
                                                    // diff correctly. `stop` keeps the tap from reaching
                                                    // parent handlers.
                                                    return _cE("image", _uM("class" to "post-image", "mode" to "aspectFill", "onClick" to withModifiers(fun(){
                                                        previewImage(postDetail.value!!.images, index)
                                                    }
                                                    , _uA(
                                                        "stop"
                                                    )), "src" to "https://app.example" + img, "key" to img), null, 8 /* PROPS */, _uA(
                                                        "onClick",
                                                        "src"
                                                    ))
                                                }
                                                ), 128 /* KEYED_FRAGMENT */)
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        if (postDetail.value!!.tags.length > 0) {
                                            _cE("view", _uM("key" to 1, "class" to "post-tags"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(postDetail.value!!.tags, fun(tag, index, __index, _cached): Any {
                                                    // Tags are keyed by list position. Each one renders
                                                    // its `tagName` behind a "# " prefix in the tag
                                                    // component's default slot.
                                                    return _cV(_component_x_tag, _uM("class" to "tag-item", "skin" to "outline", "key" to index), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("text", _uM("class" to "tag-text"), "# " + _tD(tag.tagName), 1 /* TEXT */)
                                                        )
                                                    }
                                                    ), "_" to 2), 1024 /* DYNAMIC_SLOTS */)
                                                }
                                                ), 128 /* KEYED_FRAGMENT */)
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        _cE("view", _uM("class" to "post-stats"), _uA(
                                            _cE("view", _uM("class" to "stats_left"), _uA(
                                                _cE("view", _uM("class" to "stat-item", "onClick" to withModifiers(fun(){
                                                    // Operation type "1" on the post id. The server's
                                                    // reply, via refetch, decides the new liked state
                                                    // and count.
                                                    handleOperationPost("1", postDetail.value!!.id)
                                                }
                                                , _uA(
                                                    "stop"
                                                ))), _uA(
                                                    if (postDetail.value!!.liked == true) {
                                                        // The filled icon shows only when `liked` is exactly
                                                        // true; null or false shows the outline icon.
                                                        _cV(_component_x_icon, _uM("key" to 0, "class" to "stat-icon", "name" to "thumb-up-fill", "color" to "#ffd500"))
                                                    } else {
                                                        _cV(_component_x_icon, _uM("key" to 1, "class" to "stat-icon", "name" to "thumb-up-line"))
                                                    },
                                                    _cE("text", _uM("class" to "stat-text"), _tD(postDetail.value!!.likeCount), 1 /* TEXT */)
                                                ), 8 /* PROPS */, _uA(
                                                    "onClick"
                                                )),
                                                _cE("view", _uM("class" to "stat-item"), _uA(
                                                    _cV(_component_x_icon, _uM("class" to "stat-icon", "name" to "chat-unread-line")),
                                                    _cE("text", _uM("class" to "stat-text"), _tD(postDetail.value!!.comment.length), 1 /* TEXT */)
                                                ))
                                            )),
                                            _cE("view", _uM("class" to "stats_right"), _uA(
                                                _cV(unref(GenPagesCircleComponentReportClass), _uM("postId" to postDetail.value!!.id), null, 8 /* PROPS */, _uA(
                                                    "postId"
                                                ))
                                            ))
                                        ))
                                    ))
                                )),
                                _cE("view", _uM("class" to "comments-section"), _uA(
                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-start mb-16"), _uA(
                                        _cE("image", _uM("src" to Default__8, "class" to "title-icon")),
                                        _cE("text", _uM("class" to "title-text"), _tD(_ctx.`$t`("circle.circle_detail.comment")), 1 /* TEXT */)
                                    )),
                                    _cE("view", _uM("class" to "comments-list"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(postDetail.value!!.comment, fun(comment, index, __index, _cached): Any {
                                            // Comments are keyed by list position, so a refetch
                                            // that inserts a comment shifts the keys of every item
                                            // after it.
                                            return _cE("view", _uM("class" to "comment-item", "key" to index), _uA(
                                                _cE("view", _uM("style" to _nS(_uM("position" to "relative", "height" to "40px"))), _uA(
                                                    _cV(_component_x_image, _uM("class" to "comment-avatar", "width" to "32px", "height" to "32px", "src" to generateDefaultAvatar(comment.avatar, comment.displayName), "preview" to false), null, 8 /* PROPS */, _uA(
                                                        "src"
                                                    )),
                                                    if (isTrue(comment.vip)) {
                                                        // The badge tests `comment.vip` through `isTrue`,
                                                        // while the username colour below reads it directly;
                                                        // both treat true as VIP.
                                                        _cE("image", _uM("key" to 0, "class" to "vip_icon", "src" to Default__7))
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                ), 4 /* STYLE */),
                                                _cE("view", _uM("class" to "comment-content"), _uA(
                                                    _cE("view", _uM("class" to "comment-header"), _uA(
                                                        _cE("text", _uM("class" to "comment-username", "style" to _nS(_uM("color" to if (comment.vip) "#FFC107" else "#333"))), _tD(comment.displayName ?: ("" + comment.userId)), 5 /* TEXT, STYLE */),
                                                        _cE("text", _uM("class" to "comment-time"), _tD(_ctx.`$t`("circle.circle_detail.post_time_prefix")) + _tD(formatTimeAgo(comment.createAt)), 1 /* TEXT */)
                                                    )),
                                                    _cE("text", _uM("class" to "comment-text"), _tD(comment.content), 1 /* TEXT */),
                                                    _cE("view", _uM("class" to "comment-stats"), _uA(
                                                        _cE("view", _uM("class" to "comment-stat-item", "onClick" to withModifiers(fun(){
                                                            // Like on a comment uses the same operation type "1"
                                                            // as the post, with the comment id taking the place
                                                            // of the post id.
                                                            handleOperationComment("1", comment.id, comment)
                                                        }
                                                        , _uA(
                                                            "stop"
                                                        ))), _uA(
                                                            if (comment.liked == true) {
                                                                _cV(_component_x_icon, _uM("key" to 0, "name" to "thumb-up-fill", "font-size" to "11", "color" to "#ffd500"))
                                                            } else {
                                                                _cV(_component_x_icon, _uM("key" to 1, "name" to "thumb-up-line", "font-size" to "11"))
                                                            },
                                                            _cE("text", _uM("class" to "comment-stat-text"), _tD(comment.likeCount), 1 /* TEXT */)
                                                        ), 8 /* PROPS */, _uA(
                                                            "onClick"
                                                        ))
                                                    ))
                                                ))
                                            ))
                                        }
                                        ), 128 /* KEYED_FRAGMENT */)
                                    ))
                                ))
                            ))
                        } else {
                            // Placeholder node for the empty branch, shown while no post is
                            // loaded. `CommentInput` after it is rendered either way.
                            _cC("v-if", true)
                        },
                        _cE("view", _uM("class" to "bottom-section"), _uA(
                            _cV(_component_CommentInput, _uM("userAvatar" to "/static/images/default-avatar.png", "placeholder" to _ctx.`$t`("circle.circle_detail.btn_section_placeholder"), "focus" to showInput.value, "isShowTag" to false, "onSubmit" to handleCommentSubmit, "onEmoji" to handleEmotionClick, "onImage" to handleFileUploadClick, "isTabBar" to false), null, 8 /* PROPS */, _uA(
                                "placeholder",
                                "focus"
                            ))
                        ))
                    ))
                ), 4 /* STYLE */)
            }
        }
        /**
         * Built once, on first access, by normalising the class map from `styles0`.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * This getter builds a fresh map on each read. In this file it is read only by the lazy
         * `styles`, so it is built once in practice.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Maps each class name to its style properties. `post-image` sits under the
                // `.post-images ` parent key, so its 95px square sizing applies only to images
                // inside that container.
                return _uM(
                    "community-list" to _pS(_uM("paddingBottom" to 120)),
                    "post-item" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20)),
                    "post-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 12)),
                    "user-info" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")),
                    "user-avatar" to _pS(_uM("width" to 36, "height" to 36, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "marginRight" to 6, "backgroundColor" to "#f0f0f0")),
                    "user-details" to _pS(_uM("display" to "flex", "flexDirection" to "column")),
                    "username" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold", "color" to "#333333", "marginBottom" to 2, "textOverflow" to "ellipsis", "maxWidth" to 220, "whiteSpace" to "nowrap")),
                    "post-time" to _pS(_uM("fontSize" to 12, "color" to "#999999")),
                    "follow-btn" to _pS(_uM("backgroundColor" to "#ffd800", "paddingTop" to 4, "paddingRight" to 17, "paddingBottom" to 4, "paddingLeft" to 17, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)),
                    "follow-btn-text" to _pS(_uM("fontSize" to 14, "color" to "#333333")),
                    "post-content" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginBottom" to 12)),
                    "content-left" to _pS(_uM("width" to 40, "marginRight" to 12)),
                    "avatar-placeholder" to _pS(_uM("width" to 40, "height" to 40)),
                    "content-right" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "content-text" to _pS(_uM("fontSize" to 14, "lineHeight" to 1.5, "color" to "#333333")),
                    "more-link" to _pS(_uM("color" to "#007aff", "fontSize" to 14, "marginLeft" to 8)),
                    "post-images" to _pS(_uM("marginTop" to 2, "flexDirection" to "row", "justifyContent" to "space-between", "flexWrap" to "wrap")),
                    "post-image" to _uM(".post-images " to _uM("width" to 95, "height" to 95, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "marginTop" to 8)),
                    "post-tags" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "marginRight" to 8, "marginTop" to 16)),
                    "tag-item" to _pS(_uM("backgroundColor" to "#f0f8ff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#cce7ff", "borderRightColor" to "#cce7ff", "borderBottomColor" to "#cce7ff", "borderLeftColor" to "#cce7ff", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8)),
                    "tag-text" to _pS(_uM("fontSize" to 12, "color" to "#ffd800")),
                    "post-stats" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "paddingTop" to 16)),
                    "stats_left" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")),
                    "stats_right" to _pS(_uM("width" to 50, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
                    "stat-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginRight" to 16)),
                    "stat-icon" to _pS(_uM("fontSize" to 16, "marginRight" to 4)),
                    "stat-text" to _pS(_uM("fontSize" to 12, "color" to "#848484")),
                    "comments-section" to _pS(_uM("marginTop" to 20, "paddingTop" to 16, "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#f0f0f0")),
                    "comment-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginBottom" to 32, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)),
                    "comment-avatar" to _pS(_uM("width" to 32, "height" to 32, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "marginRight" to 12)),
                    "comment-content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "comment-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 12)),
                    "comment-username" to _pS(_uM("fontSize" to 13, "fontWeight" to "bold", "color" to "#333333", "textOverflow" to "ellipsis", "maxWidth" to 120, "whiteSpace" to "nowrap")),
                    "comment-time" to _pS(_uM("fontSize" to 11, "color" to "#848484")),
                    "comment-text" to _pS(_uM("fontSize" to 13, "lineHeight" to 1.4, "color" to "#333333", "marginBottom" to 16)),
                    "comment-stats" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginRight" to 16)),
                    "comment-stat-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginRight" to 12)),
                    "comment-stat-text" to _pS(_uM("fontSize" to 11, "color" to "#999999", "marginLeft" to 4)),
                    "comment-stat" to _pS(_uM("fontSize" to 11, "color" to "#999999")),
                    "bottom-section" to _pS(_uM("position" to "fixed", "bottom" to 0, "left" to 0, "right" to 0, "backgroundColor" to "#ffffff")),
                    "title-icon" to _pS(_uM("width" to 14, "height" to 14, "marginRight" to 4)),
                    "title-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333")),
                    "reportLables" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "marginBottom" to 10)),
                    "tags" to _pS(_uM("marginTop" to 4, "marginRight" to 5, "marginBottom" to 4, "marginLeft" to 5)),
                    "report_content" to _pS(_uM("fontWeight" to "bold", "fontSize" to 16)),
                    "report_title" to _pS(_uM("fontWeight" to "bold", "!fontSize" to 15, "marginBottom" to 8)),
                    "modal_footer" to _pS(_uM("justifyContent" to "space-around", "width" to "100%")),
                    "vip_icon" to _pS(_uM("position" to "absolute", "bottom" to 0, "right" to 4, "width" to 16, "height" to 16, "zIndex" to 100))
                )
            }
        /**
         * Page-level component options: nothing to inject, no declared emits, no props and no
         * locally registered components. Child components are resolved by name inside the render
         * function instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * `_nP` normalises an empty prop map, so the page accepts no props, and
         * `propsNeedCastKeys` below stays empty.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
