/*
 * Shows the results of one stream-practice round and lets the user choose what to do next. On load
 * it hands the answerList and questionType refs to loadResultList. The render function then turns
 * each entry into a card with its title, time taken, an audio player or a text answer, and its
 * score dimensions. From the footer the user can redo the next group, pick a subset of questions
 * to redo, or leave through a confirmation modal. Redoing writes into the shared
 * streamPracticeState before redirecting to the detail page. Leaving sets backHandled before
 * navigating, so onBackPress stops intercepting.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.`$emit` as emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.redirectTo as uni_redirectTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.extapi.switchTab as uni_switchTab
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onBackPress
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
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
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.Set
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page component for the result screen. The constructor wires the page lifecycle hooks to
 * xProvitae and to emitted events. The companion's setup builds all reactive state and returns the
 * render function. The companion also holds the style table and the empty component options.
 */
open class GenPagesStreamPracticeStreamPracticeResultStreamPracticeResult : Page {
    /**
     * Every hook is registered with __ins so it binds to this page instance. None of these hooks
     * reads the page's reactive state; they only forward events or update xProvitae.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // Keeps xProvitae.scrollTop in step with every scroll event, so it always holds the
            // latest offset reported by the framework.
            xProvitae.scrollTop = options.scrollTop
        }
        , __ins)
        onResize(fun(options: OnResizeOptions) {
            emit("onResize", fun() {})
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions) {}
        , __ins)
        onPageHide(fun() {
            emit("onHide", fun() {})
        }
        , __ins)
        onReady(fun() {
            emit("onReady", fun() {})
            // pageReady is set only after the onReady event has been emitted, so listeners of that
            // event still see the previous value.
            xProvitae.pageReady = true
        }
        , __ins)
        onPageShow(fun() {
            emit("onShow", fun() {})
        }
        , __ins)
    }
    companion object {
        @Suppress("USELESS_CAST")
        var setup: (__props: GenPagesStreamPracticeStreamPracticeResultStreamPracticeResult) -> Any? = fun(__props: GenPagesStreamPracticeStreamPracticeResultStreamPracticeResult): Any? {
            // The non-null assertions make setup throw if it runs outside an active component
            // setup, where there is no current instance or proxy.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesStreamPracticeStreamPracticeResultStreamPracticeResult
            @Suppress("UNUSED_VARIABLE") var _cache = __ins.renderCache
            // The i18n instance is captured once here and used in confirmSelect for the toast
            // text. The template calls _ctx.$t directly instead.
            val i18n = getCurrentInstance()!!.proxy!!.`$i18n`!!
            // Starts empty so the list renders nothing until loadList runs. In this file only
            // loadResultList receives this ref, so it is the only place that can fill it.
            val answerList = ref<UTSArray<AnswerListItem>>(UTSArray())
            // Stays as an empty string until openFavorites sets it. AddFavorites receives this
            // value as its questionId prop.
            val currentQuestionId = ref<String?>("")
            val openDetail = fun(item: AnswerListItem){
                // The detail route gets the question id and the entry's own id as userTakeId, both
                // written straight into the query string.
                uni_navigateTo(NavigateToOptions(
                    "/pages/index/practice/questionDetail/questionDetail?questionId=${item.questionId}&userTakeId=${item.id}"
                ))
            }
            // Once set, it is never reset on this page. After goBack runs, onBackPress returns
            // false for every later back action and no longer reopens the modal.
            val backHandled = ref(false)
            // Opened by the navbar's custom back area (showHint) and by onBackPress. Closed
            // through the modal's update:show binding.
            val showHintModal = ref(false)
            val showHint = fun(){
                showHintModal.value = true
            }
            // Confirm handler of the exit modal. It marks the back action as handled, resets the
            // shared practice state, then returns to the streamPractice page at whatever depth it
            // sits in the stack.
            val goBack = fun(){
                backHandled.value = true
                // Runs before any navigation, so the reset happens even when the fallback
                // switchTab is used.
                resetStreamPracticeState()

                // 获取当前页面栈
                val pages = getCurrentPages()

                // 找到 streamPractice 页面在页面栈中的位置
                var targetIndex = -1
                // Scans from the bottom of the stack and stops at the first match. If the route
                // appears more than once, the lowest, oldest entry is the target.
                for (i in 0 until pages.size) {
                    val page = pages[i]
                    if (page.route == "pages/streamPractice/streamPractice") {
                        targetIndex = i
                        break
                    }
                }

                // With no streamPractice page in the stack, it falls back to the index tab instead
                // of a plain back.
                if (targetIndex == -1) {
                    console.warn("页面栈中没有找到目标页面")
                    uni_switchTab(SwitchTabOptions(url = "/pages/index/index"))
                } else {
                    // 计算需要返回的层数
                    val delta = pages.size - 1 - targetIndex

                    console.log("需要返回 delta:", delta)
                    // If navigateBack fails, the same index-tab switch is used as when the target
                    // is missing.
                    uni_navigateBack(NavigateBackOptions(
                        delta = delta,
                        fail = {
                            uni_switchTab(SwitchTabOptions(url = "/pages/index/index"))
                         }
                    ))
                }
            }
            // Returning true keeps the page and shows the confirmation modal instead of the
            // default back. Once goBack has set backHandled, it returns false so the framework's
            // back proceeds.
            onBackPress(fun(options: OnBackPressOptions): Boolean{
                if (backHandled.value) {
                    return false
                }
                // 弹出确认弹窗
                showHintModal.value = true
                return true
            })
            // Starts the next group. It reads selectedQuestionIds[0] only after getNextQuestions
            // and clearAnsweredIds have both run, so the id reflects whatever state they leave.
            val restartQuestions = fun(){
                getNextQuestions()
                clearAnsweredIds()
                val firstQuestionId = streamPracticeState.selectedQuestionIds[0]
                // The first id is captured before the 200 ms timer. redirectTo then replaces this
                // result page with the detail page for that question.
                setTimeout(fun(){
                    uni_redirectTo(RedirectToOptions(
                        "/pages/streamPractice/streamPracticeDetail/streamPracticeDetail?questionId=${firstQuestionId}"
                    ))
                }, 200)
            }
            // Selection mode. It switches each card's click from opening the detail to toggling
            // its checkbox, shows the checkbox column, and swaps the footer.
            val isEditing = ref(false)
            val allSelected = ref(false)
            // Holds positions in answerList, not question ids. confirmSelect maps positions to ids
            // only at the moment of confirming.
            val selectedIndexes = ref(Set<Number>())
            // Flips allSelected first, then builds the set to match. Selecting everything replaces
            // the set with a new one, while deselecting empties the existing set in place.
            val toggleSelectAll = fun(){
                allSelected.value = !allSelected.value
                if (allSelected.value) {
                    // Maps every entry to its own position. With 4 answers the set becomes {0, 1,
                    // 2, 3}.
                    selectedIndexes.value = Set(answerList.value.map(fun(_item, index): Number {
                        return index
                    }
                    ))
                } else {
                    selectedIndexes.value.clear()
                }
            }
            // Adds or removes one position, then recomputes allSelected from the set size. Example
            // with 3 answers: selecting 0, 1 and 2 makes it true; removing 1 leaves size 2, so it
            // becomes false. An empty set is always false.
            val toggleIndex = fun(index: Number){
                if (selectedIndexes.value.has(index)) {
                    selectedIndexes.value.delete(index)
                } else {
                    selectedIndexes.value.add(index)
                }
                if (selectedIndexes.`value`.size == 0) {
                    allSelected.`value` = false
                } else if (numberEquals(selectedIndexes.`value`.size, answerList.`value`.length)) {
                    allSelected.`value` = true
                } else {
                    allSelected.`value` = false
                }
            }
            // Entering and leaving selection mode both clear the set and allSelected, so each
            // selection session starts empty.
            val startSelecting = fun(){
                isEditing.`value` = true
                selectedIndexes.`value`.clear()
                allSelected.`value` = false
            }
            val cancelSelecting = fun(){
                isEditing.`value` = false
                selectedIndexes.`value`.clear()
                allSelected.`value` = false
            }
            // Turns the chosen positions into a new question set for the detail flow. It refuses
            // an empty selection with a toast, and otherwise overwrites selectedQuestionIds,
            // totalQuestionCount and currentQuestionIndex before redirecting.
            val confirmSelect = fun(){
                if (selectedIndexes.`value`.size == 0) {
                    uni_showToast(ShowToastOptions(
                        title = i18n.global.t("streamPracticeResult.chooseOne", null, null),
                        icon = "none"
                    ))
                    return
                }
                // 将选中的序号转换为对应的问题ID
                val selectedIds = UTSArray.from(selectedIndexes.`value`).map(fun(index): String {
                    return answerList.`value`[index as Number].questionId as String
                }
                )
                streamPracticeState.selectedQuestionIds = selectedIds
                // 更新总题目数量
                streamPracticeState.totalQuestionCount = selectedIds.length
                streamPracticeState.currentQuestionIndex = 0
                clearAnsweredIds()
                // Read before the timer so the delayed redirect uses this selection's first id.
                val firstQuestionId1 = selectedIds[0]
                setTimeout(fun(){
                    uni_redirectTo(RedirectToOptions(
                        "/pages/streamPractice/streamPracticeDetail/streamPracticeDetail?questionId=${firstQuestionId1}"
                    ))
                }, 200)
            }
            // Filled only through loadResultList. It appears in the navbar title as
            // "<type>-<title>" and chooses the joining rule in answerText.
            val questionType = ref("")
            // The "refens" button shown in selection mode is bound to this alias, so pressing it
            // confirms the selection.
            val navBack = confirmSelect
            val isAudioPlaying = ref(false)
            // Key of the player last reported as started, or an empty string when none is playing.
            // The render compares it with each item's first answer to set isCurrentPlaying.
            val currentAudioKey = ref("")
            val audioImage = ref<Any?>(null)
            // Decides between the audio player and the text answer. For an array, only the first
            // entry is checked, and an empty array is not audio. Null is not audio, and any other
            // non-array value must be a String, since the cast throws otherwise.
            val hasAudio = fun(answers: Any?): Boolean{
                if (UTSArray.isArray(answers)) {
                    val answersArray = answers as UTSArray<String>
                    if (numberEquals(answersArray.length, 0)) {
                        return false
                    }
                    // Only the first entry of the array is tested, with the same rules as a single
                    // string.
                    val firstItem = answersArray[0]
                    // 支持多种音频格式
                    return firstItem.toLowerCase().endsWith(".mp3") || firstItem.toLowerCase().endsWith(".wav") || firstItem.toLowerCase().includes("audio") || firstItem.startsWith("blob:")
                } else {
                    // 如果是单个字符串
                    val answerStr = (answers as String?) ?: ""
                    val lowerAnswer = answerStr.toLowerCase()
                    // Extension and "audio" checks are case-insensitive, because they run on the
                    // lowercased string. The "blob:" check runs on the original, so "Rec.MP3"
                    // counts as audio but "BLOB:x" does not.
                    return lowerAnswer.endsWith(".mp3") || lowerAnswer.endsWith(".wav") || lowerAnswer.includes("audio") || answerStr.startsWith("blob:")
                }
            }
            // Acts only when a different key starts. It emits stopOtherAudio with the new key,
            // then records that key as current. A repeated start from the same player changes
            // nothing.
            val onAudioStart = fun(audioKey: String){
                // 如果当前有其他音频在播放，先停止它
                if (currentAudioKey.value !== audioKey) {
                    // 发送事件，停止其他正在播放的音频
                    emit("stopOtherAudio", audioKey)
                    currentAudioKey.value = audioKey
                    isAudioPlaying.value = true
                }
            }
            // Clears the state only if the finished player is the current one, so a late end event
            // from a player that was already replaced does not reset the new one.
            val onAudioEnd = fun(audioKey: String){
                if (currentAudioKey.value === audioKey) {
                    currentAudioKey.value = ""
                    isAudioPlaying.value = false
                }
            }
            // Formats the text answer by questionType. RP and WFD join with single spaces and keep
            // empty entries, so ["a", "", "b"] gives "a  b". HIW drops null and empty entries and
            // joins with ", ", giving "a, b". Every other type joins with ", ". A null answers
            // list gives an empty string in every case.
            val answerText = fun(answers: AnswerListItem): String{
                // 按题型拼接答案
                if (questionType.value == "RP") {
                    // RP类型：用空格分隔所有答案
                    return (answers.answers ?: UTSArray<String>()).join(" ")
                }
                if (questionType.value == "HIW") {
                    return (answers.answers ?: UTSArray<String>()).filter(fun(ans): Boolean{
                        return ans != null && ans != ""
                    }
                    ).join(", ")
                }
                if (questionType.value == "WFD") {
                    console.log("sda")
                    return (answers.answers ?: UTSArray<String>()).join(" ")
                }
                // 其他类型：判断是否有答案
                if ((answers.answers ?: UTSArray<String>()).length > 0) {
                    // 有答案，用逗号分隔
                    return (answers.answers ?: UTSArray<String>()).join(", ")
                } else {
                    // 没有答案
                    return ""
                }
            }
            // Wraps the suspend call in a UTSPromise so it can be started from plain callbacks.
            // Neither caller awaits it.
            val loadList = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    loadResultList(answerList, questionType)
                })
            }
            // The setup-level onLoad is the one that starts loading. The constructor's onLoad hook
            // has an empty body.
            onLoad(fun(options: OnLoadOptions){
                loadList()
            }
            )
            val showFavorites = ref(false)
            val isFavorite = ref(false)
            // Opens the favorites dialog for one item. isFavorites equal to 1 sets isFavorite to
            // true, and any other value sets it to false.
            val openFavorites = fun(item: AnswerListItem){
                currentQuestionId.`value` = item.questionId
                showFavorites.`value` = true
                if (numberEquals(item.isFavorites, 1)) {
                    isFavorite.`value` = true
                } else {
                    isFavorite.`value` = false
                }
            }
            // Closes the dialog and reloads the list so the cards pick up the new isFavorites
            // values. The returned promise completes without waiting for that reload.
            val onFavSuccess = fun(res: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    showFavorites.value = false
                    loadList()
                    return@w
                })
            }
            // Shows the message passed up by AddFavorites as an error toast. The dialog stays
            // open.
            val onFavError = fun(err: String) {
                uni_showToast(ShowToastOptions(title = err, icon = "error"))
            }
            val onFavCancel = fun() {
                showFavorites.value = false
            }
            // The render function, re-run on each reactive change. The root fragment holds, in
            // order, the navbar, the scrolling list, the footer for the current mode and the exit
            // modal.
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_SimpleAudioPlayer = resolveEasyComponent("SimpleAudioPlayer", GenComponentsSimpleAudioPlayerSimpleAudioPlayerClass)
                val _component_AddFavorites = resolveEasyComponent("AddFavorites", GenComponentsAddFavoritesAddFavoritesClass)
                val _component_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_navbar, _uM("showNavBack" to false, "bgColor" to "#ffffff", "titleColor" to "#333333"), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "flex-center", "style" to _nS(_uM("height" to "50px", "width" to "100%", "align-items" to "flex-start")), "onClick" to showHint), _uA(
                                _cE("image", _uM("class" to "ml-20", "src" to backIcon, "style" to _nS(_uM("width" to "24px", "height" to "24px"))), null, 4)
                            ), 4)
                        )
                    }
                    ), "title" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("text", _uM("style" to _nS(_uM("color" to "#333333", "font-weight" to "bold"))), _tD(unref(questionType)) + "-" + _tD(_ctx.`$t`("streamPracticeResult.title")), 5)
                        )
                    }
                    ), "_" to 1)),
                    _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1", "background-color" to "#f5f5f5"))), _uA(
                        _cE("view", _uM("class" to "history-container"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(unref(answerList), fun(item, index, position, cached): Any {
                                return _cE("view", _uM("class" to "flex-row flex-row-center-start", "key" to index), _uA(
                                    if (unref(isEditing)) {
                                        _cE("view", _uM("key" to 0, "class" to "item-checkbox-container", "onClick" to fun(){
                                            toggleIndex(index)
                                        }
                                        ), _uA(
                                            _cE("view", _uM("class" to _nC(_uA(
                                                "item-checkbox",
                                                _uM("item-checkbox-checked" to unref(selectedIndexes).has(index))
                                            ))), _uA(
                                                if (isTrue(unref(selectedIndexes).has(index))) {
                                                    _cV(_component_x_icon, _uM("key" to 0, "name" to "check-line", "size" to "14", "color" to "#ffffff"))
                                                } else {
                                                    _cC("v-if", true)
                                                }
                                            ), 2)
                                        ), 8, _uA(
                                            "onClick"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    _cE("view", _uM("class" to "card", "onClick" to fun(){
                                        if (unref(isEditing)) {
                                            toggleIndex(index)
                                        } else {
                                            openDetail(item)
                                        }
                                    }
                                    ), _uA(
                                        _cE("view", _uM("class" to "item-header"), _uA(
                                            _cE("view", _uM("class" to "question-info"), _uA(
                                                _cE("text", _uM("class" to "question-title"), _tD(index + 1) + "." + _tD(item.title), 1),
                                                _cE("view", _uM("class" to "action-icon-box", "onClick" to withModifiers(fun(){
                                                    openFavorites(item)
                                                }
                                                , _uA(
                                                    "stop"
                                                ))), _uA(
                                                    if (numberEquals(item.isFavorites, 0)) {
                                                        _cE("image", _uM("key" to 0, "class" to "action-icon", "src" to unfavoritedIcon))
                                                    } else {
                                                        _cE("image", _uM("key" to 1, "class" to "action-icon", "src" to favoritedIcon))
                                                    }
                                                ), 8, _uA(
                                                    "onClick"
                                                ))
                                            ))
                                        )),
                                        _cE("view", _uM("class" to "item-content"), _uA(
                                            if (isTrue(item.takeTime)) {
                                                _cE("view", _uM("key" to 0, "class" to "time-info"), _uA(
                                                    _cE("text", _uM("class" to "time-label"), _tD(_ctx.`$t`("streamPracticeResult.time")) + ": " + _tD(item.takeTime) + _tD(_ctx.`$t`("streamPracticeResult.seconds")), 1)
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        )),
                                        _cE("view", _uM("class" to "answers"), _uA(
                                            if (isTrue(hasAudio(item.answers))) {
                                                // The empty click handler with stop absorbs taps on
                                                // the player area, so using the player does not open
                                                // the detail or toggle selection.
                                                _cE("view", _uM("key" to 0, "class" to "answer-text", "onClick" to withModifiers(fun(){}, _uA(
                                                    "stop"
                                                ))), _uA(
                                                    _cE("text", _uM("class" to "answer-label"), "Your Answer:"),
                                                    _cV(_component_SimpleAudioPlayer, _uM("src" to ("https://cdn.example" + item.answers?.get(0)), "audioKey" to item.answers?.get(0), "isCurrentPlaying" to (unref(currentAudioKey) == item.answers?.get(0)), "onOnPlayStart" to onAudioStart, "onOnPlayEnd" to onAudioEnd), null, 8, _uA(
                                                        "src",
                                                        "audioKey",
                                                        "isCurrentPlaying"
                                                    ))
                                                ), 8, _uA(
                                                    "onClick"
                                                ))
                                            } else {
                                                // Text branch, showing the answer as formatted by
                                                // answerText for the current questionType.
                                                _cE("view", _uM("key" to 1), _uA(
                                                    _cE("view", _uM("class" to "answer-text"), _uA(
                                                        _cE("text", _uM("class" to "answer-label"), "Your Answer:"),
                                                        _cE("text", _uM("class" to "answer-content"), _tD(answerText(item)), 1)
                                                    ))
                                                ))
                                            }
                                        )),
                                        _cE("view", _uM("class" to "score-container"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(item.scoreDemension, fun(dimension, dimensionIndex, dimensionPosition, dimensionCached): Any {
                                                return _cE("view", _uM("key" to dimension.name, "class" to "score-tag"), _uA(
                                                    _cE("text", _uM("class" to "score-tag-title"), _tD(dimension.name), 1),
                                                    _cE("text", _uM("class" to "score-tag-score"), ": " + _tD(dimension.score), 1)
                                                ))
                                            }
                                            ), 128)
                                        ))
                                    ), 8, _uA(
                                        "onClick"
                                    ))
                                ))
                            }
                            ), 128),
                            if (isTrue(unref(answerList) == null || numberEquals(unref(answerList).length, 0))) {
                                _cE("view", _uM("key" to 0, "class" to "empty-state"), _uA(
                                    _cE("text", _uM("class" to "empty-text"), "empty")
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            _cV(_component_AddFavorites, _uM("show" to unref(showFavorites), "onUpdate:show" to fun(value: Boolean){
                                trySetRefValue(showFavorites, value)
                            }
                            , "questionId" to unref(currentQuestionId), "init" to true, "isFavorite" to unref(isFavorite), "onUpdate:isFavorite" to fun(value: Boolean){
                                trySetRefValue(isFavorite, value)
                            }
                            , "onSuccess" to onFavSuccess, "onError" to onFavError, "onCancel" to onFavCancel), null, 8, _uA(
                                "show",
                                "questionId",
                                "isFavorite"
                            ))
                        )),
                        _cE("view", _uM("style" to _nS(_uM("height" to "120px"))), null, 4)
                    ), 4),
                    if (!unref(isEditing)) {
                        _cE("view", _uM("key" to 0, "class" to "fixed-footer"), _uA(
                            _cE("view", _uM("class" to "footer-content"), _uA(
                                _cE("view", _uM("class" to "footer-button reset-btn", "onClick" to startSelecting), _uA(
                                    _cE("text", _uM("class" to "button-text reset-btn-text"), _tD(_ctx.`$t`("streamPracticeResult.refens")), 1)
                                )),
                                _cE("view", _uM("class" to "footer-button", "onClick" to restartQuestions), _uA(
                                    _cE("text", _uM("class" to "button-text"), _tD(_ctx.`$t`("streamPracticeResult.nextGroup")), 1)
                                ))
                            ))
                        ))
                    } else {
                        _cE("view", _uM("key" to 1, "class" to "fixed-footer"), _uA(
                            _cE("view", _uM("class" to "footer-content-select"), _uA(
                                _cE("view", _uM("class" to "select-all-container", "onClick" to toggleSelectAll), _uA(
                                    _cE("view", _uM("class" to _nC(_uA(
                                        "history-checkbox",
                                        _uM("checkbox-checked" to unref(allSelected))
                                    ))), _uA(
                                        if (isTrue(unref(allSelected))) {
                                            _cV(_component_x_icon, _uM("key" to 0, "name" to "check-line", "size" to "16", "color" to "#ffffff"))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ), 2),
                                    _cE("text", _uM("class" to "select-all-text"), _tD(_ctx.`$t`("streamPracticeResult.allChoose")), 1)
                                )),
                                _cE("view", _uM("class" to "flex-row flex-row-center-start"), _uA(
                                    _cE("view", _uM("class" to "footer-button reset-btn", "onClick" to navBack), _uA(
                                        _cE("text", _uM("class" to "button-text reset-btn-text"), _tD(_ctx.`$t`("streamPracticeResult.refens")), 1)
                                    )),
                                    _cE("view", _uM("class" to "footer-button", "onClick" to cancelSelecting), _uA(
                                        _cE("text", _uM("class" to "button-text"), _tD(_ctx.`$t`("streamPracticeResult.cancle")), 1)
                                    ))
                                ))
                            ))
                        ))
                    },
                    _cV(_component_x_modal, _uM("show" to unref(showHintModal), "onUpdate:show" to fun(value: Boolean){
                        trySetRefValue(showHintModal, value)
                    }
                    , "duration" to 100, "onConfirm" to goBack, "style" to _nS(_uM<String, Any?>()), "height" to "auto", "title" to _ctx.`$t`("streamPracticeResult.hint"), "contentPadding" to "0", "cancelText" to _ctx.`$t`("common.cancel"), "confirmText" to _ctx.`$t`("common.confirm")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "flex flex-row flex-row-center-center"), _tD(_ctx.`$t`("streamPracticeResult.exit")), 1)
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "show",
                        "style",
                        "title",
                        "cancelText",
                        "confirmText"
                    ))
                ), 64)
            }
        }
        ;
        /**
         * Built once on first access from styles0. The getter below builds a fresh map each time
         * it is read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keyed by class name. Entries given an explicit selector key, such as
                // ".history-container " for card, apply only under that ancestor. An empty-string
                // key holds the rule that applies anywhere, as for footer-button and reset-btn.
                // The "@TRANSITION" entry repeats footer-button's transition settings.
                return _uM(
                    "history-container" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "#f5f5f5")),
                    "card" to _uM(".history-container " to _uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "marginBottom" to 12, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "position" to "relative", "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.1)", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "history-item" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "marginBottom" to 12, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "position" to "relative", "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.1)")),
                    "item-header" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "flex-start", "marginBottom" to 16, "width" to "100%")),
                    "question-info" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "row")),
                    "question-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "action-icon-box" to _pS(_uM("paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10)),
                    "action-icon" to _pS(_uM("width" to 22, "height" to 22)),
                    "question-type" to _pS(_uM("fontSize" to 12, "color" to "#999999", "backgroundColor" to "#f0f0f0", "paddingTop" to 0, "paddingRight" to 8, "paddingBottom" to 0, "paddingLeft" to 8, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "marginLeft" to 8, "lineHeight" to "16px", "height" to 18)),
                    "score-container" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "flexWrap" to "wrap", "width" to "100%")),
                    "score-tag" to _uM(".score-container " to _uM("flexDirection" to "row", "alignItems" to "center", "marginRight" to 16, "marginTop" to 8)),
                    "score-tag-title" to _uM(".score-container .score-tag " to _uM("color" to "#848484", "fontWeight" to "bold", "fontSize" to 12)),
                    "score-tag-score" to _uM(".score-container .score-tag " to _uM("color" to "#333333", "fontWeight" to "bold", "fontSize" to 12)),
                    "score-info" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap")),
                    "score-text" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold", "color" to "#ffd800", "backgroundColor" to "#fff3cd", "paddingTop" to 0, "paddingRight" to 8, "paddingBottom" to 0, "paddingLeft" to 8, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "marginRight" to 8, "marginTop" to 4)),
                    "item-content" to _pS(_uM("marginBottom" to 8, "width" to "100%")),
                    "answer-section" to _pS(_uM("marginBottom" to 8)),
                    "section-label" to _pS(_uM("fontSize" to 14, "color" to "#666666", "fontWeight" to "bold", "marginBottom" to 4)),
                    "answer-text" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16, "backgroundColor" to "#f8f9fa", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "borderLeftWidth" to 3, "borderLeftStyle" to "solid", "borderLeftColor" to "#ffd800", "marginTop" to 4)),
                    "answer-label" to _pS(_uM("fontSize" to 12, "fontWeight" to "bold", "color" to "#666666", "marginBottom" to 6, "textTransform" to "uppercase", "letterSpacing" to 0.5)),
                    "answer-content" to _pS(_uM("fontSize" to 14, "color" to "#333333", "lineHeight" to 1.5, "wordWrap" to "break-word")),
                    "flex" to _uM(".answer-text " to _uM("marginTop" to 6)),
                    "correct-answer" to _pS(_uM("fontSize" to 14, "color" to "#28a745", "lineHeight" to "20px", "backgroundColor" to "#f1f8f4", "paddingTop" to 8, "paddingRight" to 8, "paddingBottom" to 8, "paddingLeft" to 8, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "marginTop" to 4)),
                    "time-label" to _pS(_uM("fontSize" to 12, "color" to "#999999")),
                    "status-indicator" to _pS(_uM("position" to "absolute", "top" to 16, "right" to 16, "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "marginTop" to 30)),
                    "status-text" to _uM("" to _uM("fontSize" to 12, "fontWeight" to "bold"), ".status-excellent " to _uM("color" to "#155724"), ".status-good " to _uM("color" to "#856404"), ".status-poor " to _uM("color" to "#721c24")),
                    "status-excellent" to _pS(_uM("backgroundColor" to "#d4edda")),
                    "status-good" to _pS(_uM("backgroundColor" to "#fff3cd")),
                    "status-poor" to _pS(_uM("backgroundColor" to "#f8d7da")),
                    "empty-state" to _pS(_uM("alignItems" to "center", "justifyContent" to "center", "paddingTop" to 60, "paddingRight" to 20, "paddingBottom" to 60, "paddingLeft" to 20)),
                    "empty-text" to _pS(_uM("fontSize" to 16, "color" to "#999999")),
                    "fixed-footer" to _pS(_uM("position" to "fixed", "bottom" to 0, "left" to 0, "right" to 0, "zIndex" to 1000, "backgroundColor" to "#ffffff", "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "#e0e0e0", "boxShadow" to "0 -2px 8px rgba(0, 0, 0, 0.1)")),
                    "footer-content" to _pS(_uM("height" to 60, "display" to "flex", "justifyContent" to "space-between", "alignItems" to "center", "paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20, "flexDirection" to "row")),
                    "footer-content-select" to _pS(_uM("height" to 60, "display" to "flex", "alignItems" to "center", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "flexDirection" to "row", "justifyContent" to "space-between")),
                    "footer-button" to _uM(".footer-content-select " to _uM("width" to "auto", "marginRight" to 16, "marginBottom" to 0), "" to _uM("backgroundColor" to "#ffd800", "borderTopLeftRadius" to 25, "borderTopRightRadius" to 25, "borderBottomRightRadius" to 25, "borderBottomLeftRadius" to 25, "paddingTop" to 12, "paddingRight" to 24, "paddingBottom" to 12, "paddingLeft" to 24, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "boxShadow" to "0 2px 8px rgba(255, 216, 0, 0.3)", "transitionProperty" to "all", "transitionDuration" to "0.3s", "transitionTimingFunction" to "ease", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "transform:active" to "scale(0.98)")),
                    "reset-btn" to _uM(".footer-content-select " to _uM("marginRight" to 20, "backgroundColor" to "#ffffff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#d1d1d1", "borderRightColor" to "#d1d1d1", "borderBottomColor" to "#d1d1d1", "borderLeftColor" to "#d1d1d1", "boxShadow" to "0px 3px 20px 1px rgba(0, 0, 0, 0.06)"), "" to _uM("marginRight" to 20, "backgroundColor" to "#ffffff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#d1d1d1", "borderRightColor" to "#d1d1d1", "borderBottomColor" to "#d1d1d1", "borderLeftColor" to "#d1d1d1", "boxShadow" to "0px 3px 20px 1px rgba(0, 0, 0, 0.06)")),
                    "reset-btn-text" to _uM(".footer-content-select .reset-btn " to _uM("color" to "#848484"), ".reset-btn " to _uM("color" to "#848484")),
                    "button-icon" to _pS(_uM("marginRight" to 8)),
                    "button-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#ffffff", "whiteSpace" to "nowrap")),
                    "select-all-container" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "paddingTop" to 8, "paddingRight" to 8, "paddingBottom" to 8, "paddingLeft" to 8)),
                    "history-checkbox" to _pS(_uM("width" to 20, "height" to 20, "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#dddddd", "borderRightColor" to "#dddddd", "borderBottomColor" to "#dddddd", "borderLeftColor" to "#dddddd", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "marginRight" to 8, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "#ffffff")),
                    "checkbox-checked" to _pS(_uM("backgroundColor" to "#ffd800", "borderTopColor" to "#ffd800", "borderRightColor" to "#ffd800", "borderBottomColor" to "#ffd800", "borderLeftColor" to "#ffd800")),
                    "select-all-text" to _pS(_uM("fontSize" to 14, "color" to "#333333", "fontWeight" to "bold")),
                    "item-checkbox-container" to _pS(_uM("paddingTop" to 8, "paddingRight" to 12, "paddingBottom" to 8, "paddingLeft" to 0, "alignItems" to "center", "justifyContent" to "center")),
                    "item-checkbox" to _pS(_uM("width" to 18, "height" to 18, "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#dddddd", "borderRightColor" to "#dddddd", "borderBottomColor" to "#dddddd", "borderLeftColor" to "#dddddd", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "#ffffff")),
                    "item-checkbox-checked" to _pS(_uM("backgroundColor" to "#ffd800", "borderTopColor" to "#ffd800", "borderRightColor" to "#ffd800", "borderBottomColor" to "#ffd800", "borderLeftColor" to "#ffd800")),
                    "@TRANSITION" to _uM("footer-button" to _uM("property" to "all", "duration" to "0.3s", "timingFunction" to "ease"))
                )
            }
        /**
         * Component options. No injections, emits or props are declared, and the child components
         * are resolved inside the render function rather than registered here.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
