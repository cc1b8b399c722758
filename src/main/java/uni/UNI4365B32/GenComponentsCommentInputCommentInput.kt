/*
 * Renders a comment composer: an optional row of selectable tags, an auto-growing text area with a
 * send button, an optional image button, and a strip of thumbnails for uploaded images. The setup
 * function keeps the state in reactive refs: the text, the chosen tag id, the uploaded images and
 * the bottom padding. It returns a render closure that reads those refs, so any change re-renders.
 * Picking images reads each file and passes its bytes to uploadFile, and each resolved upload
 * appends the local path and the returned ossUrl to the image list. Pressing send emits "submit"
 * with the trimmed text, the ossUrl list and the tag id, while keyboard height events drive the
 * bottom padding.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.chooseImage as uni_chooseImage
import io.dcloud.uniapp.extapi.getFileSystemManager as uni_getFileSystemManager
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.runtime.UniInputKeyboardHeightChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.*
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileOptions
import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileSuccessResult
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Vue component class whose seven props are exposed as typed Kotlin properties; each property
 * reads and writes its own key in the props map, and the companion supplies setup, styles, emits
 * and the prop declarations.
 */
open class GenComponentsCommentInputCommentInput : VueComponent {
    /**
     * Every backing store is pointed at the same `$props` map, so the seven stores are one object
     * seen under seven names; the getters cast with as, so they rely on the declared defaults to
     * keep each key filled.
     */
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        this.userAvatarStore = this.`$props`
        this.placeholderStore = this.`$props`
        this.submitTextStore = this.`$props`
        this.focusStore = this.`$props`
        this.isTabBarStore = this.`$props`
        this.isShowTagStore = this.`$props`
        this.isShowImageStore = this.`$props`
    }
    open var userAvatar: String
        get() {
            return this.userAvatarStore["userAvatar"] as String
        }
        set(value) {
            this.userAvatarStore["userAvatar"] = value
        }
    private val userAvatarStore: Map<String, Any?>
    open var placeholder: String
        get() {
            return this.placeholderStore["placeholder"] as String
        }
        set(value) {
            this.placeholderStore["placeholder"] = value
        }
    private val placeholderStore: Map<String, Any?>
    open var submitText: String
        get() {
            return this.submitTextStore["submitText"] as String
        }
        set(value) {
            this.submitTextStore["submitText"] = value
        }
    private val submitTextStore: Map<String, Any?>
    /**
     * Passed to the x-input's focus on every render, so the parent can open the keyboard by
     * setting it to true.
     */
    open var focus: Boolean
        get() {
            return this.focusStore["focus"] as Boolean
        }
        set(value) {
            this.focusStore["focus"] = value
        }
    private val focusStore: Map<String, Any?>
    /**
     * Read only by onKeyboardHeightChange, where it picks the offset subtracted from the keyboard
     * height.
     */
    open var isTabBar: Boolean
        get() {
            return this.isTabBarStore["isTabBar"] as Boolean
        }
        set(value) {
            this.isTabBarStore["isTabBar"] = value
        }
    private val isTabBarStore: Map<String, Any?>
    /**
     * When false, the tag row is replaced by a placeholder comment node.
     */
    open var isShowTag: Boolean
        get() {
            return this.isShowTagStore["isShowTag"] as Boolean
        }
        set(value) {
            this.isShowTagStore["isShowTag"] = value
        }
    private val isShowTagStore: Map<String, Any?>
    /**
     * Controls only the camera icon; the add tile after the thumbnails is shown whenever images
     * exist, whatever this value is.
     */
    open var isShowImage: Boolean
        get() {
            return this.isShowImageStore["isShowImage"] as Boolean
        }
        set(value) {
            this.isShowImageStore["isShowImage"] = value
        }
    private val isShowImageStore: Map<String, Any?>
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsCommentInputCommentInput) -> Any? = fun(__props): Any? {
            // getCurrentInstance returns a value only while setup runs, hence the force-unwraps
            // here and at the i18n lookup.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsCommentInputCommentInput
            val _cache = __ins.renderCache
            // Local wrapper that forwards an event name and its arguments to the instance emitter;
            // setup emits submit, image and tag through it.
            fun emit(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            val commentContent = ref("")
            // The resting bottom padding is 8; onKeyboardHeightChange and handleBlur move it away
            // from this value and back to it.
            val commentBottomPadding = ref<Number>(8)
            val tagId = ref("")
            // Example: a height of 300 gives 300 - 42 = 258 when isTabBar is true, and 300 - (-8)
            // = 308 when it is false; a height of 0 or less resets the padding to 8. Because the
            // input has adjustPosition false, this padding is what lifts the box above the
            // keyboard.
            val onKeyboardHeightChange = fun(evt: UniInputKeyboardHeightChangeEvent){
                if (evt.detail.height > 0) {
                    // 键盘弹出时按键盘高度调整底部内边距
                    commentBottomPadding.value = evt.detail.height - (if (__props.isTabBar) {
                        42
                    } else {
                        -8
                    }
                    )
                } else {
                    commentBottomPadding.value = 8
                }
            }
            val handleFocus = fun(){
                console.log("CommentInput 获取焦点")
            }
            // Blur resets the padding even if no keyboard-height event with height 0 arrives.
            val handleBlur = fun(){
                commentBottomPadding.value = 8
            }
            // Each entry has url, the local temp path used for the thumbnail, and ossUrl, the
            // value resolved by uploadFile; only ossUrl is sent on submit.
            val images2 = reactive(UTSArray<UTSJSONObject>())
            // Text that is empty or only whitespace emits nothing. The payload maps images2 to its
            // ossUrl strings in list order, and the text field is emptied after the emit.
            val submit = fun(){
                if (commentContent.value.trim() != "") {
                    emit("submit", _uO("content" to commentContent.value.trim(), "images" to images2.map(fun(item: UTSJSONObject, index: Number, arr: UTSArray<UTSJSONObject>): String {
                        return item["ossUrl"] as String
                    }
                    ), "tagId" to tagId.value))
                    commentContent.value = ""
                }
            }
            // Captured once at setup, so the picker's success callback, which runs later outside
            // setup, can still translate the toast text.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // Emits "image" first, then opens the system album picker with the album as its only
            // source.
            val image = fun(){
                emit("image")
                uni_chooseImage(ChooseImageOptions(albumMode = "system", sourceType = _uA(
                        "album"
                    ), success = fun(success: ChooseImageSuccess){
                        console.log(success)
                        val images = success.tempFiles
                        // One oversized file rejects the whole selection: a toast is shown and
                        // nothing from this pick is read or uploaded. Example: sizes 1000000 and
                        // 3000000 give isOut true, because 3000000 > 2097152.
                        val isOut = images.some(fun(img): Boolean {
                            return img.size > 2097152
                        }
                        )
                        if (isOut === true) {
                            uni_showToast(ShowToastOptions(title = i18n!!.global.t("user.user_detail.avatar_size_limit", null, null), icon = "none"))
                            return
                        }
                        // Each file is handled on its own; uploads run concurrently and push in
                        // the order they resolve, so the order of images2 can differ from the
                        // selection order.
                        if (images.length > 0) {
                            images.forEach(fun(file: ChooseImageTempFile, index: Number){
                                try {
                                    // Takes the last path segment, then the text after its last
                                    // dot; for "/tmp/a.b.png" that gives "png".
                                    val fileExt = (file.path.split("/").pop() ?: "").split(".").pop() ?: ""
                                    // The cloud path has the form "<user id>/post/<epoch
                                    // ms>_<index>.<ext>", e.g. "12/post/1700000000000_0.jpg".
                                    val cloudPath = "" + userStore?.userInfo?.id + "/post/" + Date.now().toString(10) + "_" + index.toString(10) + "." + fileExt
                                    // readFile supplies the bytes as an ArrayBuffer; the entry is
                                    // pushed only after uploadFile resolves, so a failed upload
                                    // leaves no thumbnail and no ossUrl for that file.
                                    uni_getFileSystemManager().readFile(ReadFileOptions(filePath = file.path, success = fun(fileRes: ReadFileSuccessResult){
                                        uploadFile(file, cloudPath, fileRes.data as ArrayBuffer).then(fun(ossUrl: String){
                                            images2.push(_uO("url" to file.path, "ossUrl" to ossUrl))
                                            console.log("上传成功:", images2)
                                        }
                                        ).`catch`({ err: Any? ->
                                            console.error("上传失败:", err)
                                        } )
                                    }
                                    ))
                                } catch (err: Throwable) {
                                    // This catch covers errors thrown while building the path or
                                    // starting the read; failures of the upload promise are logged
                                    // by the catch above instead.
                                    console.error("上传失败:", err)
                                }
                            }
                            )
                        }
                    }
                ))
            }
            // The selected tag id feeds both the tag skins in render and the tagId field of the
            // submit payload, and the parent is told through the "tag" event.
            val tagClick = fun(item: String){
                tagId.value = item
                emit("tag", item)
            }
            // Removes one entry at the thumbnail's index; because thumbnails are keyed by index,
            // the remaining ones shift down and re-render.
            val close_image_item = fun(index: Number){
                images2.splice(index, 1)
            }
            // Preselects the first tag once on mount, so submit carries a tag id by default; a
            // null or empty list leaves tagId as the empty string.
            onMounted(fun(){
                val tagList = postStore.tagList
                if (tagList != null && tagList.length > 0) {
                    tagId.value = tagList[0].id
                }
            }
            )
            // Render function that reads the refs and props each time it runs, so changes to the
            // text, padding, tags or images re-render.
            return fun(): Any? {
                val _component_tag = resolveEasyComponent("x-tag", GenUniModulesTmxUiComponentsXTagXTagClass)
                val _component_x_input = resolveEasyComponent("x-input", GenUniModulesTmxUiComponentsXInputXInputClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val _component_x_image = resolveEasyComponent("x-image", GenUniModulesTmxUiComponentsXImageXImageClass)
                // The root's padding-bottom is bound to commentBottomPadding; the final 4 flag
                // marks style as its dynamic part, and the stylesheet's transition animates the
                // change over 0.3s.
                return _cE("view", _uM("class" to "comment-input-area", "style" to _nS("paddingBottom: " + commentBottomPadding.value.toString(10) + "px")), _uA(
                        _cE("view", _uM("class" to "comment-input-right"), _uA(
                                if (isTrue(_ctx.isShowTag)) {
                                    _cE("view", _uM("key" to 0, "class" to "flex-row flex-row-center-start flex-wrap mb-12"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(unref(postStore).tagList, fun(tag: Tag, __key: Number, __index: Number, _development: Any?): Any {
                                                return _cV(_component_tag, _uM("onClick" to fun(){
                                                    tagClick(tag.id)
                                                }
                                                , "skin" to (if (tagId.value == tag.id) {
                                                    "default"
                                                } else {
                                                    "outline"
                                                }
                                                ), "class" to "ml-4 mb-6", "key" to __key), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        "# " + _tD(tag.name)
                                                    )
                                                }
                                                ), "_" to 2), 1032, _uA(
                                                        "onClick",
                                                        "skin"
                                                    ))
                                            }
                                            ), 128 /* KEYED_FRAGMENT */)
                                        ))
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                        _cE("view", _uM("class" to "comment-input-box"), _uA(
                                                _cV(_component_x_input, _uM("class" to "comment-input", "placeholder" to _ctx.placeholder, "modelValue" to commentContent.value, "onUpdate:modelValue" to fun(`$event`: String){
                                                    commentContent.value = `$event`
                                                }
                                                , "fontSize" to "13", "onBlur" to handleBlur, "onFocus" to handleFocus, "type" to "textarea", "showChartCount" to true, "adjustPosition" to false, "focus" to _ctx.focus, "autoHeight" to true, "onKeyboardheightchange" to onKeyboardHeightChange), null, 8, _uA(
                                                        "placeholder",
                                                        "modelValue",
                                                        "onUpdate:modelValue",
                                                        "focus"
                                                    ))
                                            )),
                                        _cE("view", _uM("class" to "comment-bottom-actions"), _uA(
                                                _cE("view", _uM("class" to "comment-actions"), _uA(
                                                        if (isTrue(_ctx.isShowImage)) {
                                                            // Camera icon, shown only when isShowImage is true,
                                                            // that starts the same image flow as the add tile
                                                            // below.
                                                            _cV(_component_x_icon, _uM("key" to 0, "name" to "image-add-line", "fontSize" to "24", "class" to "comment-action-btn", "onClick" to image), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        "📷"
                                                                    )
                                                                }
                                                            ), "_" to 1))
                                                        } else {
                                                            _cC("v-if", true)
                                                        }
                                                    )),
                                                _cV(_component_x_button, _uM("onClick" to submit, "size" to "small"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(_ctx.submitText)
                                                        )
                                                    }
                                                ), "_" to 1))
                                            ))
                                    )),
                                _cE("view", _uM("class" to "flex flex-row flex-row-center-start flex-wrap mt-10"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(unref(images2), fun(image: UTSJSONObject, index: Number, __index: Number, _development: Any?): Any {
                                            return _cE("view", _uM("class" to "add-btn", "key" to index), _uA(
                                                    _cV(_component_x_icon, _uM("name" to "delete-bin-6-line", "class" to "del-icon", "color" to "#d50d0d", "onClick" to fun(){
                                                        close_image_item(index)
                                                    }
                                                    ), null, 8, _uA(
                                                            "onClick"
                                                        )),
                                                    _cV(_component_x_image, _uM("src" to image?.get("url"), "width" to "100%", "height" to "80px", "round" to "6"), null, 8, _uA(
                                                            "src"
                                                        ))
                                                ))
                                        }
                                        ), 128 /* KEYED_FRAGMENT */),
                                        if (unref(images2).length > 0) {
                                            // The add tile appears only once at least one image
                                            // exists; before that the camera icon is the only way
                                            // to start picking.
                                            _cE("view", _uM("key" to 0, "class" to "add-btn", "onClick" to image), _uA(
                                                    _cV(_component_x_icon, _uM("name" to "add-large-line"))
                                                ))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ))
                            ))
                    ), 4 /* STYLE */)
            }
        }
        // Normalized from styles0 on first access, then reused.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        // Builds a fresh map on every read; the selector keys scope some classes, for example
        // add-btn applies only under .comment-input-right. The @TRANSITION entry repeats the
        // paddingBottom transition of comment-input-area.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("comment-input-area" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-start", "paddingTop" to 11, "paddingRight" to 20, "paddingBottom" to 11, "paddingLeft" to 20, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#f0f0f0", "backgroundColor" to "#ffffff", "transitionProperty" to "paddingBottom", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease")), "comment-input-avatar" to _pS(_uM("width" to 32, "height" to 32, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "marginRight" to 8)), "comment-input-right" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column")), "add-btn" to _uM(".comment-input-right " to _uM("width" to "22%", "height" to 80, "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "#f7f7f7", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e0e0e0", "borderRightColor" to "#e0e0e0", "borderBottomColor" to "#e0e0e0", "borderLeftColor" to "#e0e0e0", "marginRight" to 8, "marginBottom" to 8, "position" to "relative")), "del-icon" to _uM(".comment-input-right .add-btn " to _uM("position" to "absolute", "top" to 4, "right" to 4, "zIndex" to 99)), "comment-input-box" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "backgroundColor" to "#f7f7f7", "borderTopLeftRadius" to 50, "borderTopRightRadius" to 50, "borderBottomRightRadius" to 50, "borderBottomLeftRadius" to 50, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "minHeight" to 36)), "comment-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "fontSize" to 14, "color" to "#333333", "color::placeholder" to "#999999")), "comment-bottom-actions" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "comment-actions" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginRight" to 8)), "comment-action-btn" to _pS(_uM("fontSize" to 18, "paddingTop" to 4, "paddingRight" to 4, "paddingBottom" to 4, "paddingLeft" to 4, "marginTop" to 0, "marginRight" to 24, "marginBottom" to 0, "marginLeft" to 24)), "comment-submit-btn" to _pS(_uM("backgroundColor" to "#ffcc00", "color" to "#333333", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "paddingTop" to 6, "paddingRight" to 12, "paddingBottom" to 6, "paddingLeft" to 12, "fontSize" to 14, "fontWeight" to "bold")), "@TRANSITION" to _uM("comment-input-area" to _uM("property" to "paddingBottom", "duration" to "0.3s", "timingFunction" to "ease")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        // Event names declared to the runtime; the payload shapes come from the emit calls in
        // setup.
        var emits: Map<String, Any?> = _uM("submit" to null, "emoji" to null, "image" to null, "tag" to null)
        // Declared props with their defaults; isTabBar defaults to true, so the 42 offset applies
        // unless the parent passes false.
        var props = _nP(_uM("userAvatar" to _uM("type" to "String", "default" to "/static/logo.png"), "placeholder" to _uM("type" to "String", "default" to "说点什么..."), "submitText" to _uM("type" to "String", "default" to "发送"), "focus" to _uM("type" to "Boolean", "default" to false), "isTabBar" to _uM("type" to "Boolean", "default" to true), "isShowTag" to _uM("type" to "Boolean", "default" to true), "isShowImage" to _uM("type" to "Boolean", "default" to true)))
        // Lists all seven declared props by name, matching the typed getters above.
        var propsNeedCastKeys = _uA(
            "userAvatar",
            "placeholder",
            "submitText",
            "focus",
            "isTabBar",
            "isShowTag",
            "isShowImage"
        )
        // No locally registered components; the x-* components are resolved inside the render
        // function.
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
