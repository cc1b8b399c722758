/*
 * Shows the user's favourite folders as tappable chips and, under them, a paged list of the
 * questions saved in the selected folder. Loading the folders is handed to
 * fetchFavoritesListAndQuestions, which receives the same refs as getQuestionList. Later pages,
 * and the first page after a folder is selected or deleted, come through getQuestionList. Both
 * share the loading flag, the page counter, the list and the more flag with the page through those
 * refs. The list grows only by appending pages, and a reset swaps in a fresh array;
 * getQuestionList uses that swap to tell an answer for an old folder from one for the current
 * folder.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * One page of the questions in the selected favourites folder (all of them after a reset).
 */
internal fun getQuestionList(loading: Ref<Boolean>, currentItem: Ref<ListItem?>, page: Page__4, questionList: Ref<UTSArray<QuestionListItem>>, more: Ref<Boolean>, filterParams: Ref<DefaultParams?>, sortParams: Ref<OrderInfo?>, reset: Boolean): UTSPromise<Unit> {
	// Runs as a promise that no caller awaits, so calls can overlap. The loading ref is the only
	// guard: a call that finds it set returns at once.
	return wrapUTSPromise(suspend w@{
		val folder = currentItem.value
		// The reset is applied before the loading check. So even while an older request is in
		// flight, choosing a folder clears the list and restarts paging at 1, and the in-flight
		// call notices the new list when it returns.
		if (reset) {
			page.current = 1
			questionList.value = UTSArray()
			more.value = false
		}
		// Nothing is fetched when no folder is selected or a request is already running, although
		// a reset above has still emptied the list.
		if (folder == null || loading.value) {
			return@w Unit
		}
		loading.value = true
		// This is the array in use when the request starts. A reset replaces questionList.value
		// with a new array, which is how a late answer is recognised.
		val list = questionList.value
		var stale = false
		try {
			val params = filterParams.value ?: DefaultParams()
			// The folder id is written into the filter object itself when filterParams holds one,
			// and otherwise into a fresh DefaultParams.
			params.favoriteId = folder.favoriteId
			// With a sort set, the request carries a one-element order list; null sends no order.
			val orders = if (sortParams.value != null) _uA(sortParams.value!!) else null
			val res = await(practiceApi.reqPracticeQList(Page<DefaultParams>(PageInfo(page.size, page.current), params, orders)))
			// Example: page 2 of folder A is loading and the user taps folder B. The reset sets
			// page.current to 1 and swaps the list, but returns because loading is true. When A's
			// page arrives here the list differs, so its records are dropped and the page counter
			// is left alone.
			if (questionList.value !== list) {
				stale = true
			} else if (res != null) {
				questionList.value = questionList.value.concat(res.records)
				// More pages remain while the returned page number is below the page count. For
				// example, page 2 of 3 keeps more true, and page 3 of 3 sets it false.
				more.value = res.current < res.pages
				page.current = page.current + 1
			}
		} catch (e: Throwable) {
			console.error("获取收藏题目失败:", e)
		} finally {
			loading.value = false
		}
		// The dropped answer was for an older folder. One new request is made after loading is
		// cleared, so it is not refused, and it fetches page 1 of the folder now in currentItem.
		if (stale) {
			await(getQuestionList(loading, currentItem, page, questionList, more, filterParams, sortParams, false))
		}
	})
}

/**
 * The question favourites: folders, the questions in the selected one, new and delete folder,
 * change a question's folders, open a question.
 */
open class GenPagesMeFavoritesFavorites : io.dcloud.uniapp.framework.Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
	companion object {
		// Builds the page state once per instance and returns the render function. Every handler
		// below closes over the same refs, so the list helpers and the render read and change one
		// shared state.
		var setup: (__props: GenPagesMeFavoritesFavorites) -> Any? = fun(__props): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesMeFavoritesFavorites
			val _cache = __ins.renderCache
			val i18n = _ctx.`$i18n`
			val currentItem = ref<ListItem?>(null)
			val favoritesList = ref(UTSArray<ListItem?>())
			val loading = ref(false)
			// Paging state that getQuestionList reads and advances; being reactive, the same
			// object is seen by the render and every handler.
			val page = reactive(Page__4(1, 10))
			val questionList = ref(UTSArray<QuestionListItem>())
			val more = ref(false)
			val filterParams = ref<DefaultParams?>(null)
			// Questions are requested ordered by createTime descending unless sortParams is
			// changed.
			val sortParams = ref<OrderInfo?>(OrderInfo("createTime", "desc"))
			val isShowAddModel = ref(false)
			// Holds the folder the delete dialog was opened for; handleDeleteFavorite receives
			// this ref rather than the item.
			val deleteItem = ref(ListItem("", ""))
			val showAddFavoritesModal = ref(false)
			val currentQuestionId = ref("")
			val getFavoritesList = fun(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					fetchFavoritesListAndQuestions(currentItem, favoritesList, loading, page, questionList, more, filterParams, sortParams)
				})
			}
			// Selecting a folder, even the one already selected, restarts its list from page 1.
			val selectFolder = fun(item: ListItem) {
				currentItem.value = item
				getQuestionList(loading, currentItem, page, questionList, more, filterParams, sortParams, true)
			}
			// Called both when the scroll view reaches its end and from the load button.
			// getQuestionList ignores it while a request runs or no folder is selected.
			val loadMore = fun() {
				getQuestionList(loading, currentItem, page, questionList, more, filterParams, sortParams, false)
			}
			val onNewFolder = fun(value: String) {
				wrapUTSPromise<Unit>(suspend {
					handleNewBookmark(value, isShowAddModel, getFavoritesList)
				})
			}
			val confirmDelete = fun(item: ListItem) {
				deleteItem.value = item
				// The folder is stored before the dialog opens, and the confirm callback works
				// from that stored ref.
				uni_showModal(ShowModalOptions(content = i18n!!.global.t("meFavorites.deleteConfirm", _uO("name" to item.favoriteName), null), success = fun(res: UniShowModalResult) {
					if (res.confirm) {
						wrapUTSPromise<Unit>(suspend {
							handleDeleteFavorite(deleteItem, getFavoritesList, currentItem, favoritesList, i18n)
							// Runs after handleDeleteFavorite returns and reloads page 1 for
							// whatever currentItem then holds; if currentItem is null, the list is
							// only emptied.
							getQuestionList(loading, currentItem, page, questionList, more, filterParams, sortParams, true)
						})
					}
				}))
			}
			val openFavorites = fun(question: QuestionListItem) {
				// The star records which question AddFavorites will edit before showing it.
				currentQuestionId.value = question.id
				showAddFavoritesModal.value = true
			}
			val onFavoritesSuccess = fun() {
				wrapUTSPromise<Unit>(suspend {
					// After a question's folders change, handleAddFavoritesSuccess gets the folder
					// reload function with the modal and question refs.
					handleAddFavoritesSuccess(getFavoritesList, showAddFavoritesModal, currentQuestionId)
				})
			}
			val onFavoritesError = fun(msg: String) {
				uni_showToast(ShowToastOptions(title = msg, icon = "none"))
			}
			val openQuestion = fun(question: QuestionListItem) {
				// The detail page opens with the question id and the fromSearch flag.
				uni_navigateTo(NavigateToOptions(url = "/pages/index/practice/questionDetail/questionDetail?questionId=" + question.id + "&fromSearch=1"))
			}
			onLoad(fun(_: OnLoadOptions) {
				getFavoritesList()
			})
			return fun(): Any? {
				val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
				val _component_NewFavoriteDialog = resolveEasyComponent("NewFavoriteDialog", GenComponentsNewFavoriteDialogNewFavoriteDialogClass)
				val _component_AddFavorites = resolveEasyComponent("AddFavorites", GenComponentsAddFavoritesAddFavoritesClass)
				return _cE("view", _uM("style" to _nS(_uM("flex" to "1", "background-color" to "#f6f6f6"))), _uA(
					_cV(_component_x_navbar, _uM("showNavBack" to false, "titleColor" to "#333333"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
						return _uA(
							_cE("text", _uM("class" to "back-btn", "onClick" to fun() {
								uni_navigateBack(null)
							}), "<", 8, _uA("onClick"))
						)
					}), "title" to withSlotCtx(fun(): UTSArray<Any> {
						return _uA(
							_cE("text", null, _tD(_ctx.`$t`("me.questions")), 1)
						)
					}), "_" to 1)),
					_cE("view", _uM("class" to "folders"), _uA(
						_cE(Fragment, null, RenderHelpers.renderList(favoritesList.value, fun(item: ListItem?, __key: Number, __index: Number, _cached: Any?): Any {
							// A null entry in the folder list renders as an empty placeholder
							// instead of a chip.
							return if (item != null) {
								_cE("view", _uM("key" to item.favoriteId, "class" to "folder"), _uA(
									_cE("text", _uM("class" to _nC(_uA("folder-name", _uM("folder-active" to (currentItem.value?.favoriteId == item.favoriteId)))), "onClick" to fun() {
										selectFolder(item)
									}), _tD(item.favoriteName), 11, _uA("class", "onClick")),
									_cE("text", _uM("class" to "folder-delete", "onClick" to fun() {
										confirmDelete(item)
									}), "×", 8, _uA("onClick"))
								))
							} else {
								_cC("v-if", true)
							}
						}), 128),
						_cE("text", _uM("class" to "folder-add", "onClick" to fun() {
							isShowAddModel.value = true
						}), "+ " + _tD(_ctx.`$t`("meFavorites.add")), 9, _uA("onClick"))
					)),
					_cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1")), "onScrolltolower" to loadMore), _uA(
						_cE(Fragment, null, RenderHelpers.renderList(questionList.value, fun(question: QuestionListItem, __key: Number, __index: Number, _cached: Any?): Any {
							return _cE("view", _uM("key" to question.id, "class" to "question-item"), _uA(
								_cE("text", _uM("class" to "question-title", "onClick" to fun() {
									openQuestion(question)
								}), _tD(question.questionNumber ?: "") + " " + _tD(question.title), 9, _uA("onClick")),
								_cE("text", _uM("class" to "question-star", "onClick" to fun() {
									openFavorites(question)
								}), "★", 8, _uA("onClick"))
							))
						}), 128),
						if (more.value) {
							_cE("text", _uM("key" to 0, "class" to "list-action", "onClick" to loadMore), _tD(_ctx.`$t`("index.practice.question_list.load")), 8, _uA("onClick"))
						} else if (!loading.value && questionList.value.length == 0) {
							_cE("text", _uM("key" to 1, "class" to "list-empty"), _tD(_ctx.`$t`("meFavorites.empty")), 1)
						} else {
							_cC("v-if", true)
						}
					), 40, _uA("onScrolltolower")),
					_cV(_component_NewFavoriteDialog, _uM("show" to isShowAddModel.value, "onUpdate:show" to fun(value: Boolean) {
						isShowAddModel.value = value
					}, "onConfirm" to onNewFolder), null, 8, _uA("show")),
					if (showAddFavoritesModal.value) {
						_cV(_component_AddFavorites, _uM("key" to 2, "show" to showAddFavoritesModal.value, "questionId" to currentQuestionId.value, "isFavorite" to true, "onUpdate:show" to fun(value: Boolean) {
							showAddFavoritesModal.value = value
						}, "onSuccess" to onFavoritesSuccess, "onError" to onFavoritesError), null, 8, _uA("show", "questionId"))
					} else {
						_cC("v-if", true)
					}
				), 4)
			}
		}
		// Normalised from styles0 once, on first use.
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				return _uM("back-btn" to _pS(_uM("fontSize" to 20, "paddingLeft" to 16, "paddingRight" to 16)), "folders" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16)), "folder" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "marginRight" to 12, "marginBottom" to 8, "paddingTop" to 4, "paddingRight" to 10, "paddingBottom" to 4, "paddingLeft" to 10, "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14)), "folder-name" to _pS(_uM("fontSize" to 14, "color" to "#333333")), "folder-active" to _pS(_uM("color" to "#ff9800", "fontWeight" to "bold")), "folder-delete" to _pS(_uM("fontSize" to 14, "color" to "#999999", "marginLeft" to 6)), "folder-add" to _pS(_uM("fontSize" to 14, "color" to "#0076ff", "paddingTop" to 4)), "question-item" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "backgroundColor" to "#ffffff", "marginTop" to 0, "marginRight" to 16, "marginBottom" to 10, "marginLeft" to 16, "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10)), "question-title" to _pS(_uM("flex" to 1, "fontSize" to 14, "color" to "#333333")), "question-star" to _pS(_uM("fontSize" to 18, "color" to "#ffd800", "marginLeft" to 10)), "list-action" to _pS(_uM("color" to "#0076ff", "fontSize" to 13, "textAlign" to "center", "paddingTop" to 8, "paddingBottom" to 8)), "list-empty" to _pS(_uM("fontSize" to 13, "color" to "#999999", "textAlign" to "center", "paddingTop" to 40)))
			}
		// The page declares no props, emits, injections or local components.
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys = UTSArray<String>()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
