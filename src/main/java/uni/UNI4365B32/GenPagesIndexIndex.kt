/*
 * Builds the app's home page as a uni-app Vue page: a banner swiper, four practice category tiles,
 * two mock exam entries, weekly and monthly prediction entries, a VIP card, a coupon strip and a
 * tool grid, with nearly every tappable element wired to a navigation handler defined in setup.
 * Background work runs in lifecycle hooks. onLoad checks the server version, installs an app-wide
 * navigateTo interceptor that sends logged-out users to login, and tracks privacy consent, which
 * unlocks tab bar language and push registration. onReady fills storage with question and exam
 * paper lists when they are absent. Two boolean refs drive the overlays: modelValue for the
 * VIP-only modal and pageRef for the coupon modal. onUnload removes what onLoad registered.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.AsyncApiResult
import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.Interceptor
import io.dcloud.uniapp.extapi.`$emit` as uni_emit
import io.dcloud.uniapp.extapi.`$off` as uni_off
import io.dcloud.uniapp.extapi.`$on` as uni_on
import io.dcloud.uniapp.extapi.addInterceptor as uni_addInterceptor
import io.dcloud.uniapp.extapi.getAppBaseInfo as uni_getAppBaseInfo
import io.dcloud.uniapp.extapi.getPrivacySetting as uni_getPrivacySetting
import io.dcloud.uniapp.extapi.getStorage as uni_getStorage
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.offPrivacyAuthorizationChange as uni_offPrivacyAuthorizationChange
import io.dcloud.uniapp.extapi.onPrivacyAuthorizationChange as uni_onPrivacyAuthorizationChange
import io.dcloud.uniapp.extapi.openDialogPage as uni_openDialogPage
import io.dcloud.uniapp.extapi.removeInterceptor as uni_removeInterceptor
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.extapi.switchTab as uni_switchTab
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToFail
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingOptions
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingSuccessResult
import uts.sdk.modules.DCloudUniPrivacy.PrivacyChangeResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageSuccess
import uts.sdk.modules.mamoGetuiPush.initPush
import uts.sdk.modules.xSvgU.XSvgUComponent

/**
 * Home screen page class. It declares no instance fields of its own: all reactive state lives in
 * closures created by the companion's setup function, so each page instance gets a fresh set of
 * refs and handlers.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesIndexIndex : Page {
    /**
     * Registers instance-level hooks directly on the internal instance; these run alongside the
     * hooks registered inside setup. Apart from the scroll and ready bookkeeping, they only
     * rebroadcast page lifecycle moments as global events named onResize, onHide, onReady and
     * onShow. Each event carries an empty function as its payload, so any uni_on listener of the
     * same name receives the event but no data with it.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // The cast only narrows __ins for the hook registrations below. If it failed, it would
        // throw before any hook is registered.
        __ins as GenericComponentInstance
        // On every scroll, the current scrollTop is copied into the shared xProvitae object, so
        // readers of that object see this page's latest scroll offset.
        onPageScroll({ e: OnPageScrollOptions ->
            xProvitae.scrollTop = e.scrollTop
        }, __ins)
        // The resize options are not forwarded: listeners of onResize receive only the empty
        // function and must query sizes themselves.
        onResize({ res: OnResizeOptions ->
            uni_emit("onResize", fun() {})
        }, __ins)
        // Empty on purpose at this level. The real load-time work is registered with onLoad inside
        // setup.
        onLoad({ e: OnLoadOptions -> }, __ins)
        // Only broadcasts the hide. Removing the privacyAuthorizationChange listener on hide is
        // done by the onHide hook registered in setup, not here.
        onPageHide({
            uni_emit("onHide", fun() {})
        }, __ins)
        // pageReady is set only here and nothing in this file resets it, so once the first ready
        // fires it stays true for the life of the page. The onReady event is emitted just before
        // the flag is set.
        onReady({
            uni_emit("onReady", fun() {})
            xProvitae.pageReady = true
        }, __ins)
        // Only broadcasts the show. The profile refresh on show is registered separately inside
        // setup.
        onPageShow({
            uni_emit("onShow", fun() {})
        }, __ins)
    }
    /**
     * Component definition shared by every instance of the page: option maps that the framework
     * reads, the setup function, and the style tables.
     */
    companion object {
        var inheritAttrs = true
        /**
         * No injections or emitted events are declared. In this file, the page's outward signals
         * are global uni events, storage keys and the shared xProvitae fields.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * No props are declared, so setup's __props carries no input. The onLoad options are
         * received but not read anywhere in this file.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        /**
         * Left empty because child components are resolved by tag name inside the render function
         * instead.
         */
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Runs once per page instance. It creates refs and handlers, registers lifecycle hooks,
         * and returns the render function. Every hook must be registered synchronously before
         * setup returns, because the hooks attach to whichever instance getCurrentInstance reports
         * at that moment.
         */
        var setup: (__props: GenPagesIndexIndex) -> Any? = fun(__props: GenPagesIndexIndex): Any? {
            // getCurrentInstance is non-null only while setup runs. The !! turns any use outside
            // that window into an immediate exception rather than a silent null.
            val __ins = getCurrentInstance()!!
            // _ctx is the page proxy; the render function uses it for $t translations.
            val _ctx = __ins.proxy as GenPagesIndexIndex
            val _cache = __ins.renderCache
            // Captured once per instance. The computed below reads i18n.global.locale.value, so it
            // re-evaluates whenever the global locale changes.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // Visibility flag for the VIP-only modal. toSteamPractice sets it true for non-VIP
            // users. handleConfirm, handleCancel, or the modal's own update:show event clears it.
            val modelValue = ref<Boolean>(false)
            // Any non-string locale value falls back to "zh-CN". The render function then chooses
            // between only two banner sets: exactly "zh-CN" gets the Chinese banners, and every
            // other string, for example "en" or "zh-TW", gets the English ones.
            val currentLocale = computed<String>(fun(): String {
                val __returned = i18n.global.locale.value
                return if (UTSAndroid.`typeof`(__returned) == "string") {
                    __returned
                } else {
                    "zh-CN"
                }
            })
            // Shows the home.details text as a plain toast with no icon.
            val notOpen = fun(){
                uni_showToast(ShowToastOptions(
                    title = i18n.global.t("home.details", null, null),
                    icon = "none"
                ))
            }
            // A null date returns the me.msg.2 text alone. Otherwise the me.msg.3 text is joined
            // directly, with no separator, to the date formatted as YYYY-MM-DD. Any separator the
            // message needs must therefore be part of the translation itself.
            val transformDate = fun(dateStr: String?): String {
                if (dateStr == null) {
                    return i18n.global.t("me.msg.2", null, null)
                }
                val date = xDate(dateStr)
                return i18n.global.t("me.msg.3", null, null) + date.format("YYYY-MM-DD")
            }
            // Chains two requests: the claimable coupon query starts only after handleLogin
            // resolves. The inner catch swallows coupon failures, so the outer catch sees only a
            // rejected handleLogin or an exception thrown while the first then callback runs.
            val initializePage = fun(){
                handleLogin().then(fun(){
                    // The coupon list is only logged; nothing in this file keeps or displays it.
                    vipApi.reqQueryUserClaimableCoupons().then(fun(list){
                        console.log("获取可领取优惠券列表", list)
                        return
                    }
                    ).`catch`(fun(error){
                        console.error("获取优惠券失败", error)
                        return
                    }
                    )
                }
                ).`catch`(fun(error){
                    // Logs the failure only. No retry and no message to the user follow, so the
                    // next attempt happens on the next show of the page.
                    console.error("操作失败", error)
                }
                )
            }
            // Each show of the home page refreshes the signed-in user's profile and role.
            onPageShow(fun(){
                // Logged-out users skip the refresh entirely. Nothing else in this file calls
                // initializePage, so after a login the refresh happens the next time this page is
                // shown, for example when the user comes back from the login page.
                if (isLoggedIn.value) {
                    initializePage()
                }
            })
            // Plain navigateTo with no fail callback of its own. Like every navigateTo, it passes
            // through the interceptor, whose fail hook only logs.
            val toExamRecords = fun(){
                uni_navigateTo(NavigateToOptions(url = "/pages/index/mockExam/ExamRecords/ExamRecords"))
            }
            val toSteamPractice = fun(){
                // Stream practice is VIP-only; others get the VIP prompt
                if (!isVip.value) {
                    // For non-VIP users, opening the modal is the only effect. Navigation to the
                    // VIP page happens later, in handleConfirm, if the user confirms.
                    modelValue.value = true
                } else {
                    // VIP users go straight to stream practice. This plain call has no fail
                    // handler, unlike navigateToPage.
                    uni_navigateTo(NavigateToOptions(url = "/pages/streamPractice/streamPractice"))
                }
            }
            // Dictation and MP3 tools, like exam records, open their pages without any VIP check,
            // and only the interceptor can redirect them.
            val toDictationPractice = fun(){
                uni_navigateTo(NavigateToOptions(url = "/pages/dictation/dictationCatory/dictationCatory"))
            }
            val toMP3 = fun(){
                uni_navigateTo(NavigateToOptions(url = "/pages/mp3/mp3"))
            }
            // Wrapper used by the VIP card and by the word book and favourites tools. A failed
            // navigation is logged and shown as the me.msg.1 toast. The url is still rewritten
            // first by the interceptor, so for a logged-out user the login page opens instead of
            // the requested one.
            val navigateToPage = fun(url: String){
                uni_navigateTo(NavigateToOptions(url = url, fail = fun(err: NavigateToFail){
                    console.error("Navigation failed:", err)
                    uni_showToast(ShowToastOptions(
                        title = i18n.global.t("me.msg.1", null, null),
                        icon = "none"
                    ))
                }))
            }
            // Hides the modal, then navigates 200 ms later through setTimeout. The modal is
            // rendered with duration 300, so the VIP page starts opening while that 300 is still
            // running, not after it ends.
            val handleConfirm = fun(){
                modelValue.value = false
                setTimeout(fun(){
                    uni_navigateTo(NavigateToOptions(url = "/pages/me/vip/vip"))
                }, 200)
            }
            // Closes the modal without any navigation. The user stays on the home page.
            val handleCancel = fun(){
                modelValue.value = false
            }
            // Opens the update dialog page over the home page with a fade-in. No version data goes
            // in the url; the server info is stored under the versionInfo storage key just before
            // this is called.
            val updatePop = fun(){
                uni_openDialogPage(OpenDialogPageOptions(
                    url = "/pages/DialogPage/DialogPage",
                    animationType = "fade-in"
                ))
            }
            // Starts from the app-wide globalData flag. Three sources then overwrite it: the
            // privacy authorization listener, the getPrivacySetting result, and the global
            // privacyAuthorizationChange event. Every path that sets it true also calls
            // setTabBarLanguage. Changes made here are not written back to globalData anywhere in
            // this file.
            val isAgreePrivacy = ref<Boolean>(getApp().globalData.isAgreePrivacy)
            // Holds the value returned when the privacy listener is registered. It stays null
            // until onLoad runs, and onUnload passes it back to unregister exactly that listener.
            val _onPrivacyAuthorizationChange = ref<Number?>(null)
            // Runs once per load and starts, in this order: the version request, the interceptor
            // install, the privacy listener, the privacy setting query and the global event
            // listener. The two asynchronous requests finish in no fixed order relative to each
            // other or to onReady.
            onLoad(fun(options: OnLoadOptions){
                systemApi.reqGetVersionInfo().then(fun(info: VersionInfo?){
                    // A null info skips everything, including the storage write, so any
                    // versionInfo left from an earlier run stays as it was.
                    if (info != null) {
                        // Written before the comparison, so versionInfo reflects the latest server
                        // answer on every load, even when no update is due.
                        uni_setStorageSync("versionInfo", info)
                        // appinfo can be null or lack appVersionCode. In either case the
                        // comparison below is skipped and no update dialog opens.
                        val appinfo = uni_getAppBaseInfo(null)
                        console.log(appinfo)
                        // Offer the update dialog when the server version is newer than the installed one
                        if (appinfo != null && appinfo.appVersionCode != null) {
                            val serverCode = info.code
                            // The installed code arrives as text and is parsed before the numeric
                            // comparison. For example, a server code of 105 against an installed
                            // "103" gives 105 > 103 and opens the dialog, while equal codes or an
                            // older server code open nothing.
                            val localCode = parseInt(appinfo.appVersionCode!!)
                            if (serverCode > localCode) {
                                updatePop()
                            }
                        }
                    }
                    return
                }
                ).`catch`(fun(error){
                    // A failed version request is only logged. The rest of onLoad still runs,
                    // because none of the registrations below waits for this request.
                    console.error("获取版本信息失败:", error)
                }
                )
                // Redirect navigation to the login page while not logged in
                uni_addInterceptor("navigateTo", Interceptor(invoke = fun(opt: NavigateToOptions): Boolean {
                        console.log("👉 调用前拦截: ", opt.url)
                        // uni-app interceptors are global, so this check applies to every
                        // navigateTo in the app while it is installed, not only to calls started
                        // from this page.
                        if (!isLoggedIn.value) {
                            console.log("未登录，拦截跳转到登录页")
                            // Urls containing pages/user/login, forget or register are left alone,
                            // so the login, password reset and sign-up pages stay reachable. For
                            // example, while logged out, "/pages/me/vip/vip" becomes
                            // "/pages/user/login", while "/pages/user/register" passes through
                            // unchanged. The match is a substring test, so any url containing one
                            // of those words anywhere also passes.
                            if (!opt.url.includes("pages/user/login") && !opt.url.includes("forget") && !opt.url.includes("register")) {
                                // The rewrite changes the options object in place, and the
                                // navigation then proceeds to the login page with whatever query
                                // the original url had dropped.
                                opt.url = "/pages/user/login"
                            }
                        }
                        // Always true, so this interceptor never cancels a navigation; it only
                        // redirects it.
                        return true
                    }, success = fun(result: AsyncApiSuccessResult) {
                        // The success, fail and complete hooks only log; they observe every
                        // intercepted navigateTo without changing its outcome.
                        console.log("✅ 跳转成功:", result)
                    }, fail = fun(err: NavigateToFail) {
                        console.log("❌ 跳转失败:", err)
                    }, complete = fun(result: AsyncApiResult) {
                        console.log("🏁 跳转完成:", result)
                    }))
                // Registered once per load. When consent stops needing authorization, the flag
                // turns true and the tab bar language is applied. When authorization is needed
                // again, the flag goes false, but nothing already applied is undone.
                _onPrivacyAuthorizationChange.value = uni_onPrivacyAuthorizationChange(fun(result: PrivacyChangeResult){
                    console.log(result)
                    // needAuthorization true means consent is not given, so the flag is its
                    // negation.
                    isAgreePrivacy.value = !result.needAuthorization
                    if (isAgreePrivacy.value) {
                        setTabBarLanguage()
                    }
                    return
                })
                // Reads the consent state once at load. Only when consent is already granted does
                // this branch apply the tab bar language and, for a logged-in user, start push
                // registration. The listener and event paths that grant consent later only set the
                // flag and the tab bar language; they do not call initPush.
                uni_getPrivacySetting(GetPrivacySettingOptions(success = fun(result: GetPrivacySettingSuccessResult) {
                        // Consent still pending: the flag goes false and nothing else happens, so
                        // neither the tab bar language nor push is touched.
                        if (result.needAuthorization) {
                            isAgreePrivacy.value = false
                        } else {
                            isAgreePrivacy.value = true
                            setTabBarLanguage()
                            // The try covers only the initPush call itself. The callback passed to
                            // it runs later, outside this try, so an exception thrown inside that
                            // callback is not caught here.
                            try {
                                if (isLoggedIn.value) {
                                    // Push events arrive as a code plus params. The payload is
                                    // expected as a JSON string in params.rawString and is parsed
                                    // only when it is a string; otherwise the empty object created
                                    // above is kept.
                                    initPush(fun(code: String, params: UTSJSONObject){
                                        console.log("📡 收到个推事件 [" + code + "]:", params)
                                        var jsonObject: UTSJSONObject = _uO()
                                        val rawString = params["rawString"]
                                        if (rawString != null && UTSAndroid.`typeof`(rawString) == "string") {
                                            jsonObject = JSON.parse(rawString as String) as UTSJSONObject
                                        }
                                        // Only the cid event is acted on; every other code is just
                                        // logged. The cid is read solely from the parsed
                                        // rawString, so a cid event without a string payload sends
                                        // nothing.
                                        if (code == "cid") {
                                            val cid = jsonObject.getString("cid")
                                            if (cid != null) {
                                                // The client id is sent with an empty second
                                                // argument. isBind is stored as "1" only after this
                                                // request succeeds, so a failed bind leaves any
                                                // earlier isBind value untouched.
                                                systemApi.sendClintId(cid, "").then(fun(bindRes){
                                                    console.log(bindRes)
                                                    uni_setStorageSync("isBind", "1")
                                                    return
                                                }
                                                ).`catch`(fun(error){
                                                    console.log(error)
                                                }
                                                )
                                            }
                                        }
                                    }
                                    )
                                }
                            }
                            catch (e: Throwable) {
                                console.log(e)
                            }
                        }
                    }))
                // Listens on the global event bus. Only the payload "1" counts as consent; any
                // other string is logged and ignored. Unlike the other two privacy paths, this one
                // never sets the flag back to false.
                uni_on("privacyAuthorizationChange", fun(d: String){
                    console.log("#on", d)
                    if (d == "1") {
                        isAgreePrivacy.value = true
                        setTabBarLanguage()
                    }
                    return
                }
                )
            }
            )
            onHide(fun(){
                // onLoad runs once per page instance, so the "privacyAuthorizationChange"
                // listener is not registered again when the page is shown again. The navigateTo
                // interceptor stays while the home page lives (it is removed in onUnload): it
                // must keep guarding the pages opened from here after a logged-out user comes
                // back from login.
                uni_off("privacyAuthorizationChange", null)
            }
            )
            // Undoes the remaining onLoad registrations: the navigateTo interceptor, and the
            // privacy authorization listener by its stored id. The global
            // privacyAuthorizationChange event is turned off in onHide, not here.
            onUnload(fun(){
                console.log("unLoad", _onPrivacyAuthorizationChange.value)
                uni_removeInterceptor("navigateTo", null)
                // The id is null when onLoad never ran the registration; after this check, the !!
                // below cannot throw.
                if (_onPrivacyAuthorizationChange.value != null) {
                    uni_offPrivacyAuthorizationChange(_onPrivacyAuthorizationChange.value!!)
                }
            }
            )
            // Bound to the swiper's current position. Nothing in this file writes it, so it only
            // makes the swiper start on the first slide, index 0.
            val swiperIndex = ref<Number>(0)
            // Chinese banner list. Each id serves three roles: slide order (passed as order), list
            // key, and click behaviour in goCourse, where ids 4 and 5 do nothing and ids 2, 3 and
            // 6 switch to the course tab. The file names do not follow the ids; for example,
            // 1_1.jpg carries id 2.
            val swiperBannerImgArr = ref<UTSArray<itemType>>(_uA<itemType>(
                itemType(
                    image = "/static/images/banner/zh/4_1.jpg",
                    id = 4
                ),
                itemType(
                    image = "/static/images/banner/zh/5_1.jpg",
                    id = 5
                ),
                itemType(
                    image = "/static/images/banner/zh/1_1.jpg",
                    id = 2
                ),
                itemType(
                    image = "/static/images/banner/zh/2_1.jpg",
                    id = 3
                ),
                itemType(
                    image = "/static/images/banner/zh/3_1.jpg",
                    id = 6
                )
            ))
            // English list matching the Chinese one slot for slot with the same ids, so order and
            // click behaviour are identical in both languages. Both lists must be kept aligned
            // when banners are added or removed.
            val swiperBannerImgArrEn = ref<UTSArray<itemType>>(_uA<itemType>(
                itemType(
                    image = "/static/images/banner/en/4_1.jpg",
                    id = 4
                ),
                itemType(
                    image = "/static/images/banner/en/5_1.jpg",
                    id = 5
                ),
                itemType(
                    image = "/static/images/banner/en/1_1.jpg",
                    id = 2
                ),
                itemType(
                    image = "/static/images/banner/en/2_1.jpg",
                    id = 3
                ),
                itemType(
                    image = "/static/images/banner/en/3_1.jpg",
                    id = 6
                )
            ))
            // Visibility flag for CouponModal. The coupon strip sets it true; only the modal's
            // update:modelValue event clears it.
            val pageRef = ref<Boolean>(false)
            // The index argument is ignored; any call just opens the coupon modal.
            val handleClickSwiper = fun(index: Number){
                pageRef.value = true
            }
            val goCourse = fun(item: itemType){
                // Banners 4 and 5 do not lead to the course tab
                if (numberEquals(item.id, 4) || numberEquals(item.id, 5)) {
                    return
                }
                // The course page is reached with switchTab rather than navigateTo, so the
                // navigateTo interceptor does not see this call and logged-out users are not
                // redirected here.
                uni_switchTab(SwitchTabOptions(url = "/pages/course/course"))
            }
            // Only categoryId goes into the url, so isWeekly is handed over through setIsWeekly
            // before navigating. Callers pass "" for the plain category tiles and the practice
            // slide, 1 for the weekly prediction and 2 for the monthly prediction, and always use
            // category "1" for those two.
            val goToPracticeList = fun(categoryId: String, isWeekly: Any){
                setIsWeekly(isWeekly)
                console.log("🦄-----isWeekly-----", isWeekly)
                uni_navigateTo(NavigateToOptions(url = "/pages/index/practice/categoryList/categoryList?categoryId=" + categoryId))
            }
            // level goes unescaped into the examPaperType query. The render passes "1" for the
            // weekly exam entry and "2" for the speaking entry, the same values used below to
            // fetch examPaperList1 and examPaperList2.
            val toMockExam = fun(level: String){
                uni_navigateTo(NavigateToOptions(url = "/pages/index/mockExam/mockExam?examPaperType=" + level))
            }
            // Fetch and cache both exam paper lists when they are not stored yet
            val cacheExamPaperList = fun(){
                // The two keys are checked independently, and their reads run concurrently. A key
                // is fetched again when its stored value is null or an empty string, or when the
                // read fails, for example because the key was never written. A null list from the
                // server is not stored, so the next ready tries again.
                uni_getStorage(GetStorageOptions(key = "examPaperList1", success = fun(res: GetStorageSuccess){
                    val data = res.data
                    // An empty stored string counts as absent too. Any other stored value, even an
                    // empty list, counts as cached and is never refreshed from this page.
                    if (data == null || data == "") {
                        mockExamApi.reqExamPaperList("1").then(fun(list){
                            if (list != null) {
                                uni_setStorageSync("examPaperList1", list)
                            }
                        })
                    }
                }, fail = fun(err: UniError){
                    // The fail path repeats the same request, so an unreadable key ends up handled
                    // exactly like an empty one.
                    mockExamApi.reqExamPaperList("1").then(fun(list){
                        if (list != null) {
                            uni_setStorageSync("examPaperList1", list)
                        }
                    })
                }))
                // Same pattern for the second paper type; a failure of one key's request does not
                // affect the other key.
                uni_getStorage(GetStorageOptions(key = "examPaperList2", success = fun(res: GetStorageSuccess){
                    val data = res.data
                    if (data == null || data == "") {
                        mockExamApi.reqExamPaperList("2").then(fun(list){
                            if (list != null) {
                                uni_setStorageSync("examPaperList2", list)
                            }
                        })
                    }
                }, fail = fun(err: UniError){
                    mockExamApi.reqExamPaperList("2").then(fun(list){
                        if (list != null) {
                            uni_setStorageSync("examPaperList2", list)
                        }
                    })
                }))
            }
            // Runs after the first render, once onLoad has installed the interceptor. It starts a
            // consent check plus four storage checks, and none of them waits for another.
            onReady(fun(){
                uni_getPrivacySetting(GetPrivacySettingOptions(success = fun(result: GetPrivacySettingSuccessResult){
                    // Only when consent is already granted and the user is logged out does the
                    // page push the login screen. The interceptor lets this url through unchanged
                    // because it contains pages/user/login. With consent still pending, no
                    // redirect happens here.
                    if (!result.needAuthorization && !isLoggedIn.value) {
                        uni_navigateTo(NavigateToOptions(url = "/pages/user/login"))
                    }
                }))
                // Same fetch-if-missing pattern as the exam lists: the initial questions go under
                // first_questions. Once a non-empty value is stored, this page never refreshes it.
                uni_getStorage(GetStorageOptions(key = "first_questions", success = fun(res: GetStorageSuccess){
                    val data = res.data
                    if (data == null || data == "") {
                        practiceApi.reqQuestionInit().then(fun(list){
                            if (list != null) {
                                uni_setStorageSync("first_questions", list)
                            }
                        })
                    }
                }, fail = fun(err: UniError){
                    practiceApi.reqQuestionInit().then(fun(list){
                        if (list != null) {
                            uni_setStorageSync("first_questions", list)
                        }
                    })
                }))
                uni_getStorage(GetStorageOptions(key = "first_questions_isWeekly", success = fun(res: GetStorageSuccess){
                    val data = res.data
                    if (data == null || data == "") {
                        // The variant requested with QuestionInitParams("1") is cached separately
                        // under first_questions_isWeekly, so the two question sets never overwrite
                        // each other.
                        practiceApi.reqQuestionInit(QuestionInitParams("1")).then(fun(list){
                            if (list != null) {
                                uni_setStorageSync("first_questions_isWeekly", list)
                            }
                        })
                    }
                }, fail = fun(err: UniError){
                    practiceApi.reqQuestionInit(QuestionInitParams("1")).then(fun(list){
                        if (list != null) {
                            uni_setStorageSync("first_questions_isWeekly", list)
                        }
                    })
                }))
                // Runs right after the question requests start, without waiting for them.
                cacheExamPaperList()
            })
            // Opens question search, reached from the search box in the practice section.
            val toSearch = fun(){
                uni_navigateTo(NavigateToOptions(url = "/pages/index/practice/questionSearch/questionSearch"))
            }
            // Render function, called on every re-render. It reads swiperIndex, currentLocale,
            // pageRef and modelValue, so a change to any of them renders the page again.
            return fun(): Any? {
                // Each child component is looked up by its tag name on every render, with the
                // paired class as the implementation for that tag.
                val easycom_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val easycom_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val easycom_x_sheet = resolveEasyComponent("x-sheet", GenUniModulesTmxUiComponentsXSheetXSheetClass)
                val easycom_x_row = resolveEasyComponent("x-row", GenUniModulesTmxUiComponentsXRowXRowClass)
                val easycom_x_col = resolveEasyComponent("x-col", GenUniModulesTmxUiComponentsXColXColClass)
                val easycom_CouponModal = resolveEasyComponent("CouponModal", GenComponentsCouponModalCouponModalClass)
                val easycom_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
                // Three top-level parts: a yellow status bar strip, a vertically scrolling body
                // holding every home section, and the two overlay modals placed after the
                // scroll-view so they sit outside the scrolling content. The swiper autoplays
                // every 3000 ms at a fixed 174px, matching the swiper-item height of 174; its
                // container is 194, which is 174 plus the container's 20 top padding.
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("class" to "status_bar", "style" to _nS(_uM("background-color" to "#ffd800"))), null, 4),
                    _cE("scroll-view", _uM("class" to "flex-1 page", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "swiper-container"), _uA(
                            _cE("swiper", _uM("style" to _nS(_uM("height" to "174px")), "current" to unref(swiperIndex), "indicator-dots" to true, "indicator-color" to "#fff", "indicator-active-color" to "#ffd800", "interval" to "3000", "autoplay" to true, "class" to "swiper"), _uA(
                                _cE("swiper-item", _uM("order" to 0), _uA(
                                    _cE("view", _uM("class" to "swiper-item"), _uA(
                                        _cE("view", _uM("class" to "swiper-item-content gradient-bg"), _uA(
                                            _cE("image", _uM("preview" to false, "style" to _nS(_uM("width" to "40%", "height" to "80%")), "src" to "/static/images/main/freeVip.png", "mode" to "scaleToFill"), null, 4),
                                            _cE("view", _uM("class" to "right-title"), _uA(
                                                _cE("text", _uM("class" to "gradient-title"), _tD(_ctx.`$t`("home.swiper.gradient_title")), 1),
                                                _cE("text", _uM("class" to "gradient-subtitle"), _tD(_ctx.`$t`("home.swiper.gradient_subtitle")), 1),
                                                _cE("text", _uM("class" to "gradient-tip"), _tD(_ctx.`$t`("home.swiper.gradient_btn")), 1)
                                            ))
                                        ))
                                    ))
                                )),
                                _cE("swiper-item", _uM("order" to 1, "onClick" to fun(){
                                    // The practice slide (order 1) opens category "1" as a normal
                                    // list, the same target as the first category tile. The
                                    // free-VIP slide before it (order 0) has no click handler.
                                    goToPracticeList("1", "")
                                }), _uA(
                                    _cE("view", _uM("class" to "swiper-item"), _uA(
                                        _cE("image", _uM("class" to "swiper-bg", "preview" to false, "style" to _nS(_uM("width" to "100%", "height" to "100%")), "src" to "/static/images/main/mainbgc.png", "mode" to "scaleToFill"), null, 4),
                                        _cE("text", _uM("class" to "swiper-title"), _tD(_ctx.`$t`("home.swiper.title")), 1),
                                        _cE("view", _uM("class" to "start-btn"), _uA(
                                            _cE("text", _uM("class" to "start-btn-text"), _tD(_ctx.`$t`("home.swiper.start")), 1)
                                        ))
                                    ))
                                ), 8, _uA(
                                    "onClick"
                                )),
                                _cE(Fragment, null, RenderHelpers.renderList(if (unref(currentLocale) == "zh-CN") {
                                    // The language choice is made at render time, so a locale
                                    // change swaps the whole banner set. Both sets use the same
                                    // ids as keys, so slides keep their positions and only the
                                    // image src changes.
                                    unref(swiperBannerImgArr)
                                } else {
                                    unref(swiperBannerImgArrEn)
                                }
                                /* 判断语言使用不同的广告图 */, fun(item, __key, __index, _cached): Any {
                                    // Each banner slide sends its own item to goCourse, which
                                    // decides from the id whether the tap does anything.
                                    return _cE("swiper-item", _uM("onClick" to fun(){
                                        goCourse(item)
                                    }, "order" to item.id, "key" to item.id), _uA(
                                        _cE("view", _uM("class" to "swiper-item"), _uA(
                                            _cE("view", _uM("class" to "swiper-item-content"), _uA(
                                                _cE("image", _uM("class" to "swiper-bg", "preview" to false, "style" to _nS(_uM("width" to "100%", "height" to "100%")), "src" to item.image, "mode" to "scaleToFill"), null, 12, _uA(
                                                    "src"
                                                ))
                                            ))
                                        ))
                                    ), 8, _uA(
                                        "onClick",
                                        "order"
                                    ))
                                }
                                ), 128)
                            ), 12, _uA(
                                "current"
                            ))
                        )),
                        _cV(easycom_x_sheet, _uM("margin" to _uA(
                            "0px"
                        ), "padding" to _uA(
                            "20",
                            "32",
                            "20",
                            "10"
                        )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Practice section: a heading, a search box that opens toSearch, and a
                            // row of four category tiles.
                            return _uA(
                                _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                    _cE("image", _uM("src" to "/static/images/main/first.png", "style" to _nS(_uM("width" to "14px", "height" to "14px"))), null, 4),
                                    _cV(easycom_x_text, _uM("font-size" to "18px", "class" to "text-weight-b", "style" to _nS(_uM("margin-left" to "5px"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(_ctx.`$t`("home.practice"))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "style"
                                    ))
                                )),
                                _cE("view", _uM("class" to "search-container"), _uA(
                                    _cE("view", _uM("onClick" to toSearch, "class" to "search-box"), _uA(
                                        _cE("text", _uM("class" to "search-text"), "search..."),
                                        _cV(easycom_x_icon, _uM("name" to "search-line", "font-size" to "24px", "color" to "#ffd800"))
                                    ))
                                )),
                                _cE("view", _uM("class" to "flex flex-row flex-row-center-between mb-12 mt-20", "style" to _nS(_uM("overflow" to "visible"))), _uA(
                                    _cE("view", _uM("onClick" to fun(){
                                        // The four tiles pass ids "1" to "4" with an empty
                                        // isWeekly. Each tile is 23% wide, so 4 × 23% = 92%,
                                        // leaving 8% for the gaps between them.
                                        goToPracticeList("1", "")
                                    }, "class" to "round-12 category-item", "style" to _nS(_uM("background-color" to "#faf4d4", "overflow" to "visible"))), _uA(
                                        _cE("image", _uM("src" to "/static/images/main/spearktitle.png", "round" to "24", "style" to _nS(_uM("width" to "40px", "height" to "40px", "margin-top" to "-12px")), "preview" to false), null, 4),
                                        _cE("view", _uM("class" to "category-item-texts"), _uA(
                                            _cV(easycom_x_text, _uM("class" to "mt-8", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(_ctx.`$t`("streamPraticeNav.type.1"))
                                                )
                                            }), "_" to 1)),
                                            _cV(easycom_x_text, _uM("class" to "mt-8", "style" to _nS(_uM("text-align" to "center")), "font-size" to "10px", "color" to "#666", "lineHeight" to "1"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // This subtitle is a fixed English string on all
                                                // four tiles. It does not go through $t, so it stays
                                                // the same in every locale.
                                                return _uA(
                                                    "AI Score & Pronunciation"
                                                )
                                            }), "_" to 1), 8, _uA(
                                                "style"
                                            ))
                                        ))
                                    ), 12, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("onClick" to fun(){
                                        goToPracticeList("2", "")
                                    }, "class" to "round-12 category-item", "style" to _nS(_uM("background-color" to "#dcf5e3", "overflow" to "visible"))), _uA(
                                        _cE("image", _uM("src" to "/static/images/main/writetitle.png", "round" to "24", "style" to _nS(_uM("width" to "40px", "height" to "40px", "margin-top" to "-12px")), "preview" to false), null, 4),
                                        _cE("view", _uM("class" to "category-item-texts"), _uA(
                                            _cV(easycom_x_text, _uM("class" to "mt-8", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(_ctx.`$t`("streamPraticeNav.type.2"))
                                                )
                                            }), "_" to 1)),
                                            _cV(easycom_x_text, _uM("class" to "mt-8", "style" to _nS(_uM("text-align" to "center")), "font-size" to "10px", "color" to "#666", "lineHeight" to "1"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    "AI Score & Pronunciation"
                                                )
                                            }), "_" to 1), 8, _uA(
                                                "style"
                                            ))
                                        ))
                                    ), 12, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("onClick" to fun(){
                                        goToPracticeList("3", "")
                                    }, "class" to "round-12 category-item", "style" to _nS(_uM("background-color" to "#ffebd7", "overflow" to "visible"))), _uA(
                                        _cE("image", _uM("src" to "/static/images/main/readtitle.png", "round" to "24", "style" to _nS(_uM("width" to "40px", "height" to "40px", "margin-top" to "-12px")), "preview" to false), null, 4),
                                        _cE("view", _uM("class" to "category-item-texts"), _uA(
                                            _cV(easycom_x_text, _uM("class" to "mt-8", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(_ctx.`$t`("streamPraticeNav.type.3"))
                                                )
                                            }), "_" to 1)),
                                            _cV(easycom_x_text, _uM("class" to "mt-8", "style" to _nS(_uM("text-align" to "center")), "font-size" to "10px", "color" to "#666", "lineHeight" to "1"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    "AI Score & Pronunciation"
                                                )
                                            }), "_" to 1), 8, _uA(
                                                "style"
                                            ))
                                        ))
                                    ), 12, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("onClick" to fun(){
                                        goToPracticeList("4", "")
                                    }, "class" to "round-12 category-item", "style" to _nS(_uM("background-color" to "#ffe6e6", "overflow" to "visible"))), _uA(
                                        _cE("image", _uM("src" to "/static/images/main/listentitle.png", "round" to "24", "style" to _nS(_uM("width" to "40px", "height" to "40px", "margin-top" to "-12px")), "preview" to false), null, 4),
                                        _cE("view", _uM("class" to "category-item-texts"), _uA(
                                            _cV(easycom_x_text, _uM("class" to "mt-8", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(_ctx.`$t`("streamPraticeNav.type.4"))
                                                )
                                            }), "_" to 1)),
                                            _cV(easycom_x_text, _uM("class" to "mt-8", "style" to _nS(_uM("text-align" to "center")), "font-size" to "10px", "color" to "#666", "lineHeight" to "1"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    "AI Score & Pronunciation"
                                                )
                                            }), "_" to 1), 8, _uA(
                                                "style"
                                            ))
                                        ))
                                    ), 12, _uA(
                                        "onClick"
                                    ))
                                ), 4)
                            )
                        }), "_" to 1)),
                        _cV(easycom_x_sheet, _uM("margin" to _uA(
                            "0"
                        ), "padding" to _uA(
                            "20",
                            "0",
                            "20",
                            "20"
                        )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The VIP card uses navigateToPage, so a failed navigation shows a
                            // toast. It goes straight to the VIP page without the VIP-only modal,
                            // which only stream practice opens.
                            return _uA(
                                _cE("view", _uM("class" to "vip-card flex flex-row flex-row-center-between", "onClick" to fun(){
                                    navigateToPage("/pages/me/vip/vip")
                                }), _uA(
                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                        _cE(XSvgUComponent.name, _uM("src" to "/static/images/me/vip-icon.svg", "width" to 54, "height" to 54, "style" to _nS(_uM("width" to "54px", "height" to "54px"))), null, 4)
                                    )),
                                    _cE("view", _uM("class" to "vip-info flex flex-col flex-col-center-start flex-1 ml-12"), _uA(
                                        _cE("text", _uM("class" to "vip-title"), _tD(_ctx.`$t`("me.vips")), 1),
                                        _cE("text", _uM("class" to "vip-desc mt-8"), _tD(_ctx.`$t`("me.msg.4")), 1)
                                    )),
                                    _cE("view", _uM("class" to "vip-btn flex flex-row flex-row-center-between pl-12 pr-8 py-4"), _uA(
                                        _cV(easycom_x_icon, _uM("class" to "", "name" to "arrow-right-s-line", "fontSize" to "18px", "color" to "#5c5c5d"))
                                    ))
                                ), 8, _uA(
                                    "onClick"
                                ))
                            )
                        }), "_" to 1)),
                        _cV(easycom_x_sheet, _uM("margin" to _uA(
                            "0px"
                        ), "padding" to _uA(
                            "20",
                            "0",
                            "20",
                            "10"
                        )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Mock exam section: a heading plus two full-width entries, each
                            // opening the mock exam page for one paper type.
                            return _uA(
                                _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                    _cE("image", _uM("src" to "/static/images/main/first.png", "style" to _nS(_uM("width" to "14px", "height" to "14px"))), null, 4),
                                    _cV(easycom_x_text, _uM("font-size" to "18px", "class" to "text-weight-b", "style" to _nS(_uM("margin-left" to "5px"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(_ctx.`$t`("home.exam.title"))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "style"
                                    ))
                                )),
                                _cE("view", _uM("onClick" to fun(){
                                    // Both exam entries share the same icon; only the level passed
                                    // to toMockExam and the title text differ.
                                    toMockExam("1")
                                }, "class" to "flex flex-row flex-row-center-between mt-20 mb-12 round-12 flex-1 exam-item"), _uA(
                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-start flex-1"), _uA(
                                        _cE("image", _uM("class" to "mr-15", "src" to "/static/images/main/testdouble.png", "round" to "4", "style" to _nS(_uM("width" to "28px", "height" to "28px")), "preview" to false), null, 4),
                                        _cV(easycom_x_text, _uM("class" to "text-weight-b", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _tD(_ctx.`$t`("home.exam.week"))
                                            )
                                        }), "_" to 1))
                                    ))
                                ), 8, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("onClick" to fun(){
                                    toMockExam("2")
                                }, "class" to "flex flex-row flex-row-center-between mb-12 round-12 flex-1 exam-item"), _uA(
                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-start flex-1"), _uA(
                                        _cE("image", _uM("class" to "mr-15", "src" to "/static/images/main/testdouble.png", "round" to "4", "style" to _nS(_uM("width" to "28px", "height" to "28px")), "preview" to false), null, 4),
                                        _cV(easycom_x_text, _uM("class" to "text-weight-b", "font-size" to "14px", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _tD(_ctx.`$t`("home.exam.speaking"))
                                            )
                                        }), "_" to 1))
                                    ))
                                ), 8, _uA(
                                    "onClick"
                                ))
                            )
                        }), "_" to 1)),
                        _cV(easycom_x_sheet, _uM("margin" to _uA(
                            "0"
                        ), "padding" to _uA(
                            "20",
                            "0",
                            "20",
                            "0"
                        )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Weekly and monthly prediction section, laid out as two cards in one
                            // row.
                            return _uA(
                                _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                    _cE("image", _uM("src" to "/static/images/main/first.png", "style" to _nS(_uM("width" to "14px", "height" to "14px"))), null, 4),
                                    _cV(easycom_x_text, _uM("font-size" to "18px", "class" to "text-weight-b", "style" to _nS(_uM("margin-left" to "5px", "font-weight" to "bold"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(_ctx.`$t`("index.examWeekly.title"))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "style"
                                    ))
                                )),
                                _cV(easycom_x_row, _uM("col" to 24, "class" to "mt-16 mb-12", "justify" to "space-between"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("view", _uM("class" to "flex flex-row flex-row-center-around flex-1-item week_content", "onClick" to fun(){
                                            // The weekly and monthly cards both open category "1";
                                            // only the isWeekly value stored through setIsWeekly
                                            // differs (1 here, 2 for the monthly card). Each card
                                            // is 46% wide, so the two together leave 8% of the row
                                            // free.
                                            goToPracticeList("1", 1)
                                        }), _uA(
                                            _cE("view", _uM("class" to "flex flex-row-center-center img_bg"), _uA(
                                                _cE("image", _uM("src" to "/static/images/practice/week.png", "round" to "4", "style" to _nS(_uM("width" to "27px", "height" to "27px")), "preview" to false), null, 4)
                                            )),
                                            _cV(easycom_x_text, _uM("class" to "text-weight-b", "style" to _nS(_uM("width" to "72px", "word-break" to "break-word", "text-align" to "center")), "font-size" to "14px", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(_ctx.`$t`("index.examWeekly.weekPrediction"))
                                                )
                                            }), "_" to 1), 8, _uA(
                                                "style"
                                            ))
                                        ), 8, _uA(
                                            "onClick"
                                        )),
                                        _cE("view", _uM("class" to "flex flex-row flex-row-center-around flex-1-item month_content", "onClick" to fun(){
                                            goToPracticeList("1", 2)
                                        }), _uA(
                                            _cE("view", _uM("class" to "flex flex-row-center-center img_bg"), _uA(
                                                _cE("image", _uM("src" to "/static/images/practice/month.png", "round" to "4", "style" to _nS(_uM("width" to "30px", "height" to "30px")), "preview" to false), null, 4)
                                            )),
                                            _cV(easycom_x_text, _uM("class" to "text-weight-b", "style" to _nS(_uM("width" to "72px", "word-break" to "break-word", "text-align" to "center")), "font-size" to "14px", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(_ctx.`$t`("index.examWeekly.monthPrediction"))
                                                )
                                            }), "_" to 1), 8, _uA(
                                                "style"
                                            ))
                                        ), 8, _uA(
                                            "onClick"
                                        ))
                                    )
                                }), "_" to 1))
                            )
                        }), "_" to 1)),
                        _cV(easycom_x_sheet, _uM("margin" to _uA(
                            "0px"
                        ), "padding" to _uA(
                            "20",
                            "20",
                            "20",
                            "20"
                        )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Coupon strip: the outer area and its inner content row each set
                            // pageRef to true. Whether one tap reaches both handlers depends on
                            // event bubbling, but setting true twice has no further effect.
                            return _uA(
                                _cE("view", _uM("class" to "coupon", "onClick" to fun(){
                                    handleClickSwiper(0)
                                }), _uA(
                                    _cE("view", _uM("class" to "conpon-content", "onClick" to fun(){
                                        pageRef.value = true
                                    }), _uA(
                                        _cE("text", _uM("class" to "coupon-text"), _tD(_ctx.`$t`("home.coupon.title")), 1),
                                        _cE("view", _uM("class" to "coupon-btn"), _uA(
                                            _cE("image", _uM("class" to "coupon-btn-icon", "src" to "/static/images/main/arrow-right.png"))
                                        ))
                                    ), 8, _uA(
                                        "onClick"
                                    )),
                                    _cE("image", _uM("class" to "coupon-bg", "src" to "/static/images/main/coupon-bg.png"))
                                ), 8, _uA(
                                    "onClick"
                                ))
                            )
                        }), "_" to 1)),
                        _cV(easycom_x_sheet, _uM("margin" to _uA(
                            "0"
                        ), "padding" to _uA(
                            "20",
                            "10",
                            "20",
                            "0"
                        )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Tools section: a heading and a row of five tool columns.
                            return _uA(
                                _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                    _cE("image", _uM("src" to "/static/images/main/first.png", "style" to _nS(_uM("width" to "14px", "height" to "14px"))), null, 4),
                                    _cV(easycom_x_text, _uM("font-size" to "18px", "class" to "text-weight-b", "style" to _nS(_uM("margin-left" to "5px", "font-weight" to "bold"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(_ctx.`$t`("home.tools.title"))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "style"
                                    ))
                                )),
                                _cV(easycom_x_row, _uM("col" to 24, "class" to "mt-16 mb-12", "justify" to "space-between"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The five columns, in order: stream practice (VIP-gated),
                                    // MP3, dictation, word book and favourites. The first three
                                    // call their handlers directly. The last two go through
                                    // navigateToPage and so show a toast when navigation fails.
                                    // The spans are 6, 6, 6, 6 and 5 on a 24-column row.
                                    return _uA(
                                        _cV(easycom_x_col, _uM("span" to 6, "_class" to "mb-15", "onClick" to toSteamPractice), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cE("view", _uM("class" to "flex flex-col flex-col-center-center flex-1"), _uA(
                                                    _cE("view", _uM("class" to "flex flex-row-center-center mb-8 tool-item-icon"), _uA(
                                                        _cE("image", _uM("src" to "/static/images/main/studylog.png", "round" to "4", "style" to _nS(_uM("width" to "30px", "height" to "30px")), "preview" to false), null, 4)
                                                    )),
                                                    _cV(easycom_x_text, _uM("class" to "text-weight-b", "style" to _nS(_uM("text-align" to "center")), "font-size" to "12px", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(_ctx.`$t`("home.tools.stream"))
                                                        )
                                                    }), "_" to 1), 8, _uA(
                                                        "style"
                                                    ))
                                                ))
                                            )
                                        }), "_" to 1)),
                                        _cV(easycom_x_col, _uM("span" to 6, "_class" to "mb-15", "onClick" to toMP3), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cE("view", _uM("class" to "flex flex-col flex-col-center-center flex-1"), _uA(
                                                    _cE("view", _uM("class" to "flex flex-row-center-center mb-8 tool-item-icon"), _uA(
                                                        _cE("image", _uM("src" to "/static/images/main/rs.png", "round" to "4", "style" to _nS(_uM("width" to "30px", "height" to "30px")), "preview" to false), null, 4)
                                                    )),
                                                    _cV(easycom_x_text, _uM("class" to "text-weight-b", "style" to _nS(_uM("text-align" to "center")), "font-size" to "12px", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(_ctx.`$t`("home.tools.mp3"))
                                                        )
                                                    }), "_" to 1), 8, _uA(
                                                        "style"
                                                    ))
                                                ))
                                            )
                                        }), "_" to 1)),
                                        _cV(easycom_x_col, _uM("span" to 6, "_class" to "mb-15", "onClick" to toDictationPractice), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cE("view", _uM("class" to "flex flex-col flex-col-center-center flex-1"), _uA(
                                                    _cE("view", _uM("class" to "flex flex-row-center-center mb-8 tool-item-icon"), _uA(
                                                        _cE("image", _uM("src" to "/static/images/main/testdouble.png", "round" to "4", "style" to _nS(_uM("width" to "30px", "height" to "30px")), "preview" to false), null, 4)
                                                    )),
                                                    _cV(easycom_x_text, _uM("class" to "text-weight-b", "style" to _nS(_uM("text-align" to "center")), "font-size" to "12px", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(_ctx.`$t`("home.tools.dictation"))
                                                        )
                                                    }), "_" to 1), 8, _uA(
                                                        "style"
                                                    ))
                                                ))
                                            )
                                        }), "_" to 1)),
                                        _cV(easycom_x_col, _uM("span" to 6, "_class" to "mb-15", "onClick" to fun(){
                                            // Word book and favourites open pages under /pages/me
                                            // through navigateToPage, so the interceptor and the
                                            // failure toast both apply.
                                            navigateToPage("/pages/me/words/index")
                                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cE("view", _uM("class" to "flex flex-col flex-col-center-center flex-1"), _uA(
                                                    _cE("view", _uM("class" to "flex flex-row-center-center mb-8 tool-item-icon"), _uA(
                                                        _cE("image", _uM("src" to "/static/images/main/wordbook.png", "round" to "4", "style" to _nS(_uM("width" to "30px", "height" to "30px")), "preview" to false), null, 4)
                                                    )),
                                                    _cV(easycom_x_text, _uM("class" to "text-weight-b", "style" to _nS(_uM("text-align" to "center")), "font-size" to "12px", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(_ctx.`$t`("me.words"))
                                                        )
                                                    }), "_" to 1), 8, _uA(
                                                        "style"
                                                    ))
                                                ))
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "onClick"
                                        )),
                                        _cV(easycom_x_col, _uM("span" to 5, "_class" to "mb-15", "onClick" to fun(){
                                            navigateToPage("/pages/me/favorites/favorites")
                                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cE("view", _uM("class" to "flex flex-col flex-col-center-center flex-1"), _uA(
                                                    _cE("view", _uM("class" to "flex flex-row-center-center mb-8 tool-item-icon"), _uA(
                                                        _cE("image", _uM("src" to "/static/images/main/favorites.png", "round" to "4", "style" to _nS(_uM("width" to "30px", "height" to "30px")), "preview" to false), null, 4)
                                                    )),
                                                    _cV(easycom_x_text, _uM("class" to "text-weight-b", "style" to _nS(_uM("text-align" to "center")), "font-size" to "12px", "color" to "#848484"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(_ctx.`$t`("me.questions"))
                                                        )
                                                    }), "_" to 1), 8, _uA(
                                                        "style"
                                                    ))
                                                ))
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "onClick"
                                        ))
                                    )
                                }), "_" to 1))
                            )
                        }), "_" to 1))
                    )),
                    _cV(easycom_CouponModal, _uM("modelValue" to unref(pageRef), "onUpdate:modelValue" to fun(`$event`: Boolean){
                        // Writes the modal's own close back into pageRef, keeping the ref and the
                        // modal's visibility in step.
                        trySetRefValue(pageRef, `$event`)
                    }), null, 8, _uA(
                        "modelValue"
                    )),
                    _cV(easycom_x_modal, _uM("show" to unref(modelValue), "onUpdate:show" to fun(`$event`: Boolean){
                        // Syncs modelValue when the modal closes itself. Confirm and cancel are
                        // wired separately to handleConfirm and handleCancel, which also clear the
                        // flag; only confirm goes on to the VIP page.
                        trySetRefValue(modelValue, `$event`)
                    }, "duration" to 300, "onConfirm" to handleConfirm, "onCancel" to handleCancel, "height" to "auto", "showTitle" to false, "contentPadding" to "0", "cancelText" to _ctx.`$t`("common.cancel"), "confirmText" to _ctx.`$t`("common.vip")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // Modal body: a crown icon above the vip_desc1 text. The button labels
                        // come from common.cancel and common.vip.
                        return _uA(
                            _cE("view", _uM("class" to "vip-only-content"), _uA(
                                _cE("view", _uM("class" to "vip-icon-wrapper"), _uA(
                                    _cV(easycom_x_icon, _uM("name" to "vip-crown-2-line", "font-size" to "48px", "color" to "#FFD800"))
                                )),
                                _cE("text", _uM("class" to "vip-title"), _tD(_ctx.`$t`("common.vip_desc1")), 1)
                            ))
                        )
                    }), "_" to 1), 8, _uA(
                        "show",
                        "cancelText",
                        "confirmText"
                    ))
                ), 64)
            }
        }

        /**
         * Built from styles0 once, on first access. styles0 is a getter that rebuilds its whole
         * map on every read, so code that needs the styles repeatedly should read this cached
         * value.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(
                _uA(
                    styles0
                )
            )
        }

        /**
         * Style table keyed by class name. Each value maps a selector context to declarations, and
         * an entry with a context such as ".gradient-bg " applies only when the element sits
         * inside that class.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // For example, gradient-title gives white, bold, size-22 centred text only inside
                // gradient-bg. img_bg has two contexts: pink #ffb8c6 under week_content and yellow
                // #fdda88 under month_content, so one class colours the weekly and monthly icon
                // circles differently. tool-item-icon's radius of 22 is half its 44 size, which
                // draws a circle. category-item at 23% and week_content or month_content at 46%
                // set the row widths used by the tiles.
                return _uM("swiper-container" to _pS(_uM("width" to "100%", "height" to 194, "backgroundImage" to "linear-gradient(to bottom, #ffd800, #ffffff)", "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20)), "right-title" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "width" to "100%", "height" to "88%")), "gradient-bg" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "width" to "100%", "paddingTop" to 10, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20, "backgroundImage" to "linear-gradient(to top left, #e4cbf3, #ffebd7d9)", "backgroundColor" to "rgba(0,0,0,0)")), "gradient-title" to _uM(".gradient-bg " to _uM("fontSize" to 22, "color" to "#ffffffff", "fontWeight" to "bold", "textAlign" to "center")), "gradient-subtitle" to _uM(".gradient-bg " to _uM("marginTop" to 10, "fontSize" to 15, "fontWeight" to "bold", "color" to "#ffffff", "textAlign" to "center", "lineHeight" to 1.3, "marginRight" to 0, "marginBottom" to 10, "marginLeft" to 0)), "gradient-tip" to _uM(".gradient-bg " to _uM("color" to "#ffffff", "fontSize" to 10)), "swiper-item" to _pS(_uM("position" to "relative", "width" to "100%", "height" to 174, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)), "swiper-item-content" to _uM(".swiper-item " to _uM("position" to "relative", "width" to "100%", "height" to 167, "marginTop" to 10, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0)), "swiper-bg" to _uM(".swiper-item " to _uM("width" to "100%", "height" to "100%", "position" to "absolute", "top" to 0, "left" to 0)), "swiper-title" to _uM(".swiper-item " to _uM("fontWeight" to "bold", "fontSize" to 20, "color" to "#ffd800", "marginTop" to 38, "marginLeft" to 24, "maxWidth" to 200)), "start-btn" to _uM(".swiper-item " to _uM("width" to 91, "height" to 31, "backgroundImage" to "none", "backgroundColor" to "#ffd800", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "alignItems" to "center", "justifyContent" to "center", "marginTop" to 12, "marginLeft" to 24)), "start-btn-text" to _uM(".swiper-item .start-btn " to _uM("fontWeight" to "bold", "fontSize" to 14, "color" to "#333333")), "start-btn-banner" to _uM(".swiper-item " to _uM("position" to "absolute", "bottom" to 8, "right" to 24)), "category-item" to _pS(_uM("alignItems" to "center", "width" to "23%", "height" to 100)), "category-item-texts" to _pS(_uM("alignItems" to "center")), "exam-item" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#ffffff", "boxShadow" to "0px 3px 25px 1px rgba(0, 0, 0, 0.06)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 16, "paddingRight" to 20, "paddingBottom" to 16, "paddingLeft" to 20, "overflow" to "visible")), "tool-item-icon" to _pS(_uM("width" to 44, "height" to 44, "backgroundColor" to "#fdfae7", "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22)), "week_content" to _pS(_uM("width" to "46%", "backgroundImage" to "none", "backgroundColor" to "#fff2f1", "height" to 72, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "alignItems" to "center", "justifyContent" to "center")), "img_bg" to _uM(".week_content " to _uM("width" to 54, "height" to 52, "backgroundImage" to "none", "backgroundColor" to "#ffb8c6", "borderTopLeftRadius" to 54, "borderTopRightRadius" to 54, "borderBottomRightRadius" to 54, "borderBottomLeftRadius" to 54, "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffffff", "borderRightColor" to "#ffffff", "borderBottomColor" to "#ffffff", "borderLeftColor" to "#ffffff", "marginRight" to 10), ".month_content " to _uM("width" to 54, "height" to 52, "backgroundImage" to "none", "backgroundColor" to "#fdda88", "borderTopLeftRadius" to 54, "borderTopRightRadius" to 54, "borderBottomRightRadius" to 54, "borderBottomLeftRadius" to 54, "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffffff", "borderRightColor" to "#ffffff", "borderBottomColor" to "#ffffff", "borderLeftColor" to "#ffffff", "marginRight" to 10)), "month_content" to _pS(_uM("width" to "46%", "backgroundImage" to "none", "backgroundColor" to "#fff9eb", "height" to 72, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "alignItems" to "center", "justifyContent" to "center")), "coupon" to _pS(_uM("width" to "100%", "height" to 72, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "justifyContent" to "center")), "conpon-content" to _uM(".coupon " to _uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "position" to "relative", "zIndex" to 10)), "coupon-text" to _uM(".coupon .conpon-content " to _uM("fontWeight" to "bold", "fontSize" to 16, "color" to "#333333", "maxWidth" to 188)), "coupon-btn" to _uM(".coupon .conpon-content " to _uM("width" to 24, "height" to 24, "backgroundImage" to "none", "backgroundColor" to "#ffd800", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "alignItems" to "center", "justifyContent" to "center")), "coupon-btn-icon" to _uM(".coupon .conpon-content .coupon-btn " to _uM("width" to 12, "height" to 12)), "coupon-bg" to _uM(".coupon " to _uM("width" to "100%", "height" to "100%", "position" to "absolute", "left" to 0, "top" to 0)), "vip-only-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20, "textAlign" to "center")), "vip-icon-wrapper" to _pS(_uM("marginBottom" to 20)), "vip-title" to _pS(_uM("fontSize" to 14, "color" to "#333333", "fontWeight" to "bold", "textAlign" to "center")), "vip-description" to _pS(_uM("fontSize" to 14, "color" to "#666666", "lineHeight" to 1.5)), "search-container" to _pS(_uM("width" to "100%", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0)), "search-box" to _pS(_uM("width" to "100%", "height" to 38, "backgroundColor" to "#fff9e6", "borderTopLeftRadius" to 25, "borderTopRightRadius" to 25, "borderBottomRightRadius" to 25, "borderBottomLeftRadius" to 25, "display" to "flex", "alignItems" to "center", "justifyContent" to "space-between", "flexDirection" to "row", "paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20, "boxSizing" to "border-box", "marginTop" to 10)), "search-text" to _pS(_uM("fontSize" to 16, "color" to "#ffb800", "fontWeight" to "500", "letterSpacing" to 1)), "search-icon" to _pS(_uM("fontSize" to 20, "color" to "#ffb800")), "vip-card" to _pS(_uM("backgroundColor" to "#fff9e6", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "boxShadow" to "0 4px 16px rgba(255, 215, 0, 0.15)", "alignItems" to "center")), "vip-btn" to _uM(".vip-card " to _uM("backgroundImage" to "linear-gradient(to bottom right, #f7d774, #e9b84a)", "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14)), "vip-icon-img" to _uM(".vip-icon " to _uM("width" to 24, "height" to 24, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "marginRight" to 12)), "vip-level" to _pS(_uM("fontSize" to 18, "color" to "#ffffff", "fontWeight" to "bold")), "vip-info" to _pS(_uM("justifyContent" to "center")), "vip-desc" to _pS(_uM("fontSize" to 12, "color" to "#848484")))
            }
    }
}
