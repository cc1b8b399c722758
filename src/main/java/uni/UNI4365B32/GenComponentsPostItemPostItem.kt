/*
 * Renders one community post from an untyped postData prop. During setup the prop is copied once
 * into a typed PostDetailItem held in postDetail, and the returned render function reads only that
 * copy. The render function shows the author's avatar, name and relative post time, then the text,
 * any audio lines, an image grid and tags. Tapping an image opens the image previewer on absolute
 * URLs, and a delete control appears only for the post's author. That control's deletePost event
 * is re-emitted upward as deletePostSuccess with the post id.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.previewImage as uni_previewImage
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions

/**
 * Each instance gets its own setup closure state, and the companion object holds the shared setup
 * function, styles and prop and emit declarations.
 */
open class GenComponentsPostItemPostItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Delegated to the props store and typed Any, so setup serializes it instead of casting it.
     */
    open var postData: Any by `$props`
    companion object {
        /**
         * Runs once per instance and builds state and helper closures, then returns the render
         * function, which runs again on every re-render and reads the same closures.
         */
        var setup: (__props: GenComponentsPostItemPostItem) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsPostItemPostItem
            val _cache = __ins.renderCache
            // Forwards to the instance's emit, and deletePostSuccess is the only event declared in
            // emits.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // getRelativeTime runs outside template scope, so it translates through the global
            // i18n object rather than the template's $t.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            val loading = ref(false)
            val error = ref("")
            val page = ref(10)
            val hasMore = ref(false)
            val followingList = ref<UTSArray<String?>?>(null)
            val loadMoreStatus = ref("")
            // Stays null until the JSON copy below is assigned, and the render function checks it
            // before drawing anything.
            val postDetail = ref<PostDetailItem?>(null)
            // An avatar that is null or empty gets a generated default built from displayName, or
            // from an empty string if displayName is null. An absolute http or https URL is
            // returned unchanged. Any other value is treated as a relative path and joined to the
            // fixed base host with a slash.
            val getAvatarUrl = fun(avatar: String?, displayName: String?): String {
                if (avatar == null || avatar == "") {
                    return generateDefaultAvatar(displayName ?: "")
                }

                if (avatar.startsWith("http://") || avatar.startsWith("https://")) {
                    return avatar;
                }

                return "https://app.example/${avatar}";
            }

            // 格式化发布时间函数
            val getRelativeTime = fun(dateString: String): String {
                // The string is parsed as given, and per the comments below no time-zone
                // adjustment is made before comparing.
                val postDate = Date(dateString);

                // 本地环境不处理时区转换

                // 直接使用本地时间进行比较
                val nowTime = Date().getTime();

                // Example: a post made 150 minutes ago gives diffMs 9,000,000, so diffMinutes is
                // 150 and diffHours is 2, which yields "2" plus the hour-ago text.
                val diffMs = nowTime - postDate.getTime();
                val diffMinutes = Math.floor(diffMs / 60000);
                val diffHours = Math.floor(diffMs / 3600000);

                // Thresholds are checked in order: under 1 minute, under 60 minutes, under 24
                // hours, then days. A date in the future gives a negative difference and falls
                // into the first branch. For 30 hours, diffDays is floor(30 / 24) = 1.
                return if (diffMinutes < 1) {
                    i18n.global.t("circle.circle_detail.times.just", null, null);
                } else if (diffMinutes < 60) {
                    diffMinutes.toString(10) + i18n.global.t("circle.circle_detail.times.min_ago", null, null);
                } else if (diffHours < 24) {
                    diffHours.toString(10) + i18n.global.t("circle.circle_detail.times.hour_ago", null, null);
                } else {
                    val diffDays = Math.floor(diffHours / 24);
                    diffDays.toString(10) + i18n.global.t("circle.circle_detail.times.day_ago", null, null);
                }
            }
            // Uses the same base-host prefix as the thumbnails' src, so the preview shows the same
            // URL that was drawn in the grid.
            val handlePreviewImage = fun(images: UTSArray<String>, index: Number){
                // 构建预览图片数组
                val previewImages = images.map(fun(image: String): String {
                    return "https://app.example${image}";
                });

                // The tapped index is passed as a number, and indexKey tells the previewer to read
                // current as an index rather than as a URL.
                uni_previewImage(PreviewImageOptions(
                    current = index, // 使用 number 索引
                    urls = previewImages,
                    indexKey = "number" // 指定使用 number 类型索引
                ));
            }
            // Bound to the delete child's deletePost event, and re-emits the same id as
            // deletePostSuccess for the parent.
            val handlePostDeleted = fun(postId: String){
                console.log("删除帖子ID:", postId);
                emit("deletePostSuccess", postId);
            }
            // Serializing and then parsing turns the untyped prop into a PostDetailItem. This runs
            // only once during setup and nothing watches postData, so later changes to the prop do
            // not reach postDetail.
            postDetail.value = JSON.parse<PostDetailItem>(JSON.stringify(__props.postData));
            // The child component classes are resolved by tag name on each render call before the
            // tree is built.
            return fun(): Any? {
                val _component_x_image = resolveEasyComponent("x-image", GenUniModulesTmxUiComponentsXImageXImageClass)
                val _component_AudioLine = resolveEasyComponent("AudioLine", GenComponentsAudioLineAudioLineClass)
                val _component_x_tag = resolveEasyComponent("x-tag", GenUniModulesTmxUiComponentsXTagXTagClass)
                // The root scroll-view fills available space with flex 1, and patch flag 4 marks
                // its style as dynamic.
                return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
                    _cE("view", _uM("class" to "community-list"), _uA(
                        if (isTrue(postDetail.value)) {
                            // The whole card is built only when postDetail is truthy, otherwise a
                            // v-if comment node takes its place.
                            _cE("view", _uM("key" to 0, "class" to "post-item"), _uA(
                                _cE("view", _uM("class" to "post-header"), _uA(
                                    _cE("view", _uM("class" to "user-info"), _uA(
                                        _cV(_component_x_image, _uM("class" to "user-avatar", "width" to "40px", "height" to "40px", "src" to getAvatarUrl(postDetail.value?.avatar, postDetail.value?.displayName), "preview" to false), null, 8, _uA(
                                            "src"
                                        )),
                                        _cE("view", _uM("class" to "user-details"), _uA(
                                            _cE("text", _uM("class" to "username"), _tD(postDetail.value!!.displayName ?: "${postDetail.value!!.userId}"), 1),
                                            _cE("text", _uM("class" to "post-time"), _tD(_ctx.`$t`("circle.circle_detail.post_time_prefix")) + _tD(getRelativeTime(postDetail.value!!.createAt)), 1)
                                        ))
                                    )),
                                    // 仅帖子作者可见删除按钮
                                    _cE("view", _uM("class" to "stats_right"), _uA(
                                        if (postDetail.value?.userId == unref(userStore).userInfo!!.id!!) {
                                            // Shown only when the post's userId equals the
                                            // logged-in user's id from userStore. Patch flag 8
                                            // with the "postId" list means only that prop is
                                            // compared on update.
                                            _cV(unref(GenPagesCircleComponentDelectedsClass), _uM("key" to 0, "onDeletePost" to handlePostDeleted, "postId" to postDetail.value?.id), null, 8, _uA(
                                                "postId"
                                            ))
                                        } else {
                                            // The comment node keeps the sibling slot filled when
                                            // the branch is off, so element positions stay stable
                                            // between renders.
                                            _cC("v-if", true)
                                        }
                                    ))
                                )),
                                _cE("view", _uM("class" to "post-content"), _uA(
                                    _cE("view", _uM("class" to "content-right"), _uA(
                                        _cE("text", _uM("class" to "content-text"), _tD(postDetail.value!!.content), 1),
                                        if (isTrue(if (postDetail.value!!.audios != null) {
                                            // audios can be null, so the block appears only when
                                            // the list exists and has at least one entry.
                                            postDetail.value!!.audios!!.length > 0
                                        } else {
                                            false
                                        })) {
                                            _cE("view", _uM("key" to 0), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(postDetail.value!!.audios, fun(audioUrl, idx, __index, _cached): Any {
                                                    // Each relative audio path gets the base host prefix
                                                    // before it is handed to AudioLine.
                                                    return _cV(_component_AudioLine, _uM("key" to idx, "audioSrc" to "https://app.example${audioUrl}"), null, 8, _uA(
                                                        "audioSrc"
                                                    ))
                                                }
                                                ), 128)
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        if (postDetail.value!!.images.length > 0) {
                                            _cE("view", _uM("key" to 1, "class" to "post-images"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(postDetail.value!!.images, fun(image, index, __index, _cached): Any {
                                                    // The "stop" modifier halts propagation, so a tap on
                                                    // an image does not also reach handlers on outer
                                                    // elements.
                                                    return _cE("image", _uM("class" to "post-image", "mode" to "aspectFill", "onClick" to withModifiers(fun(){
                                                        // Passes the full images list plus the tapped
                                                        // position, so the previewer opens on the image that
                                                        // was touched and can swipe to the rest.
                                                        handlePreviewImage(postDetail.value!!.images, index);
                                                    }, _uA(
                                                        "stop"
                                                    )), "src" to "https://app.example${image}", "key" to image), null, 8, _uA(
                                                        "onClick",
                                                        "src"
                                                    ))
                                                }
                                                ), 128)
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        if (postDetail.value!!.tags.length > 0) {
                                            _cE("view", _uM("key" to 2, "class" to "post-tags"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(postDetail.value!!.tags, fun(tag, index, __index, _cached): Any {
                                                    // Each tag is drawn through x-tag's default slot,
                                                    // keyed by index, and 1024 flags the slots as
                                                    // dynamic so they are re-checked on update.
                                                    return _cV(_component_x_tag, _uM("class" to "tag-item", "skin" to "outline", "key" to index), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("text", _uM("class" to "tag-text"), "# " + _tD(tag.tagName), 1)
                                                        )
                                                    }), "_" to 2), 1024)
                                                }
                                                ), 128)
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ))
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ))
                ), 4)
            }
        }

        /**
         * Built on first access by normalizing styles0, and that result is reused for every
         * instance afterwards.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }

        /**
         * The getter builds a fresh map on each read, but in practice it is read only through the
         * lazy styles value above.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are class names and bare numbers are unitless sizes. The post-image entry
                // is nested under ".post-images ", so its size and rounding apply only to images
                // inside the post-images container.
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
                    "modal_footer" to _pS(_uM("justifyContent" to "space-around", "width" to "100%"))
                )
            }

        /**
         * Attributes that are not declared props fall through to the root scroll-view.
         */
        var inheritAttrs = true

        var inject: Map<String, Map<String, Any?>> = _uM()

        /**
         * Declares the single event that handlePostDeleted sends upward.
         */
        var emits: Map<String, Any?> = _uM("deletePostSuccess" to null)

        /**
         * The default factory returns a fresh empty object for each instance, so instances never
         * share one default object.
         */
        var props = _nP(_uM("postData" to _uM("default" to fun(): UTSJSONObject {
            return _uO()
        }
        )))

        var propsNeedCastKeys = _uA(
            "postData"
        )

        var components: Map<String, CreateVueComponent> = _uM()
    }
}
