/*
 * Renders the signed-in user's profile page and lets the user edit one text field or replace the
 * avatar. setup creates a few refs and handler closures, then returns a render function that
 * passes them down through the private render helpers at the bottom of the file. handleInfoEdit
 * fills editName and formDataType and opens the overlay. The input writes back into editName, and
 * handleEditConfirm reads both refs to build the update request. Every successful update (text
 * field or avatar) calls getUserInfo before showing a success toast, so the page redraws from the
 * refreshed userStore data.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.chooseImage as uni_chooseImage
import io.dcloud.uniapp.extapi.getFileSystemManager as uni_getFileSystemManager
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.UniInputKeyboardHeightChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.Map
import io.dcloud.uts.*
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console

import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileOptions
import uts.sdk.modules.DCloudUniFileSystemManager.ReadFileSuccessResult
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.xSvgU.XSvgUComponent

open class GenPagesUserUserDetail : io.dcloud.uniapp.framework.Page {
    /**
     * Registers the page lifecycle hooks once per instance. Resize, hide, ready and show are each
     * forwarded as a global event whose payload is an empty function. Other code can listen for
     * these names without holding a reference to this page.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        run {
            // Runs on every scroll event, so xProvitae.scrollTop always holds the latest offset of
            // this page.
            io.dcloud.uniapp.framework.onPageScroll({ options: OnPageScrollOptions ->
                xProvitae.scrollTop = options.scrollTop;
            }, __ins);
            io.dcloud.uniapp.framework.onResize({ _: OnResizeOptions ->
                uni__emit("onResize", fun() {});
            }, __ins);
            // Load options are ignored, so the page reads no query parameters and works the same
            // from any entry route.
            io.dcloud.uniapp.framework.onLoad({ _: OnLoadOptions -> }, __ins);
            io.dcloud.uniapp.framework.onPageHide({
                uni__emit("onHide", fun() {});
            }, __ins);
            io.dcloud.uniapp.framework.onReady({
                uni__emit("onReady", fun() {});
                // Set only after the onReady event is emitted. Nothing in this file sets it back
                // to false.
                xProvitae.pageReady = true;
            }, __ins);
            io.dcloud.uniapp.framework.onPageShow({
                uni__emit("onShow", fun() {});
            }, __ins);
        }
    }
    companion object {
        /**
         * Runs once per page instance. The closures below capture the refs created here, and the
         * returned render function is re-run by the framework whenever a ref it reads changes.
         */
        var setup: (__props: GenPagesUserUserDetail) -> Any? = fun(__props: GenPagesUserUserDetail): Any? {
            val __ins = getCurrentInstance()!!;
            val __renderer = __ins.renderCache;
            val __ctx = __ins.proxy as GenPagesUserUserDetail;
            // The !! operators throw if there is no current instance or no i18n plugin, so this
            // must run inside component setup.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!;
            // Text currently in the edit input. It is seeded by handleInfoEdit and updated by the
            // input's model binding.
            val editName = ref<String>("");
            val inputPlaceholder = ref<String>("请输入内容");
            val focus = ref<Boolean>(false);
            val marginBottom = ref<Number>(10);
            val ifsheetShow = ref<Boolean>(false);
            // Chooses the field to update. Exactly "displayName" targets the nickname; any other
            // value targets the description and switches the input to a 100-character textarea.
            val formDataType = ref<String>("displayName");
            // Sends an update form with only the selected field set, leaving all other fields
            // unset.
            val handleEditConfirm = fun() {
                val params = UpdateUserInfoForm();
                if (formDataType.value == "displayName") {
                    params.displayName = editName.value;
                } else {
                    params.description = editName.value;
                }
                // On success it waits for getUserInfo to finish before the toast, so the profile
                // rows already show the new value when the toast appears. On failure it shows the
                // error toast, and editName keeps the unsent text.
                userApi.reqUpdateUserInfo(params).then(fun(_res): UTSPromise<Unit> {
                    return wrapUTSPromise(suspend {
                        await(getUserInfo());
                        uni_showToast(ShowToastOptions(title = i18n.global.t("user.user_detail.show_success", null, null), icon = "success"));
                    });
                }).catch(fun(error: Any?) {
                    console.error("修改用户信息失败:", error);
                    uni_showToast(ShowToastOptions(title = i18n.global.t("user.user_detail.show_error", null, null), icon = "none"));
                });
                // These lines run right after the request starts, not when it finishes, so the
                // overlay closes even when the update later fails.
                focus.value = false;
                ifsheetShow.value = false;
            }
            // Lifts the input sheet above the soft keyboard. A keyboard height of 300 gives
            // marginBottom 310, rendered by inputSheet as paddingBottom 310px. A height of 0
            // (keyboard closed) restores the 10px base.
            val handleKeyboardShow = fun(event: UniInputKeyboardHeightChangeEvent) {
                if (event.detail.height > 0) {
                    marginBottom.value = event.detail.height + 10;
                } else {
                    marginBottom.value = 10;
                }
            }
            // Losing focus resets the padding and closes the overlay, so the sheet never stays
            // open without the keyboard.
            val handleBlur = fun() {
                marginBottom.value = 10;
                focus.value = false;
                ifsheetShow.value = false;
            }
            val handleFocus = fun() {
                console.log("输入框获取焦点");
            }
            val handleGoBack = fun() {
                uni_navigateBack(NavigateBackOptions(delta = 1));
            }
            // Opens the system album only, with a single selection.
            val handleAvatarClick = fun() {
                uni_chooseImage(ChooseImageOptions(albumMode = "system", count = 1, sourceType = _uA("album"), success = fun(res: ChooseImageSuccess) {
                    console.log(res);
                    // The limit is 2 * 1024 * 1024 = 2,097,152 bytes. If any picked file is
                    // larger, only the toast is shown and nothing is read or uploaded.
                    val hasLargeFile = res.tempFiles.some(fun(file: ChooseImageTempFile): Boolean {
                        return file.size > 2 * 1024 * 1024;
                    });
                    if (hasLargeFile) {
                        uni_showToast(ShowToastOptions(title = i18n.global.t("user.user_detail.avatar_size_limit", null, null), icon = "none"));
                        return;
                    }
                    if (res.tempFiles.length > 0) {
                        // Each file uploads to the same path built below, so with more than one
                        // file the last upload to finish would win.
                        res.tempFiles.forEach(fun(file: ChooseImageTempFile, _index: Number) {
                            try {
                                // Takes the text after the last "/" and then after the last ".".
                                // For "/tmp/abc.photo.jpg" this gives "abc.photo.jpg" and then
                                // "jpg". A name with no dot, such as "abc", is used whole.
                                val fileExtension = (file.path.split("/").pop() ?: "").split(".").pop() ?: "";
                                // For user id 42 and extension "png" this builds "42/avatar.png".
                                // The fixed file name means each new upload for a user goes to the
                                // same path.
                                val ossPath = "" + userStore?.userInfo?.id + "/avatar." + fileExtension;
                                val fileReader = uni_getFileSystemManager();
                                // The whole file is read into memory as an ArrayBuffer before
                                // uploadFile is called. The string that uploadFile resolves with
                                // is stored as the avatar value.
                                fileReader.readFile(ReadFileOptions(filePath = file.path, success = fun(readRes: ReadFileSuccessResult) {
                                    val fileData = readRes.data as ArrayBuffer;
                                    uploadFile(file, ossPath, fileData).then(fun(response: String) {
                                        val form = UpdateUserInfoForm(avatar = response);
                                        console.log("上传成功，URL:", form);
                                        // A second request saves the returned URL as the avatar,
                                        // then refreshes userStore through getUserInfo so
                                        // contentSection shows the new image.
                                        userApi.reqUpdateUserInfo(form).then(fun(_updateRes): UTSPromise<Unit> {
                                            return wrapUTSPromise(suspend {
                                                await(getUserInfo());
                                                uni_showToast(ShowToastOptions(title = i18n.global.t("user.user_detail.show_success", null, null), icon = "success"));
                                            });
                                        }).catch(fun(updateError: Any?) {
                                            console.error("修改用户信息失败:", updateError);
                                            uni_showToast(ShowToastOptions(title = i18n.global.t("user.user_detail.show_error", null, null), icon = "none"));
                                        });
                                    }).catch(fun(error: Any?) {
                                        console.error("上传失败:", error);
                                    });
                                }));
                            } catch (error: Throwable) {
                                uni_showToast(ShowToastOptions(title = i18n.global.t("user.user_detail.show_error", null, null), icon = "none"));
                            }
                        }
                        );
                    }
                }
                ));
            }
            // A null label starts the input empty. Setting focus and ifsheetShow together opens
            // the overlay with the keyboard already requested.
            val handleInfoEdit = fun(label: String?, item: String) {
                editName.value = label ?: "";
                formDataType.value = item;
                focus.value = true;
                ifsheetShow.value = true;
            }
            val logOut = fun() {}
            // Bound to the delete-account sheet in contentSection. Deletion happens on the target
            // page; nothing is sent from here.
            val logoff = fun() {
                uni_navigateTo(NavigateToOptions(url = "/pages/user/logoff"));
            }
            val changePassword = fun() {
                uni_navigateTo(NavigateToOptions(url = "/pages/user/changePassword/changePassword"));
            }
            // Called on every render. The layout is a status-bar spacer, then a scroll view
            // holding the navbar and the content sheet, plus the overlay with the edit input.
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass);
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass);
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
                val _component_x_sheet = resolveEasyComponent("x-sheet", GenUniModulesTmxUiComponentsXSheetXSheetClass);
                val _component_x_input = resolveEasyComponent("x-input", GenUniModulesTmxUiComponentsXInputXInputClass);
                val _component_x_col = resolveEasyComponent("x-col", GenUniModulesTmxUiComponentsXColXColClass);
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass);
                val _component_x_row = resolveEasyComponent("x-row", GenUniModulesTmxUiComponentsXRowXRowClass);
                val _component_x_overlay = resolveEasyComponent("x-overlay", GenUniModulesTmxUiComponentsXOverlayXOverlayClass);
                // The navbar's own back button is hidden; its left slot supplies a custom back
                // image wired to handleGoBack. The trailing numbers are Vue-style patch flags that
                // limit which parts are diffed on re-render.
                return _cE(Fragment, null, _uA(_cE("view", _uM("class" to "status_bar")), _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(_cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to handleGoBack), _uA(_cE("image", _uM("class" to "ml-20", "src" to default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)), 4));
                }), "title" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(__ctx.`$t`("user.user_detail.title")), 5));
                }), "_" to 1)), _cV(_component_x_sheet, _uM("margin" to _uA(
                    "0"
                ), "padding" to _uA(
                    "0"
                ), "class" to "content", "color" to "#FAFAFB", "height" to "100%"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return __ctx.contentSection(handleAvatarClick, _component_x_sheet, logoff, _component_x_text, _component_x_icon, logOut, changePassword, handleInfoEdit);
                }), "_" to 1)), _cV(_component_x_overlay, _uM("show" to ifsheetShow.value, "onUpdate:show" to fun(value: Boolean) {
                    ifsheetShow.value = value;
                }
                , "customContentStyle" to "width:100%;", "custom-style" to "display: flex; flex-direction: column; align-items: center; justify-content: flex-end;"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return __ctx.inputSheet(_component_x_sheet, marginBottom, _component_x_row, _component_x_col, _component_x_input, editName, focus, handleKeyboardShow, handleBlur, handleFocus, formDataType, _component_x_button, handleEditConfirm);
                }), "_" to 1), 8, _uA(
                    "show",
                    "onUpdate:show"
                ))), 4)), 64);
            };
        }
        ;
        /**
         * Normalized once on first access from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                GenPagesUserUserDetail.styles0
            ));
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // The select-avator rule is nested under the ".avatar-container " ancestor key, so
                // it applies only inside that container. There it is a 32px circle (radius 16)
                // pinned to the bottom-right of the 104px avatar. The @TRANSITION entry repeats
                // the input-sheet transition so paddingBottom animates over 0.3s as the keyboard
                // height changes.
                return _uM("content" to _pS(_uM("paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "backgroundColor" to "#ffffff")), "avatar-container" to _pS(_uM("position" to "relative", "width" to 104)), "select-avator" to _uM(".avatar-container " to _uM("position" to "absolute", "bottom" to 0, "right" to 0, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "width" to 32, "height" to 32, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundImage" to "none", "backgroundColor" to "#ffffff", "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffd800", "borderRightColor" to "#ffd800", "borderBottomColor" to "#ffd800", "borderLeftColor" to "#ffd800")), "avatar" to _pS(_uM("borderTopLeftRadius" to 52, "borderTopRightRadius" to 52, "borderBottomRightRadius" to 52, "borderBottomLeftRadius" to 52, "backgroundColor" to "#ffffff", "width" to 104, "height" to 104, "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffd800", "borderRightColor" to "#ffd800", "borderBottomColor" to "#ffd800", "borderLeftColor" to "#ffd800")), "bind-btn" to _pS(_uM("backgroundColor" to "#ff6b6b", "borderTopLeftRadius" to 15, "borderTopRightRadius" to 15, "borderBottomRightRadius" to 15, "borderBottomLeftRadius" to 15, "paddingTop" to 4, "paddingRight" to 10, "paddingBottom" to 4, "paddingLeft" to 10, "marginRight" to 10)), "bind-text" to _pS(_uM("color" to "#ffffff", "fontSize" to 12)), "inputBox" to _pS(_uM("position" to "fixed", "bottom" to 0, "left" to 0, "width" to "100%")), "input-sheet" to _pS(_uM("transitionProperty" to "paddingBottom", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease")), "logout-btn" to _pS(_uM("height" to 44, "backgroundImage" to "none", "backgroundColor" to "#f4f4f4", "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#c7c7c7", "borderRightColor" to "#c7c7c7", "borderBottomColor" to "#c7c7c7", "borderLeftColor" to "#c7c7c7")), "@TRANSITION" to _uM("input-sheet" to _uM("property" to "paddingBottom", "duration" to "0.3s", "timingFunction" to "ease")));
            }
        /**
         * The page declares no props, emits, injections or local components. Child components are
         * looked up by resolveEasyComponent inside the render function.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props: Map<String, Map<String, Any?>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
/**
 * Builds the main content: a full-width avatar row, a profile card, and, only for logged-in users,
 * the delete-account sheet. The handlers come from setup and are passed through unchanged.
 */
private fun GenPagesUserUserDetail.contentSection(handleAvatarClick: () -> Unit, _component_x_sheet: Any, logoff: () -> Unit, _component_x_text: Any, _component_x_icon: Any, logOut: () -> Unit, changePassword: () -> Unit, handleInfoEdit: (label: String?, item: String) -> Unit): UTSArray<Any> {
    // Tapping anywhere in the full-width row opens the picker, not only the avatar image. When
    // userInfo or its avatar is null, a bundled default image is shown instead.
    return _uA(_cE("view", _uM("class" to "flex flex-row flex-row-center-center mt-36", "style" to _nS(_uM("width" to "100%")), "onClick" to handleAvatarClick), _uA(_cE("view", _uM("class" to "avatar-container"), _uA(_cE("image", _uM("class" to "avatar", "src" to if (!(unref(userStore).userInfo?.avatar !== null)) {
        "/static/images/user/avatar1.png"
    } else {
        unref(userStore).userInfo?.avatar
    }), null, 8, _uA(
        "src"
    )), _cE("view", _uM("class" to "select-avator"), _uA(_cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(_cE(XSvgUComponent.name, _uM("src" to "/static/images/me/select-avator.svg", "width" to 16, "height" to 16, "style" to _nS(_uM("width" to "16px", "height" to "16px"))), null, 4)))))))), 4), _cV(_component_x_sheet, _uM("margin" to _uA(
        "20",
        "30",
        "20",
        "35"
    ), "padding" to _uA(
        "16",
        "8",
        "16",
        "8"
    ), "round" to _uA(
        "12"
    ), "color" to " #fff"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return profileList(_component_x_text, _component_x_icon, logOut, changePassword, handleInfoEdit);
    }), "_" to 1)), if (isTrue(unref(isLoggedIn))) {
        // The click is on the sheet itself, so the whole delete-account area calls logoff.
        _cV(_component_x_sheet, _uM("key" to 0, "onClick" to logoff, "margin" to _uA(
            "40",
            "20",
            "40",
            "0"
        ), "padding" to _uA(
            "0"
        )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
            return logoutButton(_component_x_text);
        }), "_" to 1))
    } else {
        _cC("v-if", true)
    });
}
/**
 * Builds four rows: nickname, username, email and change password. Only the nickname row opens the
 * edit overlay. The username row has no click handler, the email row calls logOut, and the
 * password row navigates away.
 */
private fun GenPagesUserUserDetail.profileList(_component_x_text: Any, _component_x_icon: Any, logOut: () -> Unit, changePassword: () -> Unit, handleInfoEdit: (label: String?, item: String) -> Unit): UTSArray<Any> {
    return _uA(_cE("view", _uM("onClick" to fun() {
        // Passes the current display name so the input opens with the existing value.
        handleInfoEdit(unref(userStore).userInfo?.displayName, "displayName");
    }, "class" to "flex flex-row flex-row-center-between", "style" to _nS(_uM("height" to "52px", "border-bottom" to "1px solid #eee"))), _uA(_cV(_component_x_text, _uM("font-size" to "14px", "color" to "#333", "_style" to "font-weight:bold;"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return _uA(
            _tD(`$t`("user.user_detail.nikename"))
        );
    }), "_" to 1)), _cE("view", _uM("class" to "flex flex-row flex-row-center-end"), _uA(_cV(_component_x_text, _uM("font-size" to "14px", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return _uA(
            _tD(unref(userStore).userInfo?.displayName)
        );
    }), "_" to 1)), _cV(_component_x_icon, _uM("name" to "edit-box-line", "color" to "#848484"))))), 12, _uA(
        "onClick"
    )), _cE("view", _uM("class" to "flex flex-row flex-row-center-between", "style" to _nS(_uM("height" to "52px"))), _uA(_cV(_component_x_text, _uM("font-size" to "14px", "color" to "#333", "_style" to "font-weight:bold;"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return _uA(
            _tD(`$t`("user.user_detail.username"))
        );
    }), "_" to 1)), _cE("view", _uM("class" to "flex flex-row flex-row-center-end"), _uA(_cV(_component_x_text, _uM("font-size" to "14px", "lineHeight" to "1.1", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return _uA(
            _tD(unref(userStore).userInfo?.username)
        );
    }), "_" to 1))))), 4), _cE("view", _uM("onClick" to logOut, "class" to "flex flex-row flex-row-center-between", "style" to _nS(_uM("height" to "52px", "border-bottom" to "1px solid #eee"))), _uA(_cV(_component_x_text, _uM("font-size" to "14px", "color" to "#333", "_style" to "font-weight:bold;"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return _uA(
            _tD(`$t`("user.user_detail.email"))
        );
    }), "_" to 1)), _cE("view", _uM("class" to "flex flex-row flex-row-center-end"), _uA(_cV(_component_x_text, _uM("font-size" to "14px", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return _uA(
            _tD(unref(userStore).userInfo?.email)
        );
    }), "_" to 1))))), 4), _cE("view", _uM("onClick" to changePassword, "class" to "flex flex-row flex-row-center-between", "style" to _nS(_uM("height" to "52px", "border-bottom" to "1px solid #eee"))), _uA(_cV(_component_x_text, _uM("font-size" to "14px", "color" to "#333", "_style" to "font-weight:bold;"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return _uA(
            _tD(`$t`("user.user_detail.change_password"))
        );
    }), "_" to 1)), _cE("view", _uM("class" to "flex flex-row flex-row-center-end"), _uA(_cV(_component_x_text, _uM("font-size" to "14px", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return _uA(
            _tD(`$t`("user.user_detail.change_password"))
        );
    }), "_" to 1)), _cV(_component_x_icon, _uM("name" to "edit-box-line", "color" to "#848484"))))), 4));
}
/**
 * Only draws the delete-account label. The click is handled by the enclosing sheet in
 * contentSection.
 */
private fun GenPagesUserUserDetail.logoutButton(_component_x_text: Any): UTSArray<Any> {
    return _uA(_cE("view", _uM("class" to "flex flex-row flex-row-center-center logout-btn", "style" to _nS(_uM("width" to "100%"))), _uA(_cV(_component_x_text, _uM("font-size" to "16px", "color" to "#848484", "class" to "text-weight-b"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return _uA(
            _tD(`$t`("user.user_detail.delete_account"))
        );
    }), "_" to 1))), 4));
}
/**
 * Turns marginBottom into an inline style string in base 10, for example 310 becomes
 * "paddingBottom: 310px". The flag 8 with the "style" list marks style as the only prop diffed on
 * re-render.
 */
private fun GenPagesUserUserDetail.inputSheet(_component_x_sheet: Any, marginBottom: Ref<Number>, _component_x_row: Any, _component_x_col: Any, _component_x_input: Any, editName: Ref<String>, focus: Ref<Boolean>, handleKeyboardShow: (event: UniInputKeyboardHeightChangeEvent) -> Unit, handleBlur: () -> Unit, handleFocus: () -> Unit, formDataType: Ref<String>, _component_x_button: Any, handleEditConfirm: () -> Unit): UTSArray<Any> {
    return _uA(_cV(_component_x_sheet, _uM("margin" to _uA(
        "0"
    ), "class" to "flex flex-row flex-row-center-between input-sheet", "style" to _nS("paddingBottom: " + marginBottom.value.toString(10) + "px")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return inputSheetInner(_component_x_row, _component_x_col, _component_x_input, editName, focus, handleKeyboardShow, handleBlur, handleFocus, formDataType, _component_x_button, handleEditConfirm);
    }), "_" to 1), 8, _uA(
        "style"
    )));
}
/**
 * Wraps the input row in a full-width row component. It adds only layout and passes every ref and
 * handler on.
 */
private fun GenPagesUserUserDetail.inputSheetInner(_component_x_row: Any, _component_x_col: Any, _component_x_input: Any, editName: Ref<String>, focus: Ref<Boolean>, handleKeyboardShow: (event: UniInputKeyboardHeightChangeEvent) -> Unit, handleBlur: () -> Unit, handleFocus: () -> Unit, formDataType: Ref<String>, _component_x_button: Any, handleEditConfirm: () -> Unit): UTSArray<Any> {
    return _uA(_cV(_component_x_row, _uM("style" to _nS(_uM("width" to "100%"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return inputRow(_component_x_col, _component_x_input, editName, focus, handleKeyboardShow, handleBlur, handleFocus, formDataType, _component_x_button, handleEditConfirm);
    }), "_" to 1), 8, _uA(
        "style"
    )));
}
/**
 * Splits the row into two columns. The input column has span 8, twice the span 4 of the
 * right-aligned button column.
 */
private fun GenPagesUserUserDetail.inputRow(_component_x_col: Any, _component_x_input: Any, editName: Ref<String>, focus: Ref<Boolean>, handleKeyboardShow: (event: UniInputKeyboardHeightChangeEvent) -> Unit, handleBlur: () -> Unit, handleFocus: () -> Unit, formDataType: Ref<String>, _component_x_button: Any, handleEditConfirm: () -> Unit): UTSArray<Any> {
    return _uA(_cV(_component_x_col, _uM("span" to 8), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return nicknameInput(_component_x_input, editName, focus, handleKeyboardShow, handleBlur, handleFocus, formDataType);
    }), "_" to 1)), _cV(_component_x_col, _uM("span" to 4, "class" to "flex flex-row flex-row-center-end"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return changeButton(_component_x_button, handleEditConfirm);
    }), "_" to 1)));
}
/**
 * The only helper that is not an extension, since it needs no translation. editName is bound both
 * ways through modelValue and onUpdate:modelValue, so handleEditConfirm always reads the current
 * text. With adjustPosition false the page is not shifted by the keyboard, so handleKeyboardShow
 * supplies the offset instead.
 */
private fun nicknameInput(_component_x_input: Any, editName: Ref<String>, focus: Ref<Boolean>, handleKeyboardShow: (event: UniInputKeyboardHeightChangeEvent) -> Unit, handleBlur: () -> Unit, handleFocus: () -> Unit, formDataType: Ref<String>): UTSArray<Any> {
    return _uA(_cV(_component_x_input, _uM("modelValue" to editName.value, "onUpdate:modelValue" to fun(value: String) {
        editName.value = value;
    }
    , "focus" to focus.value, "adjustPosition" to false, "onKeyboardheightchange" to handleKeyboardShow, "onBlur" to handleBlur, "onFocus" to handleFocus, "type" to if (formDataType.value == "displayName") {
        "text"
    } else {
        "textarea"
    }, "maxlength" to if (formDataType.value == "displayName") {
        // The length limit follows formDataType: 50 characters for the nickname and 100 for any
        // other field, and the counter shows progress toward the limit.
        50
    } else {
        100
    }, "showChartCount" to true, "autoHeight" to true), null, 8, _uA(
        "modelValue",
        "onUpdate:modelValue",
        "focus",
        "type",
        "maxlength"
    )));
}
/**
 * The button only calls handleEditConfirm. Checking the text and closing the overlay are left to
 * that handler.
 */
private fun GenPagesUserUserDetail.changeButton(_component_x_button: Any, handleEditConfirm: () -> Unit): UTSArray<Any> {
    return _uA(_cV(_component_x_button, _uM("onClick" to handleEditConfirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
        return _uA(
            _tD(`$t`("user.user_detail.change"))
        );
    }), "_" to 1)));
}
