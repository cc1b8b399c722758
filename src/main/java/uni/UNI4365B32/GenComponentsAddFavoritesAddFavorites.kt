/*
 * A uni-app Vue modal that lets the user choose which favorites folders hold one question. When
 * `show` turns true, or `questionId` changes while shown or with `init` set, `getFavoritesList`
 * loads every folder plus the ids of folders already holding the question. It keeps a copy of
 * those ids in `originalSelectedFavorites` for later comparison. The checkbox group edits
 * `selectedFavorites` through `onChange`; `handleConfirm` compares it with the copy, sends the
 * whole selection in one request, emits results and closes. Confirm, cancel, close and hiding all
 * clear both id arrays, so each opening starts from a fresh load; a nested dialog creates folders
 * and then triggers a reload.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.watchEffect
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * The component's props are read through `$props` delegation, so these properties always reflect
 * the parent's current bindings.
 */
open class GenComponentsAddFavoritesAddFavorites : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    var show: Boolean by `$props`
    var questionId: String by `$props`
    /**
     * Optional, so this can be null; the component only writes this value, through
     * `update:isFavorite` events, and never reads it.
     */
    var isFavorite: Boolean? by `$props`
    /**
     * Null is treated as false by the `questionId` watcher, which then skips loading while the
     * modal is hidden.
     */
    var init: Boolean? by `$props`
    companion object {
        /**
         * Runs once per instance: it creates the reactive state, handlers and watchers, then
         * returns the render function that reads them on every re-render.
         */
        var setup: (__props: GenComponentsAddFavoritesAddFavorites) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenComponentsAddFavoritesAddFavorites
            val __renderCache: UTSArray<Any?> = __ins.renderCache
            // Folder ids currently checked; bound as the checkbox group's `modelValue` and
            // replaced wholesale by `onChange`.
            val selectedFavorites = ref<UTSArray<String>>(_uA<String>())
            // Ids that held the question when last loaded; `handleConfirm` diffs against this to
            // decide whether anything changed and which events to emit.
            val originalSelectedFavorites = ref<UTSArray<String>>(_uA<String>())
            val favoritesList = ref<UTSArray<ListItem>>(_uA<ListItem>())
            // While true, the list area shows the loading text instead of the checkbox group.
            val loading = ref(false)
            // Set for the duration of a confirm request; it blocks a second confirm and switches
            // the confirm button text.
            val adding = ref(false)
            val allFavorites = ref<UTSArray<ListItem>>(_uA<ListItem>())
            // Makes two requests in sequence: first with both list parameters null to fill the
            // folder list, then with the question id to fill the selection. A failure in either
            // request empties all four arrays, and `loading` is cleared in every case.
            val getFavoritesList = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    loading.value = true
                    try {
                        val res = await(favoritesApi.reqFavoritesList(ListPrams__1(null, null)))
                        // A null or empty response leaves an empty folder list, so only the
                        // loading-free empty checkbox group renders.
                        if (res !== null && res.length > 0) {
                            favoritesList.value = res
                            allFavorites.value = res
                        } else {
                            favoritesList.value = _uA()
                            allFavorites.value = favoritesList.value
                        }
                        // Folders that already contain this question
                        val res2 = await(favoritesApi.reqFavoritesList(ListPrams__1(__props.questionId, null)))
                        if (res2 !== null && res2.length > 0) {
                            // Only `favoriteId` is kept, matching the `value` each checkbox
                            // carries, so the group shows these folders as checked.
                            selectedFavorites.value = res2.map(fun(item): String {
                                return item.favoriteId
                            }
                            )
                            // `slice` gives the copy its own array, so the copy still holds the
                            // loaded ids even if the selected array is changed in place.
                            originalSelectedFavorites.value = selectedFavorites.value.slice()
                            // Keeps the parent's `isFavorite` binding in step with the server
                            // state each time the list is loaded.
                            __ins.emit("update:isFavorite", true)
                        } else {
                            selectedFavorites.value = _uA()
                            originalSelectedFavorites.value = _uA()
                            __ins.emit("update:isFavorite", false)
                        }
                    } catch (e: Throwable) {
                        console.error("获取收藏夹列表失败:", e)
                        favoritesList.value = _uA()
                        allFavorites.value = favoritesList.value
                        selectedFavorites.value = _uA()
                        originalSelectedFavorites.value = _uA()
                    } finally{
                        loading.value = false
                    }
                }
                )
            }
            // Replaces the whole array instead of mutating it; the copy in
            // `originalSelectedFavorites` is untouched.
            val onChange = fun(value: UTSArray<String>){
                selectedFavorites.value = value
            }
            val handleConfirm = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // A confirm that arrives while a request is in flight returns without doing
                    // anything.
                    if (adding.value) {
                        return@w
                    }
                    // Nothing changed: just close
                    if (numberEquals(selectedFavorites.value.length, originalSelectedFavorites.value.length) && selectedFavorites.value.every(fun(id): Boolean {
                        return originalSelectedFavorites.value.includes(id)
                    }
                    )) {
                        __ins.emit("update:show", false)
                        return@w
                    }
                    // Both flags compare lengths only. Example: the copy is [a,b] and the
                    // selection is [a,c]. The lengths match but c is new, so the no-change check
                    // fails; neither flag is set and only the final `else` branch runs.
                    val hasAdded = selectedFavorites.value.length > originalSelectedFavorites.value.length
                    val hasRemoved = selectedFavorites.value.length < originalSelectedFavorites.value.length
                    adding.value = true
                    try {
                        // The request carries the full selected set, not the difference, so
                        // additions and removals go in one call.
                        await(favoritesApi.reqFavoritesAddItem(AddItemParams(__props.questionId, selectedFavorites.value)))
                        // After an addition at least one folder is selected, so `isFavorite` is
                        // emitted as true.
                        if (hasAdded) {
                            val addedIds = selectedFavorites.value.filter(fun(id): Boolean {
                                return !originalSelectedFavorites.value.includes(id)
                            }
                            )
                            favoritesList.value.filter(fun(item): Boolean {
                                return addedIds.includes(item.favoriteId)
                            }
                            ).map(fun(item): String {
                                return item.favoriteName
                            }
                            ).join("、")
                            __ins.emit("success", "Success")
                            __ins.emit("update:isFavorite", true)
                        } else if (hasRemoved) {
                            val removedIds = originalSelectedFavorites.value.filter(fun(id): Boolean {
                                return !selectedFavorites.value.includes(id)
                            }
                            )
                            favoritesList.value.filter(fun(item): Boolean {
                                return removedIds.includes(item.favoriteId)
                            }
                            ).map(fun(item): String {
                                return item.favoriteName
                            }
                            ).join("、")
                            __ins.emit("success", "Success")
                            __ins.emit("update:isFavorite", selectedFavorites.value.length > 0)
                        } else {
                            __ins.emit("success", "Success")
                        }
                    } catch (e: Throwable) {
                        console.error("操作失败:", e)
                        __ins.emit("error", "操作失败，请重试")
                    } finally{
                        adding.value = false
                        __ins.emit("update:show", false)
                        selectedFavorites.value = _uA()
                        originalSelectedFavorites.value = _uA()
                    }
                }
                )
            }
            // Emits `cancel` before asking the parent to hide the modal, then discards any unsaved
            // selection.
            val handleCancel = fun(){
                __ins.emit("cancel")
                __ins.emit("update:show", false)
                selectedFavorites.value = _uA()
                originalSelectedFavorites.value = _uA()
            }
            // Reads `__props.show`, so it reruns whenever visibility changes. Turning it on
            // reloads; turning it off clears the selection state.
            watchEffect(fun(){
                if (__props.show) {
                    getFavoritesList()
                } else {
                    selectedFavorites.value = _uA()
                    originalSelectedFavorites.value = _uA()
                }
            }
            )
            // `immediate` makes this run once during setup too. A null or empty id is ignored.
            // When hidden, the list loads only if `init` is true, which lets the parent learn
            // `isFavorite` before opening. When shown, the list always reloads for the new id.
            watch(fun(): String {
                return __props.questionId
            }
            , fun(value: String?){
                if (value !== null && value != "") {
                    if (!__props.show && (__props.init ?: false)) {
                        getFavoritesList()
                    } else if (__props.show) {
                        getFavoritesList()
                    }
                }
            }
            , WatchOptions(immediate = true))
            // Visibility of the nested new-folder dialog, kept in sync through its `onUpdate:show`
            // binding.
            val showNewDialog = ref(false)
            // Same cleanup as cancel but without the `cancel` event.
            val handleClose = fun(){
                __ins.emit("update:show", false)
                selectedFavorites.value = _uA()
                originalSelectedFavorites.value = _uA()
            }
            val onNewClick = fun(){
                showNewDialog.value = true
            }
            // Creates the folder, closes the nested dialog and reloads. The reload also refetches
            // the selection, so unconfirmed checkbox changes are replaced by server state. On
            // failure the nested dialog stays open, and `error` carries the exception message or a
            // fixed fallback.
            val handleNewFavoriteConfirm = fun(name: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    try {
                        await(favoritesApi.reqAddFavorites(AddParams(name)))
                        showNewDialog.value = false
                        await(getFavoritesList())
                    } catch (e: Throwable) {
                        console.error("新建收藏夹失败:", e)
                        __ins.emit("error", e.message ?: "Failed to create new favorites folder")
                    }
                }
                )
            }
            // Render function
            return fun(): Any? {
                // Child components are resolved on each render; the local `components` map is
                // empty.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_checkbox = resolveEasyComponent("x-checkbox", GenUniModulesTmxUiComponentsXCheckboxXCheckboxClass)
                val _component_x_checkbox_group = resolveEasyComponent("x-checkbox-group", GenUniModulesTmxUiComponentsXCheckboxGroupXCheckboxGroupClass)
                val _component_NewFavoriteDialog = resolveEasyComponent("NewFavoriteDialog", GenComponentsNewFavoriteDialogNewFavoriteDialogClass)
                val _component_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
                // While `adding` is true, the confirm button shows the title string instead of the
                // confirm label.
                return _cV(_component_x_modal, _uM("show" to __props.show, "onConfirm" to handleConfirm, "onCancel" to handleCancel, "onClose" to handleClose, "confirmText" to if (adding.value) {
                    __ctx.`$t`("addFavorites.title")
                } else {
                    __ctx.`$t`("addFavorites.comfirm")
                }, "cancelText" to __ctx.`$t`("common.cancel"), "contentPadding" to "0", "disabledScroll" to false, "height" to "300px"), _uM("title" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "modal-title"), _uA(
                            _cE("text", null, _tD(__ctx.`$t`("addFavorites.title")), 1),
                            _cE("view", _uM("class" to "new", "onClick" to onNewClick), _uA(
                                _cV(_component_x_icon, _uM("name" to "add-circle-line", "color" to "#ffd800", "font-size" to "14", "class" to "mr-2")),
                                _cE("text", _uM("style" to _nS(_uM("font-size" to "14px", "color" to "#ffd800"))), _tD(__ctx.`$t`("meFavorites.add")), 5)
                            ))
                        ))
                    )
                }
                ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "favorites-list"), _uA(
                            if (isTrue(loading.value)) {
                                _cE("view", _uM("key" to 0, "class" to "loading-container"), _uA(
                                    _cE("text", _uM("class" to "loading-text"), _tD(__ctx.`$t`("addFavorites.loading")) + "...", 1)
                                ))
                            } else {
                                // Selection flows one way into the group via `modelValue` and
                                // comes back only through `onChange`.
                                _cV(_component_x_checkbox_group, _uM("key" to 1, "direction" to "column", "modelValue" to selectedFavorites.value, "onChange" to onChange), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(favoritesList.value, fun(item, index, __index, _cached): Any {
                                            // Rows are keyed by index, so a reload that reorders
                                            // folders reuses rows by position.
                                            return _cE("view", _uM("key" to index, "class" to "favorite-item"), _uA(
                                                _cV(_component_x_checkbox, _uM("label" to item.favoriteName, "value" to item.favoriteId, "color" to "warn", "unCheckColor" to "warn", "class" to "favorite-checkbox"), null, 8, _uA(
                                                    "label",
                                                    "value"
                                                ))
                                            ))
                                        }
                                        ), 128)
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "modelValue"
                                ))
                            }
                        )),
                        _cV(_component_NewFavoriteDialog, _uM("show" to showNewDialog.value, "onUpdate:show" to fun(value: Boolean){
                            showNewDialog.value = value
                        }
                        , "onConfirm" to handleNewFavoriteConfirm), null, 8, _uA(
                            "show",
                            "onUpdate:show"
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "show",
                    "confirmText",
                    "cancelText"
                ))
            }
        }
        /**
         * Built lazily on first access and cached; `styles0` alone would rebuild the map on each
         * read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so each access constructs a new map.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("modal-title" to _pS(_uM("width" to "100%", "flexDirection" to "row", "justifyContent" to "space-between", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16)), "new" to _uM(".modal-title " to _uM("flexDirection" to "row")), "favorites-list" to _pS(_uM("paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "loading-container" to _pS(_uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to 40, "paddingRight" to 0, "paddingBottom" to 40, "paddingLeft" to 0, "height" to 499)), "loading-text" to _pS(_uM("fontSize" to 14, "color" to "#999999")), "favorite-item" to _pS(_uM("display" to "flex", "alignItems" to "center", "paddingTop" to 8, "paddingRight" to 0, "paddingBottom" to 8, "paddingLeft" to 0, "width" to "100%", "flexDirection" to "row")), "favorite-checkbox" to _pS(_uM("marginRight" to 12, "display" to "flex", "alignItems" to "center")), "favorite-name" to _pS(_uM("fontSize" to 16, "color" to "#333333", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        /**
         * `update:show` and `update:isFavorite` let the parent use two-way binding on `show` and
         * `isFavorite`; `success` and `error` report confirm and folder-creation results.
         */
        var emits: Map<String, Any?> = _uM("update:show" to null, "success" to null, "error" to null, "cancel" to null, "update:isFavorite" to null)
        /**
         * `show` and `questionId` are required; `isFavorite` and `init` may be omitted, which is
         * why their properties are nullable.
         */
        var props = _nP(_uM("show" to _uM("type" to "Boolean", "required" to true), "questionId" to _uM("type" to "String", "required" to true), "isFavorite" to _uM("type" to "Boolean", "required" to false), "init" to _uM("type" to "Boolean", "required" to false)))
        /**
         * Lists exactly the three Boolean props.
         */
        var propsNeedCastKeys = _uA(
            "show",
            "isFavorite",
            "init"
        )
        /**
         * Empty because all children are resolved by name inside the render function.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
