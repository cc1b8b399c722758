/*
 * Shows the guide directory page, where one of five fixed categories is picked in a swiper and
 * that category's directory tree is shown as a flat list of headings and tappable cards. The
 * constructor registers page lifecycle hooks that re-emit show, hide, ready and resize events and
 * record the scroll offset. setup fills the categories, then onLoad picks the starting index and
 * fetches its directory at once. After that, a watcher on currentIndex starts a delayed fetch
 * whenever a swipe or arrow tap changes the index. The fetch flattens the response into
 * guideDirectoryList, which the render function turns into heading rows or card cells, and tapping
 * a card opens the detail page.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uniapp.vue.toTypedArray
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page component whose instance lifecycle is wired in the constructor, while its state, handlers
 * and render function all live in the closure built by the companion's setup.
 */
open class GenPagesGuideGuide : io.dcloud.uniapp.framework.Page {

    /**
     * Each hook is registered against __ins, so it runs only for this page instance; the scroll
     * and ready hooks also write into xProvitae.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            xProvitae.scrollTop = options.scrollTop;
        }, __ins);
        onResize(fun(_: OnResizeOptions) {
            `$emit`("onResize", fun() {});
        }, __ins);
        onLoad(fun(_: OnLoadOptions) {}, __ins);
        onPageHide(fun() {
            `$emit`("onHide", fun() {});
        }, __ins);
        onReady(fun() {
            `$emit`("onReady", fun() {});
            xProvitae.pageReady = true;
        }, __ins);
        onPageShow(fun() {
            `$emit`("onShow", fun() {});
        }, __ins);
    }

    companion object {
        /**
         * Runs once per page instance. The refs and handlers it creates are shared only through
         * the returned render closure, so every render reads the same currentIndex and
         * guideDirectoryList.
         */
        var setup: (GenPagesGuideGuide) -> Any = fun(__props: GenPagesGuideGuide): Any {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesGuideGuide;
            val _cache = __ins.renderCache;
            // Category names are looked up through this i18n object once, here in setup, so each
            // name is the translation that was current when the page was built.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!;
            val navigateBack = fun(){uni_navigateBack(null)};
            // Index into categoryList. onLoad clamps it to 0 when no category matches, arrow taps
            // reject out-of-range moves and the swiper reports its own item index, so with five
            // categories it stays within 0..4.
            val currentIndex = ref<Number>(0);
            // Holds the flattened directory of the category whose fetch last passed the
            // current-category check; it starts empty until the first response arrives.
            val guideDirectoryList = ref(UTSArray<GuideDirectoryItem>())
            // Order here fixes the swiper order and the meaning of currentIndex; the id of each
            // entry is what onLoad matches against and what fetches send as skipId.
            val categoryList = _uA(
                Category__2(id = "3e75ebda054f4adca22368f40b920df6",
                name = i18n.global.t("circle.nav_list.0", null, null),
                icon = "/static/images/guide/understand.png"),
                Category__2(id = "7136996f072441ca8c21980d9939e537",
                name = i18n.global.t("circle.nav_list.1", null, null),
                icon = "/static/images/guide/speaking.png"),
                Category__2(id = "c9281d944e1e463dbc6d7a37699c9ed5",
                name = i18n.global.t("circle.nav_list.2", null, null),
                icon = "/static/images/guide/writing.png"),
                Category__2(id = "192220501cdf4c99b44da1f970fa2d07",
                name = i18n.global.t("circle.nav_list.3", null, null),
                icon = "/static/images/guide/reading.png"),
                Category__2(id = "48ea9267186a4ff383d262b5102c2065",
                name = i18n.global.t("circle.nav_list.4", null, null),
                icon = "/static/images/guide/listening.png"));
            // Flattens the directory tree depth-first; entries without children are marked as leaves.
            var flattenGuideDirectory: ((list: UTSArray<GuideDirectoryItem>) -> UTSArray<GuideDirectoryItem>)? = null;
            // Each copied entry keeps its own children array as well as the new isLeaf flag. For
            // input [A{children:[B,C]}, D] the result is [A(isLeaf false), B(true), C(true),
            // D(true)]. Parents come before their descendants, so a heading is always followed by
            // its own entries.
            flattenGuideDirectory = fun(list: UTSArray<GuideDirectoryItem>): UTSArray<GuideDirectoryItem> {
                val result = UTSArray<GuideDirectoryItem>()
                for (item in list) {
                    // Merging into a fresh object and doing a JSON round trip yields a new
                    // GuideDirectoryItem instead of changing the response item. An item whose
                    // children is null or has length 0 counts as a leaf.
                    result.push(JSON.parse<GuideDirectoryItem>(UTSJSONObject.assign(_uO(), item, _uO("isLeaf" to (item.children == null || numberEquals(item.children!!.length, 0)))).toJSONString()) as GuideDirectoryItem)
                    if ((item.children != null && item.children!!.length > 0)) {
                        // Recursion goes through the nullable variable declared above, which is
                        // why the function is assigned after that declaration. The children's
                        // flattened copies are spread in right after their parent.
                        result.push(*toRaw(flattenGuideDirectory!!(item.children!!)).toTypedArray())
                    }
                    ;
                }
                return result
            }

            // The promise resolves after the fetch has been applied or dropped. Failures are
            // handled inside, so callers here never await or catch it.
            val getGuideDirectoryList = fun(skipId: String?): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    val params = GuideDirectoryParams();
                    // When skipId is null it is left unset on the params, and the check after the
                    // response then applies the result whatever category is current.
                    if (skipId != null) {
                        params.skipId = skipId;
                    }
                    ;
                    try {
                        val response = await(guideApi.reqGuideDirectoryList(params))
                        // The category is checked again when the response arrives, not when the
                        // request was sent. If the user moves from index 0 to 1 while category 0's
                        // fetch is pending, skipId no longer equals categoryList[1].id and the
                        // list keeps its current contents.
                        if (response != null && flattenGuideDirectory != null && (skipId == null || skipId == categoryList[currentIndex.value].id)) {
                            // Replacing the whole array, rather than pushing into it, lets the
                            // list re-render from the new flattened tree and drops the previous
                            // category's entries.
                            val tree = flattenGuideDirectory!!(response);
                            guideDirectoryList.value = tree;
                        }
                        ;
                    }
                     catch (err: Throwable) {
                        // Any exception thrown by the request or by flattening ends up here. The
                        // error is logged and a short toast is shown, and guideDirectoryList is
                        // left unchanged.
                        console.error("获取指南目录失败:", err);
                        uni_showToast(ShowToastOptions(title = "获取指南目录失败", icon = "none"));
                    }
                })
            }

            // Load handler, registered from setup, that sets the starting category and requests
            // its directory without the watcher's 300 ms delay.
            onLoad(fun(options: OnLoadOptions) {
                // A missing categoryId becomes the empty string, and the search below then looks
                // for the first category's id, which gives index 0.
                val cid = options["categoryId"] ?: "";
                val index = categoryList.findIndex(fun(category: Category__2): Boolean {
                    return category.id == (if (cid != "") {
                        cid;
                    } else categoryList[0].id);
                }
                );
                // An unmatched id makes findIndex return -1, which is reset to 0 next. A matched
                // non-zero index changes currentIndex from 0, so the watcher also schedules a
                // second fetch for the same category 300 ms later.
                currentIndex.value = index;
                if (currentIndex.value < 0) {
                    currentIndex.value = 0;
                }
                ;
                // This first fetch sends the chosen category id, so it passes the current-category
                // check unless the index changes before the response arrives.
                getGuideDirectoryList(categoryList[currentIndex.value].id);
            }
            )
            // Runs only when currentIndex actually changes, whether from a swipe, an arrow tap or
            // onLoad. Setting the same index again schedules nothing.
            watch(currentIndex, fun(newIndex: Number){
                val categoryId = categoryList[newIndex].id;
                if (categoryId != null) {
                    // Each index change schedules its own fetch after 300 ms and none is
                    // cancelled. A response for a category other than the current one is not
                    // applied to the list.
                    setTimeout(fun(){
                        getGuideDirectoryList(categoryId);
                    }
                    , 300);
                }
                ;
            }
            );
            // The swiper's current prop is bound to currentIndex, so a swipe updates the index
            // here and an arrow tap moves the swiper back through that binding. Both routes lead
            // to the same watcher.
            val onSwiperChange = fun(event: UniSwiperChangeEvent) {
                if (event.detail != null) {
                    currentIndex.value = event.detail.current;
                }
                ;
            }

            // direction is -1 or 1 from the left and right arrows. A move that would leave the
            // list is ignored, so tapping past either end does nothing.
            val onArrowClick = fun(direction: Number) {
                val newIndex = currentIndex.value + direction;
                // With five categories, at index 4 a right tap gives 5, which fails newIndex < 5,
                // and at index 0 a left tap gives -1, which fails newIndex >= 0.
                if (newIndex >= 0 && newIndex < categoryList.length) {
                    currentIndex.value = newIndex;
                }
                ;
            }

            // Only leaf cells call this. An entry with a null or empty uri shows a toast and does
            // not navigate.
            val onDirectoryClick = fun(item: GuideDirectoryItem) {
                if (item.uri != null && item.uri != "") {
                    // Both values are percent-encoded so that characters such as & or ? in the uri
                    // or name cannot split the query. A uri of "a b" is sent as url=a%20b.
                    uni_navigateTo(NavigateToOptions(url = "/pages/guide/guideDetail/guideDetail?url=" + encodeURIComponent(item.uri!!) + "&title=" + encodeURIComponent(item.directoryName)));
                } else {
                    uni_showToast(ShowToastOptions(title = "暂无内容", icon = "none"));
                }
                ;
            }

            // Render function called on each re-render. It reads currentIndex and
            // guideDirectoryList through unref, so changes to either ref redraw the page.
            return fun(): Any? {
                // Components are resolved on each render call by tag name, and each comes with its
                // generated component class.
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass);
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
                val _component_x_tag = resolveEasyComponent("x-tag", GenUniModulesTmxUiComponentsXTagXTagClass);
                val _component_x_cell = resolveEasyComponent("x-cell", GenUniModulesTmxUiComponentsXCellXCellClass);
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        // Custom left slot for the navbar. Tapping it calls navigateBack with no
                        // options, which replaces the navbar's own back button that is turned off
                        // above.
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to navigateBack), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to default__6, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                            ), 4)
                        );
                    }
                    ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        // Title slot text comes from the page's $t at render time, unlike the
                        // category names, which were translated once in setup.
                        return _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(_ctx.`$t`("guide.directory")), 5)
                        );
                    }
                    ), "_" to 1)),
                    _cE("view", _uM("class" to "container"), _uA(
                        _cE("view", _uM("class" to "swiper-container"), _uA(
                            _cE("swiper", _uM("class" to "swiper-style", "current" to unref(currentIndex), "onChange" to onSwiperChange, "circular" to false, "autoplay" to false), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(categoryList, fun(category, __key, __index, _cached): Any {
                                    // Each slide uses the category id as its key and shows the
                                    // same background image with the category name over it.
                                    return _cE("swiper-item", _uM("key" to category.id), _uA(
                                        _cE("view", _uM("class" to "swiper-item"), _uA(
                                            _cE("image", _uM("class" to "swiper-image", "src" to "/static/images/me/vip-header-bg.png")),
                                            _cE("view", _uM("class" to "swiper-content"), _uA(
                                                _cE("text", _uM("class" to "swiper-title"), _tD(category.name), 1)
                                            ))
                                        ))
                                    ))
                                }
                                ), 64)
                            ), 40, _uA(
                                "current"
                            )),
                            _cE("view", _uM("class" to "swiper-arrow left", "onClick" to fun(){onArrowClick(-1)}), _uA(
                                _cV(_component_x_icon, _uM("name" to "arrow-left-s-line", "color" to (if (numberEquals(unref(currentIndex), 0)) "#ccc" else "#fff"), "font-size" to "24"), null, 8, _uA(
                                    "color"
                                ))
                            ), 8, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to "swiper-arrow right", "onClick" to fun(){onArrowClick(1)}), _uA(
                                _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "color" to (if (numberEquals(unref(currentIndex), categoryList.length - 1)) "#ccc" else "#fff"), "font-size" to "24"), null, 8, _uA(
                                    "color"
                                ))
                            ), 8, _uA(
                                "onClick"
                            ))
                        )),
                        _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1"))), _uA(
                            _cE("view", _uM("class" to "guide-list"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(guideDirectoryList), fun(item, index, __index, _cached): Any {
                                    // Each directory entry is keyed by its id inside a fragment,
                                    // so ids have to be unique across the whole flattened list,
                                    // not only among siblings.
                                    return _cE(Fragment, _uM("key" to item.id), _uA(
                                        if (item.isLeaf == false) {
                                            // Only entries with isLeaf exactly false become
                                            // headings. Every entry that flattenGuideDirectory
                                            // produces has the flag set, so each one lands in one
                                            // of the two branches.
                                            _cE("view", _uM("key" to 0, "class" to "flex flex-row flex-row-center-start mt-16 mb-8"), _uA(
                                                _cE("image", _uM("src" to default__8, "class" to "title-icon")),
                                                _cE("text", _uM("class" to "title-text"), _tD(item.directoryName), 1)
                                            ))
                                        } else {
                                            // Leaf entries become tappable cells. The click
                                            // handler captures this item, so a tap navigates with
                                            // that entry's uri and directoryName.
                                            _cV(_component_x_cell, _uM("key" to 1, "margin" to _uA(
                                                "0",
                                                "12",
                                                "0",
                                                "0"
                                            ), "padding" to _uA(
                                                "16",
                                                "12",
                                                "16",
                                                "14"
                                            ), "onClick" to fun(){onDirectoryClick(item)}, "link" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // Default slot of the cell, showing the entry's
                                                // directoryName as the card title.
                                                return _uA(
                                                    _cE("text", _uM("class" to "card-title"), _tD(item.directoryName), 1)
                                                );
                                            }
                                            ), "desc" to withSlotCtx(fun(): UTSArray<Any> {
                                                // Description slot, a row holding one outlined green
                                                // tag.
                                                return _uA(
                                                    _cE("view", _uM("class" to "flex flex-row flex-row-center-start"), _uA(
                                                        _cV(_component_x_tag, _uM("skin" to "outline", "size" to "mdeium", "class" to "mt-11", "color" to "#4CAF50"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            // Tag text is the entry's itemType as given by the
                                                            // response.
                                                            return _uA(
                                                                _tD(item.itemType)
                                                            );
                                                        }
                                                        ), "_" to 2), 1024)
                                                    ))
                                                );
                                            }
                                            ), "right" to withSlotCtx(fun(): UTSArray<Any> {
                                                // Right slot, showing a grey forward arrow icon and
                                                // nothing else.
                                                return _uA(
                                                    _cE("view", _uM("class" to "guide-info"), _uA(
                                                        _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "color" to "#999", "font-size" to "16"))
                                                    ))
                                                );
                                            }
                                            ), "_" to 2), 1032, _uA(
                                                "onClick"
                                            ))
                                        }
                                    ), 64)
                                }
                                ), 128)
                            ))
                        ), 4)
                    ))
                ), 64);
            }
            ;
        }
        ;
        /**
         * Built lazily from styles0 on first access and then reused, so the style map is
         * normalized once for all instances of this page.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so every read builds a new map. In practice it is read through the lazy styles
         * above.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Most classes map straight to their properties. card-title, guide-info,
                // children-count and swiper-style are keyed by an ancestor selector string
                // instead, so their rules sit under those ancestor classes.
                return _uM("xCellWrap" to _pS(_uM("paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0)), "xCell" to _pS(_uM("boxShadow" to "0px 3px 20px 1px rgba(0, 0, 0, 0.06)")), "container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#ffffff")), "swiper-container" to _pS(_uM("position" to "relative", "paddingTop" to 12, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20)), "swiper-style" to _uM(".swiper-container " to _uM("height" to 108, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)), "swiper-item" to _pS(_uM("position" to "relative", "width" to "100%", "height" to 108, "justifyContent" to "center", "alignItems" to "center")), "swiper-image" to _pS(_uM("width" to "100%", "height" to "100%")), "swiper-content" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "justifyContent" to "center", "alignItems" to "center")), "swiper-title" to _pS(_uM("fontSize" to 24, "color" to "#ffffff", "fontWeight" to "bold", "lineHeight" to 1.5)), "swiper-arrow" to _pS(_uM("position" to "absolute", "top" to "50%", "transform" to "translateY(-50%)", "width" to 40, "height" to 40, "backgroundColor" to "rgba(0,0,0,0.2)", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "justifyContent" to "center", "alignItems" to "center")), "left" to _pS(_uM("left" to 20)), "right" to _pS(_uM("right" to 20)), "guide-list" to _pS(_uM("paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20)), "guide-info" to _uM(".guide-list " to _uM("alignItems" to "center", "flexDirection" to "row")), "children-count" to _uM(".guide-list .guide-info " to _uM("fontSize" to 12, "color" to "#666666", "marginRight" to 8)), "card-title" to _uM(".guide-list " to _uM("fontSize" to 14, "fontWeight" to "bold", "lineHeight" to 1.4)), "title-icon" to _pS(_uM("width" to 14, "height" to 14, "marginRight" to 4)), "title-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333")))
            }
        /**
         * Attributes passed to the page fall through to its root element.
         */
        var inheritAttrs = true;
        /**
         * Empty, so the page injects nothing from its ancestors.
         */
        var inject: Map<String, Map<String, Any?>> = _uM();
        /**
         * Empty, so the page declares no component events of its own; lifecycle notices go out
         * through the global $emit in the constructor.
         */
        var emits: Map<String, Any?> = _uM();
        /**
         * The page declares no props; its input arrives through the onLoad options instead.
         */
        var props = _nP(_uM());
        /**
         * Empty, since there are no props to cast.
         */
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        /**
         * Empty, since the components used are resolved by name inside the render function.
         */
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
