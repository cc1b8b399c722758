/*
 * Builds a training camp listing page: a horizontal row of category tabs above a two-column grid
 * of camp cards loaded through trainingCampApi. The constructor registers page lifecycle hooks
 * that broadcast onShow, onHide, onReady and onResize through uni.$emit, and that pass scroll
 * position and readiness to xProvitae. The companion setup function holds the reactive state
 * (loading, campList, activeCategory, navId, lastNavIndex) and returns the render function that
 * reads it. A page load or a tab tap calls fetchCampList, which turns each plan into a CampItem__1
 * with a split title and colours; the render function then shows a loading view, the card grid or
 * an empty view. Class styles, including the active tab and the vip/free tag variants, come from
 * the companion styles map.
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
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.indexOf
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.substring
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page class whose constructor only wires lifecycle hooks to the given component instance; all
 * state, data loading and rendering live in the companion setup function.
 */
open class GenPagesTrainingCampTrainingCamp : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Each scroll event passes its scrollTop straight to xProvitae, so it tracks this page's
        // scroll offset as the page scrolls.
        onPageScroll(fun(options: OnPageScrollOptions){
            xProvitae.setScrollTop(options.scrollTop)
        }
        , __ins)
        onResize(fun(options: OnResizeOptions){
            // Broadcasts a global onResize event; the payload is an empty function, so listeners
            // get only the event name and no size data.
            uni__emit("onResize", fun(){})
        }
        , __ins)
        // Left empty on purpose here; the list is loaded by the separate onLoad hook registered
        // inside setup, which also runs when the page loads.
        onLoad(fun(_: OnLoadOptions){
        }
        , __ins)
        onPageHide(fun(){
            // Global onHide broadcast, paired with the onShow broadcast below, so listeners can
            // follow this page's visibility.
            uni__emit("onHide", fun(){})
        }
        , __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){})
            // Runs after the onReady broadcast in the same callback, so the xProvitae ready flag
            // is set only once the page has reported ready.
            xProvitae.setPageReady(true)
        }
        , __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }
        , __ins)
    }
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup = fun(__props: GenPagesTrainingCampTrainingCamp): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesTrainingCampTrainingCamp
            val _cache = __ins.renderCache
            // The $i18n object is read from the proxy with non-null assertions, so a page without
            // i18n installed fails here before any state is created.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // The title is translated once, when setup runs, and kept in a ref that the navbar
            // title slot reads.
            val titleRef = ref(i18n.global.t("trainingCamp.title", null, null))
            val loading = ref(false)
            // 课程列表数据
            val campList = ref<UTSArray<CampItem__1>>(UTSArray())
            // 当前选中的分类
            val activeCategory = ref("all")
            // 分类列表
            val categories = _uA(
                CategoryItem(label = i18n.global.t("trainingCamp.all", null, null), value = "all"),
                CategoryItem(label = "Speaking", value = "1"),
                CategoryItem(label = "Writing", value = "2"),
                CategoryItem(label = "Reading", value = "3"),
                CategoryItem(label = "Listening", value = "4")
            )
            // Passing null options goes back one page; the custom back icon in the navbar's left
            // slot calls this.
            val onBack = fun(){
                uni_navigateBack(null)
            }
            // Fills the days and mins placeholders of the translation; for example, durationDays 7
            // and estimatedTime 30 are passed as days=7 and mins=30, and the wording comes from
            // the translation resource.
            val getDuration = fun(days: Number, mins: Number): String {
                return i18n.global.t("trainingCamp.duration", _uO(
                    "days" to days,
                    "mins" to mins
                ), null)
            }
            // Fills the count placeholder with the plan's sign-up count for the meta line under
            // each card.
            val getParticipants = fun(count: Number): String {
                return i18n.global.t("trainingCamp.participants", _uO(
                    "count" to count
                ), null)
            }
            // 获取训练营列表
            val fetchCampList = fun(): UTSPromise<Unit> {
                // Wraps the suspend block so callers get a promise; onLoad and onCategoryChange
                // both start it without awaiting it.
                return wrapUTSPromise(suspend {
                    // Raising loading first makes the render function show the loading view, which
                    // also hides cards from the previous category until this request settles.
                    loading.value = true
                    try {
                        // Sends the current category value, "all" or "1" to "4", exactly as
                        // stored; a null result and an empty array both lead to the empty view.
                        val datas = await(trainingCampApi.reqGetBootcampPlans(activeCategory.value))
                        if (datas != null && datas.length > 0) {
                            campList.value = datas.map(fun(item: BootcampPlanListItemType): CampItem__1 {
                                // Splits the name at its first space: "IELTS Speaking Sprint"
                                // gives index 5, so titleFirst is "IELTS" and titleRest is
                                // "Speaking Sprint"; a name with no space keeps the whole name in
                                // titleFirst and leaves titleRest empty.
                                val firstSpaceIndex = item.name.indexOf(" ")
                                var titleFirst = item.name
                                var titleRest = ""
                                if (!numberEquals(firstSpaceIndex, -1)) {
                                    titleFirst = item.name.substring(0, firstSpaceIndex)
                                    titleRest = item.name.substring(firstSpaceIndex + 1)
                                }
                                // Default accent used when the plan has no colour, either null or
                                // an empty string.
                                var typeColor = "#FF9A9E"
                                if (item.typeColor != "" && item.typeColor != null) {
                                    typeColor = item.typeColor
                                }
                                // Lowercasing comes after the default is chosen, so the default
                                // becomes "#ff9a9e"; a typeColor of "#3A7BFF" gives solidColor
                                // "#3a7bff" and bgStyle "linear-gradient(to bottom right, #ffffff,
                                // #3a7bff)".
                                typeColor = typeColor.toLowerCase()
                                val lightColor = "linear-gradient(to bottom right, #ffffff, ${typeColor})"
                                // title keeps the full name for the info section, while titleFirst
                                // and titleRest feed the image overlay; vip true becomes "vip" and
                                // false becomes "free", and that string later picks both the tag
                                // class and the tag label.
                                return CampItem__1(id = item.id, title = item.name, titleFirst = titleFirst, titleRest = titleRest, desc = item.description, participants = item.signUpCount, type = (if (item.vip) {
                                    "vip"
                                } else {
                                    "free"
                                }
                                ), bgStyle = lightColor, solidColor = typeColor, durationDays = item.durationDays, estimatedTime = item.estimatedTime)
                            }
                            )
                        } else {
                            // Replacing the list with a new empty array, not leaving old data,
                            // makes the render function show the empty view for this category.
                            campList.value = UTSArray()
                        }
                    } catch (error: Throwable) {
                        // On any failure the error is logged, the list is cleared so stale cards
                        // from another category are not shown, and a translated toast without an
                        // icon tells the user.
                        console.error("获取训练营列表失败:", error)
                        campList.value = UTSArray()
                        uni_showToast(ShowToastOptions(title = i18n.global.t("trainingCamp.fetchFailed", null, null), icon = "none"))
                    } finally{
                        // Runs on success, empty result and failure alike, so the loading view
                        // never stays up after the request ends.
                        loading.value = false
                    }
                })
            }
            // Holds the id that the tab scroll-view scrolls into view; it must match the
            // "nav-item-" + index ids given to each tab in the render function.
            val navId = ref("nav-item-0") // 用于滚动的ID
            // Index of the last tapped tab, compared against the next tap to choose the scroll
            // direction.
            val lastNavIndex = ref<Number>(0) // 记录上一次选择的索引
            // 切换分类
            val onCategoryChange = fun(category: String, index: Number){
                // The category is stored before fetching because fetchCampList reads
                // activeCategory.value when it builds its request.
                activeCategory.value = category
                fetchCampList()
                // 逻辑：如果索引增加，向右滚动（定位到当前项）
                // 如果索引减小，则归位
                if (index >= 0) {
                    // Example: with lastNavIndex 3, tapping index 1 scrolls back to "nav-item-0";
                    // then tapping index 4 scrolls to "nav-item-4". Tapping the same index again
                    // is not smaller, so it targets that tab once more.
                    if (index < lastNavIndex.value) {
                        // 往回走（箭头往左）：全部归位
                        navId.value = "nav-item-0"
                    } else {
                        // 往前走（箭头往右）：定位到当前项
                        navId.value = "nav-item-" + index.toString(10)
                    }
                    // Updated only when the index is not negative; a negative index still switches
                    // the category and fetches but leaves the scroll state as it was.
                    lastNavIndex.value = index
                }
            }
            val onItemClick = fun(id: String){
                // The plan id is appended to the detail page's query string as given.
                uni_navigateTo(NavigateToOptions(url = "/pages/trainingCamp/trainingCampDetail/trainingCampDetail?id=" + id))
            }
            // Registers the initial fetch, so the list loads with activeCategory at "all".
            onLoad(fun(__options__: OnLoadOptions){
                fetchCampList()
            }
            )
            // Render function returned from setup; it rereads loading, campList, activeCategory
            // and navId, so changes to those refs redraw the page.
            return fun(): Any? {
                // The navbar component is resolved by tag name from the tmx-ui class, so no local
                // components need registering.
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM(
                        "left" to withSlotCtx(fun(): UTSArray<Any> {
                            // Custom back button for the left slot; the navbar's own back button
                            // is turned off through showNavBack false.
                            return _uA(
                                _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to onBack), _uA(
                                    _cE("image", _uM("class" to "ml-20", "src" to backIcon, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                                ), 4)
                            )
                        }),
                        "title" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(unref(titleRef)), 5)
                            )
                        }),
                        "_" to 1
                    )),
                    _cE("view", _uM("class" to "container"), _uA(
                        _cE("view", _uM("class" to "tabs-container"), _uA(
                            _cE("scroll-view", _uM("scroll-into-view" to unref(navId), "direction" to "horizontal", "class" to "tabs-scroll", "show-scrollbar" to false, "scroll-with-animation" to true), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(categories, fun(item, index, __index, _cached): Any {
                                    // A tab gets the active class when its value equals
                                    // activeCategory, which applies the yellow .active variant of
                                    // tab-item; the click passes both the value for fetching and
                                    // the index for scrolling.
                                    return _cE("view", _uM("key" to item.value, "class" to _nC(_uA("tab-item", _uM("active" to (unref(activeCategory) === item.value)))), "id" to ("nav-item-" + index.toString(10)), "onClick" to fun(){
                                        onCategoryChange(item.value, index)
                                    }), _uA(
                                        _cE("text", _uM("class" to "tab-text"), _tD(item.label), 1)
                                    ), 10, _uA("id", "onClick"))
                                }), 64)
                            ), 8, _uA("scroll-into-view"))
                        )),
                        _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1")), "show-scrollbar" to "false"), _uA(
                            if (isTrue(unref(loading))) {
                                // Branches are checked in order: loading first, then the grid when
                                // campList is non-empty, else the empty view; the keys 0, 1 and 2
                                // keep the three branches apart.
                                _cE("view", _uM("key" to 0, "class" to "loading-container"), _uA(
                                    _cE("text", _uM("class" to "loading-text"), _tD(unref(i18n).global.t("trainingCamp.loading", null, null)), 1)
                                ))
                            } else if (unref(campList).length > 0) {
                                _cE("view", _uM("key" to 1, "class" to "camp-list"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(campList), fun(item, index, __index, _cached): Any {
                                        // Tapping anywhere on a card opens that plan's detail page
                                        // through onItemClick.
                                        return _cE("view", _uM("key" to item.id, "class" to "camp-card", "onClick" to fun(){
                                            onItemClick(item.id)
                                        }), _uA(
                                            _cE("view", _uM("class" to "camp-image"), _uA(
                                                _cE("view", _uM("class" to "camp-image-bg", "style" to _nS(_uM("background-image" to item.bgStyle))), null, 4),
                                                _cE("view", _uM("class" to "camp-title-display"), _uA(
                                                    if (isTrue(item.titleFirst)) {
                                                        // Each title part is rendered only when isTrue
                                                        // accepts it; otherwise a v-if comment placeholder
                                                        // keeps the child positions fixed. The same applies
                                                        // to titleRest below.
                                                        _cE("text", _uM("key" to 0, "class" to "first-word"), _tD(item.titleFirst), 1)
                                                    } else {
                                                        _cC("v-if", true)
                                                    },
                                                    if (isTrue(item.titleRest)) {
                                                        _cE("text", _uM("key" to 1, "class" to "rest-text"), _tD(item.titleRest), 1)
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                )),
                                                _cE("view", _uM("class" to "camp-duration", "style" to _nS(_uM("backgroundColor" to item.solidColor))), _uA(
                                                    _cE("text", _uM("class" to "duration-text"), _tD(getDuration(item.durationDays, item.estimatedTime)), 1)
                                                ), 4),
                                                _cE("view", _uM("class" to _nC(_uA("camp-tag", if (item.type === "vip") {
                                                    "vip"
                                                } else {
                                                    "free"
                                                }))), _uA(
                                                    _cE("text", _uM("class" to "tag-text"), _tD(if (item.type === "vip") {
                                                        // The tag label follows the same vip or free choice
                                                        // as the tag class, so colour and text always match.
                                                        unref(i18n).global.t("trainingCamp.vip", null, null)
                                                    } else {
                                                        unref(i18n).global.t("trainingCamp.free", null, null)
                                                    }), 1)
                                                ), 2)
                                            )),
                                            _cE("view", _uM("class" to "camp-info"), _uA(
                                                _cE("text", _uM("class" to "camp-title"), _tD(item.title), 1),
                                                _cE("text", _uM("class" to "camp-desc"), _tD(item.desc), 1),
                                                _cE("view", _uM("class" to "camp-meta"), _uA(
                                                    _cE("image", _uM("src" to metaIcon, "class" to "meta-icon", "mode" to "aspectFit")),
                                                    _cE("text", _uM("class" to "meta-text"), _tD(getParticipants(item.participants)), 1)
                                                ))
                                            ))
                                        ), 8, _uA("onClick"))
                                    }), 128)
                                ))
                            } else {
                                // Shown when loading is false and campList is empty, after an
                                // empty result or a failed request.
                                _cE("view", _uM("key" to 2, "class" to "empty-container"), _uA(
                                    _cE("image", _uM("src" to emptyImage, "class" to "empty-image", "mode" to "aspectFit")),
                                    _cE("text", _uM("class" to "empty-text"), _tD(unref(i18n).global.t("trainingCamp.noData", null, null)), 1)
                                ))
                            }
                        ), 4)
                    ))
                ), 64)
            }
        }

        /**
         * Normalized once on first access and then cached; styles0 builds a fresh map on each
         * read, so reading styles avoids rebuilding it.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Cards are 48% wide with 1% side margins, taking 50% each, so the wrapping
                // camp-list row holds two per row. tab-item and camp-tag hold a base entry plus
                // modifier entries (.active, .vip, .free) that match the class lists built in the
                // render function.
                return _uM("container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#f8f9fc")), "tabs-container" to _pS(_uM("backgroundColor" to "#ffffff", "paddingTop" to 12, "paddingRight" to 0, "paddingBottom" to 12, "paddingLeft" to 0, "borderBottomWidth" to 1, "borderBottomColor" to "#e0e0e0", "borderBottomStyle" to "solid")), "tabs-scroll" to _pS(_uM("width" to "100%", "flexDirection" to "row", "flexWrap" to "nowrap", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16)), "tab-item" to _uM("" to _uM("paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16, "marginRight" to 12, "backgroundColor" to "#f5f5f5", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopColor" to "#dddddd", "borderRightColor" to "#dddddd", "borderBottomColor" to "#dddddd", "borderLeftColor" to "#dddddd", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid"), ".active" to _uM("backgroundColor" to "#ffd800", "borderTopColor" to "#ffd800", "borderRightColor" to "#ffd800", "borderBottomColor" to "#ffd800", "borderLeftColor" to "#ffd800")), "tab-text" to _pS(_uM("fontSize" to 14, "color" to "#333333")), "camp-list" to _pS(_uM("paddingTop" to 12, "paddingRight" to 13, "paddingBottom" to 12, "paddingLeft" to 13, "flexDirection" to "row", "flexWrap" to "wrap")), "camp-card" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopColor" to "#eeeeee", "borderRightColor" to "#eeeeee", "borderBottomColor" to "#eeeeee", "borderLeftColor" to "#eeeeee", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "marginBottom" to 12, "overflow" to "hidden", "width" to "48%", "marginLeft" to "1%", "marginRight" to "1%")), "camp-image" to _pS(_uM("position" to "relative", "height" to 120, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "display" to "flex", "alignItems" to "center")), "camp-image-bg" to _pS(_uM("width" to "120%", "height" to "120%", "position" to "absolute", "top" to 0, "left" to 0, "zIndex" to 0)), "camp-title-display" to _pS(_uM("display" to "flex", "flexDirection" to "column", "width" to "100%")), "first-word" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#2c3e50", "lineHeight" to 1.2)), "rest-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#2c3e50", "lineHeight" to 1.2, "lines" to 2, "textOverflow" to "ellipsis")), "camp-tag" to _uM("" to _uM("position" to "absolute", "top" to 8, "right" to 8, "paddingTop" to 3, "paddingRight" to 8, "paddingBottom" to 3, "paddingLeft" to 8, "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4), ".vip" to _uM("backgroundImage" to "linear-gradient(135deg, #ff6b6b, #ff4757)", "backgroundColor" to "rgba(0,0,0,0)"), ".free" to _uM("backgroundImage" to "linear-gradient(135deg, #2ed573, #7bed9f)", "backgroundColor" to "rgba(0,0,0,0)")), "tag-text" to _pS(_uM("fontSize" to 11, "fontWeight" to "bold", "color" to "#ffffff")), "camp-duration" to _pS(_uM("position" to "absolute", "bottom" to 8, "left" to 16, "paddingTop" to 3, "paddingRight" to 10, "paddingBottom" to 3, "paddingLeft" to 10, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.1)")), "duration-text" to _pS(_uM("fontSize" to 11, "color" to "#2c3e50")), "camp-info" to _pS(_uM("paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12)), "camp-title" to _pS(_uM("fontSize" to 15, "fontWeight" to "600", "color" to "#333333", "lineHeight" to 1.4, "marginBottom" to 6, "lines" to 1, "textOverflow" to "ellipsis")), "camp-desc" to _pS(_uM("fontSize" to 12, "color" to "#888888", "lineHeight" to 1.5, "marginBottom" to 10, "lines" to 2, "textOverflow" to "ellipsis")), "camp-meta" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 10, "borderTopWidth" to 1, "borderTopColor" to "#f5f5f5", "borderTopStyle" to "solid")), "meta-icon" to _pS(_uM("width" to 12, "height" to 12, "marginRight" to 4)), "meta-text" to _pS(_uM("fontSize" to 11, "color" to "#999999")), "loading-container" to _pS(_uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to 40, "paddingRight" to 0, "paddingBottom" to 40, "paddingLeft" to 0)), "loading-text" to _pS(_uM("fontSize" to 14, "color" to "#999999")), "empty-container" to _pS(_uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center", "flexDirection" to "column", "paddingTop" to 80, "paddingRight" to 0, "paddingBottom" to 80, "paddingLeft" to 0)), "empty-image" to _pS(_uM("width" to 200, "height" to 200, "marginBottom" to 20, "opacity" to 0.6)), "empty-text" to _pS(_uM("fontSize" to 14, "color" to "#999999")))
            }
        var inheritAttrs = true
        /**
         * No injections, emits, props or local components are declared; setup reads no props, and
         * x-navbar is resolved inside the render function instead.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
