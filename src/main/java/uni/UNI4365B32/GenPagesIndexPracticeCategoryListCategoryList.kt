/*
 * Renders the practice category page: a row of four category tabs above a swiper whose four slides
 * each list the question types of one category. The tab style and the headings depend on the mode
 * value that practiceStore.isWeekly() returns. Setup creates reactive state (mode, currentIndex,
 * typeListsByCategory) that the lifecycle hooks, tap handlers and render closure all share. On
 * load, the starting slide comes from the categoryId option and the type map is cleared; on every
 * show, 100 ms later, loadTypes fetches the list for the mode, stores it and splits it by
 * category. Tabs and swiper both write currentIndex, which sets the highlighted tab and the only
 * slide that builds its list.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as emit
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setStorage
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.toString
import io.dcloud.uts.parseInt
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.times
import io.dcloud.uts.div

import uts.sdk.modules.DCloudUniStorage.SetStorageOptions

/**
 * Page class whose constructor registers page-level hooks that rebroadcast lifecycle events and
 * update xProvitae; state, data loading and rendering live in the companion's setup closure.
 */
open class GenPagesIndexPracticeCategoryListCategoryList : io.dcloud.uniapp.framework.Page {
    @Suppress("USELESS_CAST")
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // On each scroll event, the handler copies the reported scrollTop onto
        // xProvitae.scrollTop, so that field holds the latest offset.
        onPageScroll(fun(__e: OnPageScrollOptions) {
            xProvitae.scrollTop = __e.scrollTop
        }
        , __ins as GenericComponentInstance)
        // Resize, page hide, ready and page show are each rebroadcast as a named event through
        // uni's global $emit with an empty callback, so listeners elsewhere can follow this page's
        // lifecycle without holding a reference to it.
        onResize(fun(__e) {
            emit("onResize", fun() {})
        }
        , __ins as GenericComponentInstance)
        // Empty at page level; the load logic that reads the categoryId option is registered
        // inside setup instead.
        onLoad(fun(__e) {}, __ins as GenericComponentInstance)
        onPageHide(fun() {
            emit("onHide", fun() {})
        }
        , __ins as GenericComponentInstance)
        // Emits onReady first, then sets xProvitae.pageReady; setup keeps its own pageReady ref,
        // set by a separate onReady hook.
        onReady(fun() {
            emit("onReady", fun() {})
            xProvitae.pageReady = true
        }
        , __ins as GenericComponentInstance)
        // Only broadcasts onShow; the hook that reloads the type data is the onShow registered in
        // setup.
        onPageShow(fun() {
            emit("onShow", fun() {})
        }
        , __ins as GenericComponentInstance)
    }
    /**
     * Holds the setup closure, the style table and the component options shared by every instance
     * of this page.
     */
    companion object {
        /**
         * Runs once per page instance. It builds the state and closures, registers the load, ready
         * and show hooks, and returns the render closure, which re-runs whenever the reactive
         * values it reads through unref change.
         */
        var setup = fun(__props: GenPagesIndexPracticeCategoryListCategoryList): Any {
            val _instance = getCurrentInstance()!!
            // The page proxy; the render closure uses it for the $t translations of the title and
            // heading texts.
            val _ctx = _instance.proxy as GenPagesIndexPracticeCategoryListCategoryList
            val _cache = _instance.renderCache
            // Category names below are translated once, here at setup, and stored as plain
            // strings, so they keep the language active when the page was created; the _ctx.$t
            // calls in the render translate again on each render.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // Starts as the empty string and is overwritten by practiceStore.isWeekly() in
            // getPracticeType and loadTypes. An empty string selects the standard tab row, heading
            // and request; any other value selects the weekly ones, and 1 or 2 pick the weekly or
            // monthly title. loadTypes casts a non-empty value to Number, so it must then be
            // numeric.
            val mode = ref<Any>("")
            // Bound to the image in the navbar's left slot; it pops one page with default options.
            val handleBack = fun() {
                console.log("🐳-----handleBack-----")
                navigateBack(null)
            }
            // Selected category position: tab i and swiper slide i both stand for categories[i].
            // onLoad can set it to -1 when categoryId matches no category; then no tab is
            // highlighted and no slide builds its list until a tap or swipe sets a valid index.
            val currentIndex = ref<Number>(0)
            // Maps category numbers as strings, "1" to "4", to that category's question types.
            // loadTypes builds the keys with JSON.stringify, and the render reads the same literal
            // keys. A missing key leaves that slide empty.
            val typeListsByCategory = ref(Map<String, UTSArray<QuestionType>>())
            // Tabs for the standard layout. Position i holds id i+1, so the ids "1" to "4" match
            // both the map keys and the swiper positions 0 to 3; onLoad's findIndex relies on
            // these ids to turn a categoryId option into a position.
            val categories = _uA(
                Category(id = "1", name = i18n.global.t("index.practice.category.categories.1", null, null), image = "/static/images/practice/speaking.png"),
                Category(id = "2", name = i18n.global.t("index.practice.category.categories.2", null, null), image = "/static/images/practice/writing.png"),
                Category(id = "3", name = i18n.global.t("index.practice.category.categories.3", null, null), image = "/static/images/practice/reading.png"),
                Category(id = "4", name = i18n.global.t("index.practice.category.categories.4", null, null), image = "/static/images/practice/listening.png")
            )
            // Same ids and order as categories, so currentIndex means the same category in both
            // layouts. bgColor becomes the border colour of the half ring drawn around each icon.
            // borderClass alternates top_border and bottom_border, so neighbouring icons get their
            // half ring on opposite sides.
            val weeklyCategories = _uA(
                Category(id = "1", name = i18n.global.t("index.practice.category.categories.1", null, null), image = "/static/images/main/spearktitle_week.png", bgColor = "#C0E9FD", borderClass = "top_border"),
                Category(id = "2", name = i18n.global.t("index.practice.category.categories.2", null, null), image = "/static/images/main/writetitle_week.png", bgColor = "#78d386c7", borderClass = "bottom_border"),
                Category(id = "3", name = i18n.global.t("index.practice.category.categories.3", null, null), image = "/static/images/main/readtitle_week.png", bgColor = "#FED8BC", borderClass = "top_border"),
                Category(id = "4", name = i18n.global.t("index.practice.category.categories.4", null, null), image = "/static/images/main/listentitle_week.png", bgColor = "#E4CBF3", borderClass = "bottom_border")
            )
            // TODO:返回数据类型未确定;
            val getPracticeType = fun(): UTSPromise<Unit> {
                // Re-reads mode from the store and empties the type map, so every slide renders
                // nothing until loadTypes fills the map again. onLoad does not await the returned
                // promise.
                return wrapUTSPromise(suspend w@{
                    mode.value = practiceStore.isWeekly()
                    typeListsByCategory.value.clear()
                })
            }
            // TODO:返回数据类型未确定;
            val loadTypes = fun() {
                // Reads mode again before choosing a request, so a store change between two shows
                // switches both the request and the layout on the next load.
                mode.value = practiceStore.isWeekly()
                // The four category numbers; each becomes one map entry after a non-null response.
                val cats = _uA<Number>(1, 2, 3, 4)
                // A non-empty mode calls reMachineType with that mode; an empty mode calls
                // reqPracticeType for the standard list.
                if (mode.value != "") {
                    // The key ends with the mode in base 10: mode 1 gives "questionTypeLists1".
                    // Each mode's list is stored apart from the standard list, which uses the
                    // plain "questionTypeLists".
                    val cacheKey = "questionTypeLists" + (mode.value as Number).toString(10)
                    // The mode reaches PredictQuestionTypeParams by turning it into a string and
                    // parsing it back: mode 2 becomes "2", then 2. A rejected request goes to the
                    // empty catch, which leaves the map as getPracticeType or the previous load
                    // left it.
                    practiceApi.reMachineType(PredictQuestionTypeParams(0, parseInt(JSON.stringify(mode.value)))).then(fun(data) {
                        // A null result changes nothing: neither storage nor the map is written.
                        if (data != null) {
                            // The whole, unsplit list goes to storage under the mode-specific key
                            // before it is divided by category.
                            setStorage(SetStorageOptions(
                                key = cacheKey,
                                data = data
                            ))
                            // map is used only for its side effect. For each number 1 to 4, the
                            // entry keyed by that number's string is replaced with the items whose
                            // category equals it. Example: items with categories 1, 3 and 3 give
                            // "1" one item, "3" two items, and "2" and "4" empty arrays. Every key
                            // therefore exists after a non-null response, and repeated loads
                            // overwrite entries instead of adding to them.
                            cats.map(fun(cat): Unit {
                                typeListsByCategory.value.set(JSON.stringify(cat)!!, data.filter(fun(item): Boolean {
                                    return numberEquals(item.category, cat)
                                }
                                ) ?: UTSArray())
                            }
                            )
                        }
                    }
                    ).`catch`(fun() {}
                    )
                } else {
                    // Standard mode requests type "0" and stores the list under
                    // "questionTypeLists". The split that follows is the same as in the mode
                    // branch, so both branches leave the same four keys.
                    practiceApi.reqPracticeType("0").then(fun(data) {
                        if (data != null) {
                            setStorage(SetStorageOptions(
                                key = "questionTypeLists",
                                data = data
                            ))
                            cats.map(fun(cat): Unit {
                                typeListsByCategory.value.set(JSON.stringify(cat)!!, data.filter(fun(item): Boolean {
                                    return numberEquals(item.category, cat)
                                }
                                ) ?: UTSArray())
                            }
                            )
                        }
                    }
                    ).`catch`(fun() {}
                    )
                }
            }
            // 监听轮播图 change
            val onCategoryChange = fun(e: UniSwiperChangeEvent){
                // Logs currentIndex before the new value is assigned, so the logged index is the
                // slide being left.
                console.log("切换", currentIndex.value)
                // A swipe writes the new position back into currentIndex. The tab highlight then
                // moves, the new slide builds its list, and the slide just left drops its list,
                // because each slide renders only while it is current.
                currentIndex.value = e.detail.current
            }
            // Picks the first slide from the categoryId page option, then clears the data through
            // getPracticeType.
            onLoad(fun(options){
                // A missing categoryId becomes "", which the next check replaces with the first
                // category's id.
                var currentCategoryId = options["categoryId"] ?: ""
                if (currentCategoryId == "") {
                    currentCategoryId = categories[0].id
                }
                // Turns the id into a position: "3" gives 2, "" (replaced by "1") gives 0, and an
                // id matching no category gives -1.
                currentIndex.value = categories.findIndex(fun(item): Boolean {
                    return item.id == currentCategoryId
                }
                )
                // Not awaited. It empties the map, and the onShow hook below fetches the types
                // again.
                getPracticeType()
            }
            )
            // Local ready flag for this setup, set by the hook below.
            val pageReady = ref(false)
            onReady(fun(){
                pageReady.value = true
            }
            )
            // 页面显示时延迟加载题型数据
            onShow(fun(){
                // Runs 100 ms after every show, including returns from other pages, so the type
                // list and its progress numbers are fetched again each time the page becomes
                // visible.
                setTimeout(fun(){
                    loadTypes()
                }
                , 100)
            }
            )
            // Tap handler for both tab rows. It accepts only positions from 0 to categories.length
            // - 1: with four categories, 3 is applied while 4 and -1 are ignored, so a tap never
            // points currentIndex past the last slide.
            val onIndexChange = fun(index: Number){
                if (index >= 0 && index < categories.length) {
                    currentIndex.value = index
                }
            }
            // 跳转到题目列表
            val goToQuestionList = fun(types: String): UTSPromise<Unit> {
                // Passes the currentIndex ref itself rather than its current number, together with
                // the full standard category list.
                return wrapUTSPromise(suspend w@{
                    // The category comes from currentIndex, not from the tapped item. A tap on
                    // type "5" while the second slide is current opens
                    // questionList?types=5&categoryId=2.
                    // The type opens its first question (questionDetail reads questionTypeId;
                    // questionList is its picker, which goes back to it): navigateToQuestionDetail
                    // holds that navigation.
                    navigateToQuestionDetail(types, categories, currentIndex)
                })
            }
            // Opened from the search icon in the navbar's right slot, with no query parameters.
            val goToSearch = fun(){
                uni_navigateTo(NavigateToOptions(url = "/pages/index/practice/questionSearch/questionSearch"))
            }
            // Render closure returned by setup: a fragment holding the navbar and a container with
            // the mode-dependent tab row, then a scroll-view with the mode-dependent heading and
            // the four-slide swiper.
            return fun(): Any? {
                // Each component is looked up by tag name and class on every render.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_tag = resolveEasyComponent("x-tag", GenUniModulesTmxUiComponentsXTagXTagClass)
                val _component_x_progress = resolveEasyComponent("x-progress", GenUniModulesTmxUiComponentsXProgressXProgressClass)
                val _component_x_cell = resolveEasyComponent("x-cell", GenUniModulesTmxUiComponentsXCellXCellClass)
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        // showNavBack is false, so this slot supplies the only back control: a 24
                        // px image that calls handleBack when tapped.
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to handleBack), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                            ), 4)
                        )
                    }
                    ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        // The title follows mode: 1 shows weeklyTitle, 2 shows monthlyTitle, and
                        // anything else, including the empty string, shows the standard title. It
                        // is translated on every render.
                        return _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(if (numberEquals(unref(mode), 1)) {
                                _ctx.`$t`("index.practice.category.weeklyTitle")
                            } else if (numberEquals(unref(mode), 2)) {
                                _ctx.`$t`("index.practice.category.monthlyTitle")
                            } else {
                                _ctx.`$t`("index.practice.category.title")
                            }), 5)
                        )
                    }
                    ), "right" to withSlotCtx(fun(): UTSArray<Any> {
                        // The search icon is the only control in the right slot; it calls
                        // goToSearch.
                        return _uA(
                            _cV(_component_x_icon, _uM("class" to "mr-20", "onClick" to goToSearch, "name" to "search-2-line", "fontSize" to "24", "color" to "#333333"))
                        )
                    }
                    ), "_" to 1)),
                    _cE("view", _uM("class" to "container"), _uA(
                        if (unref(mode) == "") {
                            // Standard layout, used only while mode is the empty string: tabs over
                            // a background image, built from categories. Keys 0 and 1 on the two
                            // branches make a mode change replace the row instead of patching it.
                            _cE("view", _uM("key" to 0, "class" to "nav-container"), _uA(
                                _cE("view", _uM("class" to "nav-content"), _uA(
                                    _cE("image", _uM("class" to "nav-content-bg", "src" to "/static/images/me/vip-header-bg.png")),
                                    _cE(Fragment, null, RenderHelpers.renderList(categories, fun(category, index, __index, _cached): Any {
                                        // A tab's active classes and its underline all test
                                        // numberEquals(currentIndex, index). A tap passes the
                                        // tab's position to onIndexChange, and the swiper then
                                        // follows through its current binding.
                                        return _cE("view", _uM("class" to _nC(_uA("nav-item", _uM("nav-item-active" to numberEquals(unref(currentIndex), index)))), "key" to category.id, "onClick" to fun(){
                                            onIndexChange(index)
                                        }), _uA(
                                            _cE("view", _uM("class" to _nC(_uA("nav-icon-wrapper", _uM("nav-icon-wrapper-active" to numberEquals(unref(currentIndex), index))))), _uA(
                                                _cE("image", _uM("class" to _nC(_uA("nav-icon", _uM("nav-icon-active" to numberEquals(unref(currentIndex), index)))), "src" to category.image, "mode" to "aspectFit"), null, 10, _uA(
                                                    "src"
                                                ))
                                            ), 2),
                                            _cE("text", _uM("class" to _nC(_uA("nav-text", _uM("nav-text-active" to numberEquals(unref(currentIndex), index))))), _tD(category.name), 3),
                                            if (numberEquals(unref(currentIndex), index)) {
                                                // The underline exists only under the active tab;
                                                // the other tabs get a placeholder comment node in
                                                // its place.
                                                _cE("view", _uM("key" to 0, "class" to "nav-indicator"))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ), 10, _uA("onClick"))
                                    }
                                    ), 64)
                                ))
                            ))
                        } else {
                            // Weekly layout for any non-empty mode, built from weeklyCategories
                            // with the same tap handling and active test as the standard row.
                            _cE("view", _uM("key" to 1, "class" to "weekly-nav-container"), _uA(
                                _cE("view", _uM("class" to "weekly-nav-content"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(weeklyCategories, fun(category, index, __index, _cached): Any {
                                        // Each weekly tab is keyed by category id and highlights
                                        // its text and underline when its position equals
                                        // currentIndex.
                                        return _cE("view", _uM("class" to _nC(_uA("weekly-nav-item", _uM("weekly-nav-item-active" to numberEquals(unref(currentIndex), index)))), "key" to category.id, "onClick" to fun(){
                                            onIndexChange(index)
                                        }), _uA(
                                            _cE("view", _uM("class" to "weekly-nav-icon-wrapper"), _uA(
                                                _cE("view", _uM("class" to _nC(_uA("weekly-nav-icon-border", category.borderClass)), "style" to _nS(_uM("borderColor" to category.bgColor))), null, 6),
                                                _cE("image", _uM("class" to "weekly-nav-icon", "src" to category.image, "mode" to "aspectFit"), null, 8, _uA(
                                                    "src"
                                                ))
                                            )),
                                            _cE("text", _uM("class" to _nC(_uA("weekly-nav-text", _uM("weekly-nav-text-active" to numberEquals(unref(currentIndex), index))))), _tD(category.name), 3),
                                            if (numberEquals(unref(currentIndex), index)) {
                                                _cE("view", _uM("key" to 0, "class" to "weekly-nav-indicator"))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ), 10, _uA("onClick"))
                                    }
                                    ), 64)
                                ))
                            ))
                        },
                        _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
                            if (unref(mode) == "") {
                                // The standard heading is a single translated line next to the
                                // title icon.
                                _cE("view", _uM("key" to 0, "class" to "flex flex-row flex-row-center-start mx-20"), _uA(
                                    _cE("image", _uM("src" to default__8, "class" to "title-icon")),
                                    _cE("text", _uM("class" to "title-text"), _tD(_ctx.`$t`("index.practice.category.title_text")), 1)
                                ))
                            } else {
                                // The weekly heading stacks two translated lines, title and info,
                                // next to the same icon.
                                _cE("view", _uM("key" to 1, "class" to "px-20 stream_info"), _uA(
                                    _cE("image", _uM("src" to default__8, "class" to "title-icon")),
                                    _cE("view", _uM("class" to "title_info"), _uA(
                                        _cE("text", _uM("class" to "title-textt"), _tD(_ctx.`$t`("index.practice.category.weekly_title_text")), 1),
                                        _cE("text", _uM("class" to "title-textb"), _tD(_ctx.`$t`("index.practice.category.weeklyInfo_text")), 1)
                                    ))
                                ))
                            },
                            _cE("swiper", _uM("duration" to 0, "current" to unref(currentIndex), "style" to _nS(_uM("flex" to "1")), "onChange" to onCategoryChange), _uA(
                                _cE("swiper-item", null, _uA(
                                    if (isTrue(unref(typeListsByCategory)["1"] != null && numberEquals(unref(currentIndex), 0))) {
                                        // The first slide builds this list only when key "1"
                                        // exists and currentIndex is 0. After getPracticeType
                                        // empties the map, every slide stays blank until loadTypes
                                        // sets the keys again.
                                        _cE("list-view", _uM("key" to 0, "class" to "question-list", "show-scrollbar" to false), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(unref(typeListsByCategory)["1"], fun(item, index1, __index, _cached): Any {
                                                // Rows are keyed by the type's id, so reloads reuse
                                                // the rows of types that are still present.
                                                return _cE("list-item", _uM("key" to item.id), _uA(
                                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                                        "20",
                                                        "12",
                                                        "20",
                                                        "0"
                                                    ), "padding" to _uA(
                                                        "16",
                                                        "12",
                                                        "16",
                                                        "14"
                                                    ), "onClick" to fun(){
                                                        // Sends the type's id; the returned promise is not
                                                        // awaited, so the tap handler ignores its result.
                                                        goToQuestionList(item.id)
                                                    }, "link" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        // The type's description fills the cell's main text.
                                                        return _uA(
                                                            _cE("text", _uM("class" to "card-title"), _tD(item.description), 1)
                                                        )
                                                    }
                                                    ), "desc" to withSlotCtx(fun(): UTSArray<Any> {
                                                        // The tag shows typeName in the type's own tagColor.
                                                        return _uA(
                                                            _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                                _cV(_component_x_tag, _uM("size" to "mdeium", "class" to "mt-11", "color" to item.tagColor), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        _tD(item.typeName)
                                                                    )
                                                                }
                                                                ), "_" to 2), 1032, _uA(
                                                                    "color"
                                                                ))
                                                            ))
                                                        )
                                                    }
                                                    ), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                                        // Shows practiceNum/totalNum as text and a bar set
                                                        // to practiceNum divided by totalNum, times 100.
                                                        // Example: 3 of 12 gives 25.
                                                        return _uA(
                                                            _cE("view", _uM("class" to "progress"), _uA(
                                                                _cE("text", _uM("class" to "progress-text"), _tD(item.practiceNum) + "/" + _tD(item.totalNum), 1),
                                                                _cV(_component_x_progress, _uM("model-value" to times(div(item.practiceNum, item.totalNum), 100), "size" to "6"), null, 8, _uA(
                                                                    "model-value"
                                                                ))
                                                            ))
                                                        )
                                                    }
                                                    ), "_" to 2), 1032, _uA(
                                                        "onClick"
                                                    ))
                                                ))
                                            }
                                            ), 128)
                                        ))
                                    } else {
                                        // When the condition fails, only a placeholder comment
                                        // node is left in the slide.
                                        _cC("v-if", true)
                                    }
                                )),
                                _cE("swiper-item", null, _uA(
                                    if (isTrue(unref(typeListsByCategory)["2"] != null && numberEquals(unref(currentIndex), 1))) {
                                        // Same row layout as the first slide, for key "2" while
                                        // currentIndex is 1.
                                        _cE("list-view", _uM("key" to 0, "class" to "question-list", "show-scrollbar" to false), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(unref(typeListsByCategory)["2"], fun(item, index1, __index, _cached): Any {
                                                // Each row here is also keyed by type id, and its
                                                // cell opens the type through goToQuestionList.
                                                return _cE("list-item", _uM("key" to item.id), _uA(
                                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                                        "20",
                                                        "12",
                                                        "20",
                                                        "0"
                                                    ), "padding" to _uA(
                                                        "16",
                                                        "12",
                                                        "16",
                                                        "14"
                                                    ), "onClick" to fun(){
                                                        // A tap sends this type's id; the category is not
                                                        // taken from the row.
                                                        goToQuestionList(item.id)
                                                    }, "link" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("text", _uM("class" to "card-title"), _tD(item.description), 1)
                                                        )
                                                    }
                                                    ), "desc" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                                _cV(_component_x_tag, _uM("size" to "mdeium", "class" to "mt-11", "color" to item.tagColor), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        _tD(item.typeName)
                                                                    )
                                                                }
                                                                ), "_" to 2), 1032, _uA(
                                                                    "color"
                                                                ))
                                                            ))
                                                        )
                                                    }
                                                    ), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("view", _uM("class" to "progress"), _uA(
                                                                _cE("text", _uM("class" to "progress-text"), _tD(item.practiceNum) + "/" + _tD(item.totalNum), 1),
                                                                _cV(_component_x_progress, _uM("model-value" to times(div(item.practiceNum, item.totalNum), 100), "size" to "6"), null, 8, _uA(
                                                                    "model-value"
                                                                ))
                                                            ))
                                                        )
                                                    }
                                                    ), "_" to 2), 1032, _uA(
                                                        "onClick"
                                                    ))
                                                ))
                                            }
                                            ), 128)
                                        ))
                                    } else {
                                        // Placeholder node while the second slide is not current
                                        // or has no list.
                                        _cC("v-if", true)
                                    }
                                )),
                                _cE("swiper-item", null, _uA(
                                    if (isTrue(unref(typeListsByCategory)["3"] != null && numberEquals(unref(currentIndex), 2))) {
                                        // Same row layout, for key "3" while currentIndex is 2.
                                        _cE("list-view", _uM("key" to 0, "class" to "question-list", "show-scrollbar" to false), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(unref(typeListsByCategory)["3"], fun(item, index1, __index, _cached): Any {
                                                return _cE("list-item", _uM("key" to item.id), _uA(
                                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                                        "20",
                                                        "12",
                                                        "20",
                                                        "0"
                                                    ), "padding" to _uA(
                                                        "16",
                                                        "12",
                                                        "16",
                                                        "14"
                                                    ), "onClick" to fun(){
                                                        // A tap sends this type's id to goToQuestionList,
                                                        // the same as in every other slide.
                                                        goToQuestionList(item.id)
                                                    }, "link" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("text", _uM("class" to "card-title"), _tD(item.description), 1)
                                                        )
                                                    }
                                                    ), "desc" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                                _cV(_component_x_tag, _uM("size" to "mdeium", "class" to "mt-11", "color" to item.tagColor), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        _tD(item.typeName)
                                                                    )
                                                                }
                                                                ), "_" to 2), 1032, _uA(
                                                                    "color"
                                                                ))
                                                            ))
                                                        )
                                                    }
                                                    ), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("view", _uM("class" to "progress"), _uA(
                                                                _cE("text", _uM("class" to "progress-text"), _tD(item.practiceNum) + "/" + _tD(item.totalNum), 1),
                                                                _cV(_component_x_progress, _uM("model-value" to times(div(item.practiceNum, item.totalNum), 100), "size" to "6"), null, 8, _uA(
                                                                    "model-value"
                                                                ))
                                                            ))
                                                        )
                                                    }
                                                    ), "_" to 2), 1032, _uA(
                                                        "onClick"
                                                    ))
                                                ))
                                            }
                                            ), 128)
                                        ))
                                    } else {
                                        // Placeholder node while the third slide is not current or
                                        // has no list.
                                        _cC("v-if", true)
                                    }
                                )),
                                _cE("swiper-item", null, _uA(
                                    if (isTrue(unref(typeListsByCategory)["4"] != null && numberEquals(unref(currentIndex), 3))) {
                                        // Same row layout, for key "4" while currentIndex is 3.
                                        _cE("list-view", _uM("key" to 0, "class" to "question-list", "show-scrollbar" to false), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(unref(typeListsByCategory)["4"], fun(item, index1, __index, _cached): Any {
                                                return _cE("list-item", _uM("key" to item.id), _uA(
                                                    _cV(_component_x_cell, _uM("margin" to _uA(
                                                        "20",
                                                        "12",
                                                        "20",
                                                        "0"
                                                    ), "padding" to _uA(
                                                        "16",
                                                        "12",
                                                        "16",
                                                        "14"
                                                    ), "onClick" to fun(){
                                                        // A tap sends this type's id to goToQuestionList.
                                                        goToQuestionList(item.id)
                                                    }, "link" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("text", _uM("class" to "card-title"), _tD(item.description), 1)
                                                        )
                                                    }
                                                    ), "desc" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                                _cV(_component_x_tag, _uM("size" to "mdeium", "class" to "mt-11", "color" to item.tagColor), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        _tD(item.typeName)
                                                                    )
                                                                }
                                                                ), "_" to 2), 1032, _uA(
                                                                    "color"
                                                                ))
                                                            ))
                                                        )
                                                    }
                                                    ), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                                        // Same progress text and bar as the other slides:
                                                        // practiceNum over totalNum, scaled to a percentage.
                                                        return _uA(
                                                            _cE("view", _uM("class" to "progress"), _uA(
                                                                _cE("text", _uM("class" to "progress-text"), _tD(item.practiceNum) + "/" + _tD(item.totalNum), 1),
                                                                _cV(_component_x_progress, _uM("model-value" to times(div(item.practiceNum, item.totalNum), 100), "size" to "6"), null, 8, _uA(
                                                                    "model-value"
                                                                ))
                                                            ))
                                                        )
                                                    }
                                                    ), "_" to 2), 1032, _uA(
                                                        "onClick"
                                                    ))
                                                ))
                                            }
                                            ), 128)
                                        ))
                                    } else {
                                        // Placeholder node while the fourth slide is not current
                                        // or has no list.
                                        _cC("v-if", true)
                                    }
                                ))
                            ), 44, _uA(
                                "current"
                            ))
                        ), 4)
                    ))
                ), 64)
            }
        }
        /**
         * Normalised style table, built once on first access from styles0 and reused after that.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The getter builds a fresh map on every call; the lazy styles above reads it only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Maps class names to property maps. An entry keyed by an ancestor selector, such
                // as ".question-list ", applies only inside that ancestor, and the "" key under
                // nav-icon applies with no ancestor. ":active" suffixes hold pressed-state values.
                // top_border and bottom_border are the names that weeklyCategories puts in
                // borderClass. @TRANSITION repeats the transition settings of the animated nav
                // classes.
                return _uM("xCellWrap" to _pS(_uM("paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0)), "container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#f7f8fa")), "nav-container" to _pS(_uM("position" to "relative", "backgroundImage" to "linear-gradient(180deg, #f8f9fa, #ffffff)", "marginTop" to 16, "marginRight" to 16, "marginBottom" to 16, "marginLeft" to 16, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)), "nav-content" to _pS(_uM("position" to "relative", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-around", "alignItems" to "center", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "paddingTop" to 16, "paddingRight" to 0, "paddingBottom" to 16, "paddingLeft" to 0)), "nav-content-bg" to _uM(".nav-content " to _uM("position" to "absolute", "left" to 0, "top" to 0, "width" to "100%", "height" to "100%")), "nav-item" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease", "width" to 70, "overflow" to "visible", "position" to "relative", "paddingBottom" to 8, "transform:active" to "scale(0.95)", "opacity:active" to 0.8)), "nav-icon-wrapper" to _pS(_uM("width" to 64, "height" to 64, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "rgba(255,255,255,0.2)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginBottom" to 10, "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease")), "nav-icon-wrapper-active" to _pS(_uM("backgroundImage" to "linear-gradient(to bottom right, #ffd500, #ffed4e)", "transform" to "scale(1.08)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffd800", "borderRightColor" to "#ffd800", "borderBottomColor" to "#ffd800", "borderLeftColor" to "#ffd800")), "nav-icon" to _uM("" to _uM("width" to 36, "height" to 36, "transitionProperty" to "transform", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease"), ".nav-item-active " to _uM("transform" to "scale(1.05)")), "nav-icon-active" to _pS(_uM("transform" to "scale(1.6)")), "nav-item-active" to _pS(_uM("overflow" to "visible")), "nav-text" to _pS(_uM("fontSize" to 13, "color" to "#ffffff", "textAlign" to "center", "fontWeight" to "500", "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease")), "nav-text-active" to _pS(_uM("color" to "#ffd500", "fontWeight" to "bold")), "nav-indicator" to _pS(_uM("position" to "absolute", "bottom" to 0, "left" to "50%", "transform" to "translateX(-50%)", "width" to 24, "height" to 3, "backgroundImage" to "linear-gradient(to right, #ffd500, #ffed4e)", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "animation" to "slideIn 0.3s ease-out")), "weekly-nav-container" to _pS(_uM("position" to "relative", "marginTop" to 16, "marginRight" to 16, "marginBottom" to 16, "marginLeft" to 16, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor" to "rgba(255,255,255,0.2)")), "weekly-nav-content" to _pS(_uM("position" to "relative", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-around", "alignItems" to "center", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "#ffffff", "boxShadow" to "0px 3px 20px 1px rgba(0, 0, 0, 0.06)")), "weekly-nav-item" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease", "width" to 80, "overflow" to "visible", "position" to "relative", "paddingBottom" to 8, "transform:active" to "scale(0.95)", "opacity:active" to 0.8)), "weekly-nav-icon-wrapper" to _pS(_uM("width" to 72, "height" to 72, "borderTopLeftRadius" to 36, "borderTopRightRadius" to 36, "borderBottomRightRadius" to 36, "borderBottomLeftRadius" to 36, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginBottom" to 8, "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease", "position" to "relative", "backgroundColor" to "#ffffff", "boxShadow" to "5px 8px 11px 1px rgba(0, 0, 0, 0.08)")), "weekly-nav-icon-logo" to _pS(_uM("position" to "absolute", "right" to -10, "top" to 26, "width" to 20, "height" to 20, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10)), "weekly-nav-icon-border" to _pS(_uM("width" to 72, "height" to 36, "borderTopWidth" to 5, "borderRightWidth" to 5, "borderBottomWidth" to "medium", "borderLeftWidth" to 5, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "none", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(0,0,0,0)", "borderRightColor" to "rgba(0,0,0,0)", "borderBottomColor" to "#000000", "borderLeftColor" to "rgba(0,0,0,0)")), "top_border" to _pS(_uM("borderTopLeftRadius" to 36, "borderTopRightRadius" to 36, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "borderTopWidth" to 5, "borderRightWidth" to 5, "borderBottomWidth" to "medium", "borderLeftWidth" to 5, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "none", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(0,0,0,0)", "borderRightColor" to "rgba(0,0,0,0)", "borderBottomColor" to "#000000", "borderLeftColor" to "rgba(0,0,0,0)", "position" to "absolute", "top" to 0, "left" to 0)), "bottom_border" to _pS(_uM("borderTopLeftRadius" to 0, "borderTopRightRadius" to 0, "borderBottomRightRadius" to 36, "borderBottomLeftRadius" to 36, "borderTopWidth" to "medium", "borderRightWidth" to 5, "borderBottomWidth" to 5, "borderLeftWidth" to 5, "borderTopStyle" to "none", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#000000", "borderRightColor" to "rgba(0,0,0,0)", "borderBottomColor" to "rgba(0,0,0,0)", "borderLeftColor" to "rgba(0,0,0,0)", "position" to "absolute", "bottom" to 0, "left" to 0)), "weekly-nav-icon" to _pS(_uM("width" to 36, "height" to 36)), "weekly-nav-text" to _pS(_uM("fontSize" to 14, "color" to "#333333", "textAlign" to "center", "fontWeight" to "500", "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease")), "weekly-nav-text-active" to _pS(_uM("color" to "#ffd500", "fontWeight" to "bold")), "weekly-nav-indicator" to _pS(_uM("position" to "absolute", "bottom" to 0, "left" to "50%", "transform" to "translateX(-50%)", "width" to 24, "height" to 3, "backgroundImage" to "linear-gradient(90deg, #ffd500, #ffed4e)", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "animation" to "weeklySlideIn 0.3s ease-out")), "question-list" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "progress" to _uM(".question-list " to _uM("width" to 102)), "progress-text" to _uM(".question-list .progress " to _uM("fontWeight" to "bold", "fontSize" to 14, "textAlign" to "right", "width" to "100%", "marginBottom" to 5)), "card-title" to _uM(".question-list " to _uM("fontSize" to 14, "fontWeight" to "bold")), "title-icon" to _pS(_uM("width" to 14, "height" to 14, "marginRight" to 4)), "title-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333")), "stream_info" to _pS(_uM("minHeight" to 70, "display" to "flex", "flexDirection" to "row", "alignItems" to "flex-start", "justifyContent" to "center")), "title_info" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "title-textt" to _uM(".title_info " to _uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#795548", "marginBottom" to 8)), "title-textb" to _uM(".title_info " to _uM("fontSize" to 14, "fontWeight" to "bold", "color" to "#9c9696ff")), "@TRANSITION" to _uM("nav-item" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease"), "nav-icon-wrapper" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease"), "nav-icon" to _uM("property" to "transform", "duration" to "0.2s", "timingFunction" to "ease"), "nav-text" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease"), "weekly-nav-item" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease"), "weekly-nav-icon-wrapper" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease"), "weekly-nav-text" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease")))
            }
        /**
         * Component options: no declared props, emits, injections or local components, and
         * inheritAttrs is true, so attributes given to the page fall through to its root.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
