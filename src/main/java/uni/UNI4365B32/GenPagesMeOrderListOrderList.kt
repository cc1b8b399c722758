/*
 * Shows the user's orders as a paged list, with a navbar back button, one card per order and a
 * footer that reports empty, loading or no-more states. The setup function keeps reactive state
 * (orderList, pageInfo, totalPage, loading, more, hasInitialized) that fetchOrderList, the
 * page-show hook and onReachBottom all read and change. The first page show fetches the current
 * page, and each scroll to the bottom raises pageInfo.current and fetches again, with the records
 * appended to orderList. The constructor turns page lifecycle events into global emits and writes
 * the scroll offset and readiness onto xProvitae. The render function returned by setup builds the
 * view tree from that state, and the companion object also holds the component options and the
 * style table.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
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
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import io.dcloud.uts.padStart
import io.dcloud.uts.plus
import io.dcloud.uts.minus
import io.dcloud.uts.compareTo
import io.dcloud.uts.toString

open class GenPagesMeOrderListOrderList : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Every scroll event overwrites xProvitae.scrollTop, so it always holds the latest offset.
        onPageScroll(fun(e: OnPageScrollOptions) {
            xProvitae.scrollTop = e.scrollTop
        }, __ins)
        
        // Resize, hide, ready and show each broadcast a global event with an empty callback, so
        // listeners must subscribe to these exact names.
        onResize(fun(_: OnResizeOptions) {
            emit("onResize") { }
        }, __ins)
        
        onLoad(fun(_: OnLoadOptions) {}, __ins)
        
        onPageHide(fun() {
            emit("onHide") { }
        }, __ins)
        
        onReady(fun() {
            emit("onReady") { }
            // pageReady is set only here, after the "onReady" emit, and nothing in this page sets
            // it back to false.
            xProvitae.pageReady = true
        }, __ins)
        
        onPageShow(fun() {
            emit("onShow") { }
        }, __ins)
    }
    companion object {
        
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (`$props`: GenPagesMeOrderListOrderList) -> Any? = fun(`$props`: GenPagesMeOrderListOrderList): Any? {
            val `$ctx`: ComponentInternalInstance = getCurrentInstance()!!
            val `$vm`: GenPagesMeOrderListOrderList = `$ctx`.proxy as GenPagesMeOrderListOrderList
            val `$cache` = `$ctx`.renderCache
            // The non-null assertions throw if setup runs without a current instance, a proxy or
            // an installed i18n.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // This list is only ever extended by fetchOrderList and never cleared, so later page
            // shows do not reload or duplicate the first page.
            val orderList = ref(UTSArray<OrderItem>())
            val navigateBackAction: () -> Unit = fun(){
                uni_navigateBack(null)
            }
            // Status codes 1 to 6 map to translation keys one lower, so status 3 becomes key "3"
            // and then "meOrder.orderStatus.2". Any other code, including the 0 passed for a
            // missing status, falls through to "meOrder.orderStatus.6". The map is rebuilt on
            // every call, so labels follow the current locale.
            val statusText: (status: Number) -> String = fun(status): String {
                val statusMap = _uO(
                    "1" to i18n.global.t("meOrder.orderStatus.0", null, null),
                    "2" to i18n.global.t("meOrder.orderStatus.1", null, null),
                    "3" to i18n.global.t("meOrder.orderStatus.2", null, null),
                    "4" to i18n.global.t("meOrder.orderStatus.3", null, null),
                    "5" to i18n.global.t("meOrder.orderStatus.4", null, null),
                    "6" to i18n.global.t("meOrder.orderStatus.5", null, null)
                )
                // getString returns null for an absent key, so the cast on the next line only
                // happens once a value is known to exist.
                if (statusMap.getString(status.toString(10)) != null) {
                    return statusMap.getString(status.toString(10)) as String
                }
                return i18n.global.t("meOrder.orderStatus.6", null, null)
            }
            // Codes 5 and 6 share the "status-refund" class. An unknown code returns an empty
            // string, which leaves the badge with only the base "order-status" style.
            val statusClass: (status: Number) -> String = fun(status): String {
                val classMap = _uO(
                    "1" to "status-pending",
                    "2" to "status-completed",
                    "3" to "status-failed",
                    "4" to "status-cancelled",
                    "5" to "status-refund",
                    "6" to "status-refund"
                )
                if (classMap.getString(status.toString(10)) != null) {
                    return classMap.getString(status.toString(10)) as String
                }
                return ""
            }
            // Reads the year, month, day, hour and minute from the parsed Date and joins them as
            // "YYYY-MM-DD HH:mm". getMonth is zero-based, so a month index of 2 becomes "03".
            // padStart pads each field to two digits, so hour 9 becomes "09".
            val formatDate: (dateStr: String) -> String = fun(dateStr): String {
                val date = Date(dateStr)
                val year = date.getFullYear()
                val month = (date.getMonth() + 1).toString(10).padStart(2, "0")
                val day = date.getDate().toString(10).padStart(2, "0")
                val hour = date.getHours().toString(10).padStart(2, "0")
                val minute = date.getMinutes().toString(10).padStart(2, "0")
                return year.toString(10) + "-" + month + "-" + day + " " + hour + ":" + minute
            }
            // 页面信息
            val pageInfo = reactive<PageInfo>(PageInfo(pageSize = 10, current = 1))
            // 总页数
            val totalPage = ref<Number>(1)
            // 排序信息
            val orderInfo: UTSArray<OrderInfo__2> = _uA(
                OrderInfo__2(column = "createTime", direction = "desc")
            )
            // 页面是否在加载中
            val loading = ref(false)
            // 是否已无更多数据
            val more = ref(false)
            // 是否已初始化
            val hasInitialized = ref(false)
            
            // Runs the request inside a suspend block wrapped as a UTSPromise. Callers never await
            // it, so the loading flag is the only thing that stops a second request from starting
            // while one is in flight.
            val fetchOrderList = fun(params: Page__3): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    loading.value = true
                    try {
                        // 请求数据
                        val res = await(orderApi.reqGetOrderList(params))
                        // 处理数据
                        if (res != null) {
                            // concat returns a new array, and assigning it to the ref is what
                            // triggers a re-render. The records are cast without checking their
                            // element type.
                            orderList.value = orderList.value.concat(res.records as UTSArray<OrderItem>)
                            loading.value = false
                            // If the response has no page count, totalPage becomes 1, which blocks
                            // any further bottom loads.
                            totalPage.value = res.pages ?: 1
                            hasInitialized.value = true
                            // With a single page, the footer switches to the no-more label right
                            // away. With more pages, onReachBottom sets the flag once the last
                            // page is passed.
                            if (numberEquals(totalPage.value, 1)) {
                                more.value = true
                            }
                        }
                    } catch (err: Throwable) {
                        // Loading is cleared on failure as well, so the next bottom hit or page
                        // show is not blocked.
                        loading.value = false
                        // A failed load-more hands the page number back so the next bottom hit asks for it again.
                        if (pageInfo.current > 1) {
                            pageInfo.current = pageInfo.current - 1
                        }
                    }
                })
            }
            // 页面显示监听
            onPageShow(fun() {
                // 首次进入页面时加载数据
                if (!hasInitialized.value && !loading.value) {
                    // Requests the page in pageInfo.current, which is 1 at first, with empty
                    // filter params and the fixed sort. hasInitialized only becomes true on a
                    // non-null response, so the next show tries again after a failed first load.
                    fetchOrderList(Page__3(page = PageInfo__2(size = pageInfo.size, current = pageInfo.current), params = _uO(), orders = orderInfo))
                }
            })
            // 滚动到底部时加载更多
            val onReachBottom = fun() {
                console.log("滚动到底部，加载更多订单")
                // For example, with totalPage 3 and current 1, two bottom hits request pages 2 and
                // then 3. The third hit finds current 3, which is not below 3, and goes to the
                // else branch.
                if (!loading.value && pageInfo.current < totalPage.value) {
                    // The page number is raised before the request so that the request asks for
                    // the next page. The catch block in fetchOrderList lowers it again on failure.
                    pageInfo.current = pageInfo.current + 1
                    console.log("加载更多订单")
                    fetchOrderList(Page__3(page = PageInfo__2(size = pageInfo.size, current = pageInfo.current), params = _uO(), orders = orderInfo))
                } else {
                    console.log("正在加载或已加载完所有订单")
                    // This branch is reached either while a request is in flight or once current
                    // has reached totalPage. Both cases set more to true, and nothing in this page
                    // sets it back to false.
                    more.value = true
                }
            }
            // Runs on every re-render and resolves the navbar, text and empty components by tag
            // each time.
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
                val _component_x_empty = resolveEasyComponent("x-empty", GenUniModulesTmxUiComponentsXEmptyXEmptyClass)
                // The root fragment holds the navbar and then a vertical scroll-view whose flex 1
                // fills the remaining height.
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#ffffff"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to navigateBackAction), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to img_back, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                            ), 4)
                        )
                    }), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-size" to "16px", "font-weight" to "bold"))), _tD(`$vm`.`$t`("meOrder.title")), 5)
                        )
                    }), "_" to 1)),
                    _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1", "background-color" to "#fafafb")), "direction" to "vertical", "onScrolltolower" to onReachBottom), _uA(
                        _cE("view", _uM("class" to "order-container", "onScrolltolower" to onReachBottom), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(unref(orderList), fun(parm, _, _, _): Any {
                                return _cE("view", _uM("key" to parm.id, "class" to "order-card"), _uA(
                                    _cE("view", _uM("class" to "order-header"), _uA(
                                        _cE("text", _uM("class" to "order-no"), _tD(`$vm`.`$t`("meOrder.orderNumber")) + ":" + _tD(parm.orderNo), 1),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "order-status",
                                            statusClass(parm.orderStatus ?: 0)
                                        ))), _tD(statusText(parm.orderStatus ?: 0)), 3)
                                    )),
                                    _cV(_component_x_text, _uM("class" to "mt-12", "font-size" to "14px", "color" to "#333", "_style" to "font-weight:bold;"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(parm.productName)
                                        )
                                    }), "_" to 2), 1024),
                                    _cE("view", _uM("class" to "flex-row flex-row-center-between mt-12"), _uA(
                                        _cV(_component_x_text, _uM("class" to "", "font-size" to "14px", "color" to "#E25141", "_style" to "font-weight:bold;"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _tD(parm.currency) + " " + _tD(parm.totalAmount)
                                            )
                                        }), "_" to 2), 1024),
                                        _cV(_component_x_text, _uM("class" to "", "font-size" to "12px", "color" to "#848484", "_style" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _tD(formatDate(parm.createAt ?: ""))
                                            )
                                        }), "_" to 2), 1024)
                                    ))
                                ))
                            }), 128),
                            _cV(_component_x_empty, _uM("moreLabel" to `$vm`.`$t`("common.noMore"), "title" to "No Data", "loading" to unref(loading), "empty" to numberEquals(unref(orderList).length, 0), "showBtn" to false, "more" to unref(more)), null, 8, _uA(
                                "moreLabel",
                                "loading",
                                "empty",
                                "more"
                            ))
                        ), 32)
                    ), 36)
                ), 64)
            }
        }
        /**
         * The page declares no props, emits, injections or locally registered components, and it
         * inherits attributes.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Built once, on first access, by normalizing the single sheet in styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("order-container" to _pS(_uM("marginTop" to 20, "marginRight" to 20, "marginBottom" to 20, "marginLeft" to 20)), "order-card" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "marginBottom" to 12, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "overflow" to "hidden")), "order-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "order-no" to _pS(_uM("fontSize" to 12, "color" to "#848484", "fontWeight" to "bold")), "order-status" to _pS(_uM("fontSize" to 12, "fontWeight" to "bold", "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6)), "status-pending" to _pS(_uM("color" to "#ff9500", "backgroundColor" to "#fff3e0")), "status-completed" to _pS(_uM("color" to "#50b538", "backgroundColor" to "#e1ffcb")), "status-failed" to _pS(_uM("color" to "#ff4d4f", "backgroundColor" to "#fff2f0")), "status-cancelled" to _pS(_uM("color" to "#b9b9b9", "backgroundColor" to "#f2f2f2")), "status-refund" to _pS(_uM("color" to "#722ed1", "backgroundColor" to "#f9f0ff")), "order-content" to _pS(_uM("paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12)), "product-info" to _pS(_uM("marginBottom" to 12)), "detail-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 8)), "detail-label" to _pS(_uM("fontSize" to 14, "color" to "#666666")), "detail-value" to _uM("" to _uM("fontSize" to 14, "color" to "#333333", "fontWeight" to "bold"), ".price" to _uM("color" to "#ff4d4f", "fontWeight" to "bold", "fontSize" to 16)), "order-actions" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-end", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#f0f0f0")), "action-btn" to _uM("" to _uM("paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "fontSize" to 14, "textAlign" to "center", "marginLeft" to 8), ".primary" to _uM("backgroundColor" to "#1890ff", "color" to "#ffffff"), ".secondary" to _uM("backgroundColor" to "#ffffff", "color" to "#666666", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#d9d9d9", "borderRightColor" to "#d9d9d9", "borderBottomColor" to "#d9d9d9", "borderLeftColor" to "#d9d9d9")), "empty-state" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "height" to 200)), "empty-text" to _pS(_uM("fontSize" to 14, "color" to "#999999")))
            }
    }
}
