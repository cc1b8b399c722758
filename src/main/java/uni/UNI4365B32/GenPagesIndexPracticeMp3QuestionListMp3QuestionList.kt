/*
 * Shows a paged list of practice questions for one question type, with a row of type tags, a
 * right-side filter drawer and infinite scrolling. The setup function keeps the filters in
 * reactive refs, turns them into request parameters in buildQueryParams, and loadQuestionList
 * either replaces or extends questionList with the response while tracking currentPage and
 * hasMore. The onLoad registered in setup takes an optional questionTypeId from the page options,
 * restores a saved query through applyQueryParams, and only then fetches the first page, so the
 * restored filters go into that request. Tapping a question, or switching type, writes the list,
 * paging state, type and selected index to musicStore and emits "changeQuestion"; tapping a
 * question then navigates back. The constructor only forwards page lifecycle events and records
 * scroll and ready state on xProvitae.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withScopedSlotCtx
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise

/**
 * Page class: the constructor registers lifecycle hooks for this instance, and the companion holds
 * the component options, the setup function and the style tables.
 */
open class GenPagesIndexPracticeMp3QuestionListMp3QuestionList : io.dcloud.uniapp.framework.Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
		// Each scroll event stores the current offset in xProvitae.scrollTop, overwriting the
		// previous value.
		onPageScroll(fun(options: OnPageScrollOptions){
			xProvitae.scrollTop = options.scrollTop
		}
		, __ins as GenericComponentInstance)
		onResize(fun(options: OnResizeOptions){
			// Resize, hide, ready and show are each rebroadcast as a global event with an empty
			// callback, so code elsewhere can react without a reference to this page.
			uni__emit("onResize", fun(){})
		}, __ins as GenericComponentInstance)
		// Left empty on purpose: the real load work is done by the onLoad registered inside setup.
		onLoad(fun(options: OnLoadOptions){
		}, __ins as GenericComponentInstance)
		onPageHide(fun(){
			uni__emit("onHide", fun(){})
		}, __ins as GenericComponentInstance)
		onReady(fun(){
			uni__emit("onReady", fun(){})
			// pageReady is set only after the "onReady" event has been emitted.
			xProvitae.pageReady = true
		}, __ins as GenericComponentInstance)
		onPageShow(fun(){
			uni__emit("onShow", fun(){})
		}, __ins as GenericComponentInstance)
	}
	companion object {
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any>> = _uM()
		var emits: Map<String, Any> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = _uA()
		var components: Map<String, CreateVueComponent> = _uM()
		/**
		 * Runs once per page instance; everything declared here is local to that instance, and the
		 * returned closure is the render function.
		 */
		var setup: (__props: GenPagesIndexPracticeMp3QuestionListMp3QuestionList) -> Any? = fun(__props): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesIndexPracticeMp3QuestionListMp3QuestionList
			val _cache = __ins.renderCache
			// The i18n object is read through non-null assertions, so setup throws if the proxy or
			// its $i18n is absent.
			val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
			// Starts from the type stored in musicStore; onLoad replaces it when the page options
			// carry a non-empty questionTypeId.
			val questionTypeId = ref(musicStore.questionTypeId)
			val loading = ref(true)
			val loadingMore = ref(false)
			val showFilter = ref(false)
			// The string "null" is the "all / no filter" sentinel. Each multi-select array is
			// either exactly ["null"] or a non-empty list of real option values, and
			// toggleSelection keeps that rule.
			val frequencyLevel = ref<UTSArray<Any>>(
				_uA(
					"null"
				)
			)
			val difficultyLevel = ref<UTSArray<Any>>(
				_uA(
					"null"
				)
			)
			// Single-select training filter: "null", "1", "0" or "practicable" from the drawer, or
			// "impracticable" when restored by applyQueryParams.
			val trainingLevel = ref("null")
			val diQueryType = ref<Any>("null")
			val machineDate = ref<Any>("null")
			// Holds every page fetched so far; a load-more appends to it and a first-page load
			// replaces it.
			val questionList = ref<UTSArray<QuestionListItem>>(UTSArray())
			val hasMore = ref(true)
			// currentPage is 1-based and advances by one per load-more; pageSize stays at 20.
			val currentPage = ref<Number>(1)
			val pageSize = ref<Number>(20)
			// The tag row is built from these entries, and each value is compared with
			// questionTypeId to decide which tag is drawn as selected.
			val typeOptions = _uA(
				_uO("value" to "b8f9ea26fedf11ef946fd0f4053c8906", "label" to "RA"),
				_uO("value" to "d4029690fedf11ef946fd0f4053c8906", "label" to "RS"),
				_uO("value" to "35bd226efee111ef946fd0f4053c8906", "label" to "WFD"),
				_uO("value" to "fc825144fedf11ef946fd0f4053c8906", "label" to "RL"),
				_uO("value" to "6a2d85bafee011ef946fd0f4053c8906", "label" to "SST"),
				_uO("value" to "b4a0ac90fee011ef946fd0f4053c8906", "label" to "FIB_LW"),
				_uO("value" to "1f0252a0fee011ef946fd0f4053c8906", "label" to "ASQ")
			)
			// Back arrow handler: it leaves the page without writing anything to musicStore.
			val navigate = fun(){
				uni_navigateBack(null)
			}
			// Maps numeric levels 1 to 5 onto translated labels. Null or any other number, such as
			// 0 or 6, gives the generic unknown label.
			val frequencyLabel = fun(level: Number?): String {
				if (level == null) {
					return i18n.global.t("streamPractice.unknown", null, null)
				}
				if (numberEquals(level, 1)) {
					return i18n.global.t("streamPractice.frequencyLevel.veryLow", null, null)
				} else if (numberEquals(level, 2)) {
					return i18n.global.t("streamPractice.frequencyLevel.low", null, null)
				} else if (numberEquals(level, 3)) {
					return i18n.global.t("streamPractice.frequencyLevel.medium", null, null)
				} else if (numberEquals(level, 4)) {
					return i18n.global.t("streamPractice.frequencyLevel.high", null, null)
				} else if (numberEquals(level, 5)) {
					return i18n.global.t("streamPractice.frequencyLevel.ultraHigh", null, null)
				}
				return i18n.global.t("streamPractice.unknown", null, null)
			}
			// Compares the level as a string, so "3" gives medium. Null uses the generic
			// streamPractice.unknown key, while an unmatched string uses difficultyLevel.unknown.
			val difficultyLabel = fun(level: String?): String {
				if (level == null) {
					return i18n.global.t("streamPractice.unknown", null, null)
				}
				when (level) {
					"1" -> return i18n.global.t("streamPractice.difficultyLevel.veryEasy", null, null)
					"2" -> return i18n.global.t("streamPractice.difficultyLevel.easy", null, null)
					"3" -> return i18n.global.t("streamPractice.difficultyLevel.medium", null, null)
					"4" -> return i18n.global.t("streamPractice.difficultyLevel.hard", null, null)
					"5" -> return i18n.global.t("streamPractice.difficultyLevel.veryHard", null, null)
					else -> return i18n.global.t("streamPractice.difficultyLevel.unknown", null, null)
				}
			}
			// Builds a new DefaultParams from the current filter refs. A field is set only when
			// its filter is active, so an unfiltered query carries no frequency, difficulty,
			// training or date fields.
			val buildQueryParams = fun(): DefaultParams {
				val params = DefaultParams()
				// An empty type id leaves questionTypeId unset, so the query is not limited to one
				// type.
				if (questionTypeId.value != "") {
					params.questionTypeId = questionTypeId.value
				}
				// Strips the sentinel: ["null"] filters down to an empty array and is skipped,
				// while [2, 4] is sent as [2, 4].
				val validFrequencyLevels = frequencyLevel.value.filter(fun(item: Any): Boolean {
					return item != "null"
				}
				)
				if (validFrequencyLevels.length > 0) {
					params.frequencyLevel = validFrequencyLevels
				}
				val validDifficultyLevels = difficultyLevel.value.filter(fun(item: Any): Boolean {
					return item != "null"
				}
				)
				if (validDifficultyLevels.length > 0) {
					params.difficultyLevel = validDifficultyLevels
				}
				// Example: "0" sends trainingLevel 0 together with practicable 1, and "1" sends
				// only trainingLevel 1. The value "null" matches no branch, so neither field is
				// set.
				when (trainingLevel.value) {
					"practicable" -> {
						params.practicable = 1
					}
					"impracticable" -> {
						params.practicable = 0
					}
					"0" -> {
						params.trainingLevel = 0
						params.practicable = 1
					}
					"1" -> {
						params.trainingLevel = 1
					}
				}
				// The machine date option value (1 or 2 from the drawer) is passed through
				// unchanged.
				if (machineDate.value != "null") {
					params.machineDate = machineDate.value
				}
				return params
			}
			// Loads the first page (or the next page when isLoadMore); reset also publishes the list to the music store
			fun loadQuestionList(isLoadMore: Boolean = false, reset: Boolean = false): UTSPromise<Unit> {
				// Callers such as loadMore and onQuestionTypeChange do not await the returned
				// promise, so failures are handled only inside this block.
				return wrapUTSPromise(suspend w@{
					// The load-more guard runs before try, so an early return skips the finally
					// block, which is correct because no flag was set yet. A first-page load has
					// no such guard, and two of them can overlap.
					if (isLoadMore) {
						if (loadingMore.value || !hasMore.value) {
							return@w
						}
						loadingMore.value = true
						// The page counter advances before the request so that page n + 1 is
						// fetched. Both failure paths step it back.
						currentPage.value = currentPage.value + 1
					} else {
						loading.value = true
						currentPage.value = 1
					}
					try {
						val params = buildQueryParams()
						// The params are stored through setQuestionListQuery__1 before the
						// request, so they are kept even when the request fails.
						setQuestionListQuery__1(params)
						// Requests pageSize rows of currentPage, filtered by params and ordered
						// newest first by createTime.
						val result = await(practiceApi.reqPracticeQList(Page(PageInfo(pageSize.value, currentPage.value), params, _uA(
							OrderInfo("createTime", "desc")
						))))
						// The records are force-unwrapped only after this null check.
						if (result != null && result.records != null) {
							questionList.value = if (isLoadMore) {
								questionList.value.concat(result.records!!)
							} else {
								result.records!!
							}
							// Example: on page 2 with result.pages 3, hasMore is true; on page 3
							// of 3 it becomes false. An empty result with 0 pages also gives
							// false.
							hasMore.value = currentPage.value < result.pages
							// Publishes the fresh list the same way reloadOnSwitch does, but
							// always with index 0 and without leaving the page.
							if (reset) {
								saveMusicList(questionList.value)
								setCurrentQuestionTypeId(questionTypeId.value)
								musicStore.currentPage = currentPage.value
								musicStore.hasMore = hasMore.value
								setCurrentQuestionIndex(0)
								uni__emit("changeQuestion", null)
							}
						} else {
							// Reached when the response or its records are null. A first-page load
							// empties the list, while a load-more keeps what is shown and undoes
							// the page advance. Like the success path, this branch writes an
							// empty list and hasMore false to the music store only when reset
							// was requested.
							if (!isLoadMore) {
								questionList.value = UTSArray()
							} else {
								currentPage.value = Math.max(1, currentPage.value - 1)
							}
							hasMore.value = false
							if (reset) {
								saveMusicList(UTSArray())
								musicStore.currentPage = currentPage.value
								musicStore.hasMore = false
							}
						}
					} catch (e: Throwable) {
						// On an exception the store is never written, even when reset was
						// requested; only the local list and paging state change.
						console.error("加载题目列表失败:", e)
						if (isLoadMore) {
							// Math.max keeps the page at 1 or above when the advance is undone.
							currentPage.value = Math.max(1, currentPage.value - 1)
						} else {
							questionList.value = UTSArray()
						}
						hasMore.value = false
					} finally {
						if (isLoadMore) {
							// Clears only the flag that this call set, so a load-more that fails
							// does not hide the first-page spinner.
							loadingMore.value = false
						} else {
							loading.value = false
						}
					}
				})
			}
			// Bound both to the scroll view's bottom edge and to the load-more row; the guard in
			// loadQuestionList stops repeated triggers from overlapping.
			val loadMore = fun(){
				loadQuestionList(true)
			}
			// Publishes the list as it stands, including all appended pages, with idx as the
			// selected position, then leaves the page. Nothing is reloaded here.
			val reloadOnSwitch = fun(idx: Number){
				saveMusicList(questionList.value)
				setCurrentQuestionTypeId(questionTypeId.value)
				musicStore.currentPage = currentPage.value
				musicStore.hasMore = hasMore.value
				setCurrentQuestionIndex(idx)
				uni__emit("changeQuestion", null)
				uni_navigateBack(null)
			}
			val onQuestionTypeChange = fun(id: String){
				// Tapping the type that is already selected does nothing, so no reload happens.
				if (questionTypeId.value == id) {
					return
				}
				questionTypeId.value = id
				// The store's type and index are updated at once, while the list itself is
				// published only when the reset load succeeds. The current filters carry over to
				// the new type.
				setCurrentQuestionTypeId(id)
				setCurrentQuestionIndex(0)
				loadQuestionList(false, true)
			}
			// Only resetFilters writes this value.
			val searchKeyword = ref("")
			// The "null" entry comes first and acts as "all". Real values are numbers 2 to 5, so a
			// level of 1 can be present only after applyQueryParams restores it.
			val filterFrequencyOptions = computed(fun(): UTSArray<FilterOption__2> {
				return _uA(
					FilterOption__2("null", i18n.global.t("streamPractice.frequencyLevel.all", null, null)),
					FilterOption__2(2, i18n.global.t("streamPractice.frequencyLevel.low", null, null)),
					FilterOption__2(3, i18n.global.t("streamPractice.frequencyLevel.medium", null, null)),
					FilterOption__2(4, i18n.global.t("streamPractice.frequencyLevel.high", null, null)),
					FilterOption__2(5, i18n.global.t("streamPractice.frequencyLevel.ultraHigh", null, null))
				)
			})
			val filterDifficultyOptions = computed(fun(): UTSArray<FilterOption__2> {
				return _uA(
					FilterOption__2("null", i18n.global.t("streamPractice.difficultyLevel.all", null, null)),
					FilterOption__2(1, i18n.global.t("streamPractice.difficultyLevel.veryEasy", null, null)),
					FilterOption__2(2, i18n.global.t("streamPractice.difficultyLevel.easy", null, null)),
					FilterOption__2(3, i18n.global.t("streamPractice.difficultyLevel.medium", null, null)),
					FilterOption__2(4, i18n.global.t("streamPractice.difficultyLevel.hard", null, null)),
					FilterOption__2(5, i18n.global.t("streamPractice.difficultyLevel.veryHard", null, null))
				)
			})
			// Values are strings so they can be compared directly with trainingLevel.
			val trainingOptions = computed(fun(): UTSArray<trainingOption__2> {
				return _uA(
					trainingOption__2("1", i18n.global.t("streamPractice.onPratice", null, null)),
					trainingOption__2("0", i18n.global.t("streamPractice.notOnPratice", null, null)),
					trainingOption__2("practicable", i18n.global.t("streamPractice.qustionTyoe.practice", null, null))
				)
			})
			val diQueryTypeOption = computed(fun(): UTSArray<FilterOption__2> {
				return _uA(
					FilterOption__2("null", i18n.global.t("streamPractice.diQueryType.all", null, null)),
					FilterOption__2(1, i18n.global.t("streamPractice.diQueryType.bar", null, null)),
					FilterOption__2(2, i18n.global.t("streamPractice.diQueryType.pie", null, null)),
					FilterOption__2(3, i18n.global.t("streamPractice.diQueryType.line", null, null)),
					FilterOption__2(4, i18n.global.t("streamPractice.diQueryType.flow", null, null)),
					FilterOption__2(5, i18n.global.t("streamPractice.diQueryType.map", null, null)),
					FilterOption__2(6, i18n.global.t("streamPractice.diQueryType.picture", null, null)),
					FilterOption__2(7, i18n.global.t("streamPractice.diQueryType.table", null, null))
				)
			}
			)
			val machineDateOptions = computed(fun(): UTSArray<FilterOption__2> {
				return _uA(
					FilterOption__2("null", i18n.global.t("streamPractice.machineDateOptions.all", null, null)),
					FilterOption__2(1, i18n.global.t("streamPractice.machineDateOptions.week", null, null)),
					FilterOption__2(2, i18n.global.t("streamPractice.machineDateOptions.month", null, null))
				)
			}
			)
			val toggleFilterDrawer = fun(){
				// The drawer cannot be opened or closed while a first-page load is running.
				if (loading.value) {
					return
				}
				// The flip is deferred to the next tick rather than applied during the click.
				nextTick(fun(){
					showFilter.value = !showFilter.value
				}
				)
			}
			// Selecting "null" (all) or every real option collapses the selection back to "null"
			val toggleSelection = fun(current: UTSArray<Any>, value: Any, allValues: UTSArray<Any>): UTSArray<Any> {
				// Choosing "all" always resets the selection to the sentinel alone.
				if (value == "null") {
					return _uA(
						"null"
					)
				}
				// Drops the sentinel before the toggle, so the first real pick replaces "all"
				// instead of joining it.
				val selected = current.filter(fun(l: Any): Boolean {
					return l != "null"
				}
				)
				// Membership uses includes, while removal uses numberEquals to compare the values.
				val next = if (selected.includes(value)) {
					selected.filter(fun(l: Any): Boolean {
						return !numberEquals(l, value)
					}
					)
				} else {
					selected.concat(_uA(value))
				}
				// Counts the real options. Example: allValues ["null", 2, 3, 4, 5] gives 4, so
				// picking 2, 3, 4 and 5 one by one collapses to ["null"] on the fourth pick, and
				// removing the last pick also gives ["null"].
				val allCount = allValues.filter(fun(l: Any): Boolean {
					return l != "null"
				}
				).length
				if (!numberEquals(next.length, 0) && !numberEquals(next.length, allCount)) {
					return next
				}
				return _uA(
					"null"
				)
			}
			val toggleFrequency = fun(level: Any){
				val allValues = filterFrequencyOptions.value.map(fun(option: FilterOption__2): Any {
					return option.value
				}
				)
				// allValues is rebuilt from the current option list on each toggle, so the "every
				// option" check follows that list.
				frequencyLevel.value = toggleSelection(frequencyLevel.value, level, allValues)
			}
			val toggleDifficulty = fun(level: Any){
				val allValues = filterDifficultyOptions.value.map(fun(option: FilterOption__2): Any {
					return option.value
				}
				)
				difficultyLevel.value = toggleSelection(difficultyLevel.value, level, allValues)
			}
			// Tapping the active option clears it back to "null"; tapping another one replaces it.
			val selectTrainingLevel = fun(value: String){
				trainingLevel.value = if (trainingLevel.value == value) {
					"null"
				} else {
					value
				}
				console.log(trainingLevel.value)
			}
			val clearTrainingLevel = fun(){
				trainingLevel.value = "null"
			}
			val selectMachineDate = fun(value: Any){
				// Same tap-to-toggle rule as training, compared with numberEquals because option
				// values are numbers.
				machineDate.value = if (numberEquals(machineDate.value, value)) {
					"null"
				} else {
					value
				}
			}
			val applyQueryParams = fun(){
				// Restores the filter refs from the saved query. A field that is missing from it
				// leaves its ref as it is.
				val params = getQuestionListQuery__1()
				if (params == null) {
					return
				}
				if (params.frequencyLevel != null) {
					if (UTSArray.isArray(params.frequencyLevel)) {
						val frequencyParam = params.frequencyLevel as UTSArray<Any>
						// The array is copied with slice, so later toggles do not change the saved
						// query object. An empty array becomes the sentinel.
						frequencyLevel.value = if (frequencyParam.length > 0) {
							frequencyParam.slice()
						} else {
							_uA(
								"null"
							)
						}
					} else {
						// A single non-array value is wrapped as a one-element selection.
						frequencyLevel.value = _uA(
							params.frequencyLevel as Any
						)
					}
				}
				if (params.difficultyLevel != null) {
					if (UTSArray.isArray(params.difficultyLevel)) {
						val difficultyParam = params.difficultyLevel as UTSArray<Any>
						difficultyLevel.value = if (difficultyParam.length > 0) {
							difficultyParam.slice()
						} else {
							_uA(
								"null"
							)
						}
					} else {
						difficultyLevel.value = _uA(
							params.difficultyLevel as Any
						)
					}
				}
				val trainingParam: Any? = params.trainingLevel
				val practicableParam: Any? = params.practicable
				// Reverses the mapping in buildQueryParams and accepts numbers or numeric strings.
				// The order matters: trainingLevel 0 with practicable 1 must be tested before
				// practicable 1 alone, or it would come back as "practicable".
				if (numberEquals(trainingParam, 1) || trainingParam == "1") {
					trainingLevel.value = "1"
				} else if ((numberEquals(trainingParam, 0) || trainingParam == "0") && (numberEquals(practicableParam, 1) || practicableParam == "1")) {
					trainingLevel.value = "0"
				} else if (numberEquals(practicableParam, 1) || practicableParam == "1") {
					trainingLevel.value = "practicable"
				} else if (numberEquals(practicableParam, 0) || practicableParam == "0") {
					trainingLevel.value = "impracticable"
				}
				// A stored "null" string counts as absent, like a real null.
				if (params.diQueryType != null && params.diQueryType != "null") {
					diQueryType.value = params.diQueryType!!
				}
				if (params.machineDate != null && params.machineDate != "null") {
					machineDate.value = params.machineDate!!
				}
			}
			// Clears every filter, closes the drawer and reloads page one at once. This load is
			// not a reset, so musicStore keeps its previous list.
			val resetFilters = fun(){
				searchKeyword.value = ""
				frequencyLevel.value = _uA(
					"null"
				)
				difficultyLevel.value = _uA(
					"null"
				)
				trainingLevel.value = "null"
				diQueryType.value = "null"
				machineDate.value = "null"
				showFilter.value = false
				// The reload runs right away, while onFilterConfirm waits a tick.
				loadQuestionList()
			}
			// Returns the highlight color when any filter differs from its sentinel, otherwise
			// grey. The checks stop at the first active filter.
			val filterActive = fun(): String {
				val hasFrequency = frequencyLevel.value.filter(fun(item: Any): Boolean {
					return item != "null"
				}
				).length > 0
				if (hasFrequency) {
					return "#ffd800"
				}
				val hasDifficulty = difficultyLevel.value.filter(fun(item: Any): Boolean {
					return item != "null"
				}
				).length > 0
				if (hasDifficulty) {
					return "#ffd800"
				}
				val hasTraining = trainingLevel.value != "null"
				val hasDiQueryType = diQueryType.value != "null"
				val hasMachineDate = machineDate.value != "null"
				if (!hasTraining && !hasDiQueryType && !hasMachineDate) {
					return "#666"
				}
				return "#ffd800"
			}
			// Wraps filterActive so the icon color follows changes to the filter refs.
			val filterActiveColor = computed(filterActive)
			val onFilterConfirm = fun(){
				// Closes the drawer first, then fetches page one on the next tick. This load does
				// not publish to musicStore either.
				showFilter.value = false
				nextTick(fun(){
					loadQuestionList()
				}
				)
			}
			onLoad(fun(options: OnLoadOptions){
				// A missing option falls back to an empty string, which keeps the type taken from
				// musicStore.
				val typeId = options["questionTypeId"] ?: ""
				if (typeId != "") {
					questionTypeId.value = typeId
					setCurrentQuestionTypeId(typeId)
				}
				// Filters are restored before the first load so the first request already uses
				// them.
				applyQueryParams()
				loadQuestionList()
			}
			)
			return fun(): Any? {
				val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
				val _component_x_text = resolveEasyComponent("x-text", GenUniModulesTmxUiComponentsXTextXTextClass)
				val _component_x_sticky = resolveEasyComponent("x-sticky", GenUniModulesTmxUiComponentsXStickyXStickyClass)
				val _component_x_tag = resolveEasyComponent("x-tag", GenUniModulesTmxUiComponentsXTagXTagClass)
				val _component_x_drawer = resolveEasyComponent("x-drawer", GenUniModulesTmxUiComponentsXDrawerXDrawerClass)
				val _component_x_loading = resolveEasyComponent("x-loading", GenUniModulesTmxUiComponentsXLoadingXLoadingClass)
				val _component_x_cell = resolveEasyComponent("x-cell", GenUniModulesTmxUiComponentsXCellXCellClass)
				// Renders the status bar spacer, a sticky header with a back button, the type tag
				// row with filter and reset buttons, and a scroll view that shows the spinner, the
				// list or the empty state.
				return _cE(Fragment, null, _uA(
					_cE("view", _uM("class" to "status_bar")),
					_cV(_component_x_sticky, null, _uM("default" to withScopedSlotCtx(fun(slotProps: GenUniModulesTmxUiComponentsXStickyXStickySlotDataDefault): UTSArray<Any> {
						return _uA(
							_cE("view", _uM("class" to "flex flex-row flex-row-center-start px-12 py-8", "style" to _nS(_uM("background-color" to "#fff"))), _uA(
								_cE("view", _uM("class" to "flex flex-row flex-row-center-start", "onClick" to navigate), _uA(
									_cV(_component_x_icon, _uM("name" to "arrow-left-s-line", "font-size" to "38px", "class" to "ml--8")),
									_cV(_component_x_text, _uM("class" to "", "fontSize" to "14px", "color" to "#666", "lineHeight" to "1.5"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
										return _uA(
											_tD(_ctx.`$t`("index.practice.question_list.title"))
										)
									}
									), "_" to 1))
								))
							), 4)
						)
					}
					), "_" to 1)),
					_cE("view", _uM("class" to "container"), _uA(
						_cE("view", _uM("class" to "filter-section", "style" to _nS(_uM("margin-bottom" to "0"))), _uA(
							_cE("view", _uM("class" to "flex-row flex-row-center-start", "style" to _nS(_uM("background-color" to "#ffffff", "flex-wrap" to "wrap"))), _uA(
								_cE(Fragment, null, RenderHelpers.renderList(typeOptions, fun(item, index, __index, _cached): Any {
									// A tag is drawn solid when its value equals the current type
									// id and outlined otherwise.
									return _cV(_component_x_tag, _uM("key" to index, "class" to "ml-4 mt-12 mb-12", "skin" to (if (unref(questionTypeId) == item["value"]) "default" else "outline"), "onClick" to fun(){
										onQuestionTypeChange(item["value"] as String)
									}
									), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
										return _uA(
											_tD(item["label"])
										)
									}
									), "_" to 2), 1032, _uA(
										"skin",
										"onClick"
									))
								}
								), 64),
								_cE("view", _uM("class" to _nC(_uA(
									"filter-reset ml-6",
									_uM("active" to unref(showFilter), "disabled" to unref(loading))
								)), "onClick" to toggleFilterDrawer), _uA(
									_cV(_component_x_icon, _uM("name" to "equalizer-line", "font-size" to "14px", "color" to unref(filterActiveColor)), null, 8, _uA(
										"color"
									))
								), 2),
								_cV(_component_x_drawer, _uM("size" to "70%", "position" to "right", "title" to _ctx.`$t`("streamPractice.equalizer"), "cancelText" to _ctx.`$t`("common.cancel"), "confirmText" to _ctx.`$t`("common.confirm"), "showFooter" to true, "show" to unref(showFilter), "onUpdate:show" to fun(value: Boolean){
									// Two-way binding for the drawer: closing it from inside
									// writes false back to showFilter.
									trySetRefValue(showFilter, value)
								}
								, "onConfirm" to onFilterConfirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									return _uA(
										_cE("view", _uM("class" to "filter-drawer-content"), _uA(
											_cE("view", _uM("class" to "filter-section"), _uA(
												_cE("view", _uM("class" to "filter-header"), _uA(
													_cE("text", _uM("class" to "filter-title"), _tD(_ctx.`$t`("streamPractice.filters.frequency")), 1)
												)),
												_cE("view", _uM("class" to "filter-options"), _uA(
													_cE(Fragment, null, RenderHelpers.renderList(unref(filterFrequencyOptions), fun(option, __key, __index, _cached): Any {
														// An option is marked active when the selection
														// array contains its value, so "all" is highlighted
														// exactly while the selection is the sentinel.
														return _cE("view", _uM("key" to option.value, "class" to _nC(_uA(
															"filter-option",
															_uM("active" to unref(frequencyLevel).includes(option.value))
														)), "onClick" to fun(){
															toggleFrequency(option.value)
														}
														), _uA(
															_cE("text", _uM("class" to _nC(_uA(
																"option-text",
																_uM("active-text" to unref(frequencyLevel).includes(option.value))
															))), _tD(option.label), 3)
														), 10, _uA(
															"onClick"
														))
													}
													), 128)
												))
											)),
											_cE("view", _uM("class" to "filter-section"), _uA(
												_cE("view", _uM("class" to "filter-header"), _uA(
													_cE("text", _uM("class" to "filter-title"), _tD(_ctx.`$t`("streamPractice.filters.training")), 1),
													_cE("text", _uM("class" to "filter-clear", "onClick" to clearTrainingLevel), _tD(_ctx.`$t`("streamPractice.clearPracticeFilter")), 1)
												)),
												_cE("view", _uM("class" to "filter-options"), _uA(
													_cE(Fragment, null, RenderHelpers.renderList(unref(trainingOptions), fun(option, __key, __index, _cached): Any {
														// Exactly one training option is active at a time,
														// or none while trainingLevel is "null".
														return _cE("view", _uM("key" to option.value, "class" to _nC(_uA(
															"filter-option",
															_uM("active" to (unref(trainingLevel) == option.value))
														)), "onClick" to fun(){
															selectTrainingLevel(option.value)
														}
														), _uA(
															_cE("text", _uM("class" to _nC(_uA(
																"option-text",
																_uM("active-text" to (unref(trainingLevel) == option.value))
															))), _tD(option.label), 3)
														), 10, _uA(
															"onClick"
														))
													}
													), 128)
												))
											)),
											_cE("view", _uM("class" to "filter-section"), _uA(
												_cE("view", _uM("class" to "filter-header"), _uA(
													_cE("text", _uM("class" to "filter-title"), _tD(_ctx.`$t`("streamPractice.filters.difficulty")), 1)
												)),
												_cE("view", _uM("class" to "filter-options"), _uA(
													_cE(Fragment, null, RenderHelpers.renderList(unref(filterDifficultyOptions), fun(option, __key, __index, _cached): Any {
														return _cE("view", _uM("key" to option.value, "class" to _nC(_uA(
															"filter-option",
															_uM("active" to unref(difficultyLevel).includes(option.value))
														)), "onClick" to fun(){
															toggleDifficulty(option.value)
														}
														), _uA(
															_cE("text", _uM("class" to _nC(_uA(
																"option-text",
																_uM("active-text" to unref(difficultyLevel).includes(option.value))
															))), _tD(option.label), 3)
														), 10, _uA(
															"onClick"
														))
													}
													), 128)
												))
											)),
											_cE("view", _uM("class" to "filter-section"), _uA(
												_cE("view", _uM("class" to "filter-header"), _uA(
													_cE("text", _uM("class" to "filter-title"), _tD(_ctx.`$t`("streamPractice.filters.machineDate")), 1)
												)),
												_cE("view", _uM("class" to "filter-options"), _uA(
													_cE(Fragment, null, RenderHelpers.renderList(unref(machineDateOptions), fun(option, __key, __index, _cached): Any {
														// numberEquals is used so that a restored machine
														// date given as a string, such as "1", can still
														// match option 1.
														return _cE("view", _uM("key" to option.value, "class" to _nC(_uA(
															"filter-option",
															_uM("active" to numberEquals(unref(machineDate), option.value))
														)), "onClick" to fun(){
															selectMachineDate(option.value)
														}
														), _uA(
															_cE("text", _uM("class" to _nC(_uA(
																"option-text",
																_uM("active-text" to numberEquals(unref(machineDate), option.value))
															))), _tD(option.label), 3)
														), 10, _uA(
															"onClick"
														))
													}
													), 128)
												))
											))
										))
									)
								}
								), "_" to 1), 8, _uA(
									"title",
									"cancelText",
									"confirmText",
									"show"
								)),
								_cE("view", _uM("class" to "filter-reset ml-6", "onClick" to resetFilters), _uA(
									_cV(_component_x_icon, _uM("name" to "refresh-line", "font-size" to "14px", "color" to "#666"))
								))
							), 4)
						), 4),
						_cE("scroll-view", _uM("class" to "question-list", "onScrolltolower" to loadMore, "bounces" to false), _uA(
							withDirectives(_cE("view", _uM("class" to "loading-container"), _uA(
								_cV(_component_x_loading, _uM("hideText" to true))
							), 512), _uA(
								_uA(
									vShow,
									unref(loading)
								)
							)),
							withDirectives(_cE("list-view", _uM("show-scrollbar" to false, "bounces" to false), _uA(
								_cE(Fragment, null, RenderHelpers.renderList(unref(questionList), fun(item, index, __index, _cached): Any {
									// Rows are keyed by question id. The row whose position equals
									// musicStore.currentQuestionIndex gets the yellow background.
									return _cE("list-item", _uM("type" to 0, "key" to item.id), _uA(
										_cV(_component_x_cell, _uM("margin" to _uA(
											"0",
											"12",
											"0",
											"0"
										), "padding" to _uA(
											"16",
											"0",
											"16",
											"0"
										), "class" to "question-item", "color" to (if (numberEquals(unref(musicStore).currentQuestionIndex, index)) "#f9ee97" else "#ffffff"), "link" to false, "onClick" to fun(){
											// index is the row's position in the accumulated list,
											// which is the same index space that reloadOnSwitch
											// writes to the store.
											reloadOnSwitch(index)
										}
										), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
											return _uA(
												_cE("view", _uM("class" to "question-info"), _uA(
													_cV(_component_x_text, _uM("class" to "question-title", "fontSize" to "15px", "fontWeight" to "bold", "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
														return _uA(
															_tD(item.title)
														)
													}
													), "_" to 2), 1024),
													_cE("view", _uM("class" to "question-tags"), _uA(
														_cV(_component_x_tag, _uM("skin" to "outline", "size" to "small", "color" to "blue", "class" to "mr-6"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
															// The frequency level is parsed with parseInt
															// because frequencyLabel compares numbers, while
															// difficultyLabel below takes the raw string.
															return _uA(
																_tD(_ctx.`$t`("index.practice.question_list.tags.frequency")) + ": " + _tD(frequencyLabel(parseInt(item.frequencyLevel)))
															)
														}
														), "_" to 2), 1024),
														_cV(_component_x_tag, _uM("skin" to "outline", "size" to "small", "color" to "orange", "class" to "mr-6"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
															return _uA(
																_tD(_ctx.`$t`("index.practice.question_list.tags.difficulty")) + ": " + _tD(difficultyLabel(item.difficultyLevel))
															)
														}
														), "_" to 2), 1024)
													)),
													_cE("view", _uM("class" to "exercise-count"), _uA(
														_cV(_component_x_text, _uM("fontSize" to "12px", "color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
															// Prefix, count and suffix are separate translation
															// keys joined with spaces.
															return _uA(
																_tD(_ctx.`$t`("index.practice.question_list.tags.practiced")) + " " + _tD(item.exercisesNumber) + " " + _tD(_ctx.`$t`("index.practice.question_list.tags.practiced_suffix"))
															)
														}
														), "_" to 2), 1024)
													))
												))
											)
										}
										), "_" to 2), 1032, _uA(
											"color",
											"onClick"
										))
									))
								}
								), 128),
								withDirectives(_cE("list-item", _uM("type" to 1, "class" to "load-more", "onClick" to loadMore), _uA(
									_cV(_component_x_text, _uM("fontSize" to "14px", "color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
										// This row is visible while hasMore is true and also loads
										// the next page when tapped.
										return _uA(
											"Loading..."
										)
									}
									), "_" to 1))
								), 512), _uA(
									_uA(
										vShow,
										unref(hasMore)
									)
								)),
								withDirectives(_cE("list-item", _uM("type" to 2, "class" to "no-more"), _uA(
									_cV(_component_x_text, _uM("fontSize" to "12px", "color" to "#999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
										// Shown in place of the load-more row once hasMore becomes
										// false, including after a failed load.
										return _uA(
											_tD(_ctx.`$t`("index.practice.question_list.no_more"))
										)
									}
									), "_" to 1))
								), 512), _uA(
									_uA(
										vShow,
										!unref(hasMore)
									)
								))
							), 512), _uA(
								_uA(
									vShow,
									!unref(loading) && unref(questionList).length > 0
								)
							)),
							withDirectives(_cE("view", _uM("class" to "empty-container"), _uA(
								_cV(_component_x_icon, _uM("name" to "file-list-3-line", "font-size" to "48px", "color" to "#ccc")),
								_cV(_component_x_text, _uM("class" to "mt-12", "color" to "#666"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
									// Shown only when loading has finished and the list is empty.
									// A load-more never sets loading, so the list stays visible
									// during it.
									return _uA(
										_tD(_ctx.`$t`("index.practice.question_list.empty"))
									)
								}
								), "_" to 1))
							), 512), _uA(
								_uA(
									vShow,
									!unref(loading) && unref(questionList).length <= 0
								)
							))
						), 32)
					))
				), 64)
			}
		}
		/**
		 * The style table is merged once on first access and then reused.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		/**
		 * A getter, so it builds a new map on each access. filter-option has a base rule and an
		 * .active variant that fills it with the highlight color, while active-text turns the
		 * label white.
		 */
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return _uM("filter-drawer-content" to _pS(_uM("backgroundColor" to "#ffffff", "height" to "100%", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "filter-section" to _pS(_uM("marginBottom" to 20)), "filter-header" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 12)), "filter-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333")), "filter-clear" to _pS(_uM("fontSize" to 12, "color" to "#666666")), "filter-options" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap")), "filter-option" to _uM("" to _uM("paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16, "backgroundColor" to "#f5f5f5", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e0e0e0", "borderRightColor" to "#e0e0e0", "borderBottomColor" to "#e0e0e0", "borderLeftColor" to "#e0e0e0", "marginRight" to 8, "marginBottom" to 8), ".active" to _uM("backgroundColor" to "#ffd800", "borderTopColor" to "#ffd800", "borderRightColor" to "#ffd800", "borderBottomColor" to "#ffd800", "borderLeftColor" to "#ffd800")), "option-text" to _pS(_uM("fontSize" to 14, "color" to "#333333")), "active-text" to _pS(_uM("color" to "#ffffff")), "total-count" to _pS(_uM("fontSize" to 14, "color" to "#666666", "marginTop" to 10, "marginRight" to 15, "marginBottom" to 10, "marginLeft" to 15)), "total-text" to _pS(_uM("fontWeight" to "bold", "color" to "#333333")), "filter-reset" to _pS(_uM("width" to 32, "height" to 32, "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "#f9f9f9", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor:active" to "#f0f0f0")), "container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#f7f8fa")), "question-list" to _pS(_uM("paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "loading-container" to _pS(_uM("justifyContent" to "center", "alignItems" to "center", "paddingTop" to 60, "paddingRight" to 0, "paddingBottom" to 60, "paddingLeft" to 0)), "empty-container" to _pS(_uM("justifyContent" to "center", "alignItems" to "center", "paddingTop" to 60, "paddingRight" to 20, "paddingBottom" to 60, "paddingLeft" to 20)), "question-info" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "question-title" to _pS(_uM("marginBottom" to 8, "fontWeight" to "bold")), "question-tags" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "marginBottom" to 6)), "load-more" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "#ffffff", "marginTop" to 1)), "no-more" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "justifyContent" to "center", "alignItems" to "center", "backgroundColor" to "#ffffff", "marginTop" to 1)))
			}

	}
}
