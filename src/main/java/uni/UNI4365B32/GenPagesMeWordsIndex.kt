/*
 * Runs the page that shows a user's wordbooks and the words inside the one currently opened. The
 * constructor ties page lifecycle events to global uni events and to xProvitae. Setup builds the
 * reactive state, loads the wordbook list once the page is ready, and returns a render closure
 * that reads that state. Data flows from translateApi into wordbookList and allbookList, and the
 * drawer, the confirm dialogs, the new-wordbook dialog and the word rows change it through the
 * handler lambdas. getFavoriteid is the id that every detail and delete-word request uses, so it
 * is set together with currentWordbook before those calls.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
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
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.numberEquals
import io.dcloud.uts.times
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page subclass whose state lives in closures created by the companion's setup; the class body
 * itself only registers lifecycle hooks.
 */
open class GenPagesMeWordsIndex : Page {
    /**
     * The hooks are registered against __ins, the instance passed in, so they fire for this page
     * only. Setup registers a second onReady of its own, and that one loads the wordbook list.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(ev: OnPageScrollOptions){
            // Each scroll event overwrites xProvitae.scrollTop with this page's offset.
            xProvitae.scrollTop = ev.scrollTop
        }, __ins)
        // On resize, broadcasts the global uni event onResize with an empty function as payload,
        // for whatever listeners are registered elsewhere.
        onResize(fun(ev: OnResizeOptions){
            uni__emit("onResize", fun(){})
        }
        , __ins)
        // The load hook has an empty body, so the page reads no query options and starts from the
        // defaults built in setup.
        onLoad(fun(ev: OnLoadOptions){
        }
        , __ins)
        // Hiding the page broadcasts onHide, and showing it broadcasts onShow. Neither hook
        // reloads wordbook data; only the onReady in setup and the handlers do.
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }
        , __ins)
        // Broadcasts onReady and then sets xProvitae.pageReady to true; no hook in this class sets
        // the flag back.
        onReady(fun(){
            uni__emit("onReady", fun(){})
            xProvitae.pageReady = true
        }
        , __ins)
        // Broadcasts onShow each time the page becomes visible, which includes coming back from
        // the detail page opened by navigateToDetail.
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }
        , __ins)
    }
    /**
     * Holds the setup function and the component options, shared by every instance of this page.
     */
    companion object {
        /**
         * Runs once per page instance. It creates the refs and handlers as locals, registers the
         * data-loading onReady, and returns the render closure that captures them. Because the
         * state is local to this call, only these closures can read or change it.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesMeWordsIndex) -> Any? = fun(__props): Any? {
            // The !! throws if setup runs while no component instance is being created, because
            // getCurrentInstance then returns null.
            val __ins = getCurrentInstance()!!
            // The same proxy cast to this page class; the render closure calls its translation
            // method for every piece of template text.
            val __iV = __ins.proxy as GenPagesMeWordsIndex
            val __returned__ = __ins.renderCache
            // Handlers use i18n.global.t for toast titles, while the template uses __iV. A missing
            // i18n object makes this line throw before any state exists.
            val i18n = __ins.proxy!!.`$i18n`!!
            val testUrls = ref<String>("")
            val deleteWord = ref<String>("")
            // Wordbook currently opened on this page
            val currentWordbook = ref<WordbookList?>(null)
            val categories = ref<UTSArray<WordbookList>>(UTSArray())
            // Name typed into the new wordbook input
            val newBookmarkName = ref<String>("")
            // Shows the hint under the input when the name is blank
            val showInputTip = ref(false)
            // Delete-wordbook confirm dialog visibility
            val deleteFavoriteShow = ref(false)
            // Side drawer visibility
            val drawerShow = ref(false)
            // New wordbook dialog visibility
            val addModalShow = ref(false)
            val favoriteList = ref<UTSArray<Any>>(UTSArray())
            // Drives the loading state of the empty-state component. It starts true and becomes
            // false once getWordbookList finishes, whether that call succeeded or failed.
            val initialLoad = ref(true)
            // Wordbook chosen for deletion
            val deleteWordbook = ref<WordbookList>(WordbookList("", "", "", ""))
            val translateParams = ref<DefaultParams>(DefaultParams())
            val orderInfo = ref<OrderInfo>(OrderInfo("createTime", "desc"))
            val page = reactive<PageQuery>(PageQuery(1, 10))
            val hasLoaded = ref(false)
            // Detail of the opened wordbook, including its words
            val allbookList = ref<WordListResponse>(WordListResponse("", "", UTSArray()))
            // Id of the wordbook chosen for deletion
            val deleteFavoriteId = ref<String>("")
            // Opens the delete confirm dialog for a wordbook
            val showDeleteFavorite = fun(wordbook: WordbookList){
                // The id and the whole wordbook are stored separately: the id goes into the delete
                // request, and the object supplies the name shown in the dialog text.
                deleteFavoriteId.value = wordbook.favoriteId
                deleteWordbook.value = wordbook
                deleteFavoriteShow.value = true
            }
            // Id of the opened wordbook
            val getFavoriteid = ref<String>("")
            // All wordbooks of the user
            val wordbookList = ref<UTSArray<WordbookList>>(UTSArray())
            // Reloads the wordbook list and then the words of the selected wordbook, one after the
            // other, because the detail request needs an id picked from the list. Each call resets
            // the selection to the first wordbook. For example, a list [A, B] with B open ends
            // with A open after the reload.
            val getWordbookList = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    try {
                        // A null result is treated as an empty list, which leads to the empty
                        // branch below rather than to the catch.
                        val res = await(translateApi.reqJoinTranslateList(Word()))
                        wordbookList.value = res ?: UTSArray()
                        // When the list has entries, the first one becomes current. When the list
                        // is empty, no wordbook is current and the shown words are cleared.
                        if (wordbookList.value.length > 0) {
                            currentWordbook.value = wordbookList.value[0]
                            getFavoriteid.value = wordbookList.value[0].favoriteId
                        } else {
                            currentWordbook.value = null
                            getFavoriteid.value = ""
                            allbookList.value = WordListResponse("", "", UTSArray())
                        }
                        // The detail is requested only when a wordbook is current.
                        if (getFavoriteid.value != "") {
                            // If the detail comes back null, allbookList keeps its previous value,
                            // which on the first load is the empty default.
                            val response = await(translateApi.reqWordbookDetail(getFavoriteid.value))
                            if (response != null) {
                                allbookList.value = response
                            }
                        }
                    } catch (error: Throwable) {
                        // A failure in either request is only logged. Values assigned before the
                        // failure stay, so the list can be updated while the words are not.
                        console.error("Failed to get wordbook list:", error)
                    }
                    // Sits after the try/catch, so the loading indicator clears even when a
                    // request failed.
                    initialLoad.value = false
                })
            }
            // Opens a wordbook chosen in the drawer and loads its words.
            val handleCategoryClick = fun(category: WordbookList): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // The selection and the id change before the request, so the drawer highlight
                    // moves at once. If the request fails, the previous wordbook's words stay on
                    // screen under the new wordbook's name.
                    currentWordbook.value = category
                    getFavoriteid.value = category.favoriteId
                    try {
                        val response = await(translateApi.reqWordbookDetail(getFavoriteid.value))
                        if (response != null) {
                            allbookList.value = response
                        }
                    } catch (error: Throwable) {
                        console.error("Failed to get category detail:", error)
                    }
                    // Closes the drawer whether or not the detail loaded.
                    drawerShow.value = false
                })
            }
            // Deletes the wordbook picked in showDeleteFavorite, identified by deleteFavoriteId,
            // and then reloads the list.
            val handleDeleteFavorite = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    try {
                        val favoriteid = deleteFavoriteId.value
                        // The word field is empty here, whereas handleDelwords sends the same type
                        // with both the wordbook id and a word.
                        val favoriteids = DelFavoriteId(favoriteId = favoriteid, word = "")
                        await(translateApi.reqDelFavoriteid(favoriteids))
                        uni_showToast(ShowToastOptions(title = i18n.global.t("meIndex.delete.6", null, null) as String, icon = "success"))
                        // Called without await, so this promise settles before the reload ends.
                        // Errors in the reload are caught and logged inside getWordbookList and do
                        // not reach the failure toast below.
                        getWordbookList()
                    } catch (error: Throwable) {
                        // Reached when the delete request or the success toast throws; in that
                        // case the list is not reloaded.
                        uni_showToast(ShowToastOptions(title = i18n.global.t("meIndex.delete.9", null, null) as String, icon = "none"))
                    }
                })
            }
            // Creates a wordbook from the typed name. A blank or all-space name only shows the
            // hint and sends nothing; for example, "  " trims to "" and the function returns
            // early.
            val handleNewBookmark = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (newBookmarkName.value.trim() == "") {
                        showInputTip.value = true
                        return@w
                    }
                    try {
                        // The trimmed name fills both favoriteName and describe, so " Verbs " is
                        // stored as "Verbs" in both fields.
                        val wordbookData = WordbookType(favoriteName = newBookmarkName.value.trim(), describe = newBookmarkName.value.trim(), master = 1, shareType = 0)
                        await(translateApi.reqCreateTranslate(wordbookData))
                        // The input is cleared and both the dialog and the drawer close only after
                        // the request succeeds. On failure the typed name and the open dialog
                        // stay, so the user can try again.
                        showInputTip.value = false
                        newBookmarkName.value = ""
                        addModalShow.value = false
                        drawerShow.value = false
                        // Not awaited. The reload opens the first wordbook of the new list, which
                        // need not be the one just created.
                        getWordbookList()
                    } catch (error: Throwable) {
                        // Shows the translated failure text; showInputTip, the typed name and the
                        // dialog are left as they were.
                        uni_showToast(ShowToastOptions(title = i18n.global.t("meIndex.failed_to_create_bookmark", null, null) as String, icon = "none"))
                    }
                })
            }
            // Shows the hint when the typed name is blank
            val checkBookmarkName = fun(){
                // Runs on input blur, so the hint updates when focus leaves the field;
                // handleNewBookmark checks the name again on submit.
                if (newBookmarkName.value.trim() == "") {
                    showInputTip.value = true
                } else {
                    showInputTip.value = false
                }
            }
            // Clears the name and the hint and closes the add dialog. The delete-word dialog
            // further down also uses it as its cancel handler, where it resets this same input
            // state.
            val cancelNewBookmark = fun(){
                showInputTip.value = false
                newBookmarkName.value = ""
                addModalShow.value = false
            }
            // Number of mastered words
            val progressValue = computed(fun(): Number {
                // Counts words whose isMaster is exactly "1". Any other string, such as "0" or "",
                // counts as not mastered.
                return allbookList.value.wordList.filter(fun(item: WordItem): Boolean {
                    return item.isMaster == "1"
                }
                ).length
            }
            )
            // Mastered words in percent
            val progressPercent = computed(fun(): Number {
                // The denominator is the length of the loaded wordList, not allWord, although the
                // header prints allWord next to the mastered count.
                val total = allbookList.value.wordList.length
                // An empty list returns 0 without dividing by zero.
                if (numberEquals(total, 0)) {
                    return 0
                }
                // Example: 3 of 8 words mastered gives 3 / 8 = 0.375, times 100 = 37.5, floored to
                // 37. The ?: 0 covers a null computed value.
                return Math.floor((progressValue.value ?: 0).div(total).times(100))
            }
            )
            // Called with no options, so uni's default of going back one page applies.
            val navigateBack = fun(){
                uni_navigateBack(null)
            }
            // This onReady, registered inside setup, starts the first load. The constructor's
            // onReady only broadcasts the event and sets the pageReady flag.
            onReady(fun(){
                getWordbookList()
            }
            )
            // Delete-word confirm dialog visibility
            val delwordshow = ref(false)
            // Word chosen for deletion
            val deletewords = ref<String>("")
            // Only opens the confirm dialog and remembers the word; handleDelwords sends the
            // request when the user confirms.
            val onDeleteWord = fun(word: String) {
                delwordshow.value = true
                deletewords.value = word
            }
            // Removes deletewords from the opened wordbook, identified by getFavoriteid, then
            // reloads the data without changing which wordbook is selected.
            val handleDelwords = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    try {
                        // The wordbook id and the word are passed to DelFavoriteId by position, in
                        // that order.
                        await(translateApi.reqDelTranslateList(DelFavoriteId(getFavoriteid.value, deletewords.value)))
                        uni_showToast(ShowToastOptions(title = i18n.global.t("meIndex.delete.7", null, null) as String, icon = "success"))
                        // Reload the wordbook list and the opened wordbook
                        val response = await(translateApi.reqJoinTranslateList(Word()))
                        // Unlike getWordbookList, this reload leaves currentWordbook and
                        // getFavoriteid as they were, so the same wordbook stays open.
                        wordbookList.value = response ?: UTSArray()
                        // If this detail comes back null, the deleted word stays listed until the
                        // next reload.
                        val wordbookDetail = await(translateApi.reqWordbookDetail(getFavoriteid.value))
                        if (wordbookDetail != null) {
                            allbookList.value = wordbookDetail
                        }
                        // The dialog closes only after the delete and both reloads succeed. A
                        // failure in any of the three requests leaves it open and shows the error
                        // toast.
                        delwordshow.value = false
                    } catch (error: Throwable) {
                        // Uses the error icon, unlike the other failure toasts on this page, which
                        // use none.
                        uni_showToast(ShowToastOptions(title = i18n.global.t("meIndex.delete.8", null, null) as String, icon = "error"))
                    }
                })
            }
            // Connects the word switch to the package-level setMasterStatus. It reorders the
            // arguments to (isMaster, item, i18n), and the package-qualified call reaches that
            // function rather than this local value of the same name.
            val setMasterStatus = fun(item: WordItem, isMaster: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // There is no try/catch here, so a failed request rejects the promise returned
                    // to the switch's onChange and no toast appears. setMasterStatus sets
                    // item.isMaster after the request succeeds, so the progress follows at once.
                    uni.UNI4365B32.setMasterStatus(isMaster, item, i18n)
                })
            }
            // Opens the word detail page and passes the word and its current master flag in the
            // query string, inserted as given.
            val navigateToDetail = fun(word: String, isMaster: String){
                uni_navigateTo(NavigateToOptions(url = "/pages/me/words/wodesDetail/wodesDetail?word=${word}&isMaster=${isMaster}"))
            }
            // The returned render closure resolves the UI components on each call and builds the
            // whole page from the refs above, so any change to them shows up on the next render.
            return fun(): Any? {
                // Each tag name is paired with its component class, so the tags used below resolve
                // to these classes.
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_x_drawer = resolveEasyComponent("x-drawer", GenUniModulesTmxUiComponentsXDrawerXDrawerClass)
                val _component_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_input = resolveEasyComponent("x-input", GenUniModulesTmxUiComponentsXInputXInputClass)
                val _component_x_circle_progress = resolveEasyComponent("x-circle-progress", GenUniModulesTmxUiComponentsXCircleProgressXCircleProgressClass)
                val _component_x_switch = resolveEasyComponent("x-switch", GenUniModulesTmxUiComponentsXSwitchXSwitchClass)
                val _component_x_empty = resolveEasyComponent("x-empty", GenUniModulesTmxUiComponentsXEmptyXEmptyClass)
                // The page is a single scroll view that fills its parent. In order, it holds the
                // navbar, the background image, the header, the word list, the delete-word dialog
                // and the empty state.
                return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "bg-color" to ""), _uM(
                        "left" to withSlotCtx(fun(): UTSArray<Any> {
                            // Left slot of the navbar: a back button that calls navigateBack.
                            return _uA(
                                _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to navigateBack), _uA(
                                    _cE("image", _uM("class" to "ml-20", "src" to defaultImage6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4 /* STYLE */)
                                ), 4 /* STYLE */)
                            )
                        }
                        ),
                        "title" to withSlotCtx(fun(): UTSArray<Any> {
                            // Title slot of the navbar: the translated page title.
                            return _uA(
                                _cE("text", null, _tD(__iV.`$t`("meIndex.title")), 1 /* TEXT */)
                            )
                        }
                        ),
                        "right" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "flex flex-row mr-12", "onClick" to fun(){
                                    // Opens the drawer. When the drawer closes itself,
                                    // onUpdate:show writes the new value back into drawerShow.
                                    drawerShow.value = true
                                }
                                ), _uA(
                                    _cV(_component_x_icon, _uM("name" to "list-check", "font-size" to "20px", "color" to "#333333")),
                                    _cV(_component_x_text, _uM("fontSize" to "12px", "color" to "#333333", "class" to "ml-4 text-overflow"), _uM(
                                        "default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _tD(__iV.`$t`("meIndex.mulu"))
                                            )
                                        }
                                        ),
                                        "_" to 1 /* STABLE */
                                    ))
                                ), 8 /* PROPS */, _uA(
                                    "onClick"
                                )),
                                _cV(_component_x_drawer, _uM("bgColor" to "white", "show" to unref(drawerShow), "onUpdate:show" to fun(`$event`: Boolean){
                                    trySetRefValue(drawerShow, `$event`)
                                }
                                , "size" to "60%", "position" to "left", "title" to "", "zIndex" to 900), _uM(
                                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", null, _uA(
                                                _cE("view", _uM("style" to _nS(_uM("display" to "flex", "flex-direction" to "row", "align-items" to "center", "margin-bottom" to "20px", "padding-bottom" to "15px", "border-bottom" to "1px solid #eee"))), _uA(
                                                    _cV(_component_x_icon, _uM("name" to "bookmark-fill", "color" to "#f8e4b0", "font-size" to "16")),
                                                    _cE("text", _uM("style" to _nS(_uM("font-size" to "16px", "font-weight" to "bold", "color" to "#333", "margin-left" to "8px"))), _tD(__iV.`$t`("meIndex.title")), 5 /* TEXT, STYLE */)
                                                ), 4 /* STYLE */),
                                                _cE(Fragment, null, RenderHelpers.renderList(unref(wordbookList), fun(category: WordbookList, index: Number, __index: Number, _cached: Any?): Any {
                                                    // Rows are keyed by favoriteId, so each id needs to
                                                    // be unique within the list.
                                                    return _cE("view", _uM("style" to _nS(_uM("margin-bottom" to "8px")), "key" to category.favoriteId), _uA(
                                                        _cE("view", _uM("class" to _nC(_uA("category-item", _uM("active" to (category.favoriteId == unref(currentWordbook)?.favoriteId)))), "onClick" to fun(){
                                                            handleCategoryClick(category)
                                                        }
                                                        ), _uA(
                                                            _cV(_component_x_icon, _uM("name" to "folder-line", "color" to "#666", "font-size" to "14", "class" to "mr-2")),
                                                            _cE("text", _uM("style" to _nS(_uM("font-size" to "14px", "color" to "#333", "flex" to "1"))), _tD(category.favoriteName), 5 /* TEXT, STYLE */),
                                                            _cE("view", _uM("onClick" to withModifiers(fun(){
                                                                showDeleteFavorite(category)
                                                            }
                                                            , _uA(
                                                                "stop"
                                                            )), "style" to _nS(_uM("padding" to "4px", "margin-left" to "8px", "border-radius" to "4px"))), _uA(
                                                                _cV(_component_x_icon, _uM("name" to "delete-bin-line", "color" to "#ff4757", "font-size" to "14"))
                                                            ), 12 /* STYLE, PROPS */, _uA(
                                                                "onClick"
                                                            ))
                                                        ), 10 /* CLASS, PROPS */, _uA(
                                                            "onClick"
                                                        ))
                                                    ), 4 /* STYLE */)
                                                }
                                                ), 128 /* KEYED_FRAGMENT */),
                                                _cE("view", _uM("onClick" to fun(){
                                                    addModalShow.value = true
                                                }
                                                , "style" to _nS(_uM("display" to "flex", "flex-direction" to "row", "align-items" to "center", "padding" to "12px 8px", "margin-top" to "20px", "border-radius" to "6px", "border" to "2px dashed #f8e4b0"))), _uA(
                                                    _cV(_component_x_icon, _uM("name" to "add-circle-line", "color" to "#f8e4b0", "font-size" to "14", "class" to "mr-2")),
                                                    _cE("text", _uM("style" to _nS(_uM("font-size" to "14px", "color" to "#f8e4b0"))), _tD(__iV.`$t`("meIndex.add")), 5 /* TEXT, STYLE */)
                                                ), 12 /* STYLE, PROPS */, _uA(
                                                    "onClick"
                                                )),
                                                _cV(_component_x_modal, _uM("showFooter" to false, "showTitle" to false, "bgColor" to "", "show" to unref(addModalShow), "onUpdate:show" to fun(`$event`: Boolean){
                                                    trySetRefValue(addModalShow, `$event`)
                                                }
                                                , "title" to __iV.`$t`("meIndex.add"), "height" to "auto"), _uM(
                                                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("view", _uM("class" to "addModal"), _uA(
                                                                _cE("view", _uM("class" to "addModal-content"), _uA(
                                                                    _cE("image", _uM("class" to "add-icon", "src" to "/static/images/main/wordadd.png")),
                                                                    _cE("text", _uM("class" to "add-title"), _tD(__iV.`$t`("meIndex.add")), 1 /* TEXT */),
                                                                    _cV(_component_x_input, _uM("class" to "add-input", "round" to "30", "showFooter" to unref(showInputTip), "onBlur" to checkBookmarkName, "placeholder" to __iV.`$t`("meIndex.addText"), "modelValue" to unref(newBookmarkName), "onUpdate:modelValue" to fun(`$event`: String){
                                                                        trySetRefValue(newBookmarkName, `$event`)
                                                                    }
                                                                    ), _uM(
                                                                        "footer" to withSlotCtx(fun(): UTSArray<Any> {
                                                                            return _uA(
                                                                                _cE("text", _uM("style" to _nS(_uM("padding" to "10px", "text-align" to "center", "color" to "red"))), _tD(__iV.`$t`("meIndex.addText")), 5 /* TEXT, STYLE */)
                                                                            )
                                                                        }
                                                                        ),
                                                                        "_" to 1 /* STABLE */
                                                                    ), 8 /* PROPS */, _uA(
                                                                        "showFooter",
                                                                        "placeholder",
                                                                        "modelValue"
                                                                    )),
                                                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-between mt-20"), _uA(
                                                                        _cE("view", _uM("class" to "cancel-btn", "onClick" to cancelNewBookmark), _uA(
                                                                            _cE("text", _uM("class" to "btn-text"), _tD(__iV.`$t`("index.mockExam.mock_exam.btn_list.cancel")), 1 /* TEXT */)
                                                                        )),
                                                                        _cE("view", _uM("class" to "confirm-btn", "onClick" to handleNewBookmark), _uA(
                                                                            _cE("text", _uM("class" to "btn-text"), _tD(__iV.`$t`("index.practice.question_detail.detail.add_words_prifex")), 1 /* TEXT */)
                                                                        ))
                                                                    ))
                                                                ))
                                                            ))
                                                        )
                                                    }
                                                    ),
                                                    "_" to 1 /* STABLE */
                                                ), 8 /* PROPS */, _uA(
                                                    "show",
                                                    "title"
                                                )),
                                                _cV(_component_x_modal, _uM("show" to unref(deleteFavoriteShow), "onUpdate:show" to fun(`$event`: Boolean){
                                                    trySetRefValue(deleteFavoriteShow, `$event`)
                                                }
                                                , "onConfirm" to handleDeleteFavorite, "title" to __iV.`$t`("meIndex.delete.1"), "confirmText" to __iV.`$t`("meIndex.delete.2"), "cancelText" to __iV.`$t`("meIndex.delete.3")), _uM(
                                                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("text", null, _tD(__iV.`$t`("meIndex.delete.4")) + " " + _tD(unref(deleteWordbook).favoriteName) + " ?", 1 /* TEXT */)
                                                        )
                                                    }
                                                    ),
                                                    "_" to 1 /* STABLE */
                                                ), 8 /* PROPS */, _uA(
                                                    "show",
                                                    "title",
                                                    "confirmText",
                                                    "cancelText"
                                                ))
                                            ))
                                        )
                                    }
                                    ),
                                    "_" to 1 /* STABLE */
                                ), 8 /* PROPS */, _uA(
                                    "show"
                                ))
                            )
                        }
                        ),
                        "_" to 1 /* STABLE */
                    )),
                    _cE("image", _uM("class" to "bg", "src" to "/static/images/me/booklist-bg.png")),
                    _cE("view", _uM("class" to "header"), _uA(
                        _cE("view", _uM("class" to "header-info"), _uA(
                            _cE("text", _uM("class" to "title"), _tD(unref(currentWordbook)?.favoriteName ?: "") + " " + _tD(__iV.`$t`("meIndex.title")), 1 /* TEXT */),
                            _cE("text", _uM("class" to "desc"), _tD(__iV.`$t`("meIndex.tip", _uO("favoriteName" to (unref(currentWordbook)?.favoriteName ?: "")))), 1 /* TEXT */),
                            _cE("view", _uM("class" to "flex-row"), _uA(
                                _cE("text", _uM("class" to "learned"), _tD(__iV.`$t`("meIndex.mastered")), 1 /* TEXT */),
                                _cE("text", _uM("class" to "learned-num"), _tD(unref(progressValue)) + "/" + _tD(unref(allbookList).allWord), 1 /* TEXT */)
                            ))
                        )),
                        _cE("view", _uM("class" to "progress"), _uA(
                            _cV(_component_x_circle_progress, _uM("activeColor" to "#ffd800", "modelValue" to unref(progressPercent), "showLabel" to true, "lineWidth" to "10", "size" to "90"), _uM(
                                "default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The label inside the ring repeats progressPercent and shows
                                    // 0 when it is null.
                                    return _uA(
                                        _cE("text", _uM("class" to "progress-number"), _tD(unref(progressPercent) ?: 0) + "%", 1 /* TEXT */)
                                    )
                                }
                                ),
                                "_" to 1 /* STABLE */
                            ), 8 /* PROPS */, _uA(
                                "modelValue"
                            ))
                        ))
                    )),
                    _cE("view", _uM("class" to "flex-row flex-row-center-between px-20"), _uA(
                        _cE("text", _uM("class" to "total-text"), _tD(__iV.`$t`("meIndex.total", _uO("count" to unref(allbookList).allWord))), 1 /* TEXT */)
                    )),
                    _cE("view", _uM("class" to "wordscontainer"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(unref(allbookList).wordList, fun(item: WordItem, index: Number, __index: Number, _cached: Any?): Any {
                            // Word rows are keyed by index, not by word, so after a deletion every
                            // later row gets a new key.
                            return _cE("view", _uM("key" to index), _uA(
                                _cE("view", _uM("class" to "word-item", "onClick" to fun(){
                                    // Tapping a row opens the detail page with this word's master
                                    // flag as it is now.
                                    navigateToDetail(item.word, item.isMaster)
                                }
                                ), _uA(
                                    _cE("text", _uM("class" to "word-text"), _tD(item.word), 1 /* TEXT */),
                                    _cE("view", _uM("class" to "word-info"), _uA(
                                        _cE("view", _uM("class" to "master-status", "onClick" to withModifiers(fun(){}
                                        , _uA(
                                            "stop"
                                        ))), _uA(
                                            _cV(_component_x_switch, _uM("size" to "small", "modelValue" to (item.isMaster == "1"), "onChange" to fun(isMaster: Boolean): UTSPromise<Unit> {
                                                return setMasterStatus(item, if (isMaster) "1" else "0")
                                            }
                                            ), null, 8 /* PROPS */, _uA(
                                                "modelValue",
                                                "onChange"
                                            ))
                                        ), 8 /* PROPS */, _uA(
                                            "onClick"
                                        )),
                                        _cE("view", _uM("onClick" to withModifiers(fun(){
                                            onDeleteWord(item.word)
                                        }
                                        , _uA(
                                            "stop"
                                        ))), _uA(
                                            _cE("image", _uM("class" to "del-btn-icon", "src" to defaultImage19))
                                        ), 8 /* PROPS */, _uA(
                                            "onClick"
                                        ))
                                    ))
                                ), 8 /* PROPS */, _uA(
                                    "onClick"
                                ))
                            ))
                        }
                        ), 128 /* KEYED_FRAGMENT */)
                    )),
                    _cV(_component_x_modal, _uM("show" to unref(delwordshow), "onUpdate:show" to fun(`$event`: Boolean){
                        trySetRefValue(delwordshow, `$event`)
                    }
                    , "onConfirm" to handleDelwords, "onCancel" to cancelNewBookmark), _uM(
                        "default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Dialog body: the translated prompt with the chosen word filled in.
                            return _uA(
                                _cE("text", _uM("class" to "desc"), _tD(__iV.`$t`("meIndex.delete.5", _uO("word" to unref(deletewords)))), 1 /* TEXT */)
                            )
                        }
                        ),
                        "_" to 1 /* STABLE */
                    ), 8 /* PROPS */, _uA(
                        "show"
                    )),
                    _cV(_component_x_empty, _uM("moreLabel" to __iV.`$t`("common.noMore"), "title" to "No Data", "loading" to unref(initialLoad), "more" to (unref(hasLoaded) && unref(allbookList).wordList.length > 0), "empty" to numberEquals(unref(allbookList).wordList.length, 0), "showBtn" to false), null, 8 /* PROPS */, _uA(
                        "moreLabel",
                        "loading",
                        "more",
                        "empty"
                    ))
                ), 4 /* STYLE */)
            }
        }
        /**
         * Built on first access from styles0 and reused after that.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so every read builds a new map; styles reads it once, inside its lazy
         * initializer.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Maps each class name to its rules. Keys such as ".header " name the ancestor
                // selector a rule is nested under, an empty key holds unnested rules, and
                // "@TRANSITION" lists transition settings per class.
                return _uM(
                    "bg" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%")),
                    "xDropMenuWrapContent" to _pS(_uM("!top" to 50)),
                    "header" to _pS(_uM("paddingTop" to 34, "paddingRight" to 34, "paddingBottom" to 34, "paddingLeft" to 34, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")),
                    "header-info" to _uM(".header " to _uM("maxWidth" to 180)),
                    "title" to _uM(".header " to _uM("fontWeight" to "bold", "fontSize" to 18, "color" to "#333333", "marginBottom" to 4)),
                    "desc" to _uM(".header " to _uM("fontWeight" to "400", "fontSize" to 12, "color" to "#848484", "marginBottom" to 12)),
                    "learned" to _uM(".header " to _uM("fontSize" to 12, "color" to "#848484")),
                    "learned-num" to _uM(".header " to _uM("fontWeight" to "bold", "fontSize" to 12, "color" to "#333333", "marginLeft" to 5)),
                    "progress" to _uM(".header " to _uM("width" to 100, "height" to 100, "borderTopLeftRadius" to 50, "borderTopRightRadius" to 50, "borderBottomRightRadius" to 50, "borderBottomLeftRadius" to 50, "backgroundColor" to "#ffffff", "alignItems" to "center", "justifyContent" to "center")),
                    "progress-number" to _uM(".header .progress " to _uM("fontWeight" to "bold", "fontSize" to 20, "color" to "#333333")),
                    "total-text" to _pS(_uM("fontSize" to 12, "color" to "#848484")),
                    "question-item" to _pS(_uM("marginBottom" to 1)),
                    "question-info" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "question-title" to _pS(_uM("marginBottom" to 8, "fontSize" to 15, "fontWeight" to "bold", "color" to "#333333")),
                    "question-tags" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "marginBottom" to 6)),
                    "exercise-text" to _pS(_uM("fontSize" to 12, "color" to "#666666")),
                    "favorite-btn" to _pS(_uM("width" to 40, "height" to 40, "justifyContent" to "center", "alignItems" to "center", "opacity:active" to 0.7)),
                    "bookmark-drawer" to _pS(_uM("paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20, "height" to "100%", "backgroundColor" to "#ffffff")),
                    "drawer-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginBottom" to 20, "paddingBottom" to 15, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#eeeeee")),
                    "drawer-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333", "marginLeft" to 8)),
                    "bookmark-category" to _pS(_uM("marginBottom" to 8)),
                    "category-item" to _uM("" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 8, "paddingBottom" to 12, "paddingLeft" to 8, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "transitionProperty" to "backgroundColor", "transitionDuration" to "0.2s", "backgroundColor" to "#f9f9f9", "backgroundColor:active" to "#f5f5f5"), ".active" to _uM("backgroundColor" to "#f8e4b0")),
                    "category-text" to _pS(_uM("fontSize" to 14, "color" to "#333333", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "new-bookmark-btn" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 8, "paddingBottom" to 12, "paddingLeft" to 8, "marginTop" to 20, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "dashed", "borderRightStyle" to "dashed", "borderBottomStyle" to "dashed", "borderLeftStyle" to "dashed", "borderTopColor" to "#f8e4b0", "borderRightColor" to "#f8e4b0", "borderBottomColor" to "#f8e4b0", "borderLeftColor" to "#f8e4b0", "transitionProperty" to "backgroundColor", "transitionDuration" to "0.2s", "backgroundColor:active" to "#f9f9f9")),
                    "new-bookmark-text" to _pS(_uM("fontSize" to 14, "color" to "#f8e4b0")),
                    "titlewords" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginTop" to 10, "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20, "marginRight" to 14, "fontSize" to 16, "fontWeight" to "700", "color" to "#8d7f37", "backgroundColor" to "#FFFFFF")),
                    "wordscontainer" to _pS(_uM("marginTop" to 20, "paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20, "backgroundColor" to "#ffffff")),
                    "word-item" to _pS(_uM("width" to "100%", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#f5f5f5", "fontSize" to 16, "fontWeight" to "bold", "backgroundColor" to "#FFFFFF", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")),
                    "word-text" to _uM(".word-item " to _uM("fontWeight" to "bold", "fontSize" to 16, "color" to "#333333")),
                    "word-info" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "color" to "#666666", "position" to "relative")),
                    "toggle-btn" to _pS(_uM("textAlign" to "center", "fontSize" to 14, "color" to "#007aff")),
                    "status-panel" to _pS(_uM("overflow" to "hidden", "marginTop" to 5, "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "backgroundColor" to "#f5f5f5", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4)),
                    "onchange" to _pS(_uM("marginTop" to 5)),
                    "master-status" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "flex-end", "width" to 80, "marginRight" to 15)),
                    "del-btn-icon" to _pS(_uM("width" to 20, "height" to 20)),
                    "wordtitleshow" to _pS(_uM("position" to "absolute", "right" to 0, "top" to -49)),
                    "xDrawerWrapContent_center" to _pS(_uM("overflow" to "visible")),
                    "xDrawerFooter" to _pS(_uM("borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18)),
                    "xDrawerTitleBox" to _pS(_uM("!overflow" to "visible")),
                    "addModal" to _pS(_uM("paddingTop" to 30, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "overflow" to "visible")),
                    "addModal-content" to _uM(".addModal " to _uM("width" to "100%", "backgroundColor" to "#ffffff", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "overflow" to "visible")),
                    "add-title" to _uM(".addModal .addModal-content " to _uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333", "marginBottom" to 16)),
                    "add-icon" to _uM(".addModal .addModal-content " to _uM("position" to "absolute", "top" to -30, "right" to 16, "width" to 84, "height" to 84)),
                    "cancel-btn" to _uM(".addModal .addModal-content " to _uM("width" to "45%", "height" to 36, "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 21, "borderTopRightRadius" to 21, "borderBottomRightRadius" to 21, "borderBottomLeftRadius" to 21, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#d1d1d1", "borderRightColor" to "#d1d1d1", "borderBottomColor" to "#d1d1d1", "borderLeftColor" to "#d1d1d1", "alignItems" to "center", "justifyContent" to "center")),
                    "btn-text" to _uM(".addModal .addModal-content .cancel-btn " to _uM("color" to "#848484", "fontSize" to 14, "fontWeight" to "bold"), ".addModal .addModal-content .confirm-btn " to _uM("color" to "#333333", "fontSize" to 14, "fontWeight" to "bold")),
                    "confirm-btn" to _uM(".addModal .addModal-content " to _uM("width" to "45%", "height" to 36, "backgroundColor" to "#ffd800", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "alignItems" to "center", "justifyContent" to "center")),
                    "page-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "height" to "100%", "backgroundColor" to "#f6f8f9")),
                    "loading-container" to _pS(_uM("position" to "fixed", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "rgba(255,255,255,0.95)", "zIndex" to 9999)),
                    "loading-text" to _pS(_uM("marginTop" to 16, "fontSize" to 14, "color" to "#666666")),
                    "@TRANSITION" to _uM("category-item" to _uM("property" to "backgroundColor", "duration" to "0.2s"), "new-bookmark-btn" to _uM("property" to "backgroundColor", "duration" to "0.2s"))
                )
            }
        /**
         * Attributes passed to the page that are not declared props are passed on to its root
         * element.
         */
        var inheritAttrs = true
        /**
         * No injections, emitted events or props are declared, so the page takes no input through
         * them.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        /**
         * Empty because there are no props to convert.
         */
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        /**
         * Empty because the UI components are resolved by tag name inside the render closure.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
