/*
 * Shows an update-available dialog page with the new version and its change notes, then either
 * downloads and installs the APK or closes and opens an app-store page. setup creates reactive
 * state (progress, channel, downloading, versionInfo). Its onLoad hook fills versionInfo and
 * channel from storage and app info, and the render function it returns reads that state on every
 * render. onUpdateClick starts the download: its progress callback drives the progress bar, and
 * its complete callback clears downloading so the buttons return. The constructor turns page
 * lifecycle events into `$emit` calls and xProvitae updates, and styles0 holds the class rules
 * that styles normalizes once.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.AsyncApiResult
import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.extapi.getDeviceInfo
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.installApk
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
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
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import uts.sdk.modules.xOpenweb.openWeb
import uts.sdk.modules.DCloudUniInstallApk.InstallApkOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniNetwork.OnProgressDownloadResult

open class GenPagesDialogPageDialogPage : Page {
    /**
     * Lifecycle hooks are registered against __ins, so they fire only for this page instance;
     * resize, hide, ready and show are re-emitted under the names the dialog's host listens for.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Overwrites scrollTop on every scroll event, so xProvitae always holds the latest offset
        // rather than an accumulated one.
        onPageScroll(fun(__e: OnPageScrollOptions) {
            xProvitae.scrollTop = __e.scrollTop
        }, __ins)
        onResize(fun(_: OnResizeOptions) {
            `$emit`("onResize", fun() {})
        }, __ins)
        onLoad(fun(_: OnLoadOptions) {}, __ins)
        onPageHide(fun() {
            `$emit`("onHide", fun() {})
        }, __ins)
        // pageReady becomes true only after the onReady event has been emitted, and nothing here
        // sets it back to false.
        onReady(fun() {
            `$emit`("onReady", fun() {})
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            `$emit`("onShow", fun() {})
        }, __ins)
    }

    companion object {
        /**
         * Runs once per page instance. getCurrentInstance must be non-null here, or the `!!`
         * throws before any state is created.
         */
        var setup: (GenPagesDialogPageDialogPage) -> Any? = fun(props: GenPagesDialogPageDialogPage): Any? {
            val __ins = getCurrentInstance()!!
            val __ins_proxy = __ins.proxy as GenPagesDialogPageDialogPage
            val __ins_renderCache = __ins.renderCache
            // Whole-number percent for the progress bar, written only by the download progress
            // callback.
            val progress = ref<Number>(0)
            // Keeps its initial value unless getAppBaseInfo reports a non-null channel during
            // onLoad.
            val channel = ref("")
            val downloading = ref(false)
            // Default shown when storage has no usable versionInfo; with forced = false the cancel
            // button is rendered.
            val versionInfo = ref(
                VersionInfo(
                    version = "1.0.10",
                    code = 100,
                    forced = false,
                    msg = _uA("1.修复已知bug")
                )
            )
            // Close results are only logged, so a failed close does not stop callers from
            // continuing to their nextTick step.
            val closeDialog = fun() {
                closeDialogPage(CloseDialogPageOptions(success = fun(_result: AsyncApiSuccessResult){
                    console.log("closeDialog success", _result)
                },fail = fun(_error: CloseDialogPageFail){
                    console.log("closeDialog fail", _error)
                },complete = fun(_result: AsyncApiResult){
                    console.log("closeDialog complete", _result)
                },))
            }
            // Download and install the APK directly, unless the device brand or
            // install channel is one that updates through the app store.
            val onUpdateClick = fun() {
                val deviceInfo = getDeviceInfo(null)
                val channels = _uA("oppo", "google", "vivo", "xiaomi", "honor")
                // Exact, case-sensitive string checks. Brand "Samsung" with channel "huawei" takes
                // the download branch; brand "Xiaomi", or any brand with channel "vivo", takes the
                // store branch.
                if (deviceInfo.deviceBrand != "Xiaomi" && !channels.includes(channel.value)) {
                    // Set before the task starts, so vShow swaps the button footer for the
                    // progress footer on the next render.
                    downloading.value = true
                    val downloadTask = downloadFile( DownloadFileOptions(
                        url = "https://downloads.example/app/release-v${versionInfo.value.version}.apk",
                        success = fun(res: DownloadFileSuccess) {
                            console.log(res)
                            // Any other status leaves the dialog open with no install; the
                            // complete callback still clears downloading, so the buttons come
                            // back.
                            if (numberEquals(res.statusCode, 200)) {
                                closeDialog()
                                // Installation is deferred to the next tick, after the close
                                // request has been issued.
                                nextTick() {
                                    installApk(InstallApkOptions(
                                        filePath = res.tempFilePath,
                                        complete = fun(result) {
                                            console.log(result)
                                        },
                                    ))
                                }
                            }
                        },
                        complete = { _ ->
                            downloading.value = false
                        }
                    ) )

                    // Attached after downloadFile returns the task. A reported progress of 42.7 is
                    // floored to 42, so the bar only shows whole percents.
                    downloadTask.onProgressUpdate(fun(res: OnProgressDownloadResult) {
                        progress.value = Math.floor(res.progress)
                        console.log(progress.value)
                    } )
                } else {
                    // The store branch never touches downloading or progress; it closes the dialog
                    // and opens the market link on the next tick.
                    closeDialog()
                    nextTick() {
                        openWeb("market://details?id=com.example.app")
                    }
                }
            }
            // Registered inside setup, so it runs after the state refs exist and can overwrite
            // their defaults before the user acts.
            onLoad(fun(_: OnLoadOptions) {
                val localVersion = getStorageSync("versionInfo")
                // Skips both null and an empty-string result, keeping the default versionInfo.
                if (localVersion != null && localVersion != "") {
                    // Stringify-then-parse turns whatever object storage returned into a typed
                    // VersionInfo. If parsing yields null, the default is kept.
                    val versionJson = JSON.stringify(localVersion)
                    val storedVersion = JSON.parse<VersionInfo>(versionJson)
                    if (storedVersion != null) {
                        versionInfo.value = storedVersion
                    }
                }
                val appBaseInfo = getAppBaseInfo(null)
                // Only a non-null channel overwrites the ref, which makes the `!!` on the next
                // line unable to throw.
                if (appBaseInfo.channel != null) {
                    channel.value = appBaseInfo.channel!!
                }
            })
            // Re-runs whenever versionInfo, progress or downloading changes, because it reads them
            // through unref.
            return fun(): Any? {
                // Resolved on every render, by name, from the registered components.
                val progressComponent = resolveComponent("progress")
                return _cE("view", _uM("class" to "dialog-container"), _uA(
                    _cE("view", _uM("class" to "dialog-content"), _uA(
                        _cE("text", _uM("class" to "title"), "新版本上线"),
                        _cE("view", _uM("class" to "update-content"), _uA(
                            _cE("view", _uM("class" to "version"), _uA(
                                _cE("text", null, "新版本:"),
                                _cE("text", _uM("class" to "version-text"), _tD(unref(versionInfo).version), 1)
                            )),
                            _cE("text", _uM("class" to "update-title"), "更新内容："),
                            _cE(Fragment, null, RenderHelpers.renderList(unref(versionInfo).msg, { item, _, _, _ ->
                                _cE("text", _uM("class" to "update-text"), _tD(item), 1)
                            }), 256)
                        )),
                        withDirectives(_cE("view", _uM("class" to "footer"), _uA(
                            _cV(progressComponent, _uM("class" to "footer-progress", "percent" to unref(progress), "show-info" to true, "activeColor" to "#ffd800"), null, 8, _uA("percent"))
                        ), 512), _uA(
                            _uA(vShow, unref(downloading))
                        )),
                        withDirectives(_cE("view", _uM("class" to "footer"), _uA(
                            _cE("view", _uM("class" to "confirm-btn", "onClick" to onUpdateClick), _uA(
                                _cE("text", null, "立即更新")
                            )),
                            if (!unref(versionInfo).forced) {
                                // The cancel button exists only when the update is not forced, so
                                // a forced update offers no way to dismiss the dialog.
                                _cE("view", _uM("key" to 0, "class" to "cancel-btn", "onClick" to closeDialog), _uA(
                                    _cE("text", _uM("class" to "cancel-btn-text"), "取消")
                                ))
                            } else {
                                // A placeholder node takes the cancel button's slot when forced is
                                // true, so the confirm button keeps the same child position.
                                _cC("v-if", true)
                            }
                        ), 512), _uA(
                            _uA(vShow, !unref(downloading))
                        ))
                    ))
                ))
            }
        }

        /**
         * Computed on first access and then reused, so styles0 is read and normalized only once.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }

        /**
         * The getter builds a fresh map on each read. Rules nested under a selector key apply only
         * inside that ancestor path, for example update-text only within .dialog-content
         * .update-content.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "dialog-container" to _pS(_uM("width" to "100%", "height" to "100%", "backgroundColor" to "rgba(0,0,0,0.3)", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")),
                    "dialog-content" to _pS(_uM("width" to "80%", "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20, "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6)),
                    "title" to _uM(".dialog-content " to _uM("fontSize" to 20, "color" to "#000000", "textAlign" to "center", "fontWeight" to "bold")),
                    "update-content" to _uM(".dialog-content " to _uM("paddingTop" to 15, "paddingRight" to 15, "paddingBottom" to 15, "paddingLeft" to 15)),
                    "version" to _uM(".dialog-content .update-content " to _uM("flexDirection" to "row", "alignItems" to "center")),
                    "version-text" to _uM(".dialog-content .update-content .version " to _uM("color" to "#cccbcbff")),
                    "update-title" to _uM(".dialog-content .update-content " to _uM("marginTop" to 10, "fontSize" to 16, "fontWeight" to "bold")),
                    "update-text" to _uM(".dialog-content .update-content " to _uM("marginTop" to 5, "color" to "#cccbcbff")),
                    "footer" to _uM(".dialog-content " to _uM("marginTop" to 50, "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")),
                    "footer-progress" to _uM(".dialog-content .footer " to _uM("width" to "100%")),
                    "confirm-btn" to _uM(".dialog-content .footer " to _uM("paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 10, "paddingLeft" to 0, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "#ffd800")),
                    "cancel-btn" to _uM(".dialog-content .footer " to _uM("paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 10, "paddingLeft" to 0, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "#fffbe5", "marginLeft" to 15)),
                    "cancel-btn-text" to _uM(".dialog-content .footer " to _uM("color" to "#998200"))
                )
            }

        var inheritAttrs = true

        /**
         * These component options are all empty: the page declares no injections, emitted events,
         * props or local components.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()

        var emits: Map<String, Any?> = _uM()

        var props: Map<String, Map<String, Any?>> = _nP(_uM())

        var propsNeedCastKeys: UTSArray<String> = UTSArray()

        var components: Map<String, CreateVueComponent> = _uM()
    }
}
