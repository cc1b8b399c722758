/*
 * Turns a passage into an exercise whose form depends on the questionType prop. For "HIW" it shows
 * tappable word tokens that the learner marks. For any other type it shows text tokens mixed with
 * blanks parsed from #{...} markers, filled from a bottom action menu of option tags or, for
 * "FIB_LW", from a bottom text-input sheet. All answers live in the shared userAnswers array,
 * indexed by blank number; watchers, onBeforeMount and the exposed reset resize and clear it, and
 * every change goes to the parent through update:modelValue. The parent calls the exposed
 * checkAnswers to switch the render into the graded state, where blanks and words are coloured
 * against answers or childrenQuestionDetail.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.runtime.UniInputKeyboardHeightChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onBeforeMount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.toTypedArray
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.watchEffect
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSNumber
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.match
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.split
import io.dcloud.uts.toString

/**
 * Typed facade over the component instance: each prop property delegates to $props, and
 * checkAnswers and reset read and write the functions that setup publishes through expose.
 */
open class GenComponentsClozeFillClozeFill : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Typed as Any; parts and processedText cast it to Material and read its resource string,
     * while the declared default is a JSON object with an empty resource.
     */
    open var material: Any by `$props`
    open var answerOptions: UTSArray<AnswerOption> by `$props`
    open var answers: UTSArray<String> by `$props`
    open var childrenQuestionDetail: UTSArray<ChildrenQuestionDetail> by `$props`
    /**
     * Written back through update:modelValue, carrying userAnswers for blank types or the selected
     * word texts for HIW.
     */
    open var modelValue: UTSArray<String> by `$props`
    /**
     * Parent-side mirror of the keyboard height; onKeyboardHeightChange emits
     * update:keyboardHeight with every reported height.
     */
    open var keyboardHeight: Number by `$props`
    open var isEditable: Boolean by `$props`
    open var isPractice: Boolean by `$props`
    open var questionType: String by `$props`
    open var isShowCorrectAnswer: Boolean by `$props`
    open var isTranslate: Boolean by `$props`
    /**
     * Only seeds the local showActionMenu ref when setup runs; later changes to this prop are not
     * watched, while local changes go out through update:isShowActionMenu.
     */
    open var isShowActionMenu: Boolean by `$props`
    /**
     * Reads the checkAnswers function that setup registered with expose; unref unwraps it in case
     * the exposed entry is held in a ref.
     */
    open var checkAnswers: () -> Unit
        get() {
            return unref(this.`$exposed`["checkAnswers"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "checkAnswers", value)
        }
    /**
     * Parent-facing handle to the reset function published by setup, which clears answers, word
     * selections and the checked state.
     */
    open var reset: () -> Unit
        get() {
            return unref(this.`$exposed`["reset"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "reset", value)
        }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (GenComponentsClozeFillClozeFill, SetupContext) -> Any? = fun(__props, __setupCtx): Any? {
            val __expose = __setupCtx.expose
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsClozeFillClozeFill
            val _cache = __ins.renderCache
            // Forwards to the instance emitter so the handlers below can raise the events declared
            // in emits.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Blank currently opened for editing, or null; getBlankClass highlights it only while
            // answers are not checked.
            val selectedIndex = ref<Number?>(null)
            // One answer string per blank, indexed by blank number. It starts with one empty slot
            // per child question, but onBeforeMount and the watchers replace it with a length
            // suited to questionType: one per answers entry for FIB_LW and one per parsed blank
            // part for FIB_DD.
            val userAnswers = ref(__props.childrenQuestionDetail.map(fun(detail: ChildrenQuestionDetail): String {
                return ""
            }))
            // Switches rendering to the graded state. checkAnswers sets it and only reset clears
            // it; while it is true, word taps are ignored and the selected-blank highlight is
            // suppressed.
            val isChecked = ref(false)
            val hasChecked = ref(false)
            // Indices into processedText of the words marked in HIW mode; handleWordClick toggles
            // them and getSelectedWords turns them into word texts.
            val selectedWords = ref<UTSArray<Number>>(_uA())
            val dragData = ref<Any>(_uO())
            // Splits text on whitespace and then into word and punctuation tokens
            val splitWords = fun(text: String?): UTSArray<String> {
                // A null segment yields no tokens.
                if (text == null) {
                    return _uA()
                }
                // Empty pieces from leading or trailing whitespace are dropped, so "  Hello,
                // world! " gives the pieces "Hello," and "world!".
                val words = text.split(UTSRegExp("\\s+", "")).filter(fun(word: String): Boolean {
                    return word.trim() !== ""
                })
                val result: UTSArray<String> = _uA()
                for (word in words) {
                    // Each piece is cut into runs of word characters, apostrophes or hyphens and
                    // runs of punctuation, so "world!" yields "world" and "!". Characters in
                    // neither class are dropped.
                    val matches = word.match(UTSRegExp("[\\w'-]+|[.,!?;:\"()]+", "g"))
                    if (matches != null) {
                        // The null filter only narrows the element type before the matches are
                        // spread into result.
                        result.push(*(matches.filter(fun(token: String?, tokenIndex: Number, tokenArray: UTSArray<String?>): Boolean {
                            return token != null
                        }) as UTSArray<String>).toTypedArray())
                    }
                }
                return result
            }
            // Splits the passage into text tokens and #{...} blanks; a blank's index comes from its number or its position
            val parts = computed<UTSArray<Part>>(fun(): UTSArray<Part> {
                val result: UTSArray<Part> = _uA()
                try {
                    (__props.material as Material).resource.split(UTSRegExp("(#\\{[^}]*\\})", "g")).forEach(fun(segment: String, index: Number) {
                        if (segment.match(UTSRegExp("#\\{[^}]*\\}", "")) != null) {
                            // A marker with digits is one-based, so #{3} becomes blank 2; only the
                            // first digit run counts, so #{12a3} uses 12.
                            val digits = segment.match(UTSRegExp("\\d+", ""))
                            val blankIndex: Number = if (digits != null) {
                                UTSNumber.parseInt(digits[0]!!) - 1
                            } else {
                                // Without digits the blank is numbered by position: a marker at
                                // split index 3 gives floor(3 / 2) = 1, the second marker.
                                Math.floor(index / 2)
                            }
                            // A negative result, e.g. from #{0}, becomes 0 and anything above 50
                            // becomes 50, so blank indices always lie in 0..50. Two markers can
                            // therefore share an index and the same answer slot.
                            val clampedIndex = Math.min(Math.max(0, blankIndex), 50)
                            result.push(Part(type = "blank", blankIndex = clampedIndex))
                        } else if (segment != null && segment !== "") {
                            for (word in splitWords(segment)) {
                                result.push(Part(type = "text", content = word))
                            }
                        }
                    })
                    return result
                } catch (e: Throwable) {
                    console.log(e)
                    return result
                }
            })
            // Shared options whose key does not yet appear in userAnswers; recomputed whenever
            // either changes.
            val availableOptions = computed(fun(): UTSArray<AnswerOption> {
                return (__props.answerOptions ?: _uA()).filter(fun(option: AnswerOption): Boolean {
                    return !userAnswers.value.includes(option.key)
                })
            })
            val processedText = computed<UTSArray<ProcessedTextItem>>(fun(): UTSArray<ProcessedTextItem> {
                // Only HIW mode needs the word list; for any other questionType it is empty.
                if (__props.questionType != "HIW") {
                    return _uA()
                }
                // Tokens are words (letters or digits, optionally joined by apostrophes or
                // hyphens), whitespace runs, or single punctuation marks; other characters, such
                // as a lone hyphen, are skipped. Unlike splitWords, whitespace is kept, so "It's
                // ok." gives "It's", " ", "ok", ".".
                val tokenRegex = UTSRegExp("([a-z0-9]+(?:['\\-][a-z0-9]+)*|\\s+|[.,!?;:\"()])", "gi")
                val tokens = (__props.material as Material).resource.match(tokenRegex)
                val tokenList: UTSArray<String?> = tokens ?: _uA()
                // Each item keeps its token index, which selectedWords stores and getSelectedWords
                // uses to read the text back. isWord is true only for whole word tokens, the
                // fourth argument records whether the token text is among userAnswers, and the
                // type is "space", "punctuation" or "word" in that order of tests.
                return tokenList.map(fun(token: String?, index: Number, tokenArray: UTSArray<String?>): ProcessedTextItem {
                    return ProcessedTextItem(token ?: "", UTSRegExp("^[a-z0-9]+(?:['\\-][a-z0-9]+)*\$", "i").test(token ?: ""), index, userAnswers.value.includes(token ?: ""), if (UTSRegExp("\\s+", "").test(token ?: "")) {
                        "space"
                    } else if (UTSRegExp("[.,!?;:\"()]", "").test(token ?: "")) {
                        "punctuation"
                    } else {
                        "word"
                    })
                })
            })
            // Tags shown in the bottom action menu; id and text both hold an option key, and
            // fontColor, iconColor and disabled mark keys already used.
            val menuItems = ref<UTSArray<XACTION_MENU_ITEM_INFO>>(_uA())
            // Deep, so element writes such as setAnswer's index assignment trigger it as well as
            // whole-array replacement; every change emits the complete array.
            watch(userAnswers, fun(newValue: UTSArray<String>) {
                emit("update:modelValue", newValue)
            }, WatchOptions(deep = true))
            // When the child questions change, types other than FIB_DD and FIB_LW get one empty
            // answer per child question, dropping previous answers.
            watch(fun(): UTSArray<ChildrenQuestionDetail> {
                return __props.childrenQuestionDetail
            }, fun(newValue: UTSArray<ChildrenQuestionDetail>) {
                if (__props.questionType != "FIB_DD" && __props.questionType != "FIB_LW") {
                    userAnswers.value = newValue.map(fun(detail: ChildrenQuestionDetail): String {
                        return ""
                    })
                }
            }, WatchOptions(deep = true))
            // For FIB_LW, a new answers array resets userAnswers to one empty slot per correct
            // answer.
            watch(fun(): UTSArray<String> {
                return __props.answers
            }, fun(newValue: UTSArray<String>) {
                if (__props.questionType == "FIB_LW") {
                    userAnswers.value = __props.answers.map(fun(answer: String): String {
                        return ""
                    })
                }
            }, WatchOptions(deep = true))
            // For FIB_DD, runs at once and again whenever parts or questionType changes, sizing
            // userAnswers to one empty slot per blank part. The count is per part, not per
            // distinct index: "A #{1} b #{1}" gives two slots although both blanks use index 0.
            watchEffect(fun() {
                if (__props.questionType !== "FIB_DD") {
                    return
                }
                userAnswers.value = parts.value.filter(fun(part: Part): Boolean {
                    return part.type === "blank"
                }).map(fun(part: Part): String {
                    return ""
                })
            })
            // Immediate, so for FIB_DD the menu is filled from answerOptions during setup, before
            // any blank is opened. FIB_DD keeps this one shared menu for all blanks, while other
            // types rebuild it per blank in openOptions; answers are cleared as well.
            watch(fun(): UTSArray<AnswerOption> {
                return __props.answerOptions
            }, fun(newValue: UTSArray<AnswerOption>) {
                if (__props.questionType == "FIB_DD") {
                    userAnswers.value = parts.value.filter(fun(part: Part): Boolean {
                        return part.type == "blank"
                    }).map(fun(part: Part): String {
                        return ""
                    })
                    menuItems.value = __props.answerOptions.map(fun(option: AnswerOption): XACTION_MENU_ITEM_INFO {
                        return XACTION_MENU_ITEM_INFO(id = option.key, text = option.key, fontColor = "black", iconColor = "black", disabled = false)
                    })
                }
            }, WatchOptions(immediate = true, deep = true))
            // Options of a blank: those of the matching child question if it has any, else the shared ones
            val getBlankOptions = fun(index: Number): UTSArray<AnswerOption> {
                // A negative index has no options.
                if (index < 0) {
                    return _uA()
                }
                // Per-blank options apply only when a child question exists at this position and
                // has options. The list returned, though, comes from the child whose materialPoint
                // is "select" plus the one-based number, e.g. blank 0 looks for "select1"; if no
                // child matches, the result is empty rather than the shared options.
                if (__props.childrenQuestionDetail != null && index < __props.childrenQuestionDetail.length && __props.childrenQuestionDetail[index] != null && __props.childrenQuestionDetail[index].answerOptions != null) {
                    val detailIndex = __props.childrenQuestionDetail.findIndex(fun(detail: ChildrenQuestionDetail): Boolean {
                        return detail.materialPoint == "select" + (index + 1).toString(10)
                    })
                    if (detailIndex == -1) {
                        return _uA()
                    }
                    return __props.childrenQuestionDetail[detailIndex].answerOptions!!
                }
                // Without a usable child question, every blank offers the shared answerOptions.
                return __props.answerOptions ?: _uA()
            }
            // Resolves the expected key much as getBlankOptions resolves options: the first answer
            // of the child tagged select plus the one-based number, else the entry at the same
            // index in answers, else an empty string.
            val getCorrectAnswer = fun(index: Number?): String {
                if (index == null) {
                    return ""
                }
                if (__props.childrenQuestionDetail != null && index < __props.childrenQuestionDetail.length && __props.childrenQuestionDetail[index] != null && __props.childrenQuestionDetail[index].answers != null) {
                    // Only a child with a non-null first answer switches to the materialPoint
                    // lookup; if that lookup finds nothing the result is empty, with no fallback
                    // to answers.
                    if (__props.childrenQuestionDetail[index].answers!![0] != null) {
                        val detailIndex = __props.childrenQuestionDetail.findIndex(fun(detail: ChildrenQuestionDetail): Boolean {
                            return detail.materialPoint == "select" + (index + 1).toString(10)
                        })
                        if (detailIndex == -1) {
                            return ""
                        }
                        return __props.childrenQuestionDetail[detailIndex].answers!![0]
                    }
                }
                // An index at or beyond the length of answers gives an empty string.
                return if (index < __props.answers.length) (__props.answers!![index] ?: "") else ""
            }
            // Plain string equality between the stored answer and getCorrectAnswer, so case and
            // surrounding spaces matter; a null index is never correct.
            val isAnswerCorrect = fun(index: Number?): Boolean {
                if (index == null) {
                    return false
                }
                return userAnswers.value[index] == getCorrectAnswer(index)
            }
            // Order matters: the selected style wins only before checking. After checkAnswers,
            // blanks that have a slot in userAnswers are graded and blanks beyond its length get
            // no class.
            val getBlankClass = fun(index: Number): String {
                if (numberEquals(selectedIndex.value, index) && !isChecked.value) {
                    return "selected-style"
                }
                if (isChecked.value && index >= 0 && index < userAnswers.value.length) {
                    if (isAnswerCorrect(index)) {
                        return "correct-style"
                    }
                    return "incorrect-style"
                }
                return ""
            }
            // Searches only the shared answerOptions. The HIW hints call it with a passage word as
            // the key, and a key with no matching option gives an empty label.
            val getOptionLabel = fun(key: String?): String {
                val option = (__props.answerOptions ?: _uA()).find(fun(item: AnswerOption): Boolean {
                    return item.key == key
                })
                return option?.label ?: ""
            }
            // Maps stored token indices back to their texts in selection order; this list is what
            // HIW mode emits as modelValue.
            val getSelectedWords = fun(): UTSArray<String> {
                if (processedText.value == null) {
                    return _uA()
                }
                return selectedWords.value.map(fun(wordIndex: Number): String {
                    return processedText.value[wordIndex].text
                })
            }
            // Toggles a word: the first tap adds its token index and a second tap removes it. Taps
            // are ignored after checking, on spaces and punctuation, and when not editable; each
            // toggle emits the selected word texts, not their indices.
            val handleWordClick = fun(item: ProcessedTextItem) {
                console.log("handleWordClick", isChecked.value, item.isWord, __props.isEditable)
                if (!isChecked.value && item.isWord && __props.isEditable) {
                    val position = selectedWords.value.indexOf(item.index)
                    if (position == -1) {
                        selectedWords.value.push(item.index)
                    } else {
                        selectedWords.value.splice(position, 1)
                    }
                    emit("update:modelValue", getSelectedWords())
                }
            }
            // Writes an answer at index. Past the end it first pads with empty strings, e.g. at
            // length 2, index 4 pushes three slots, reaching length 5, before the write.
            val setAnswer = fun(value: String, index: Number) {
                if (index >= 0 && index < userAnswers.value.length) {
                    userAnswers.value[index] = value
                } else {
                    while (userAnswers.value.length <= index) {
                        userAnswers.value.push("")
                    }
                    userAnswers.value[index] = value
                }
            }
            // Only flips flags; grading happens in the render through getBlankClass,
            // isAnswerCorrect and the HIW class rules, so it can be called at any time and only
            // reset undoes it.
            val checkAnswers = fun() {
                isChecked.value = true
                hasChecked.value = true
            }
            // Local copy of the menu visibility that drives the vShow on the action menu.
            val showActionMenu = ref(__props.isShowActionMenu)
            // Every visibility change goes through here so the parent's isShowActionMenu binding
            // follows the local ref.
            val setShowActionMenu = fun(visible: Boolean) {
                showActionMenu.value = visible
                emit("update:isShowActionMenu", visible)
            }
            // Blank that menu picks and input-sheet typing are written to; -1 until a blank is
            // opened, and reset leaves it unchanged.
            val currentBlankIndex = ref<Number>(-1)
            // FIB_DD reuses the menu built by the answerOptions watcher, so used-key markings
            // carry across blanks. Other types rebuild the menu from this blank's options, which
            // drops earlier markings.
            val openOptions = fun(index: Number) {
                selectedIndex.value = index
                if (__props.questionType == "FIB_DD") {
                    setShowActionMenu(true)
                    currentBlankIndex.value = index
                    console.log("\ud83c\udf6a-----list.value-----", menuItems.value)
                } else {
                    val options = getBlankOptions(index)
                    setShowActionMenu(true)
                    currentBlankIndex.value = index
                    menuItems.value = options.map(fun(option: AnswerOption): XACTION_MENU_ITEM_INFO {
                        return XACTION_MENU_ITEM_INFO(id = option.key, text = option.key, fontColor = "black", iconColor = "black", disabled = false)
                    })
                }
            }
            // Emits transactionalText only in read-only mode, and then only when isTranslate is on
            // or the type is HIW, which ignores isTranslate.
            val handleTranslate = fun(text: String?) {
                if (__props.isEditable) {
                    return
                }
                if (!__props.isTranslate && __props.questionType != "HIW") {
                    return
                }
                emit("transactionalText", text)
            }
            // In read-only mode a tag tap requests translation of its text instead of answering.
            // Otherwise the tag's id is stored at currentBlankIndex and every tag is restyled
            // against all answers; the menu then closes, except for FIB_DD, where it stays open.
            val handleMenuItemClick = fun(index: Number, text: String) {
                if (!__props.isEditable) {
                    emit("transactionalText", text)
                } else {
                    setAnswer(menuItems.value[index].id, currentBlankIndex.value)
                    // Options already used in an answer are highlighted and disabled
                    menuItems.value = menuItems.value.map(fun(item: XACTION_MENU_ITEM_INFO): XACTION_MENU_ITEM_INFO {
                        // assign merges the item with the new style into a fresh object. A key
                        // used by any blank, not only the current one, gets the highlight colour
                        // and is disabled, and a key freed by replacing an answer turns black
                        // again.
                        return UTSJSONObject.assign<XACTION_MENU_ITEM_INFO>(_uO(), item, _uO("fontColor" to if (userAnswers.value.includes(item.id)) "#fad916" else "black", "iconColor" to if (!userAnswers.value.includes(item.id)) "black" else "#fad916", "disabled" to userAnswers.value.includes(item.id))) as XACTION_MENU_ITEM_INFO
                    })
                    if (__props.questionType != "FIB_DD") {
                        setShowActionMenu(false)
                    } else {
                        setShowActionMenu(true)
                    }
                }
            }
            // Rebuilds answers the same way the watchers do for each type, restores an unmarked
            // FIB_DD menu, and clears word selections, both checked flags and the selected blank.
            // It does not close the menu or the input sheet.
            val reset = fun() {
                if (__props.questionType == "FIB_DD") {
                    userAnswers.value = parts.value.filter(fun(part: Part): Boolean {
                        return part.type == "blank"
                    }).map(fun(part: Part): String {
                        return ""
                    })
                    menuItems.value = __props.answerOptions.map(fun(option: AnswerOption): XACTION_MENU_ITEM_INFO {
                        return XACTION_MENU_ITEM_INFO(id = option.key, text = option.key, fontColor = "black", iconColor = "black", disabled = false)
                    })
                } else if (__props.questionType == "FIB_LW") {
                    userAnswers.value = __props.answers.map(fun(answer: String): String {
                        return ""
                    })
                } else {
                    userAnswers.value = __props.childrenQuestionDetail.map(fun(detail: ChildrenQuestionDetail): String {
                        return ""
                    })
                }
                selectedWords.value = _uA()
                isChecked.value = false
                hasChecked.value = false
                selectedIndex.value = null
            }
            // State of the bottom text-input sheet used by FIB_LW blanks: visibility, the editor's
            // text, padding that lifts it above the keyboard, and focus.
            val showInputSheet = ref(false)
            val inputValue = ref("")
            val inputPaddingBottom = ref<Number>(10)
            val inputFocus = ref(false)
            // Closes the sheet and clears the editor text only; onInput has already stored the
            // answer on each keystroke.
            val onInputConfirm = fun() {
                inputValue.value = ""
                inputFocus.value = false
                showInputSheet.value = false
            }
            val onInput = fun(value: String) {
                // Writes each keystroke straight into the open blank's slot, so userAnswers, and
                // the parent through the deep watcher, follow typing live. It relies on openInput
                // having set currentBlankIndex first.
                userAnswers.value[currentBlankIndex.value] = value ?: ""
            }
            val onKeyboardHeightChange = fun(event: UniInputKeyboardHeightChangeEvent) {
                // With the keyboard shown, the padding becomes height + 30, e.g. 300 gives 330; at
                // height 0 or less it returns to the resting 10. Both cases report the raw height
                // to the parent.
                if (event.detail.height > 0) {
                    inputPaddingBottom.value = event.detail.height + 30
                    emit("update:keyboardHeight", event.detail.height)
                } else {
                    inputPaddingBottom.value = 10
                    emit("update:keyboardHeight", event.detail.height)
                }
            }
            // Losing focus also closes the sheet and restores the resting padding, so tapping
            // elsewhere ends editing.
            val onInputBlur = fun() {
                inputPaddingBottom.value = 10
                inputFocus.value = false
                showInputSheet.value = false
            }
            val onInputFocus = fun() {
                console.log("\u8f93\u5165\u6846\u83b7\u53d6\u7126\u70b9")
            }
            // Read-only mode ignores taps. Otherwise the editor is prefilled with the blank's
            // current answer, shown and focused.
            val openInput = fun(index: Number) {
                if (!__props.isEditable) {
                    return
                }
                selectedIndex.value = index
                currentBlankIndex.value = index
                inputValue.value = userAnswers.value[index] ?: ""
                showInputSheet.value = true
                inputFocus.value = true
            }
            // Only these two functions reach the parent, through the class's checkAnswers and
            // reset properties.
            __expose(_uM("checkAnswers" to checkAnswers, "reset" to reset))
            // Sizes userAnswers before the first render: FIB_LW gets one slot per answers entry
            // and other non-FIB_DD types one per child question. FIB_DD is left to the watchEffect
            // and the immediate answerOptions watcher.
            onBeforeMount(fun() {
                if (__props.questionType != "FIB_DD") {
                    if (__props.questionType == "FIB_LW") {
                        userAnswers.value = __props.answers.map(fun(answer: String): String {
                            return ""
                        })
                    } else {
                        userAnswers.value = __props.childrenQuestionDetail.map(fun(detail: ChildrenQuestionDetail): String {
                            return ""
                        })
                    }
                }
            })
            onMounted(fun() {})
            // Re-runs whenever reactive state it reads changes. It draws either the HIW word list
            // or the cloze passage, then the action menu and the input sheet, both always mounted
            // and shown or hidden with vShow.
            return fun(): Any? {
                val _component_x_tag = resolveEasyComponent("x-tag", GenUniModulesTmxUiComponentsXTagXTagClass)
                val _component_x_input = resolveEasyComponent("x-input", GenUniModulesTmxUiComponentsXInputXInputClass)
                val _component_x_col = resolveEasyComponent("x-col", GenUniModulesTmxUiComponentsXColXColClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val _component_x_row = resolveEasyComponent("x-row", GenUniModulesTmxUiComponentsXRowXRowClass)
                return _cE(Fragment, null, _uA(
                    if (_ctx.questionType == "HIW") {
                        _cE("view", _uM("key" to 0, "class" to "wrong-words-container"), _uA(
                            _cE("view", _uM("class" to "passage"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(processedText), fun(item, index, __index, _cached): Any {
                                    // After checking, a selected answer word turns correct, a
                                    // selected non-answer turns incorrect, and an unselected
                                    // answer word turns incorrect too. Before checking, answer
                                    // words are marked correct only outside practice with
                                    // isShowCorrectAnswer on. Matching is by text, so every
                                    // occurrence of an answer word is treated alike.
                                    return _cE("text", _uM(
                                        "key" to index,
                                        "space" to "nbsp",
                                        "class" to _nC(_uA(
                                            if (item.isWord) "hiw-word" else "",
                                            if (unref(selectedWords).includes(item.index)) "selected" else "",
                                            if (unref(isChecked) && _ctx.answers.includes(item.text) && unref(selectedWords).includes(item.index)) "correct" else "",
                                            if (unref(isChecked) && unref(selectedWords).includes(item.index) && !_ctx.answers.includes(item.text)) "incorrect" else "",
                                            if (unref(isChecked) && !unref(selectedWords).includes(item.index) && _ctx.answers.includes(item.text)) "incorrect" else "",
                                            if (!_ctx.isPractice && _ctx.isShowCorrectAnswer && _ctx.answers.includes(item.text) && !unref(isChecked)) "correct" else ""
                                        )),
                                        "data-index" to item.index,
                                        "data-is-word" to item.isWord,
                                        "onClick" to _uA(fun() {
                                            // Both handlers run on every tap, but selection needs
                                            // isEditable and translation needs it off, so at most
                                            // one acts.
                                            handleWordClick(item)
                                        }, fun() {
                                            handleTranslate(item.text)
                                        })
                                    ), _uA(
                                        _tD(item.text) + " ",
                                        if (isTrue(unref(isChecked) && _ctx.answers.includes(item.text))) {
                                            // After checking, every answer word gets its option
                                            // label hint, whether or not it was selected.
                                            _cE("text", _uM("key" to 0, "class" to "correct-word-hint"), " (" + _tD(getOptionLabel(item.text)) + ") ", 1)
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        if (isTrue(!_ctx.isPractice && _ctx.isShowCorrectAnswer && _ctx.answers.includes(item.text) && !unref(isChecked))) {
                                            _cE("text", _uM("key" to 1, "class" to "correct-word-hint"), " (" + _tD(getOptionLabel(item.text)) + ") ", 1)
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ), 10, _uA("data-index", "data-is-word", "onClick"))
                                }), 128)
                            ))
                        ))
                    } else {
                        // Each part renders as either a tappable text token or a blank, keyed by
                        // its position in parts.
                        _cE("view", _uM("key" to 1, "class" to "cloze-container"), _uA(
                            _cE("view", _uM("class" to "passage"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(unref(parts), fun(part, index, __index, _cached): Any {
                                    return _cE(Fragment, _uM("key" to index), _uA(
                                        if (part.type == "text") {
                                            _cE("text", _uM("key" to 0, "onClick" to fun() {
                                                // Tapping passage text requests translation, subject
                                                // to the checks in handleTranslate.
                                                handleTranslate(part.content ?: "")
                                            }, "class" to "passage-text"), _tD(part.content), 9, _uA("onClick"))
                                        } else {
                                            _cE(Fragment, _uM("key" to 1), _uA(
                                                if (isTrue(!_ctx.isPractice && _ctx.isShowCorrectAnswer)) {
                                                    // Outside practice with isShowCorrectAnswer on, a
                                                    // blank shows only its expected answer and cannot be
                                                    // opened.
                                                    _cE("text", _uM("key" to 0, "class" to "correct-answers"), _tD("" + getCorrectAnswer(part.blankIndex)), 1)
                                                } else if (_ctx.questionType == "FIB_LW") {
                                                    // FIB_LW blanks open the input sheet, and an empty
                                                    // answer shows the localised input placeholder.
                                                    _cE("view", _uM("key" to 1, "class" to "flex-row flex-row-center-start"), _uA(
                                                        _cE("text", _uM("class" to _nC(_uA("picker-button-text", getBlankClass(part?.blankIndex!!))), "onClick" to fun() {
                                                            openInput(part?.blankIndex!!)
                                                        }), _tD(if (unref(userAnswers)[part?.blankIndex!!] == "") {
                                                            _ctx.`$t`("cloze_fill.input")
                                                        } else {
                                                            unref(userAnswers)[part?.blankIndex!!]
                                                        }), 11, _uA("onClick")),
                                                        if (isTrue(unref(isChecked) && !isAnswerCorrect(part?.blankIndex!!))) {
                                                            // After checking, a wrong blank shows the expected
                                                            // answer in parentheses beside the learner's.
                                                            _cE("text", _uM("key" to 0, "class" to "correct-answers"), _tD("(" + getCorrectAnswer(part?.blankIndex!!) + ")"), 1)
                                                        } else {
                                                            _cC("v-if", true)
                                                        }
                                                    ))
                                                } else {
                                                    // All remaining types open the action menu from the
                                                    // blank, with the localised choice placeholder while
                                                    // empty.
                                                    _cE(Fragment, _uM("key" to 2), _uA(
                                                        _cE("text", _uM("onClick" to fun() {
                                                            openOptions(part?.blankIndex!!)
                                                        }, "class" to _nC(_uA("picker-button-text", getBlankClass(part?.blankIndex!!)))), _tD(if (unref(userAnswers)[part?.blankIndex!!] == "") {
                                                            _ctx.`$t`("cloze_fill.choice")
                                                        } else {
                                                            unref(userAnswers)[part?.blankIndex!!]
                                                        }), 11, _uA("onClick")),
                                                        if (isTrue(unref(isChecked) && !isAnswerCorrect(part.blankIndex))) {
                                                            _cE("text", _uM("key" to 0, "class" to "correct-answers"), _tD("(" + getCorrectAnswer(part.blankIndex) + ")"), 1)
                                                        } else {
                                                            _cC("v-if", true)
                                                        }
                                                    ), 64)
                                                }
                                            ), 64)
                                        }
                                    ), 64)
                                }), 128)
                            ))
                        ))
                    },
                    withDirectives(_cE("view", _uM("class" to "action-btn"), _uA(
                        _cE("view", _uM("class" to "action-btn-content"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(unref(menuItems), fun(item, index, __index, _cached): Any {
                                // Tapping passes the tag's position and text; handleMenuItemClick
                                // uses the position to read the id from menuItems.
                                return _cV(_component_x_tag, _uM("size" to "large", "skin" to "outline", "key" to index, "class" to "mb-16 mr-10", "fontColor" to item.fontColor, "disabled" to item.disabled, "borderColor" to item.fontColor, "onClick" to fun() {
                                    handleMenuItemClick(index, item.text)
                                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(_tD(item.text))
                                }), "_" to 2), 1032, _uA("fontColor", "disabled", "borderColor", "onClick"))
                            }), 128)
                        )),
                        if (isTrue(_ctx.questionType == "FIB_DD" || !_ctx.isEditable)) {
                            // The close row appears for FIB_DD, whose menu stays open after a
                            // pick, and in read-only mode; otherwise the menu closes itself after
                            // a pick.
                            _cE("view", _uM("key" to 0, "class" to "cancle_content flex flex-row flex-row-center"), _uA(
                                _cE("text", _uM("onClick" to fun() {
                                    setShowActionMenu(false)
                                }, "class" to "cancle"), _tD("\u5173\u95ed"), 8, _uA("onClick"))
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ), 512), _uA(_uA(vShow, unref(showActionMenu)))),
                    withDirectives(_cE("view", _uM("class" to "action-inpyt-btn"), _uA(
                        _cE("view", _uM("class" to "flex flex-row flex-row-center-between input-sheet", "style" to _nS("paddingBottom: " + unref(inputPaddingBottom).toString(10) + "px")), _uA(
                            _cV(_component_x_row, _uM("style" to _nS(_uM("width" to "100%"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cV(_component_x_col, _uM("span" to 8), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_input, _uM("modelValue" to unref(inputValue), "onUpdate:modelValue" to fun(value: String) {
                                                trySetRefValue(inputValue, value)
                                            }, "onInput" to onInput, "focus" to unref(inputFocus), "adjustPosition" to false, "onKeyboardheightchange" to onKeyboardHeightChange, "onBlur" to onInputBlur, "onFocus" to onInputFocus, "onConfirm" to onInputConfirm, "type" to "text", "showChartCount" to true, "holdKeyboard" to true, "autoHeight" to true), null, 8, _uA("modelValue", "focus"))
                                        )
                                    }), "_" to 1)),
                                    _cV(_component_x_col, _uM("span" to 4, "class" to "flex flex-row flex-row-center-end"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_x_button, _uM("onClick" to onInputConfirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(_tD(_ctx.`$t`("cloze_fill.confirm")))
                                            }), "_" to 1))
                                        )
                                    }), "_" to 1))
                                )
                            }), "_" to 1), 8, _uA("style"))
                        ), 4)
                    ), 512), _uA(_uA(vShow, unref(showInputSheet))))
                ), 64)
            }
        }
        /**
         * Normalised from styles0 once, on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * Style table keyed by class name; nested keys such as ".cloze-container " scope a rule to
         * descendants of that container, so passage and picker styles apply only inside their
         * mode's wrapper.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "passage" to _uM(".wrong-words-container " to _uM("flexDirection" to "row", "flexWrap" to "wrap"), ".cloze-container " to _uM("flexDirection" to "row", "flexWrap" to "wrap")),
                    "hiw-word" to _uM(".wrong-words-container " to _uM("color" to "#333333", "fontSize" to 16, "marginBottom" to 4, "letterSpacing" to 0)),
                    "wordno" to _uM(".wrong-words-container " to _uM("color" to "#666666")),
                    "selected" to _uM(".wrong-words-container " to _uM("backgroundColor" to "#ffd800")),
                    "correct" to _uM(".wrong-words-container " to _uM("color" to "#4caf50")),
                    "incorrect" to _uM(".wrong-words-container " to _uM("color" to "#f44336")),
                    "correct-word-hint" to _uM(".wrong-words-container " to _uM("color" to "#999999", "fontSize" to 16, "marginLeft" to 5)),
                    "passage-text" to _uM(".cloze-container " to _uM("lineHeight" to 2, "color" to "#333333", "fontSize" to 16, "marginLeft" to 6)),
                    "picker-button-text" to _uM(".cloze-container " to _uM("lineHeight" to 2, "whiteSpace" to "nowrap", "color" to "#ffd800", "fontSize" to 16, "marginLeft" to 6, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "#ffd800", "minWidth" to 120, "textAlign" to "center", "fontWeight" to "bold")),
                    "cloze-input-text" to _uM(".cloze-container " to _uM("paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8, "minWidth" to 50, "height" to 30, "lineHeight" to "22px", "textAlign" to "center", "backgroundImage" to "none", "backgroundColor" to "#ffffff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#d8d6d6", "borderRightColor" to "#d8d6d6", "borderBottomColor" to "#d8d6d6", "borderLeftColor" to "#d8d6d6", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "fontSize" to 14, "color" to "#333333", "boxSizing" to "border-box")),
                    "drag-container" to _uM(".cloze-container " to _uM("alignItems" to "center", "justifyContent" to "center", "minWidth" to 50, "height" to 30, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#007aff", "borderRightColor" to "#007aff", "borderBottomColor" to "#007aff", "borderLeftColor" to "#007aff", "borderTopLeftRadius" to 2.5, "borderTopRightRadius" to 2.5, "borderBottomRightRadius" to 2.5, "borderBottomLeftRadius" to 2.5, "backgroundColor" to "#f9f9f9")),
                    "drag-item" to _uM(".cloze-container " to _uM("paddingTop" to 0, "paddingRight" to 5, "paddingBottom" to 0, "paddingLeft" to 5, "textAlign" to "center", "borderTopLeftRadius" to 2.5, "borderTopRightRadius" to 2.5, "borderBottomRightRadius" to 2.5, "borderBottomLeftRadius" to 2.5, "backgroundColor" to "#007aff", "color" to "#ffffff")),
                    "drag-placeholder" to _uM(".cloze-container " to _uM("width" to "100%", "height" to 30, "textAlign" to "center", "borderTopLeftRadius" to 2.5, "borderTopRightRadius" to 2.5, "borderBottomRightRadius" to 2.5, "borderBottomLeftRadius" to 2.5, "backgroundColor" to "#e0e0e0")),
                    "correct-answers" to _uM(".cloze-container " to _uM("lineHeight" to 2, "color" to "#4caf50", "fontWeight" to "bold", "fontSize" to 16, "marginLeft" to 8)),
                    "drag-pool" to _pS(_uM("display" to "flex", "flexWrap" to "wrap", "marginTop" to 10)),
                    "drag-option" to _uM(".drag-pool " to _uM("marginTop" to 2.5, "marginRight" to 2.5, "marginBottom" to 2.5, "marginLeft" to 2.5, "paddingTop" to 5, "paddingRight" to 5, "paddingBottom" to 5, "paddingLeft" to 5, "textAlign" to "center", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#007aff", "borderRightColor" to "#007aff", "borderBottomColor" to "#007aff", "borderLeftColor" to "#007aff", "borderTopLeftRadius" to 2.5, "borderTopRightRadius" to 2.5, "borderBottomRightRadius" to 2.5, "borderBottomLeftRadius" to 2.5, "backgroundColor" to "#f9f9f9")),
                    "correct-style" to _pS(_uM("!color" to "#4caf50")),
                    "incorrect-style" to _pS(_uM("!color" to "#f44336")),
                    "selected-style" to _pS(_uM("!backgroundColor" to "#ffd800", "!color" to "#ffffff")),
                    "input-sheet" to _pS(_uM("!backgroundColor" to "#ffffff", "paddingTop" to 11, "paddingRight" to 20, "paddingBottom" to 11, "paddingLeft" to 20)),
                    "action-btn" to _pS(_uM("width" to "100%", "position" to "fixed", "left" to 0, "bottom" to 0, "zIndex" to 1200, "paddingTop" to 24, "paddingRight" to 0, "paddingBottom" to 24, "paddingLeft" to 0, "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "boxShadow" to "0 -4px 10px rgba(0, 0, 0, 0.1)", "minHeight" to 200)),
                    "action-inpyt-btn" to _pS(_uM("width" to "100%", "position" to "fixed", "left" to 0, "bottom" to 0, "zIndex" to 1200, "backgroundColor" to "#ffffff", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "boxShadow" to "0 -4px 10px rgba(0, 0, 0, 0.1)")),
                    "action-btn-content" to _pS(_uM("paddingTop" to 0, "paddingRight" to 24, "paddingBottom" to 0, "paddingLeft" to 24, "width" to "100%", "height" to "100%", "display" to "flex", "flexWrap" to "wrap", "flexDirection" to "row")),
                    "cancle_content" to _pS(_uM("width" to "100%", "alignItems" to "center")),
                    "cancle" to _pS(_uM("width" to "100%", "height" to 44, "lineHeight" to "44px", "textAlign" to "center", "fontSize" to 20, "color" to "#999999", "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#e5e5e5"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Events raised here: answer sync, translation requests, keyboard height and menu
         * visibility.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "transactionalText" to null, "update:keyboardHeight" to null, "update:isShowActionMenu" to null)
        /**
         * Array and object defaults are factories, so each instance gets its own empty value;
         * isTranslate is the only flag that defaults to true.
         */
        var props = _nP(_uM(
            "material" to _uM("default" to fun(): UTSJSONObject {
                // With this default, parts and processedText both come out empty.
                return _uO("type" to "text", "resource" to "", "transactionalText" to "")
            }),
            "answerOptions" to _uM("type" to "Array", "default" to fun(): UTSArray<AnswerOption> {
                return _uA()
            }),
            "answers" to _uM("type" to "Array", "default" to fun(): UTSArray<String> {
                return _uA()
            }),
            "childrenQuestionDetail" to _uM("type" to "Array", "default" to fun(): UTSArray<ChildrenQuestionDetail> {
                return _uA()
            }),
            "modelValue" to _uM("type" to "Array", "default" to fun(): UTSArray<String> {
                return _uA()
            }),
            "keyboardHeight" to _uM("type" to "Number", "default" to 0),
            "isEditable" to _uM("type" to "Boolean", "default" to false),
            "isPractice" to _uM("type" to "Boolean", "default" to false),
            "questionType" to _uM("type" to "String", "default" to ""),
            "isShowCorrectAnswer" to _uM("type" to "Boolean", "default" to false),
            "isTranslate" to _uM("type" to "Boolean", "default" to true),
            "isShowActionMenu" to _uM("type" to "Boolean", "default" to false)
        ))
        var propsNeedCastKeys = _uA("material", "answerOptions", "answers", "childrenQuestionDetail", "modelValue", "keyboardHeight", "isEditable", "isPractice", "questionType", "isShowCorrectAnswer", "isTranslate", "isShowActionMenu")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
