/*
 * Builds a two-tab feedback page: the form tab collects a feedback type, text, uploaded images and
 * a contact string and hands them to submitFeedback, while the history tab lists earlier feedback
 * with its replies as loaded by loadFeedbackList. All state lives in refs and one reactive array
 * created once in setup, and the render closure returned from setup reads them on every re-render,
 * so handlers redraw the page simply by assigning ref values. Image picking flows from chooseImage
 * through readFile to uploadFile, and each finished upload appends an entry to imageUrls, which
 * the thumbnail grid, removeImage and submitFeedback all share. Lifecycle hooks registered in the
 * constructor copy scroll position and readiness into xProvitae and rebroadcast page events
 * through uni.$emit.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.chooseImage as uni_chooseImage
import io.dcloud.uniapp.extapi.getFileSystemManager as uni_getFileSystemManager
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.previewImage as uni_previewImage
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.runtime.UniInputEvent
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
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.*
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileOptions
import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileSuccessResult
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import kotlin.text.startsWith

/**
 * Page whose constructor only registers lifecycle callbacks against the component instance;
 * everything that renders or reacts to input comes from the companion's setup function.
 */
open class GenPagesFeedBackFeedBack(__ins: ComponentInternalInstance, __renderer: String?): Page(__ins, __renderer) {
    init {
        // Each scroll event overwrites xProvitae.scrollTop, so that shared object holds only the
        // latest offset of this page, not a history of offsets.
        onPageScroll(fun(options: OnPageScrollOptions) {
            xProvitae.scrollTop = options.scrollTop
        }, __ins)
        // Resize, hide, ready and show are rebroadcast as global uni.$emit events named onResize,
        // onHide, onReady and onShow, each passing an empty function as its event argument, so
        // listeners register by those names rather than on this page.
        onResize(fun(_options: OnResizeOptions) {
            uni__emit("onResize", fun() {})
        }, __ins)
        // Load options are ignored; the page reads no query parameters and starts on the submit
        // tab whatever it was opened with.
        onLoad(fun(_options: OnLoadOptions) {}, __ins)
        onPageHide(fun() {
            uni__emit("onHide", fun() {})
        }, __ins)
        onReady(fun() {
            uni__emit("onReady", fun() {})
            // pageReady is set after the onReady event has been emitted, and nothing in this file
            // resets it on hide, so it stays true for the rest of the page's life.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            uni__emit("onShow", fun() {})
        }, __ins)
    }

    companion object {
        /**
         * Runs once per page instance and builds all state, handlers and the render closure it
         * returns; because the closure captures every ref, the state survives re-renders and is
         * dropped only with the page.
         */
        var setup: (__props: GenPagesFeedBackFeedBack) -> Any? = fun(__props): Any? {
            // getCurrentInstance returns an instance only while a component is being set up, hence
            // the non-null assertions; the proxy cast gives the template access to $t through
            // _ctx.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesFeedBackFeedBack
            val _cache = __ins.renderCache
            // The i18n object is captured once for the handlers (formatTime, submit, the image
            // size toast), while the template translates through _ctx.$t; both resolve the same
            // message keys.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!

            // submitTab selects which tab body renders: "submit" shows the form and "history"
            // shows the list; any other value would show neither body, only the tab bar.
            val submitTab = ref<String>("submit")
            // feedbackType holds one of the codes "7", "8" or "9", written only by the three
            // option chips; "7" is preselected, so a submission never goes out without a type.
            val feedbackType = ref<String>("7")
            // contentRef is the textarea text, kept current by the textarea's onInput handler;
            // submit rejects it when it is empty after trimming.
            val contentRef = ref<String>("")
            // textareaRef is filled with the textarea element through the ref binding in the
            // render function.
            val textareaRef = ref<UTSJSONObject?>(null)
            // contactValue holds the loaded feedback history; it starts as null until fetchList
            // writes a list, and deleteContact leaves it null if called before that.
            val contactValue = ref<UTSArray<PostItem__1>?>(null)
            val contactInput = ref<Boolean>(false)
            // contentCount holds the text typed into the contact x-input and is handed to
            // submitFeedback together with the other form refs.
            val contentCount = ref<String>("")
            // isLoading is passed to loadFeedbackList as a ref and drives both the spinner and the
            // empty test of the x-empty at the bottom of the history tab.
            val isLoading = ref<Boolean>(false)
            // Runs on every tap of the history tab: seeds a temporary ref with the current list,
            // or an empty array when none is loaded, awaits loadFeedbackList on it while that
            // helper can toggle isLoading, then writes the result back into contactValue.
            // submitTab is passed as a ref, so the helper is able to change which tab is shown;
            // the tab's tap handler does not assign it here.
            val fetchList = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val list = ref<UTSArray<PostItem__1>>(contactValue.value ?: _uA())
                    loadFeedbackList(submitTab, isLoading, list)
                    // The render reads contactValue, not the temporary list, so this write-back is
                    // what delivers an array replaced by loadFeedbackList to the history tab.
                    contactValue.value = list.value
                })
            }
            // Opens the full-screen image viewer over one post's or reply's images, starting at
            // the tapped index; each stored path is turned into an absolute URL with the same CDN
            // prefix the thumbnails use, so the viewer loads the same addresses. The "number"
            // indicator shows a position counter such as 2/5.
            val preImage = fun(images: UTSArray<String>, index: Number) {
                val urls = images.map(fun(image: String): String {
                    return "https://cdn.example" + image
                })
                uni_previewImage(PreviewImageOptions(current = index, urls = urls, indicator = "number"))
            }
            // Turns a date string into a relative label: under one minute gives the "just" text,
            // under an hour N minutes, under a day N hours, otherwise whole days. Example: a time
            // 90 minutes ago gives diff 5,400,000 ms, minutes 90 and hours 1, so the first two
            // tests fail and the result is "1" plus the hour_ago text; 50 hours ago gives floor(50
            // / 24) = 2 plus the day_ago text.
            val formatTime = fun(time: String): String {
                val date = Date(time)
                // diff is in milliseconds; a time in the future gives a negative diff whose
                // minutes are below 1, so it is labelled as just now.
                val diff = Date().getTime() - date.getTime()
                // 60000 and 3600000 are the milliseconds in a minute and an hour; floor keeps only
                // completed units, so 59.9 minutes still reports 59 minutes and 23.9 hours reports
                // 23 hours.
                val minutes = Math.floor(diff / 60000)
                val hours = Math.floor(diff / 3600000)
                if (minutes < 1) {
                    return i18n.global.t("circle.times.just", null, null)
                }
                if (minutes < 60) {
                    return minutes.toString(10) + i18n.global.t("circle.times.min_ago", null, null)
                }
                if (hours < 24) {
                    return hours.toString(10) + i18n.global.t("circle.times.hour_ago", null, null)
                }
                return Math.floor(hours / 24).toString(10) + i18n.global.t("circle.times.day_ago", null, null)
            }
            // Resolves an avatar source: a relative path such as avatars/u1.png gets the CDN base
            // and a slash prepended, an absolute http or https URL is returned unchanged, and a
            // null or empty path falls back to generateDefaultAvatar built from the display name,
            // or from an empty string when the name is null too.
            val getImageUrl = fun(path: String?, name: String?): String {
                if (path != null && path != "") {
                    return if (!path.startsWith("http://") && !path.startsWith("https://")) "https://cdn.example/" + path else path
                }
                return generateDefaultAvatar(name ?: "")
            }
            // Bound to the custom arrow in the navbar's left slot, which stands in for the
            // navbar's own back button (showNavBack is false); null options pop a single page.
            val back = fun() {
                uni_navigateBack(null)
            }
            // Reactive list of uploaded images, each an object with url (the local temp path,
            // shown as the thumbnail) and ossUrl (the address uploadFile resolved with); the
            // render loop, removeImage and submitFeedback share this one array, so push and splice
            // on it update the grid directly.
            val imageUrls = reactive(_uA<UTSJSONObject>())
            // Lets the user pick images from the album only and uploads each one. The size check
            // runs over the whole selection first, so a single oversized file cancels all of them
            // before any upload starts. Each accepted file is then read as binary and passed to
            // uploadFile under its own key; uploads finish independently, and entries are appended
            // to imageUrls in the order they complete, not the order they were chosen.
            val onChooseImage = fun() {
                uni_chooseImage(ChooseImageOptions(albumMode = "system", sourceType = _uA("album"), success = fun(event: ChooseImageSuccess) {
                    console.log(event)
                    // The loading overlay is shown before validation, so the exit paths below each
                    // hide it themselves: the size rejection, a successful upload, a failed upload
                    // and a synchronous exception all call hideLoading.
                    uni_showLoading(ShowLoadingOptions(title = "loading"))
                    val tempFiles = event.tempFiles
                    // Images larger than 2 MB are rejected
                    if (tempFiles.some(fun(file: ChooseImageTempFile): Boolean {
                        // The comparison is strict, so a file of exactly 2097152 bytes passes and
                        // only larger ones trigger the avatar_size_limit toast.
                        return file.size > 2097152
                    })) {
                        uni_hideLoading(null)
                        uni_showToast(ShowToastOptions(title = i18n.global.t("user.user_detail.avatar_size_limit", null, null), icon = "none"))
                        return
                    }
                    if (tempFiles.length > 0) {
                        // index is the file's position within this selection; it goes into the
                        // storage key so files processed in the same pass, which can share one
                        // Date.now value, still get distinct keys.
                        tempFiles.forEach(fun(file: ChooseImageTempFile, index: Number) {
                            try {
                                // The last path segment is the file name and the text after its
                                // last dot is the extension: a path ending photos/img.v2.jpg gives
                                // img.v2.jpg and then jpg, while a name without a dot yields the
                                // whole name as the extension.
                                val fileName = file.path.split("/").pop()
                                val fileExtension = (fileName ?: "").split(".").pop() ?: ""
                                // Storage key: <user id>/post/<timestamp>_<index>.<extension>
                                val key = "" + userStore?.userInfo?.id + "/post/" + Date.now().toString(10) + "_" + index.toString(10) + "." + fileExtension
                                // readFile is asynchronous, so the surrounding try/catch only
                                // covers errors thrown while building the key or starting the
                                // read; upload failures arrive in the promise's catch handler
                                // instead.
                                uni_getFileSystemManager().readFile(ReadFileOptions(filePath = file.path, success = fun(readFileSuccess: ReadFileSuccessResult) {
                                    // No encoding option is given, so readFile hands back the raw
                                    // bytes and the cast to ArrayBuffer relies on that; this
                                    // buffer is what uploadFile receives.
                                    val data = readFileSuccess.data as ArrayBuffer
                                    // uploadFile resolves with the remote address of the stored
                                    // object; the entry keeps both that address and the local
                                    // path, the local one for the thumbnail and ossUrl for later
                                    // readers of imageUrls such as submitFeedback.
                                    uploadFile(file, key, data).then(fun(ossUrl: String) {
                                        uni_hideLoading(null)
                                        // Pushing onto the reactive array re-renders the grid, and
                                        // once its length passes zero the extra add tile appears
                                        // after the thumbnails.
                                        imageUrls.push(_uO("url" to file.path, "ossUrl" to ossUrl))
                                        console.log("上传成功:", imageUrls)
                                    }).`catch`(fun(err: Any?) {
                                        console.error("上传失败:", err)
                                        uni_hideLoading(null)
                                    })
                                }))
                            } catch (e: Throwable) {
                                uni_hideLoading(null)
                                console.error("上传失败:", e)
                            }
                        })
                    }
                }))
            }
            // Deletes one entry by its position in imageUrls; the delete icon passes the loop
            // index of its tile, so the tapped thumbnail is the one removed. An index at or past
            // the end removes nothing.
            val removeImage = fun(index: Number) {
                imageUrls.splice(index, 1)
            }
            val inputText = ref<String>("")
            // isSubmitting is handed to submitFeedback as a ref so that helper can set it; while
            // it is true, submit ignores further taps.
            val isSubmitting = ref<Boolean>(false)
            // Validates and sends the form: returns at once while a submission is in flight, shows
            // the content placeholder text as a toast when the trimmed text is empty, so
            // whitespace-only input counts as empty, and otherwise passes the text, i18n, the
            // in-flight flag, imageUrls, the type code and the contact text to submitFeedback.
            val submit = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (isSubmitting.value) {
                        return@w
                    }
                    if (contentRef.value.trim() == "") {
                        uni_showToast(ShowToastOptions(title = i18n.global.t("me.feedbackContentPlaceholder", null, null), icon = "none"))
                        return@w
                    }
                    submitFeedback(contentRef, i18n, isSubmitting, imageUrls, feedbackType, contentCount)
                })
            }
            // Called through the delete component's onDeletePost event with the post id; it
            // rebuilds the history list without any entry carrying that id, so the card disappears
            // without a refetch. A null list stays null.
            val deleteContact = fun(id: String) {
                contactValue.value = contactValue.value?.filter(fun(item): Boolean {
                    return item.id != id
                })
            }
            // Render function returned from setup; it runs again on every change to a ref it read,
            // which is why each branch re-evaluates submitTab, feedbackType and the lists with
            // .value.
            return fun(): Any? {
                // The six child components are resolved by tag name and class on each render;
                // x-icon serves the back arrow, the image picker, the add tile and the delete
                // icons.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_image = resolveEasyComponent("x-image", GenUniModulesTmxUiComponentsXImageXImageClass)
                val _component_x_input = resolveEasyComponent("x-input", GenUniModulesTmxUiComponentsXInputXInputClass)
                val _component_x_tag = resolveEasyComponent("x-tag", GenUniModulesTmxUiComponentsXTagXTagClass)
                val _component_x_empty = resolveEasyComponent("x-empty", GenUniModulesTmxUiComponentsXEmptyXEmptyClass)
                // The whole page is one scroll-view filling the remaining height with flex 1; the
                // trailing 4 is Vue's STYLE patch flag, so only the style of this root is diffed.
                return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1", "background-color" to "#f6f6f6"))), _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "bg-color" to "#ffd800"), _uM(
                        "left" to withSlotCtx(fun(): UTSArray<Any> {
                            // The left slot holds the custom back arrow; "_" to 1 marks these
                            // slots as stable, so Vue does not force the navbar to update when the
                            // page re-renders.
                            return _uA(
                                _cV(_component_x_icon, _uM("name" to "arrow-left-s-line", "font-size" to "38px", "onClick" to back, "class" to "ml-4"))
                            )
                        }),
                        "title" to withSlotCtx(fun(): UTSArray<Any> {
                            // The title slot text is translated on each render, so a locale change
                            // updates it without reloading the page.
                            return _uA(
                                _tD(_ctx.`$t`("me.feedbackList"))
                            )
                        }),
                        "_" to 1
                    )),
                    _cE("view", _uM("class" to "feedback_container"), _uA(
                        _cE("view", _uM("class" to "feedback_tab"), _uA(
                            _cE("view", _uM("class" to "feedback_tab_item", "onClick" to fun(){
                                // The first tab only switches back to the form, and the second
                                // tab's handler is fetchList, so each tap on it reloads the
                                // history; each underline is toggled with vShow, which keeps the
                                // element mounted and changes only its display, and 512 is the
                                // flag Vue needs to patch an element carrying a directive.
                                submitTab.value = "submit"
                            }), _uA(
                                _cE("text", _uM("class" to "feedback_tab_text"), _tD(_ctx.`$t`("me.feedback_submit")), 1),
                                withDirectives(_cE("view", _uM("class" to "item_active"), null, 512), _uA(
                                    _uA(vShow, submitTab.value == "submit")
                                ))
                            ), 8, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to "feedback_tab_item", "onClick" to fetchList), _uA(
                                _cE("text", _uM("class" to "feedback_tab_text"), _tD(_ctx.`$t`("me.feedback_history")), 1),
                                withDirectives(_cE("view", _uM("class" to "item_active"), null, 512), _uA(
                                    _uA(vShow, submitTab.value == "history")
                                ))
                            ))
                        )),
                        if (submitTab.value == "submit") {
                            // Form body, rendered only on the submit tab; key 0 here and key 1 on
                            // the history body stop Vue from reusing one body's element for the
                            // other, and _cC leaves a v-if comment node in place of whichever body
                            // is hidden.
                            _cE("view", _uM("key" to 0, "class" to "post_feedback"), _uA(
                                _cE("view", _uM("class" to "feedback_type"), _uA(
                                    _cE("view", _uM("class" to "flex-row"), _uA(
                                        _cE("text", _uM("class" to "feedback_label"), _tD(_ctx.`$t`("me.feedback_type")), 1),
                                        _cE("text", _uM("class" to "feedback_type_text ml-3"), "*")
                                    )),
                                    _cE("view", _uM("class" to "feedback_type_options"), _uA(
                                        _cE("view", _uM("class" to _nC(_uA(
                                            "feedback_type_option",
                                            _uM("tab_active" to (feedbackType.value == "7"))
                                        )), "onClick" to fun(){
                                            // Each chip writes its own code into feedbackType, and
                                            // tab_active and text_active follow the current value,
                                            // so exactly one chip is highlighted at a time; flag
                                            // 10 combines Vue's PROPS and CLASS flags, so only the
                                            // class and the listed onClick are patched.
                                            feedbackType.value = "7"
                                        }), _uA(
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "feedback_type_option_text",
                                                _uM("text_active" to (feedbackType.value == "7"))
                                            ))), _tD(_ctx.`$t`("me.tga.1")), 3)
                                        ), 10, _uA(
                                            "onClick"
                                        )),
                                        _cE("view", _uM("class" to _nC(_uA(
                                            "feedback_type_option ml-4 mr-4",
                                            _uM("tab_active" to (feedbackType.value == "8"))
                                        )), "onClick" to fun(){
                                            feedbackType.value = "8"
                                        }), _uA(
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "feedback_type_option_text",
                                                _uM("text_active" to (feedbackType.value == "8"))
                                            ))), _tD(_ctx.`$t`("me.tga.2")), 3)
                                        ), 10, _uA(
                                            "onClick"
                                        )),
                                        _cE("view", _uM("class" to _nC(_uA(
                                            "feedback_type_option",
                                            _uM("tab_active" to (feedbackType.value == "9"))
                                        )), "onClick" to fun(){
                                            feedbackType.value = "9"
                                        }), _uA(
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "feedback_type_option_text",
                                                _uM("text_active" to (feedbackType.value == "9"))
                                            ))), _tD(_ctx.`$t`("me.tga.3")), 3)
                                        ), 10, _uA(
                                            "onClick"
                                        ))
                                    ))
                                )),
                                _cE("view", _uM("class" to "feedback_content"), _uA(
                                    _cE("view", _uM("class" to "feedback_content_header"), _uA(
                                        _cE("view", _uM("class" to "flex-row"), _uA(
                                            _cE("text", _uM("class" to "feedback_label"), _tD(_ctx.`$t`("me.feedback_content")), 1),
                                            _cE("text", _uM("class" to "feedback_type_text ml-3"), "*")
                                        ))
                                    )),
                                    _cE("textarea", _uM("id" to "myTextarea", "ref_key" to "textareaRef", "ref" to textareaRef, "modelValue" to contentRef.value, "onInput" to fun(`$event`: UniInputEvent){
                                        contentRef.value = `$event`.detail.value
                                    }, "class" to "publish-textarea", "auto-height" to true, "placeholder" to _ctx.`$t`("me.feedbackContentPlaceholder")), null, 40, _uA(
                                        "modelValue",
                                        "onInput",
                                        "placeholder"
                                    )),
                                    _cE("view", _uM("class" to "feedback_images"), _uA(
                                        _cE("view", _uM("class" to "comment-bottom-actions"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "image-add-line", "fontSize" to "28", "class" to "mt-10", "onClick" to onChooseImage), _uM(
                                                "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        "📷"
                                                    )
                                                }),
                                                "_" to 1
                                            ))
                                        )),
                                        _cE("view", _uM("class" to "flex flex-row flex-row-center-start flex-wrap mt-10"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(unref(imageUrls), fun(item, index, __index, _cached): Any {
                                                return _cE("view", _uM("class" to "add-btn", "key" to index), _uA(
                                                    _cV(_component_x_icon, _uM("name" to "delete-bin-6-line", "class" to "del-icon", "color" to "#d50d0d", "onClick" to fun(){
                                                        removeImage(index)
                                                    }), null, 8, _uA(
                                                        "onClick"
                                                    )),
                                                    _cV(_component_x_image, _uM("src" to item?.get("url"), "width" to "100%", "height" to "80px", "round" to "6"), null, 8, _uA(
                                                        "src"
                                                    ))
                                                ))
                                            }), 128),
                                            if (unref(imageUrls).length > 0) {
                                                _cE("view", _uM("key" to 0, "class" to "add-btn", "onClick" to onChooseImage), _uA(
                                                    _cV(_component_x_icon, _uM("name" to "add-large-line"))
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ))
                                    ))
                                )),
                                _cE("view", _uM("class" to "feedback_contact"), _uA(
                                    _cE("text", _uM("class" to "feedback_label mb-0"), _tD(_ctx.`$t`("me.feedback_Concat")), 1),
                                    _cE("view", _uM("class" to "feedback_contact_input"), _uA(
                                        _cV(_component_x_input, _uM("showClear" to true, "modelValue" to contentCount.value, "onUpdate:modelValue" to fun(`$event`: String){
                                            contentCount.value = `$event`
                                        }, "darkBgColor" to "#ffd800", "placeholder" to _ctx.`$t`("me.feedback_ConcatPlaceholder")), null, 8, _uA(
                                            "modelValue",
                                            "onUpdate:modelValue",
                                            "placeholder"
                                        ))
                                    ))
                                )),
                                _cE("view", _uM("class" to "feedback_submit", "onClick" to submit), _uA(
                                    _cE("text", _uM("class" to "feedback_submit_text"), _tD(_ctx.`$t`("me.feedback_submit")), 1)
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (submitTab.value == "history") {
                            // History body: one card per entry of contactValue keyed by item.id,
                            // followed by an x-empty that shows its spinner while isLoading is
                            // true and the empty title only when the list has zero entries and
                            // loading has finished.
                            _cE("view", _uM("key" to 1, "class" to "list_content"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(contactValue.value, fun(item, __key, __index, _cached): Any {
                                    // Each card shows a header with avatar, name (displayName,
                                    // else userId) and relative time from formatTime, a delete
                                    // control from GenPagesCircleComponentDelectedsClass that
                                    // receives postId with isFeedback true and reports back to
                                    // deleteContact, then the content, images, tags and the reply
                                    // section.
                                    return _cE("view", _uM("class" to "post-item", "key" to item.id), _uA(
                                        _cE("view", _uM("class" to "post-header"), _uA(
                                            _cE("view", _uM("class" to "user-info"), _uA(
                                                _cE("view", _uM("style" to _nS(_uM("position" to "relative", "padding-right" to if (item.vip) "14px" else "8px", "height" to "40px"))), _uA(
                                                    _cE("image", _uM("class" to "user-avatar", "src" to getImageUrl(item.avatar, item.displayName)), null, 8, _uA(
                                                        "src"
                                                    )),
                                                    if (isTrue(item.vip)) {
                                                        _cE("image", _uM("key" to 0, "class" to "vip_icon", "src" to vipIconImage))
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                ), 4),
                                                _cE("view", _uM("class" to "user-details"), _uA(
                                                    _cE("text", _uM("class" to _nC(if (item.vip) " vip_username" else "username")), _tD(item.displayName ?: item.userId), 3),
                                                    _cE("text", _uM("class" to "post-time"), _tD(_ctx.`$t`("circle.post_time_prefix")) + _tD(formatTime(item.createTime)), 1)
                                                ))
                                            )),
                                            _cE("view", _uM("class" to "stats_right"), _uA(
                                                _cV(unref(GenPagesCircleComponentDelectedsClass), _uM("onDeletePost" to deleteContact, "postId" to item.id, "isFeedback" to true), null, 8, _uA(
                                                    "postId"
                                                ))
                                            ))
                                        )),
                                        _cE("view", _uM("class" to "post-content"), _uA(
                                            _cE("view", _uM("class" to "content-right"), _uA(
                                                _cE("text", _uM("class" to "content-text"), _tD(item.content), 1),
                                                if (item.images.length > 0) {
                                                    // Post images render only when the entry has any;
                                                    // each thumbnail uses the same CDN prefix as
                                                    // preImage and is keyed by its path.
                                                    _cE("view", _uM("key" to 0, "class" to "post-images"), _uA(
                                                        _cE(Fragment, null, RenderHelpers.renderList(item.images, fun(image, imageIndex, __imageIndex, _imageCached): Any {
                                                            // withModifiers with stop keeps the tap from
                                                            // bubbling to the enclosing views, and the handler
                                                            // opens the viewer at this image's index within
                                                            // item.images.
                                                            return _cE("image", _uM("onClick" to withModifiers(fun(){
                                                                preImage(item.images, imageIndex)
                                                            }, _uA(
                                                                "stop"
                                                            )), "mode" to "aspectFill", "fade-show" to true, "class" to "post-image", "src" to "https://cdn.example" + image, "key" to image), null, 8, _uA(
                                                                "onClick",
                                                                "src"
                                                            ))
                                                        }), 128)
                                                    ))
                                                } else {
                                                    _cC("v-if", true)
                                                },
                                                if (item.tags.length > 0) {
                                                    // Tags render as outline x-tag chips keyed by
                                                    // position and prefixed with "# "; "_" to 2 marks
                                                    // the slot as dynamic and flag 1024 makes Vue
                                                    // refresh the slot content on each render.
                                                    _cE("view", _uM("key" to 1, "class" to "post-tags"), _uA(
                                                        _cE(Fragment, null, RenderHelpers.renderList(item.tags, fun(tag, tagIndex, __tagIndex, _tagCached): Any {
                                                            return _cV(_component_x_tag, _uM("class" to "tag-item", "skin" to "outline", "key" to tagIndex), _uM(
                                                                "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        _cE("text", _uM("class" to "tag-text"), "# " + _tD(tag.tagName), 1)
                                                                    )
                                                                }),
                                                                "_" to 2
                                                            ), 1024)
                                                        }), 128)
                                                    ))
                                                } else {
                                                    _cC("v-if", true)
                                                },
                                                _cE("view", _uM("class" to "post-reply"), _uA(
                                                    _cE("text", _uM("class" to "reply-label"), _tD(_ctx.`$t`("me.feedback_reply")) + ": ", 1),
                                                    if (item.comment.length > 0) {
                                                        // With at least one reply, each comment shows its
                                                        // text and, when it has images, its own thumbnail
                                                        // row; with none, the key 1 branch shows the noReply
                                                        // text instead.
                                                        _cE("view", _uM("key" to 0, "class" to "reply-content"), _uA(
                                                            _cE(Fragment, null, RenderHelpers.renderList(item.comment, fun(comment, commentIndex, __commentIndex, _commentCached): Any {
                                                                return _cE("view", _uM("class" to "reply-item", "key" to commentIndex), _uA(
                                                                    _cE("text", _uM("class" to "reply-text"), _tD(comment?.content), 1),
                                                                    if (isTrue((comment?.images?.length ?: 0) > 0)) {
                                                                        _cE("view", _uM("key" to 0, "class" to "post-images"), _uA(
                                                                            _cE(Fragment, null, RenderHelpers.renderList(comment?.images, fun(image, imageIndex, __imageIndex, _imageCached): Any {
                                                                                return _cE("image", _uM("onClick" to withModifiers(fun(){
                                                                                    // The cast gives preImage the non-null list type it
                                                                                    // takes; this handler exists only when the row was
                                                                                    // rendered, which requires the list to have entries.
                                                                                    preImage(comment?.images as UTSArray<String>, imageIndex)
                                                                                }, _uA(
                                                                                    "stop"
                                                                                )), "mode" to "aspectFill", "fade-show" to true, "class" to "post-image", "src" to "https://cdn.example" + image, "key" to image), null, 8, _uA(
                                                                                    "onClick",
                                                                                    "src"
                                                                                ))
                                                                            }), 128)
                                                                        ))
                                                                    } else {
                                                                        _cC("v-if", true)
                                                                    }
                                                                ))
                                                            }), 128)
                                                        ))
                                                    } else {
                                                        // Shown instead of the reply list, under the same
                                                        // reply-content styling, when the entry carries no
                                                        // comments.
                                                        _cE("view", _uM("key" to 1, "class" to "reply-content"), _uA(
                                                            _cE("text", _uM("class" to "reply-text"), _tD(_ctx.`$t`("me.feedback_noReply")), 1)
                                                        ))
                                                    }
                                                ))
                                            ))
                                        ))
                                    ))
                                }), 128),
                                _cV(_component_x_empty, _uM("loading" to isLoading.value, "empty" to (numberEquals(contactValue.value?.length, 0) && !isLoading.value), "title" to "No Feedback Data", "moreLabel" to _ctx.`$t`("common.noMore"), "showBtn" to false, "style" to _nS(_uM("margin-top" to "100px"))), null, 8, _uA(
                                    "loading",
                                    "empty",
                                    "moreLabel",
                                    "style"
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
         * Normalized style table, built from styles0 on first access and reused afterwards; lazy
         * makes the normalization run at most once.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * Raw class-to-style table: most entries are wrapped by _pS, while post-image and del-icon
         * are keyed by a parent selector so they apply only inside .post-images and .add-btn. The
         * getter builds a new map on every access and is read by the styles initializer.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // item_active and vip_icon are positioned absolutely and depend on relatively
                // positioned parents: feedback_tab_item for the underline, centred by left 50% and
                // translateX(-50%), and the inline-styled avatar wrapper for the icon.
                return _uM(
                    "feedback_container" to _pS(_uM("backgroundColor" to "#f6f6f6", "overflow" to "visible")),
                    "feedback_tab" to _pS(_uM("display" to "flex", "flexDirection" to "row", "backgroundColor" to "#ffffff", "marginBottom" to 1)),
                    "feedback_tab_item" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 58, "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "position" to "relative", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#f6f6f6")),
                    "feedback_tab_text" to _pS(_uM("fontWeight" to "bold", "fontSize" to 16, "color" to "#333333")),
                    "post-images" to _pS(_uM("marginTop" to 2, "flexDirection" to "row", "justifyContent" to "space-between", "flexWrap" to "wrap")),
                    "post-image" to _uM(".post-images " to _uM("width" to 95, "height" to 95, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "marginTop" to 8)),
                    "post-tags" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "marginTop" to 16, "marginRight" to 8)),
                    "post-reply" to _pS(_uM("marginTop" to 16, "paddingTop" to 16, "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#f6f6f6")),
                    "reply-label" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#FF0000")),
                    "reply-text" to _pS(_uM("fontSize" to 14, "color" to "#666666", "lineHeight" to 1.8)),
                    "reply-content" to _pS(_uM("marginTop" to 8, "backgroundColor" to "#f6f6f6", "paddingTop" to 8, "paddingRight" to 8, "paddingBottom" to 8, "paddingLeft" to 8, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)),
                    "tag-item" to _pS(_uM("backgroundColor" to "#f0f8ff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#cce7ff", "borderRightColor" to "#cce7ff", "borderBottomColor" to "#cce7ff", "borderLeftColor" to "#cce7ff", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8, "marginRight" to 5)),
                    "tag-text" to _pS(_uM("fontSize" to 12, "color" to "#ffd800")),
                    "item_active" to _pS(_uM("position" to "absolute", "bottom" to 0, "left" to "50%", "transform" to "translateX(-50%)", "width" to 40, "height" to 2, "backgroundColor" to "#ffd800")),
                    "post_feedback" to _pS(_uM("backgroundColor" to "#f6f6f6", "marginBottom" to 16)),
                    "feedback_type" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "#ffffff", "marginBottom" to 20)),
                    "feedback_type_text" to _pS(_uM("color" to "#d50d0d", "fontSize" to 16)),
                    "feedback_label" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold", "color" to "#333333", "marginBottom" to 12)),
                    "feedback_type_options" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "alignItems" to "center", "justifyContent" to "space-around")),
                    "feedback_type_option" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor" to "#f5f5f5", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")),
                    "feedback_type_option_text" to _pS(_uM("fontSize" to 14, "color" to "#888888", "wordBreak" to "break-word")),
                    "tab_active" to _pS(_uM("backgroundColor" to "#ffd800")),
                    "text_active" to _pS(_uM("color" to "#ffffff")),
                    "feedback_content" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "#ffffff", "marginBottom" to 20)),
                    "feedback_content_header" to _pS(_uM("display" to "flex", "justifyContent" to "space-between", "flexDirection" to "row", "alignItems" to "center", "marginBottom" to 12)),
                    "publish-textarea" to _pS(_uM("overflow" to "hidden", "boxSizing" to "border-box", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "width" to "100%", "minHeight" to 90, "backgroundImage" to "none", "backgroundColor" to "#f8f8f8", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#d8d6d6", "borderRightColor" to "#d8d6d6", "borderBottomColor" to "#d8d6d6", "borderLeftColor" to "#d8d6d6", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "fontSize" to 14, "lineHeight" to 1.5, "resize" to "none")),
                    "feedback_content_count" to _pS(_uM("fontSize" to 12, "color" to "#999999")),
                    "username" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold", "color" to "#333333", "marginBottom" to 2, "textOverflow" to "ellipsis", "maxWidth" to 160, "whiteSpace" to "nowrap")),
                    "post-time" to _pS(_uM("fontSize" to 12, "color" to "#848484")),
                    "vip_username" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold", "color" to "#ffc107", "marginBottom" to 2, "textOverflow" to "ellipsis", "maxWidth" to 160, "whiteSpace" to "nowrap")),
                    "feedback_content_input" to _pS(_uM("width" to "100%", "minHeight" to 100, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e5e5e5", "borderRightColor" to "#e5e5e5", "borderBottomColor" to "#e5e5e5", "borderLeftColor" to "#e5e5e5", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "fontSize" to 14, "color" to "#333333", "resize" to "none", "marginBottom" to 16)),
                    "feedback_images" to _pS(_uM("display" to "flex", "gap" to "12px")),
                    "feedback_image_item" to _pS(_uM("width" to 80, "height" to 80)),
                    "feedback_image" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "overflow" to "hidden")),
                    "feedback_image_remove" to _pS(_uM("position" to "absolute", "top" to 4, "right" to 4, "width" to 20, "height" to 20, "borderTopLeftRadius" to "50%", "borderTopRightRadius" to "50%", "borderBottomRightRadius" to "50%", "borderBottomLeftRadius" to "50%", "backgroundColor" to "rgba(0,0,0,0.5)", "color" to "#ffffff", "fontSize" to 16, "display" to "flex", "justifyContent" to "center", "alignItems" to "center")),
                    "feedback_image_add" to _pS(_uM("width" to 80, "height" to 80, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "dashed", "borderRightStyle" to "dashed", "borderBottomStyle" to "dashed", "borderLeftStyle" to "dashed", "borderTopColor" to "#e5e5e5", "borderRightColor" to "#e5e5e5", "borderBottomColor" to "#e5e5e5", "borderLeftColor" to "#e5e5e5", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center")),
                    "feedback_image_add_icon" to _pS(_uM("fontSize" to 24, "color" to "#999999", "marginBottom" to 8)),
                    "feedback_image_add_text" to _pS(_uM("fontSize" to 12, "color" to "#999999")),
                    "feedback_contact" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginBottom" to 24, "backgroundColor" to "#ffffff", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)),
                    "feedback_contact_input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 10, "paddingRight" to 12, "paddingBottom" to 10, "paddingLeft" to 12)),
                    "feedback_contact_remove" to _pS(_uM("fontSize" to 16, "color" to "#999999")),
                    "feedback_submit" to _pS(_uM("height" to 48, "marginTop" to 0, "marginRight" to 16, "marginBottom" to 16, "marginLeft" to 16, "backgroundColor" to "#ffd800", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "display" to "flex", "justifyContent" to "center", "alignItems" to "center")),
                    "feedback_submit_text" to _pS(_uM("fontSize" to 16, "color" to "#ffffff", "fontWeight" to "500")),
                    "feedback_tip" to _pS(_uM("textAlign" to "center", "fontSize" to 12, "color" to "#999999")),
                    "list_content" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)),
                    "post-item" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "marginBottom" to 16, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "boxShadow" to "0px 3px 20px 1px rgba(0, 0, 0, 0.06)", "overflow" to "visible")),
                    "post-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 16)),
                    "user-info" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")),
                    "user-avatar" to _pS(_uM("width" to 36, "height" to 36, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "#f0f0f0", "position" to "relative")),
                    "user-details" to _pS(_uM("display" to "flex", "flexDirection" to "column")),
                    "stats_left" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")),
                    "stats_right" to _pS(_uM("width" to 50, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
                    "input_content" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "boxShadow" to "0px 3px 20px 1px rgba(0, 0, 0, 0.06)", "overflow" to "visible")),
                    "comment-bottom-actions" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")),
                    "add-btn" to _pS(_uM("width" to "22%", "height" to 80, "display" to "flex", "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "#f7f7f7", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e0e0e0", "borderRightColor" to "#e0e0e0", "borderBottomColor" to "#e0e0e0", "borderLeftColor" to "#e0e0e0", "marginRight" to 8, "marginBottom" to 8, "position" to "relative")),
                    "del-icon" to _uM(".add-btn " to _uM("position" to "absolute", "top" to 4, "right" to 4, "zIndex" to 99)),
                    "vip_icon" to _pS(_uM("position" to "absolute", "bottom" to 0, "right" to 4, "width" to 16, "height" to 16, "zIndex" to 100))
                )
            }
        /**
         * Attributes passed to the page fall through to its root element; the page declares no
         * injections, emits or local components, so its children are resolved at render time by
         * resolveEasyComponent.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * _nP normalizes an empty props map, and propsNeedCastKeys stays empty because there are
         * no props to cast.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
