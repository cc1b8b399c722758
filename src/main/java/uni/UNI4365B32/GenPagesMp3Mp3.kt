/*
 * Plays question audio one question at a time, with previous and next navigation, a repeat count
 * per question, optional auto-advance, selectable playback rate and a sleep timer that pauses
 * playback. The constructor forwards page lifecycle events as global uni events, and the companion
 * `setup` builds the per-page reactive state, the handlers and the render function. Data flows
 * from `loadData` into the `loadMusicData` and `loadCurrentDetail` helpers, which are handed
 * `assembleData`. `assembleData` turns a `QuestionDetail` into `info` and caches it under
 * "last_musicInfo", and `onLoad` reads that key back. The embedded `Mp3AudioPlayer` reports
 * readiness, play status and end of playback through callbacks, and `onPlayEnd` uses those reports
 * to decide whether to replay or advance.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.getStorage as uni_getStorage
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.extapi.switchTab as uni_switchTab
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onUnload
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
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.dec
import io.dcloud.uts.inc
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageSuccess

/**
 * Page class for the audio player screen. The constructor registers lifecycle hooks that broadcast
 * global events, and the companion object holds `setup`, the style tables and the component
 * options the runtime reads.
 */
open class GenPagesMp3Mp3 : Page {
    /**
     * Each hook is bound to `__ins`, so it belongs to this page instance. The hooks that `setup`
     * registers later run alongside these rather than replacing them.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // Copies every scroll event's offset into `xProvitae.scrollTop`, so that shared object
            // always holds this page's latest scroll position.
            xProvitae.scrollTop = options.scrollTop
        }
        , __ins)
        onResize(fun(options: OnResizeOptions) {
            // Broadcasts a global "onResize" event with an empty callback, so any `uni.$on`
            // listener elsewhere is told about the resize without receiving data.
            uni__emit("onResize", fun() {})
        }
        , __ins)
        // Intentionally empty: the load work for this page, including the login check and data
        // loading, is registered inside `setup`.
        onLoad(fun(options: OnLoadOptions) {}, __ins)
        onPageHide(fun() {
            // Emitted on every hide, for example when navigating to the question list or the login
            // page.
            uni__emit("onHide", fun() {})
        }
        , __ins)
        onReady(fun() {
            uni__emit("onReady", fun() {})
            // The flag is set only once the first render is ready, so code that checks
            // `xProvitae.pageReady` sees false during loading.
            xProvitae.pageReady = true
        }
        , __ins)
        onPageShow(fun() {
            // Fires on the first display and again each time the page comes back into view.
            uni__emit("onShow", fun() {})
        }
        , __ins)
    }
    companion object {
        /**
         * Runs once per page instance. Every ref below is a local captured by the closures, so two
         * open instances of this page never share playback state; the function returned at the end
         * is the render function.
         */
        var setup: (__props: GenPagesMp3Mp3) -> Any? = fun(__props: GenPagesMp3Mp3): Any? {
            // The non-null assertions mean `setup` must run during component creation; called
            // anywhere else, `getCurrentInstance()` is null and this throws.
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesMp3Mp3
            val __scope = __ins.renderCache
            val userStore = ref(QuestionData(195, "How many days does it take for a full moon to occur?", "Thirty"))
            // Throws if the instance has no proxy or no `$i18n` installed. Translations used in
            // handlers and the sleep-timer toast go through `i18n.global.t`.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // `questionId` starts at 1 and is kept within 1..`resourceId` by `onPrevious` and
            // `onNext`; `resourceId` (1234) is the upper bound.
            val questionId = ref<Number>(1)
            val resourceId = ref<Number>(1234)

            /**
             * 是否播放状态
             */
            val isPlay = ref(false)
            val volume = ref(1.0)
            val currentStatus = ref<Number>(0)
            val currentTime = ref("00:00")
            // Translated once, when `setup` runs. It is a plain string in a ref, so a later locale
            // change does not update it.
            val textRef = ref(i18n.global.t("mp3.loading_text", null, null))
            // Bound to the `Mp3AudioPlayer` through the "ref" prop in the render function. It is
            // null until that child mounts, which is why every call goes through `?.` or a null
            // check.
            val audioRef = ref<GenComponentsMp3AudioPlayerMp3AudioPlayer?>(null)
            // Placeholder shown until either the cached "last_musicInfo" or freshly loaded data
            // replaces it.
            val info = ref(MusicInfo("", "How many days does it take for a full moon to occur?", "Thirty", "12277", "RA", "RGB(88,95,211)", "The deep sea", ""))

            // Holds the selected rate as a string. Highlighting in the menu compares it to the
            // `rateList` entries by exact string equality, so "1.0" matches but "1" would match
            // nothing.
            val changeRate = ref("1.0")
            val rateList = ref(_uA("0.5", "0.8", "1.0", "1.25", "1.5", "2.0"))

            /**
             * 变速播放
             */
            val dataChangeRate = fun(rate: String) {
                // Forwards the rate to the player first, then records it for display. If the
                // player is not mounted, or has no `changeRate` function, only the label changes.
                audioRef.value?.changeRate?.invoke(rate)
                changeRate.value = rate
            }

            /**
             * 组装音频对象
             */
            val assembleData = fun(result: QuestionDetail) {
                // Only "RA" and the six types in the next branch build a new `MusicInfo`; any
                // other type just logs, and `info` keeps its previous value.
                if (result.questionType == "RA") {
                    // For RA, the audio path comes from the first answer, not from the materials.
                    // A null or empty answers list gives no path after the host.
                    val audioKey = "https://media.example" + ((result.answers ?: UTSArray<String>()).getOrNull(0) ?: "")
                    var resourceText = ""
                    // `find` returns the first material whose type is "text". If there is none, or
                    // the list is empty, `resourceText` stays empty.
                    if ((result.materials ?: UTSArray<Material>()).length > 0) {
                        // 查找文本资源
                        val textMaterial = result.materials?.find(fun(item: Material): Boolean {
                            return item.type == "text"
                        }
                        )
                        resourceText = textMaterial?.resource ?: ""
                    }

                    // Fields are passed by position, in the same order as in the other branch. A
                    // null `questionNumber` becomes an empty string.
                    info.value = MusicInfo(
                        result.id,
                        result.question,
                        audioKey ?: "",
                        result.questionNumber ?: "",
                        result.questionType,
                        result.tagColor,
                        result.title,
                        resourceText
                    )

                } else if (result.questionType == "RS" || result.questionType == "WFD" || result.questionType == "RL" || result.questionType == "SST" || result.questionType == "FIB_LW" || result.questionType == "ASQ") {
                    var audioElement = ""
                    var transactionalText = ""

                    if ((result.materials ?: UTSArray<Material>()).length > 0) {
                        val mp3Element = result.materials?.find(fun(item: Material): Boolean {
                            return item.type == "mp3"
                        }
                        )
                        // With no "mp3" material, both strings stay empty, so the player receives
                        // an empty src.
                        if (mp3Element != null) {
                            transactionalText = mp3Element.transactionalText ?: ""
                            // Example: resource "x/1.mp3" becomes host + "/x/1.mp3".
                            audioElement = "https://media.example/" + mp3Element.resource
                        }
                    }

                    info.value = MusicInfo(
                        result.id,
                        result.question,
                        audioElement ?: "",
                        result.questionNumber ?: "",
                        result.questionType,
                        result.tagColor,
                        result.title,
                        transactionalText
                    )
                } else {
                    console.error("未知题目类型:", result.questionType)
                }
                // 保存最新题目信息到本地缓存
                uni_setStorageSync("last_musicInfo", info.value)
            }

            // Declared as `lateinit`: reading it before the assignment below throws an
            // uninitialized-property exception.
            lateinit var getQuestionDetail: () -> UTSPromise<Unit>
            // 预加载组件所用的题目 ID
            val preloadQuestionId = ref("")
            // Wraps the detail loader in a ref so the helpers receive it indirectly. It is filled
            // in just below, before any handler or hook can call `loadData`.
            val getMusicInfo = ref<(() -> UTSPromise<Unit>)?>(null)
            /**
             * 获取当前题目详情并组装音频对象
             */
            getQuestionDetail = fun(): UTSPromise<Unit> {
                // Turns the suspend helper into a `UTSPromise`. None of the callers in this file
                // await it, so loading runs in the background.
                return wrapUTSPromise(suspend w@{
                    loadCurrentDetail(preloadQuestionId, getMusicInfo, assembleData)
                })
            }
            getMusicInfo.value = getQuestionDetail

            // 当前题目已播放次数
            val playCount = ref<Number>(0)

            /**
             * 加载数据方法
             */
            val loadData = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Hands the play counter, the detail loader and `assembleData` to
                    // `loadMusicData`. Every question switch and the "changeQuestion" event go
                    // through here.
                    loadMusicData(playCount, getMusicInfo, assembleData)
                })
            }

            // 是否自动播放
            val autoPlay = ref(false)

            /**
             * 是否可播放
             */
            val canplay = ref(false)

            val onCanplay = fun(value: Boolean) {
                canplay.value = value
            }

            /**
             * 播放 / 暂停切换
             */
            val onPlay = fun() {
                // Taps are dropped until the player has reported that it can play.
                if (!canplay.value) {
                    return
                }
                if (audioRef.value != null) {
                    // `isPlay` comes from the player's own status reports, so the toggle follows
                    // the real playback state rather than the last tap.
                    if (isPlay.value) {
                        autoPlay.value = false
                        audioRef.value?.pause?.invoke()
                    } else {
                        autoPlay.value = true
                        audioRef.value?.play?.invoke()
                    }
                }
            }

            // 上一个处理函数
            val onPrevious = fun() {
                // 切换
                playCount.value = 0
                // The mode is read from `musicStore` on each tap, so a change in settings applies
                // immediately. A mode other than "loop", "random" or "repeat" does nothing except
                // adjust `questionId`.
                val playMode = musicStore.playSettings.playMode
                // The target index is computed before the mode is checked, even though "repeat"
                // does not use it.
                val previousIndex = getPreviousQuestionIndex(playMode)

                when (playMode) {
                    "loop" -> {
                        setCurrentQuestionIndex(previousIndex)
                        // Not awaited: `autoPlay` becomes true straight away, while the new
                        // question is still loading.
                        loadData()
                        autoPlay.value = true
                    }
                    "random" -> {
                        setCurrentQuestionIndex(previousIndex)
                        loadData()
                        autoPlay.value = true
                    }
                    "repeat" -> {
                        // 单曲循环模式：重新播放当前题目
                        autoPlay.value = true
                        // In repeat mode the same question is played again without reloading data.
                        if (audioRef.value != null) {
                            audioRef.value?.play?.invoke()
                        }
                    }
                }
                // 只有大于1时才减1
                if (questionId.value > 1) {
                    // Example: 5 becomes 4, while 1 stays at 1.
                    questionId.value--
                }
            }

            // 下一个处理函数
            val onNext = fun() {
                // 切换
                playCount.value = 0
                // Mirrors `onPrevious`: the mode is read each time, and the index is computed
                // before the switch.
                val playMode = musicStore.playSettings.playMode
                val nextIndex = getNextQuestionIndex(playMode)

                when (playMode) {
                    "loop" -> {
                        setCurrentQuestionIndex(nextIndex)
                        loadData()
                        autoPlay.value = true
                    }
                    "random" -> {
                        setCurrentQuestionIndex(nextIndex)
                        loadData()
                        autoPlay.value = true
                    }
                    "repeat" -> {
                        // 单曲循环模式：重新播放当前题目
                        autoPlay.value = true
                        if (audioRef.value != null) {
                            audioRef.value?.play?.invoke()
                        }
                    }
                }
                // 只有小于上限时才加1
                if (questionId.value < resourceId.value) {
                    // Example: with `resourceId` 1234, a value of 1233 becomes 1234, and 1234
                    // stays 1234.
                    questionId.value++
                }
            }

            val onStatusChange = fun(value: Boolean) {
                // `isPlay` switches the play image and the pause icon through `vShow`, and it
                // decides whether `onPlay` pauses or plays.
                isPlay.value = value
                console.log("播放状态改变:", value)
            }

            /**
             * 播放结束：按重复次数重播，否则按设置自动切到下一题
             */
            val onPlayEnd = fun(ended: Boolean) {
                // An event with ended set to false is ignored entirely.
                if (ended) {
                    console.log("播放结束")
                    musicStore.playSettings.playMode
                    // Example: with `repeatCount` 3, the first end makes `playCount` 1, which is
                    // below 3, so the question replays after the interval. On the third end,
                    // `playCount` is 3, so the counter resets and, if `autoNext` is on, the next
                    // question follows. A `repeatCount` of 0 or 1 goes straight to the else
                    // branch.
                    val repeatCount = musicStore.playSettings.repeatCount
                    // Cleared at once, so the player is not asked to autostart before the interval
                    // has passed.
                    autoPlay.value = false
                    playCount.value++
                    if (playCount.value < repeatCount) {
                        setTimeout(fun() {
                            autoPlay.value = true
                            if (audioRef.value != null) {
                                audioRef.value?.play?.invoke()
                            }
                        }
                        , musicStore.playSettings.intervalSeconds * 1000)
                    } else {
                        playCount.value = 0
                        // Without `autoNext`, playback stops after the last repeat, with
                        // `playCount` already back at 0.
                        if (musicStore.playSettings.autoNext) {
                            setTimeout(fun() {
                                autoPlay.value = true
                                // `onNext` resets `playCount` again and applies the current play
                                // mode, so in "repeat" mode the same question plays once more.
                                onNext()
                            }
                            , musicStore.playSettings.intervalSeconds * 1000)
                        }
                    }
                }
            }

            val goHome = fun() {
                // Uses switchTab because the index page is a tab page.
                uni_switchTab(SwitchTabOptions(
                    url = "/pages/index/index"
                ))
            }

            val listIndex = ref<Number>(0)
            val expandFloor = ref(false)

            val openQuestionList = fun() {
                // Passes `musicStore.questionTypeId` as a query parameter, so the list opens for
                // the current question type.
                uni_navigateTo(NavigateToOptions(
                    url = "/pages/index/practice/mp3QuestionList/mp3QuestionList?questionTypeId=${musicStore.questionTypeId}",
                    animationType = "slide-in-bottom"
                ))
            }

            // Opened by `openSettings` and closed through the `AudioSetting` component's
            // update:show event, which writes back into this ref.
            val showSettings = ref(false)

            // 定时器ID
            var timerIdLi: Any? = null

            /* ---------- 启动定时器 ---------- */
            val startTimer = fun() {
                // A value of 0 or less means no timer. On that path an already running timer is
                // left alone, which is why the watcher calls `stopTimer` first.
                val minutes = musicStore.playSettings.timerMinutes
                if (minutes > 0) {
                    // Cancels any earlier timer, so only one sleep timer is ever pending. Each
                    // call, such as on every page show, restarts the countdown from its full
                    // length.
                    if (timerIdLi != null) {
                        clearTimeout(timerIdLi as Number)
                    }
                    // The delay is `minutes * 60000` ms, so 30 minutes gives 1,800,000 ms. When it
                    // fires, playback is paused and `autoPlay` is cleared, but the handle is not
                    // reset.
                    timerIdLi = setTimeout(fun() {
                        autoPlay.value = false

                        if (audioRef.value != null) {
                            audioRef.value?.pause?.invoke()
                        }
                        uni_showToast(
                            ShowToastOptions(
                                title = i18n.global.t("mp3.timer_title_prefix", null, null) + " " + minutes.toString(10) + " " + i18n.global.t("mp3.timer_title_suffix", null, null),
                                icon = "none",
                                duration = 3000
                            )
                        )

                        console.log("定时器触发：" + minutes.toString(10) + " 分钟播放时间已到")
                    }
                    , minutes * 60000)

                    console.log("定时器已启动：" + minutes.toString(10) + " 分钟后自动停止")
                }
            }

            /* ---------- 停止定时器 ---------- */
            val stopTimer = fun() {
                // Resetting to null lets `startTimer` tell whether a timer is pending.
                if (timerIdLi != null) {
                    clearTimeout(timerIdLi as Number)
                    timerIdLi = null
                }
            }

            val openSettings = fun() {
                console.log("打开设置面板")
                showSettings.value = true
            }

            // Watches the timer setting. Any change cancels the current countdown and, for a
            // positive value, starts a fresh one with the new length; changing it to 0 simply
            // cancels.
            watch(fun(): Number {
                return musicStore.playSettings.timerMinutes
            }
            , fun(val0: Number) {
                stopTimer()
                if (val0 > 0) {
                    startTimer()
                }
            }
            )
            // Falls back to "zh-CN" when the locale is not a string. The navbar tag uses it for
            // its margin: 0px for "zh-CN" and 20px for any other locale.
            val currentLocal = computed<String>(fun(): String {
                val lang = i18n.global.locale.value
                if (UTSAndroid.`typeof`(lang) == "string") {
                    return lang
                }
                return "zh-CN"
            }
            )

            // Registered on the current instance, in addition to the constructor's show hook.
            // Clearing `autoPlay` on each show keeps a returning page from starting playback by
            // itself.
            onPageShow(fun() {
                autoPlay.value = false
                startTimer()
            }
            )

            onLoad(fun(options: OnLoadOptions) {
                // Logged-out users are sent to login and nothing else in this hook runs: no data
                // loading, no "changeQuestion" listener and no timer.
                if (!isLoggedIn.value) {
                    // 跳转登录
                    uni_navigateTo(NavigateToOptions(
                        url = "/pages/user/login"
                    ))
                    return
                }
                // Runs asynchronously. On success, the stored value goes through a JSON stringify
                // and parse round trip to turn it into a `MusicInfo`; a failure is ignored and the
                // placeholder stays.
                uni_getStorage(GetStorageOptions(
                    key = "last_musicInfo",
                    success = fun(res: GetStorageSuccess) {
                        val data = res.data
                        if (data != null) {
                            val cached = JSON.parse<MusicInfo>(JSON.stringify(data))
                            if (cached != null) {
                                info.value = cached
                            }
                        }
                    },
                    fail = fun(err: UniError) {}
                ))
                // 从本地缓存加载保存的播放设置
                loadPlaySettings()
                // 加载音乐商店数据
                loadMusicStoreFromLocal()
                // Runs after the settings and the store have been restored by the two calls above,
                // in that order.
                loadData()
                // Other pages can emit "changeQuestion" to make this page reload its data.
                // `onUnload` removes the listener.
                uni__on("changeQuestion", fun() {
                    console.log("切换题目")
                    loadData()
                })
                // Resets playback state after the load calls. `startTimer` runs here and again on
                // the first page show; because each call cancels the earlier one, only one
                // countdown remains.
                autoPlay.value = false
                playCount.value = 0
                startTimer()
            }
            )

            onUnload(fun() {
                // Passing null to `uni.$off` removes every listener registered for
                // "changeQuestion", not only this page's listener.
                autoPlay.value = false
                stopTimer()
                uni__off("changeQuestion", null)
            }
            )

            // Render function: it re-runs whenever a reactive value read inside it changes, such
            // as `info`, `isPlay`, `canplay`, `changeRate` or the store's fields.
            return fun(): Any? {
                val _component_tag = resolveEasyComponent("x-tag", GenUniModulesTmxUiComponentsXTagXTagClass)
                val _component_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_popover = resolveEasyComponent("x-popover", GenUniModulesTmxUiComponentsXPopoverXPopoverClass)
                val _component_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_Mp3AudioPlayer = resolveEasyComponent("Mp3AudioPlayer", GenComponentsMp3AudioPlayerMp3AudioPlayerClass)
                val _component_audioSetting = resolveEasyComponent("AudioSetting", GenComponentsAudioSettingAudioSettingClass)
                val _component_preLoadRequest = resolveEasyComponent("PreLoadRequest", GenComponentsPreLoadRequestPreLoadRequestClass)
                // Layout: a navbar with a home button and type tag on the left, progress and mode
                // in the title, and a rate popover on the right. Below it come the question body
                // with the player controls, then the settings panel and the preloader.
                return _cE("view", _uM("class" to "mp3-container"), _uA(
                    _cV(_component_navbar, _uM("showNavBack" to false, "bgColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "flex-direction" to "row", "align-items" to "center", "justify-content" to "space-around")), "onClick" to goHome), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4),
                                _cV(_component_tag, _uM("style" to _nS(_uM("marginLeft" to if (unref(currentLocal) == "zh-CN") {
                                    "0px"
                                } else {
                                    "20px"
                                })), "skin" to "outline", "size" to "mdeium"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(info.value.questionType)
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "style"
                                ))
                            ), 4)
                        )
                    }
                    ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("style" to _nS(_uM("flex-direction" to "row", "align-items" to "center"))), _uA(
                                _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-weight" to "bold", "margin-right" to "12px"))), _tD(unref(musicStore).currentQuestionIndex + 1) + "/" + _tD(unref(musicStore).musicList.length), 5),
                                _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-weight" to "bold", "margin-right" to "8px"))), _tD(__ctx.`$t`("mp3.title_list.play")) + ": " + _tD(playCount.value + 1) + "/" + _tD(unref(musicStore).playSettings.repeatCount), 5),
                                if (unref(musicStore).playSettings.playMode == "random") {
                                    _cE("text", _uM("key" to 0, "style" to _nS(_uM("color" to "#333333", "font-weight" to "bold"))), _tD(__ctx.`$t`("mp3.title_list.random")), 5)
                                } else if (unref(musicStore).playSettings.playMode == "repeat") {
                                    _cE("text", _uM("key" to 1, "style" to _nS(_uM("color" to "#333333", "font-weight" to "bold"))), _tD(__ctx.`$t`("mp3.title_list.repeat")), 5)
                                } else {
                                    _cE("text", _uM("key" to 2, "style" to _nS(_uM("color" to "#333333", "font-weight" to "bold"))), _tD(__ctx.`$t`("mp3.title_list.ring")), 5)
                                }
                            ), 4)
                        )
                    }
                    ), "right" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "righttitle"), _uA(
                                _cV(_component_popover, _uM("show-triangle" to true, "position" to "bc", "round" to "0"), _uM("menu" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("view", _uM("class" to "py-4", "style" to _nS(_uM("width" to "50px", "background-color" to "#fff"))), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(rateList.value,
                                                fun(item: String, index: Number, __index: Number, _cached: Any?): Any {
                                                    return _cE("view", _uM("key" to index, "onClick" to fun() {
                                                        dataChangeRate(item)
                                                    }
                                                    , "class" to "flex flex-row flex-row-center-center py-2", "style" to _nS(if (changeRate.value == item) {
                                                        "background-color: #f0f0f0;"
                                                    } else {
                                                        ""
                                                    })), _uA(
                                                        _cV(_component_text, _uM("fontSize" to "12px", "color" to if (changeRate.value == item) {
                                                            "#fad916"
                                                        } else {
                                                            "#666"
                                                        }, "style" to _nS(_uM("width" to "80px", "text-align" to "center"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return _uA(
                                                                _tD(item) + "x "
                                                            )
                                                        }
                                                        ), "_" to 2), 1032, _uA(
                                                            "color",
                                                            "style"
                                                        ))
                                                    ), 12, _uA(
                                                        "onClick"
                                                    ))
                                                }
                                                ), 128)
                                        ), 4)
                                    )
                                }
                                ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("view", _uM("class" to "flex flex-row flex-row-center-between px-5 py-0", "style" to _nS(_uM("width" to "100%", "border" to "1px solid #ffffff", "border-radius" to "4px"))), _uA(
                                            _cV(_component_text, _uM("fontSize" to "14px", "color" to "#333333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(changeRate.value) + "x"
                                                )
                                            }
                                            ), "_" to 1)),
                                            _cV(_component_icon, _uM("name" to "arrow-down-s-line", "font-size" to "21px", "color" to "#333333"))
                                        ), 4)
                                    )
                                }
                                ), "_" to 1))
                            ))
                        )
                    }
                    ), "_" to 1)),
                    _cE("view", _uM("class" to "mp3-container"), _uA(
                        _cE("view", _uM("class" to "question-tag"), _uA(
                            _cE("text", _uM("class" to "question-number"), "#" + _tD(info.value.questionNumber), 1),
                            _cE("text", _uM("class" to "ml-8 question-number"), "|"),
                            _cE("text", _uM("class" to "question-number ml-8", "style" to _nS(_uM("width" to "0", "flex-grow" to "1"))), _tD(info.value.title), 5)
                        )),
                        _cE("scroll-view", _uM("class" to "question-content", "show-scrollbar" to false), _uA(
                            _cE("text", _uM("class" to "question-text"), _tD(info.value.content), 1)
                        )),
                        _cE("view", _uM("class" to "audio-controls"), _uA(
                            _cC("v-if", true),
                            _cV(_component_Mp3AudioPlayer, _uM("ref_key" to "audioRef", "ref" to audioRef, "onOnCanplay" to onCanplay, "onStatusChange" to onStatusChange, "src" to info.value.src, "onOnPlayEnd" to onPlayEnd, "isAutoPlay" to autoPlay.value), null, 8, _uA(
                                "src",
                                "isAutoPlay"
                            )),
                            _cE("view", _uM("class" to "playback-controls"), _uA(
                                _cV(_component_icon, _uM("name" to "menu-line", "color" to "#333333", "fontSize" to "24", "onClick" to openQuestionList)),
                                _cV(_component_icon, _uM("name" to "skip-back-fill", "color" to "#333333", "fontSize" to "24", "onClick" to onPrevious)),
                                _cE("view", _uM("class" to _nC(_uA("play-button", _uM("disabled-btn" to !canplay.value))), "onClick" to onPlay), _uA(
                                    withDirectives(_cE("image", _uM("src" to "/static/images/main/play.png", "style" to _nS(_uM("width" to "24px", "height" to "24px")), "preview" to false), null, 4), _uA(
                                        _uA(
                                            vShow, !isPlay.value
                                        )
                                    )),
                                    withDirectives(_cV(_component_icon, _uM("name" to "pause-fill", "background-color" to "#333333", "fontSize" to "24"), null, 512), _uA(
                                        _uA(
                                            vShow, isPlay.value
                                        )
                                    ))
                                ), 2),
                                _cV(_component_icon, _uM("name" to "skip-forward-fill", "background-color" to "#333333", "fontSize" to "24", "onClick" to onNext)),
                                _cV(_component_icon, _uM("name" to "settings-line", "color" to "#333333", "fontSize" to "24", "onClick" to openSettings))
                            ))
                        ))
                    )),
                    _cV(_component_audioSetting, _uM("show" to showSettings.value, "onUpdate:show" to fun(value: Boolean) {
                        // Keeps `showSettings` in step when the panel closes itself.
                        showSettings.value = value
                    }
                    ), null, 8, _uA(
                        "show",
                        "onUpdate:show"
                    )),
                    _cV(_component_preLoadRequest, _uM("questionId" to preloadQuestionId.value), null, 8, _uA(
                        "questionId"
                    ))
                ))
            }
        }

        /**
         * Normalized once, on first access, from `styles0`.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }

        /**
         * The getter builds a new map on every read, so `styles` caches its result. The keys are
         * the class names used in the render function.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("mp3-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#ffffff", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "justifyContent" to "space-between")), "question-tag" to _pS(_uM("flexDirection" to "row", "justifyContent" to "center", "alignItems" to "flex-start", "marginBottom" to 20)), "question-number" to _pS(_uM("color" to "#333333", "fontSize" to 22, "fontWeight" to "bold")), "question-content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "justifyContent" to "flex-start", "alignItems" to "center")), "question-text" to _pS(_uM("color" to "#333333", "fontSize" to 16, "lineHeight" to "32px")), "answer-label" to _pS(_uM("color" to "#ffffff", "fontSize" to 20, "fontWeight" to "normal")), "answer-text" to _pS(_uM("color" to "#ffffff", "fontSize" to 20, "fontWeight" to "bold")), "audio-controls" to _pS(_uM("marginTop" to "auto")), "control-buttons" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "flexWrap" to "wrap")), "control-button" to _pS(_uM("borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(255,255,255,0.8)", "borderRightColor" to "rgba(255,255,255,0.8)", "borderBottomColor" to "rgba(255,255,255,0.8)", "borderLeftColor" to "rgba(255,255,255,0.8)", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16, "marginTop" to 10, "alignItems" to "center", "justifyContent" to "center", "flexDirection" to "row")), "dropdown" to _pS(_uM("minWidth" to 120)), "speed" to _pS(_uM("minWidth" to 60)), "button-text" to _pS(_uM("color" to "#ffffff", "fontSize" to 14, "marginRight" to 4)), "progress-section" to _pS(_uM("marginBottom" to 30)), "progress-bar" to _pS(_uM("marginBottom" to 12)), "progress-track" to _pS(_uM("height" to 4, "backgroundColor" to "rgba(255,255,255,0.3)", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "position" to "relative")), "progress-fill" to _pS(_uM("height" to "100%", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2)), "progress-thumb" to _pS(_uM("position" to "absolute", "top" to -6, "width" to 16, "height" to 16, "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "transform" to "translateX(-8px)")), "time-display" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "time-text" to _pS(_uM("color" to "#ffffff", "fontSize" to 16)), "loading-text" to _pS(_uM("color" to "#ffffff", "fontSize" to 16)), "playback-controls" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginTop" to 20, "paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20)), "play-button" to _pS(_uM("width" to 56, "height" to 56, "backgroundColor" to "#FFD800", "borderTopLeftRadius" to 32, "borderTopRightRadius" to 32, "borderBottomRightRadius" to 32, "borderBottomLeftRadius" to 32, "justifyContent" to "center", "alignItems" to "center", "display" to "flex")), "disabled-btn" to _pS(_uM("!backgroundColor" to "#e0e0e0")), "righttitle" to _pS(_uM("width" to 68, "backgroundImage" to "none", "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to 13, "borderTopRightRadius" to 13, "borderBottomRightRadius" to 13, "borderBottomLeftRadius" to 13, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E3E3E3", "borderRightColor" to "#E3E3E3", "borderBottomColor" to "#E3E3E3", "borderLeftColor" to "#E3E3E3", "color" to "#333333", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "marginRight" to 20, "fontWeight" to "bold")))
            }

        /**
         * Option values read by the runtime for this page: attributes are inherited, and there are
         * no props, emits, locally registered components or injections.
         */
        var inheritAttrs = true
        var components: Map<String, CreateVueComponent> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
        var emits: Map<String, Any?> = _uM()
        var inject: Map<String, Map<String, Any?>> = _uM()

    }
}
