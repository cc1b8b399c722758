/*
 * Renders a filter bar of dropdown panels whose buttons choose frequency, training and difficulty
 * filters and a sort column, and reports each change to the parent through the filterChange and
 * sortChange events. The setup function builds the localized option lists once and keeps the
 * current choices in refs. It returns a render function that reads those refs to mark the active
 * buttons. A filter click first updates the choice for its own group, then rebuilds a
 * DefaultParams object from all three groups, so every filterChange carries the full filter state.
 * A sort click updates one shared OrderInfo object, which is emitted as is.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.compareTo

/**
 * Component class. Its static setup, styles and event declarations live in the companion object,
 * and the constructor only passes the internal instance on to VueComponent.
 */
open class GenComponentsQuestionFilterQuestionFilter : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        /**
         * Needs a current component instance, because getCurrentInstance is force-unwrapped here
         * and again for i18n. Everything declared inside is held by the closures and the returned
         * render function, not exposed on the component.
         */
        var setup: (__props: GenComponentsQuestionFilterQuestionFilter) -> Any = fun(__props: GenComponentsQuestionFilterQuestionFilter): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsQuestionFilterQuestionFilter
            val _cache = __ins.renderCache
            // Forwards the event name and arguments to the instance emit. Only filterChange and
            // sortChange are passed, which are the names declared in the companion emits map.
            fun emits(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Labels are translated once, when setup runs, and keep that language. The sort panel
            // title, by contrast, is translated through $t on every render.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            val frequencyContent = i18n.global.t("pte_practice.question-sort.frequency-content", null, null)
            val item1Option1 = i18n.global.t("pte_practice.question-sort.frequency-level-all", null, null)
            // In each filter group a null value marks the "all" option. toggleSelection and the
            // selection refs use null in the same way, so real levels must use non-null values.
            val frequencySortAll = SortConfigOption(label = item1Option1, value = null)
            val item1Option2 = i18n.global.t("pte_practice.question-tag.frequency.ultraLow", null, null)
            val frequencySort1 = SortConfigOption(label = item1Option2, value = 1)
            val item1Option3 = i18n.global.t("pte_practice.question-tag.frequency.low", null, null)
            val frequencySort2 = SortConfigOption(label = item1Option3, value = 2)
            val item1Option4 = i18n.global.t("pte_practice.question-tag.frequency.medium", null, null)
            val frequencySort3 = SortConfigOption(label = item1Option4, value = 3)
            val item1Option5 = i18n.global.t("pte_practice.question-tag.frequency.high", null, null)
            val frequencySort4 = SortConfigOption(label = item1Option5, value = 4)
            val item1Option6 = i18n.global.t("pte_practice.question-tag.frequency.ultraHigh", null, null)
            val frequencySort5 = SortConfigOption(label = item1Option6, value = 5)
            val frequencyLevelOptions = _uA(
                frequencySortAll,
                frequencySort1,
                frequencySort2,
                frequencySort3,
                frequencySort4,
                frequencySort5
            )
            // The field strings must match the ones handled in isTrainingLevelSelected and
            // handleFilterClick, since both dispatch on them. An unknown field still renders its
            // buttons, but they never show as active, and a click changes no choice while still
            // emitting filterChange.
            val item1_1 = SortConfigItem(title = frequencyContent, field = "frequencyLevel", options = frequencyLevelOptions)
            val trainingContent = i18n.global.t("pte_practice.question-sort.tranining-content", null, null)
            val item2Option1 = i18n.global.t("pte_practice.question-sort.tranining-all", null, null)
            val trainingLevelAll = SortConfigOption(label = item2Option1, value = null)
            val item2Option2 = i18n.global.t("pte_practice.question-sort.tranining-practice", null, null)
            val trainingLevelPractice = SortConfigOption(label = item2Option2, value = 1)
            val item2Option3 = i18n.global.t("pte_practice.question-sort.tranining-not-practice", null, null)
            val trainingLevelNoPractice = SortConfigOption(label = item2Option3, value = 0)
            val item2Option4 = i18n.global.t("pte_practice.question-sort.tranining-no-practice", null, null)
            // This group mixes the numbers 1 and 0 with the string "impracticable" and null. It is
            // single choice, and it is compared through string codes in selectedTrainingLevel
            // rather than through toggleSelection.
            val trainingLevelImpracticable = SortConfigOption(label = item2Option4, value = "impracticable")
            val trainingLevelOptions = _uA(
                trainingLevelAll,
                trainingLevelPractice,
                trainingLevelNoPractice,
                trainingLevelImpracticable
            )
            val item1_2 = SortConfigItem(title = trainingContent, field = "trainingLevel", options = trainingLevelOptions)
            val difficultyContent = i18n.global.t("pte_practice.question-sort.difficulty-content", null, null)
            val item3Option1 = i18n.global.t("pte_practice.question-sort.difficulty-all", null, null)
            val difficultyAll = SortConfigOption(label = item3Option1, value = null)
            val item3Option2 = i18n.global.t("pte_practice.question-tag.difficulty.veryEasy", null, null)
            val difficultyVeryEasy = SortConfigOption(label = item3Option2, value = 1)
            val item3Option3 = i18n.global.t("pte_practice.question-tag.difficulty.easy", null, null)
            val difficultyEasy = SortConfigOption(label = item3Option3, value = 2)
            val item3Option4 = i18n.global.t("pte_practice.question-tag.difficulty.medium", null, null)
            val difficultyMedium = SortConfigOption(label = item3Option4, value = 3)
            val item3Option5 = i18n.global.t("pte_practice.question-tag.difficulty.hard", null, null)
            val difficultyHard = SortConfigOption(label = item3Option5, value = 4)
            val item3Option6 = i18n.global.t("pte_practice.question-tag.difficulty.veryHard", null, null)
            val difficultySort5 = SortConfigOption(label = item3Option6, value = 5)
            val difficultyLevelOptions = _uA(difficultyAll, difficultyVeryEasy, difficultyEasy, difficultyMedium, difficultyHard, difficultySort5)
            val item1_3 = SortConfigItem(title = difficultyContent, field = "difficultyLevel", options = difficultyLevelOptions)
            // Held in a ref so the render function can iterate it through unref. handleFilterClick
            // also searches it by field to get the full option list of a group.
            val sortConfigItems = ref(_uA(
                item1_1,
                item1_2,
                item1_3
            ))
            // Every sort option starts with direction "desc". handleExerciseCountSort changes
            // direction on these same objects, and the render shows ↓ for "desc" and ↑ for any
            // other value.
            val sortOptions = ref<UTSArray<SortOption>>(_uA(
                SortOption(label = i18n.global.t("pte_practice.question-sort.sort-time", null, null), value = "createTime", direction = "desc"),
                SortOption(label = i18n.global.t("pte_practice.question-sort.sort-sequence", null, null), value = "sequence", direction = "desc"),
                SortOption(label = i18n.global.t("pte_practice.question-sort.sort-exercises-number", null, null), value = "exercisesNumber", direction = "desc"),
                SortOption(label = i18n.global.t("pte_practice.question-sort.sort-difficulty", null, null), value = "difficultyLevel", direction = "desc")
            ))

            // 本地状态
            val selectedFrequencyLevels = ref<UTSArray<Any?>>(_uA(null))
            // Like selectedFrequencyLevels, this holds either [null] for "all" or a list of chosen
            // levels with no null in it, as produced by toggleSelection.
            val selectedDifficultyLevels = ref<UTSArray<Any?>>(_uA(null))
            // The training choice is stored as one of the strings "null", "1", "0" or
            // "impracticable". Here the string "null", not a null value, stands for "all".
            val selectedTrainingLevel = ref<String?>("null")
            // handleFilterClick sets this together with selectedTrainingLevel: 0 for
            // "impracticable", 1 for option 0, and null for option 1 or "all".
            val trainingLevelValue = ref<Number?>(null)
            // Starts on createTime descending, which matches the first sort option, so that button
            // renders as active before any click.
            val orderInfo = ref<OrderInfo>(OrderInfo(
                column = "createTime", direction = "desc"
            ))

            // 判断选项是否选中
            fun isTrainingLevelSelected(field: String, optionValue: Any?): Boolean {
                // For the training field, the option value is turned into the same string code
                // that handleFilterClick stores. For example, option 0 gives "0", which equals
                // selectedTrainingLevel after that option was clicked. The other two fields test
                // whether the value is in their arrays.
                when (field) {
                    "frequencyLevel" -> return selectedFrequencyLevels.value.includes(optionValue)
                    "trainingLevel" -> return selectedTrainingLevel.value == (if (optionValue == null) "null" else if (optionValue == "impracticable") "impracticable" else if (numberEquals(optionValue, 0)) "0" else if (numberEquals(optionValue, 1)) "1" else optionValue)
                    "difficultyLevel" -> return selectedDifficultyLevels.value.includes(optionValue)
                }
                // Reached only for a field not listed above, so such buttons never get the active
                // class.
                return false
            }

            // 单选/多选逻辑：全部取消或全部选中时回到“全部”
            fun toggleSelection(current: UTSArray<Any?>, optionValue: Any?, allOptionValues: UTSArray<Any?>): UTSArray<Any?> {
                // Clicking "all" resets the group to [null], whatever was chosen before.
                if (optionValue == null) {
                    return _uA(null)
                }
                // Null is dropped first so that a first pick after "all" gives a clean list. For
                // example, [null] plus 3 becomes [3], not [null, 3].
                val currentWithoutNull = current.filter({ it -> it != null })
                val newSelection: UTSArray<Any?>
                if (currentWithoutNull.includes(optionValue)) {
                    // Clicking an already chosen level removes it. For example, [2, 4] with 4
                    // gives [2].
                    newSelection = currentWithoutNull.filter({ it -> !numberEquals(it, optionValue) })
                } else {
                    newSelection = currentWithoutNull.concat(_uA(optionValue))
                }
                // Counts only the real levels, which is 5 for both frequency and difficulty.
                val allCount = allOptionValues.filter({ it -> it != null }).length
                // An empty result, or one holding every real level, collapses to [null]. Removing
                // the last level from [2] returns [null], and so does adding 5 to [1, 2, 3, 4].
                // "All" therefore has a single form.
                if (!numberEquals(newSelection.length, 0) && !numberEquals(newSelection.length, allCount)) {
                    return newSelection
                }
                return _uA(null)
            }


            // Updates the choice for the clicked group, then emits a filterChange built from every
            // group's current choice.
            fun handleFilterClick(field: String, option: SortConfigOption) {
                val configItem = sortConfigItems.value.find(fun(item): Boolean {
                    return item.field == field
                 })
                when (field) {
                    "frequencyLevel" -> {
                        // If no config item matches the field, the choice stays unchanged, but
                        // params are still rebuilt and emitted below.
                        if (configItem != null) {
                            // Collects the values of all options, including the null "all" entry.
                            // toggleSelection leaves the null out when it counts the levels.
                            val allOptionValues = configItem.options.map(fun(opt): Any? {
                                return opt.value
                             })
                            selectedFrequencyLevels.value = toggleSelection(selectedFrequencyLevels.value, option.value, allOptionValues)
                        }
                    }
                    "trainingLevel" -> {
                        // Training options are single choice: each click replaces the earlier
                        // code. Clicking the active option therefore keeps it chosen rather than
                        // clearing it.
                        if (option.value == "impracticable") {
                            selectedTrainingLevel.value = "impracticable"
                            trainingLevelValue.value = 0
                        } else if (numberEquals(option.value, 0)) {
                            selectedTrainingLevel.value = "0"
                            trainingLevelValue.value = 1
                        } else if (numberEquals(option.value, 1)) {
                            selectedTrainingLevel.value = "1"
                            trainingLevelValue.value = null
                        } else {
                            // Any other value resets the group to the "null" code. Among the shown
                            // options, only the null "all" option reaches this branch.
                            selectedTrainingLevel.value = "null"
                            trainingLevelValue.value = null
                        }
                    }
                    "difficultyLevel" -> {
                        if (configItem != null) {
                            val allOptionValues = configItem.options.map(fun(opt): Any? {
                                return opt.value
                             })
                            selectedDifficultyLevels.value = toggleSelection(selectedDifficultyLevels.value, option.value, allOptionValues)
                        }
                    }
                }
                // Params are built from all three current choices, not only the clicked field. A
                // field left unset means no filter for that group.
                val params: DefaultParams = DefaultParams()
                // Dropping null turns the "all" state [null] into an empty list, so frequencyLevel
                // stays unset. A choice of [2, 4] is passed on as [2, 4].
                val selectedFrequencyLevelUnit = selectedFrequencyLevels.value.filter({ option -> option != null })
                if (selectedFrequencyLevelUnit.length > 0) {
                    params.frequencyLevel = selectedFrequencyLevelUnit as UTSArray<Any?>?
                }
                val selectedDifficultyLevelUnit = selectedDifficultyLevels.value.filter({ option -> option != null })
                if (selectedDifficultyLevelUnit.length > 0) {
                    params.difficultyLevel = selectedDifficultyLevelUnit as UTSArray<Any?>?
                }
                // The training codes map to params as follows: "impracticable" sets only
                // practicable 0; "0" sets trainingLevel 0 and practicable 1; "1" sets only
                // trainingLevel 1; "null" sets neither.
                if (selectedTrainingLevel.value != "null" && selectedTrainingLevel.value != null) {
                    if (selectedTrainingLevel.value == "impracticable") {
                        params.practicable = 0
                    } else if (selectedTrainingLevel.value == "0") {
                        params.trainingLevel = 0
                        params.practicable = 1
                    } else if (selectedTrainingLevel.value == "1") {
                        params.trainingLevel = 1
                    }
                }
                // Emitted on every click, even when the choice did not change, such as clicking
                // "all" twice.
                emits("filterChange", params)
            }
            // Clicking the current column flips its direction. Clicking another column changes
            // only orderInfo.column, so orderInfo keeps its earlier direction rather than taking
            // the clicked option's direction.
            fun handleExerciseCountSort(option: SortOption) {
                if (option.value == orderInfo.value.column) {
                    // The new direction is written onto the SortOption object itself, so its arrow
                    // in the render follows it, and it is then copied into orderInfo.
                    option.direction = if (option.direction === "desc") {
                        "asc"
                    } else {
                        "desc"
                    }
                    orderInfo.value.direction = option.direction
                } else {
                    orderInfo.value.column = option.value
                }
                console.log("排序参数变化:", orderInfo.value)
                // The same OrderInfo object is emitted every time and is later changed in place,
                // so a listener that keeps the reference will see later changes.
                emits("sortChange", orderInfo.value)
            }
            // The render function reads sortConfigItems, sortOptions and orderInfo on each call,
            // so the button states follow the current refs.
            return fun(): Any? {
                val _component_x_dropdown_item = resolveEasyComponent("x-dropdown-item", GenUniModulesTmxUiComponentsXDropdownItemXDropdownItemClass)
                val _component_x_dropdown_menu = resolveEasyComponent("x-dropdown-menu", GenUniModulesTmxUiComponentsXDropdownMenuXDropdownMenuClass)
                val _component_x_sheet = resolveEasyComponent("x-sheet", GenUniModulesTmxUiComponentsXSheetXSheetClass)
                // An x-sheet with zero padding, margin and rounding and full width wraps a
                // dropdown menu with static position. The menu holds one panel per filter group
                // plus one sort panel.
                return _cV(_component_x_sheet, _uM("padding" to _uA(
                    "0"
                ), "margin" to _uA(
                    "0"
                ), "width" to "100%", "round" to _uA(
                    "0"
                )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_x_dropdown_menu, _uM("position" to "static"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(sortConfigItems), fun(item, __key, __index, _cached): Any {
                                    // Builds one dropdown item per filter group, titled with its
                                    // translated heading and keyed by its field.
                                    return _cV(_component_x_dropdown_item, _uM("title" to item.title, "key" to item.field), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "filter-row"), _uA(
                                                _cE("view", _uM("class" to "filter-options"), _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(item.options, fun(option, __key, __index, _cached): Any {
                                                        // Each option button gets the filter-btn class, plus
                                                        // active when isTrainingLevelSelected says so.
                                                        // Buttons are keyed by option value, so values
                                                        // within a group must be distinct.
                                                        return _cE("view", _uM("class" to _nC(_uA(
                                                            "filter-btn",
                                                            _uM("active" to isTrainingLevelSelected(item.field, option.value))
                                                        )), "onClick" to fun(){
                                                            // The whole option is passed on, but
                                                            // handleFilterClick uses only its value.
                                                            handleFilterClick(item.field, option)
                                                        }
                                                        , "key" to option.value), _tD(option.label), 11, _uA(
                                                            "onClick"
                                                        ))
                                                    }
                                                    ), 128)
                                                ))
                                            ))
                                        )
                                    }
                                    ), "_" to 2), 1032, _uA(
                                        "title"
                                    ))
                                }
                                ), 128),
                                _cV(_component_x_dropdown_item, _uM("title" to _ctx.`$t`("pte_practice.question-sort.sort-content")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("view", _uM("class" to "filter-row"), _uA(
                                            _cE("view", _uM("class" to "filter-options"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(unref(sortOptions), fun(option, __key, __index, _cached): Any {
                                                    // A sort button is active when its value equals
                                                    // orderInfo.column. Its text is the label followed
                                                    // by an arrow for that option's own direction.
                                                    return _cE("view", _uM("class" to _nC(_uA(
                                                        "filter-btn",
                                                        _uM("active" to (option.value == unref(orderInfo).column))
                                                    )), "onClick" to fun(){
                                                        // The SortOption object from sortOptions is passed
                                                        // on, so handleExerciseCountSort can change its
                                                        // direction in place.
                                                        handleExerciseCountSort(option)
                                                    }
                                                    , "key" to option.value), _tD(option.label) + _tD(if (option.direction == "desc") {
                                                        "↓"
                                                    } else {
                                                        "↑"
                                                    }), 11, _uA(
                                                        "onClick"
                                                    ))
                                                }
                                                ), 128)
                                            ))
                                        ))
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "title"
                                ))
                            )
                        }
                        ), "_" to 1))
                    )
                }
                ), "_" to 1))
            }
        }
        /**
         * Built from styles0 on first access and then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
        _nCS(_uA(
                styles0
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the two events that setup emits. The props map is empty, so the component takes
         * no inputs.
         */
        var emits: Map<String, Any?> = _uM("filterChange" to null, "sortChange" to null)
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA(
            
        )
        var components: Map<String, CreateVueComponent> = _uM()
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // filter-btn defines the plain rounded, bordered button. Its .active variant,
                // applied through the active class in the render, switches to a yellow background
                // with no border.
                return _uM("filter-row" to _pS(_uM("display" to "flex", "alignItems" to "center")), "filter-label" to _pS(_uM("width" to 48, "color" to "#333333", "fontSize" to 16, "fontWeight" to "bold")), "filter-options" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "filter-btn" to _uM("" to _uM("paddingTop" to 4, "paddingRight" to 18, "paddingBottom" to 4, "paddingLeft" to 18, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e5e5e5", "borderRightColor" to "#e5e5e5", "borderBottomColor" to "#e5e5e5", "borderLeftColor" to "#e5e5e5", "backgroundImage" to "none", "backgroundColor" to "#ffffff", "color" to "#666666", "fontSize" to 16, "marginRight" to 12, "marginBottom" to 12), ".active" to _uM("backgroundImage" to "none", "backgroundColor" to "#ffe066", "color" to "#222222", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000")))
            }
    }
}
