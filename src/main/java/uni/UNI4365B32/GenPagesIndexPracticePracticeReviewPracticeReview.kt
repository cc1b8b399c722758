/*
 * Lists review records of the last 30 days, filtered by status and paged 30 at a time. Every fetch
 * goes through the top-level loadQuestionList, which takes the page refs and fills totalCount,
 * practiceReviewList and hasMore. A fresh load starts again from page 1, while loadMore raises
 * currentPage first and appends what comes back. The list reloads when the page loads, when the
 * status tab changes, and when a "submitReviewSuccess" event arrives from elsewhere. Withdrawing a
 * record asks for confirmation and then passes the same refs to handleDelete.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.padStart
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult

/**
 * Loads one page of review records in the date range of newdata, filtered by status: a teacher
 * gets the answers to review, a student the reviews asked for.
 */
fun loadQuestionList(loadingMore: Ref<Boolean>, hasMore: Ref<Boolean>, loading: Ref<Boolean>, currentPage: Ref<Number>, newdata: Ref<UTSArray<String>>, pageSize: Ref<Number>, getStatusMapping: (status: String) -> String, activeStatus: Ref<String>, totalCount: Ref<Number>, practiceReviewList: Ref<UTSArray<PracticeRecord>>, isLoadMore: Boolean): UTSPromise<Unit> {
	// The suspend block is labelled w so that the guard below can leave it early without touching
	// either loading flag.
	return wrapUTSPromise(suspend w@{
		if (isLoadMore) {
			// A second load-more is dropped while one is running or when the last page is already
			// in.
			if (loadingMore.value || !hasMore.value) {
				return@w Unit
			}
			loadingMore.value = true
		} else {
			loading.value = true
			// A fresh load always restarts from page 1, whatever page was shown before.
			currentPage.value = 1
		}
		try {
			// newdata holds two strings, start then end, in the form made by formatDate.
			val startDateObj = Date(newdata.value[0])
			val endDateObj = Date(newdata.value[1])
			// These calls widen the range to whole days: the start moves to 00:00:00.000 and the
			// end to 23:59:59.999, so records from any time on the last day are included.
			startDateObj.setHours(0, 0, 0, 0)
			endDateObj.setHours(23, 59, 59, 999)
			// The request carries the page size and page, the status code from the mapping, the
			// end and start as ISO strings, and newest-first ordering by createTime.
			val params = Page__2(PageInfo__1(pageSize.value, currentPage.value), Prams(getStatusMapping(activeStatus.value), endDateObj.toISOString(), startDateObj.toISOString()), _uA(OrderInfo__1("createTime", "desc")))
			val result = await(if (getUserRole()) reviewApi.getRecentPractice(params) else reviewApi.getReviewList(params)) as PageResult__3?
			if (result != null) {
				totalCount.value = result.total
				// Loading more appends the new page to the rows already shown; a fresh load
				// replaces them.
				practiceReviewList.value = if (isLoadMore) practiceReviewList.value.concat(result.records) else result.records
				// For example, after page 2 of 3 hasMore stays true, and after page 3 of 3 it
				// turns false.
				hasMore.value = currentPage.value < result.pages
			} else {
				// A null result empties the list only on a fresh load. On load-more the rows
				// already loaded stay, and only further paging stops.
				if (!isLoadMore) {
					totalCount.value = 0
					practiceReviewList.value = UTSArray()
				}
				hasMore.value = false
			}
		} catch (error: Throwable) {
			console.error("加载批改列表失败:", error)
			// A failure is handled like a null result: rows are cleared only on a fresh load, and
			// paging stops either way.
			if (!isLoadMore) {
				totalCount.value = 0
				practiceReviewList.value = UTSArray()
			}
			hasMore.value = false
		} finally {
			// Only the flag that was set at the start of this call is cleared.
			if (isLoadMore) {
				loadingMore.value = false
			} else {
				loading.value = false
			}
		}
	})
}

/**
 * The review records of the last 30 days by status; a record opens its answer's AI score page,
 * where the review is shown (or, for a teacher, written); a record can be withdrawn.
 */
open class GenPagesIndexPracticePracticeReviewPracticeReview : io.dcloud.uniapp.framework.Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
	companion object {
		var setup = fun(__props: GenPagesIndexPracticePracticeReviewPracticeReview): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesIndexPracticePracticeReviewPracticeReview
			val _cache = __ins.renderCache
			val i18n = _ctx.`$i18n`
			// Loading starts as true so that the empty-list tip does not flash before the first
			// fetch returns.
			val loading = ref(true)
			val loadingMore = ref(false)
			val hasMore = ref(true)
			val currentPage = ref<Number>(1)
			val pageSize = ref<Number>(30)
			val totalCount = ref<Number>(0)
			val activeStatus = ref("all")
			val practiceReviewList = ref(UTSArray<PracticeRecord>())
			// getMonth is zero-based, hence the +1. For example, month index 2 and day 5 give "03"
			// and "05". The time part is always midnight; the loader then widens it to whole days.
			val formatDate = fun(date: Date): String {
				return date.getFullYear().toString(10) + "/" + (date.getMonth() + 1).toString(10).padStart(2, "0") + "/" + date.getDate().toString(10).padStart(2, "0") + " 00:00:00"
			}
			val now = Date()
			val monthAgo = Date()
			// setDate with a day below 1 rolls back into the previous month, so monthAgo ends up
			// 30 days before now.
			monthAgo.setDate(now.getDate() - 30)
			val newdata = ref(_uA(formatDate(monthAgo), formatDate(now)))
			// The tab value is mapped to the server status: "all" gives "", the other two keys
			// give "1" and "2", and any unknown key also gives "".
			val getStatusMapping = fun(activeValue: String): String {
				return _uO("all" to "", "进行中" to "1", "已完成" to "2").getString(activeValue) ?: ""
			}
			val reload = fun() {
				loadQuestionList(loadingMore, hasMore, loading, currentPage, newdata, pageSize, getStatusMapping, activeStatus, totalCount, practiceReviewList, false)
			}
			val switchStatus = fun(status: String) {
				activeStatus.value = status
				reload()
			}
			// The same guard runs here as inside the loader, before currentPage is raised, so a
			// blocked call does not skip a page.
			val loadMore = fun() {
				if (hasMore.value && !loading.value && !loadingMore.value) {
					currentPage.value = currentPage.value + 1
					loadQuestionList(loadingMore, hasMore, loading, currentPage, newdata, pageSize, getStatusMapping, activeStatus, totalCount, practiceReviewList, true)
				}
			}
			val openRecord = fun(item: PracticeRecord) {
				wrapUTSPromise<Unit>(suspend {
					goToReviewDetail(item, i18n)
				})
			}
			val deleteRecord = fun(item: PracticeRecord) {
				// The modal's title is empty; only a confirmed dialog goes on to handleDelete,
				// which gets every list ref.
				uni_showModal(ShowModalOptions(title = "", content = _ctx.`$t`("index.practice.question_detail.detail.review_delete_content"), success = fun(res: UniShowModalResult) {
					if (res.confirm) {
						wrapUTSPromise<Unit>(suspend {
							handleDelete(item.id, i18n, loadingMore, hasMore, loading, currentPage, newdata, pageSize, getStatusMapping, activeStatus, totalCount, practiceReviewList)
						})
					}
				}))
			}
			// The event's id is not used: any review change reloads the current tab from page 1.
			val onReviewChanged = fun(id: String) {
				reload()
			}
			// The handler is registered once in setup and removed on unload using the same
			// function reference, which is what $off needs in order to find it.
			uni__on("submitReviewSuccess", onReviewChanged)
			onUnload(fun() {
				uni__off("submitReviewSuccess", onReviewChanged)
			})
			onLoad(fun(options: OnLoadOptions) {
				reload()
			})
			return fun(): Any? {
				val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
				// statuses and labels are read in parallel by index, so their order must match the
				// status mapping keys.
				val statuses = _uA("all", "进行中", "已完成")
				val labels = _uA(_ctx.`$t`("me.practiceReview.all"), _ctx.`$t`("me.practiceReview.unReview"), _ctx.`$t`("me.practiceReview.reviewed"))
				return _cE(Fragment, null, _uA(
					_cV(_component_x_navbar, _uM("showNavBack" to false), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
						return _uA(
							_cE("text", _uM("class" to "nav-btn", "onClick" to fun() {
								uni_navigateBack(null)
							}), _tD(_ctx.`$t`("common.back")), 9, _uA("onClick"))
						)
					}), "title" to withSlotCtx(fun(): UTSArray<Any> {
						return _uA(
							_cE("text", _uM("class" to "nav-title"), _tD(_ctx.`$t`("me.practiceReview.title")), 1)
						)
					}), "_" to 1)),
					_cE("view", _uM("class" to "tabs"), _uA(
						_cE(Fragment, null, RenderHelpers.renderList(statuses, fun(s: String, __key: Number, __index: Number, _cached: Any?): Any {
							return _cE("text", _uM("key" to s, "class" to "tab", "onClick" to fun() {
								switchStatus(s)
							}), (if (activeStatus.value == s) "> " else "") + _tD(labels[__index]), 9, _uA("onClick"))
						}), 128)
					)),
					_cE("text", _uM("class" to "count"), _tD(totalCount.value), 1),
					_cE(Fragment, null, RenderHelpers.renderList(practiceReviewList.value, fun(item: PracticeRecord, __key: Number, __index: Number, _cached: Any?): Any {
						// A record's title opens it, and the withdraw button appears only while
						// its commentStatus is not "2".
						return _cE("view", _uM("key" to item.id, "class" to "record"), _uA(
							_cE("text", _uM("class" to "record-title", "onClick" to fun() {
								openRecord(item)
							}), _tD(item.title) + " · " + _tD(item.username), 9, _uA("onClick")),
							_cE("text", _uM("class" to "record-status"), _tD(if (item.commentStatus == "2") _ctx.`$t`("me.practiceReview.reviewed") else _ctx.`$t`("me.practiceReview.unReview")), 1),
							if (item.commentStatus != "2") _cE("text", _uM("class" to "action-btn", "onClick" to fun() {
								deleteRecord(item)
							}), _tD(_ctx.`$t`("circle.user_page.delected")), 9, _uA("onClick")) else null
						))
					}), 128),
					if (hasMore.value && practiceReviewList.value.length > 0) _cE("text", _uM("class" to "action-btn", "onClick" to loadMore), _tD(_ctx.`$t`("index.practice.question_list.load")), 9, _uA("onClick")) else null,
					if (!loading.value && practiceReviewList.value.length == 0) _cE("text", _uM("class" to "count"), _tD(_ctx.`$t`("index.practice.question_list.empty")), 1) else null
				), 64)
			}
		}
		/**
		 * The style sheet is normalised by _nCS once, on first use, from styles0.
		 */
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				return _uM("tabs" to _pS(_uM("flexDirection" to "row", "paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16)), "tab" to _pS(_uM("fontSize" to 14, "marginRight" to 16)), "count" to _pS(_uM("fontSize" to 12, "color" to "#999999", "paddingLeft" to 16)), "record" to _pS(_uM("paddingTop" to 10, "paddingRight" to 16, "paddingBottom" to 10, "paddingLeft" to 16, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#eeeeee")), "record-title" to _pS(_uM("fontSize" to 15, "color" to "#333333")), "record-status" to _pS(_uM("fontSize" to 12, "color" to "#ff6a00")), "action-btn" to _pS(_uM("color" to "#0076ff", "fontSize" to 13, "paddingTop" to 4, "paddingBottom" to 4)), "nav-btn" to _pS(_uM("fontSize" to 14, "marginLeft" to 12)), "nav-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold")))
			}
	}
}
