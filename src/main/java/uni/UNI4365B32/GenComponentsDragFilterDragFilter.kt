/*
 * Renders the answer options as a vertical list that can be reordered by long-press and drag, and
 * only does so when questionType is "RP". The setup closure keeps three reactive values: the items
 * list, the measured item positions and the drag state. Touch handlers pass control in a fixed
 * order: touchstart arms a drag, longpress starts it, touchmove shifts items through their y
 * offsets, and touchend picks a target index. On a changed index, touchend rebuilds the list and
 * emits the new key order through update:modelValue, then measures positions again after the next
 * render.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getElementById
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.dec
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.unaryMinus
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.xVibrateS.vibrator

/**
 * Props are read through `$props` delegation, and the only exposed member is reset.
 */
open class GenComponentsDragFilterDragFilter : VueComponent {
    /**
     * Source of the rows; each change, deep ones included, rebuilds the list through syncItems.
     */
    open var answerOptions: UTSArray<AnswerOption> by `$props`

    open var modelValue: UTSArray<String> by `$props`

    /**
     * When false, touchstart and longpress return early, so a drag can never start.
     */
    open var isEditable: Boolean by `$props`

    /**
     * Any value other than "RP" makes syncItems empty the list, so nothing is rendered.
     */
    open var questionType: String by `$props`

    /**
     * Reads and writes the "reset" entry in `$exposed`, which setup fills with resetAll, so
     * calling it rebuilds the list from the current props.
     */
    open var reset: () -> Unit
        get() {
            return unref(this.`$exposed`["reset"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "reset", value)
        }

    constructor(__ins: ComponentInternalInstance) : super(__ins)


    companion object {
        var setup = fun(__props: GenComponentsDragFilterDragFilter, __ctx: SetupContext): Any {
            val expose = __ctx.expose
            val __instance = getCurrentInstance()!!
            val _ctx = __instance.proxy as GenComponentsDragFilterDragFilter
            val __renderCache = __instance.renderCache
            // Working copy of the rows; item.y holds each row's live translateY offset and
            // item.height its last measured height.
            val items = ref<UTSArray<RpItem>>(UTSArray<RpItem>())
            // Height used before a row has been measured, or when its element is missing or
            // reports a height of 0.
            val defaultHeight: Number = 58
            // dragIndex is -1 while no row is involved; isReadyToDrag is set on touchstart and
            // isDragging only on longpress.
            val dragState = ref<DragState>(DragState(
                isDragging = false,
                dragIndex = -1,
                startY = 0,
                currentY = 0,
                isReadyToDrag = false
            ))
            // Holds one entry per item, in list order: top, bottom and height in layout
            // coordinates. Both findTargetIndex and shiftItems index into it by item index.
            val positions = ref<UTSArray<ItemPostion>>(
                UTSArray<ItemPostion>()
            )
            // Replaces the whole state object instead of clearing its fields, so every field
            // returns to its idle value at once.
            val resetDrag = fun(){
                dragState.value = DragState(
                    isDragging = false,
                    dragIndex = -1,
                    startY = 0,
                    currentY = 0,
                    isReadyToDrag = false
                )
            }
            // Lays the rows out again from their rendered heights, top to bottom. With heights 58
            // and 70 the positions come out as top 0 and bottom 58, then top 66 and bottom 136. It
            // must run after rendering, because it looks elements up by item id.
            val refreshPositions = fun(){
                positions.value = UTSArray<ItemPostion>()
                var top: Number = 0
                items.value.forEach(fun(item: RpItem, idx: Number){
                    var height = defaultHeight
                    // Finds the row container, whose id attribute is set to item.id in the render
                    // function.
                    val el = getElementById(item.id)
                    if (el !== null) {
                        val measured = el.offsetHeight
                        if (measured > 0) {
                            height = measured
                        }
                    }
                    positions.value.push(ItemPostion(
                        top = top,
                        bottom = top + height,
                        height = height
                    ))
                    item.height = height
                    // The extra 8 matches the marginBottom of rp-item-container, so top follows
                    // the real vertical spacing between rows.
                    top = top + (height + 8)
                })
                console.log("计算的元素位置:", positions.value)
            }
            // Rebuilds the items from the props and clears any drag in progress and any old
            // positions. Each id comes from the option's index at build time, e.g. "rp-item-2",
            // and it moves with the item when the list is reordered.
            val syncItems = fun(){
                resetDrag()
                positions.value = UTSArray<ItemPostion>()
                if (__props.questionType != "RP") {
                    items.value = UTSArray<RpItem>()
                    return
                }
                items.value = __props.answerOptions.map(fun(option: AnswerOption, index: Number): RpItem {
                    return RpItem(
                        "rp-item-" + index.toString(10),
                        option.label ?: "",
                        option.key,
                        index,
                        0,
                        0,
                        defaultHeight
                    )
                }
                )
                // Measurement waits for the next render, because the new row elements do not exist
                // yet.
                nextTick(fun(){
                    refreshPositions()
                }
                )
            }
            val resetAll = fun(){
                syncItems()
            }
            // Only records the touched row and its starting clientY. Dragging stays off until
            // longpress sets isDragging, so a plain tap or scroll does not move rows.
            val onTouchStart = fun(event: UniTouchEvent, index: Number){
                if (!__props.isEditable) {
                    return
                }
                val touch = event.touches.get(0)
                dragState.value = DragState(
                    isDragging = false,
                    dragIndex = index,
                    startY = touch.clientY,
                    currentY = touch.clientY,
                    isReadyToDrag = true
                )
            }
            // Finds the index where the dragged row would land by comparing its moved centre with
            // the resting centres of the other rows. Example with rows at top 0, 66 and 132, each
            // 58 high: dragging row 0 down by 80 gives a centre of 0+80+29=109. Row 1's centre is
            // 95, so the loop goes on; row 2's centre is 161 and 109<=161, so the result is 1.
            val findTargetIndex = fun(index: Number, offsetY: Number): Number {

                // No positions have been measured yet, so the row keeps its place.
                if (numberEquals(positions.value.length, 0)) {
                    return index
                }
                val currentPos = positions.value.get(index)
                val itemHeight = currentPos.height
                val currentCenterY = currentPos.top + offsetY + itemHeight / 2
                // 向下拖动
                if (offsetY > 0) {
                    var i: Number = index + 1
                    while (i < positions.value.length) {
                        val targetPos = positions.value.get(i)
                        val targetCenterY = targetPos.top + targetPos.height / 2
                        if (currentCenterY <= targetCenterY) {
                            return (i - 1)
                        }
                        i++
                    }
                    // Past every following centre, so the row goes to the end of the list.
                    return (positions.value.length - 1)
                }
                // 向上拖动
                if (offsetY < 0) {
                    var i: Number = index - 1
                    while (i >= 0) {
                        val targetPos = positions.value.get(i)
                        val targetCenterY = targetPos.top + targetPos.height / 2
                        if (currentCenterY >= targetCenterY) {
                            return (i + 1)
                        }
                        i--
                    }
                    // Above every earlier centre, so the row goes to the start of the list.
                    return 0
                }
                return index
            }
            // Moves the other rows out of the way while dragging, using the same centre test as
            // findTargetIndex so the preview matches the final drop. With the example above, row 1
            // (centre 95) is passed by centre 109 and gets -(58+8)=-66, while row 2 (centre 161)
            // stays at 0.
            val shiftItems = fun(dragIndex: Number, offsetY: Number){

                if (numberEquals(positions.value.length, 0)) {
                    return
                }
                val draggedPos = positions.value.get(dragIndex)
                val draggedHeight = draggedPos.height
                val draggedCenterY = draggedPos.top + offsetY + draggedHeight / 2
                items.value.forEach(fun(item: RpItem, i: Number){
                    // The dragged row's own y is set by onTouchMove to follow the finger, so this
                    // loop leaves it alone.
                    if (numberEquals(i, dragIndex)) {
                        return
                    }
                    val pos = positions.value.get(i)
                    var shift: Number = 0
                    val targetCenter = pos.top + pos.height / 2
                    // 拖动元素向下移动，位置在拖动元素之后的元素上移
                    if (offsetY > 0 && i > dragIndex) {
                        if (draggedCenterY > targetCenter) {
                            shift = -(draggedHeight + 8)
                        }
                    }
                    // 拖动元素向上移动，位置在拖动元素之前的元素下移
                    else if (offsetY < 0 && i < dragIndex) {
                        if (draggedCenterY < targetCenter) {
                            shift = draggedHeight + 8
                        }
                    }
                    // Each call sets the shift again from 0, so a row that is no longer passed
                    // moves back to its place.
                    item.y = shift
                }
                )
            }
            // Only acts for the row that longpress turned into a drag. offsetY is measured from
            // startY, so the row follows the finger, and preventDefault is called on these events
            // while a drag is active.
            val onTouchMove = fun(event: UniTouchEvent, index: Number){
                if (dragState.value.isDragging && numberEquals(dragState.value.dragIndex, index)) {
                    event.preventDefault()
                    val touch = event.touches.get(0)
                    val offsetY = touch.clientY - dragState.value.startY
                    dragState.value.currentY = touch.clientY
                    // The drop logic in onTouchEnd reads this value back from item.y rather than
                    // from dragState.
                    items.value.get(index).y = offsetY
                    shiftItems(index, offsetY)
                    if (Math.abs(offsetY) > 10) {
                        console.log("拖动中: index=" + index.toString(10) + ", deltaY=" + offsetY.toString(10) + ", 方向=" + (if (offsetY > 0) {
                            "向下"
                        } else {
                            "向上"
                        }
                        ))
                    }
                }
            }
            // A cancelled touch on the active row drops the drag with no reorder and moves every
            // row back to offset 0.
            val onTouchCancel = fun(event: UniTouchEvent, index: Number){
                if (numberEquals(dragState.value.dragIndex, index)) {
                    resetDrag()
                    for (item in items.value) {
                        item.y = 0
                    }
                }
            }
            // Works on a copy of the list, so the change reaches the view by assigning items.value
            // a new array. Example: moving index 0 to 1 in [A,B,C] removes A to give [B,C], then
            // inserts it at 1 to give [B,A,C].
            val moveItem = fun(fromIndex: Number, toIndex: Number){
                val rawItems = items.value.slice()
                val removedItems = rawItems.splice(fromIndex, 1)
                val movedItem = removedItems.get(0)
                rawItems.splice(toIndex, 0, movedItem)
                items.value = rawItems
                val nextValue = rawItems.map(fun(item: RpItem): String {
                    return item.key
                }
                )
                // Emits only the option keys in their new order, e.g. ["B","A","C"]; the
                // answerOptions prop itself is not changed.
                __instance.emit("update:modelValue", nextValue)
            }
            // Ends a touch on the armed row. If no longpress turned it into a drag, it only clears
            // the state. Otherwise the row's final y offset decides the target index.
            val onTouchEnd = fun(event: UniTouchEvent, index: Number){
                if (!numberEquals(dragState.value.dragIndex, index)) {
                    return
                }
                if (!dragState.value.isDragging) {
                    resetDrag()
                    return
                }
                val draggedItem = items.value.get(index)
                val offsetY = draggedItem.y
                val targetIndex = findTargetIndex(index, offsetY)
                console.log("拖动结束: 从位置 " + index.toString(10) + " 到位置 " + targetIndex.toString(10) + ", 偏移量: " + offsetY.toString(10) + "px, 方向: " + (if (offsetY > 0) {
                    "向下"
                } else           if (offsetY < 0) {
                    "向上"
                } else {
                    "无移动"
                }
                ))
                // Clears the drag before any reorder, so the highlight and zIndex are gone once
                // the rebuilt list renders.
                resetDrag()
                if (!numberEquals(targetIndex, index)) {
                    console.log("执行重排序: " + index.toString(10) + " -> " + targetIndex.toString(10))
                    // Offsets go back to 0 before the move, because the rows' new layout positions
                    // replace the translated preview.
                    for (item in items.value) {
                        item.y = 0
                    }
                    moveItem(index, targetIndex)
                    // The order changed, so positions from the old order are measured again after
                    // the re-render.
                    nextTick(fun(){
                        refreshPositions()
                    }
                    )
                }
                else {
                    console.log("位置未变化，不执行重排序")
                    for (item in items.value) {
                        item.y = 0
                    }
                }
            }
            // Turns an armed touch into a real drag, but only for the row that got the touchstart.
            val onLongPress = fun(event: UniTouchEvent, index: Number){
                if (!__props.isEditable) {
                    return
                }
                if (dragState.value.isReadyToDrag && numberEquals(dragState.value.dragIndex, index)) {
                    vibrator(20)
                    dragState.value.isDragging = true
                    // Touch moves are ignored until isDragging is true, so currentY still holds
                    // the touchstart coordinate here, and offsets are counted from that point.
                    dragState.value.startY = dragState.value.currentY
                    console.log("长按触发，开始拖动 index=" + index.toString(10))
                }
            }
            // Makes the reset function available on the instance under the name reset, which the
            // reset property reads.
            expose(_uM("reset" to resetAll))
            // Because of immediate, the list is built once during setup; because of deep, changes
            // inside the options array also trigger a rebuild.
            watch({
                __props.answerOptions
            }, fun(){
                syncItems()
            }
            , WatchOptions(
                deep = true,
                immediate = true
            ))
            // Switching questionType to or from "RP" rebuilds or empties the list. This watch has
            // no immediate option, because the answerOptions watch already covers the first build.
            watch({
                __props.questionType
            }, fun(){
                syncItems()
            }
            )
            // Draws one container per item. The touch handlers are bound to the item's index at
            // render time, and that index is the key into positions and items.
            return fun(): Any? {
                return _cE("view", _uM("class" to "rp-container"), _uA(
                    _cE("text", _uM("class" to "tip-text"), "Please long press the paragraph to drag and sort."),
                    _cE("view", _uM("class" to "rp-list"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(unref(items), fun(item, index, __index, _cached): Any {
                            // item.id serves as both the list key and the element id, which lets
                            // refreshPositions find the element and measure it.
                            return _cE("view", _uM(
                                "key" to item.id,
                                "id" to item.id,
                                "class" to "rp-item-container",
                                "style" to _nS(_uM(
                                    "transform" to ("translateY(" + item.y.toString(10) + "px)"),
                                    "zIndex" to if (numberEquals(unref(dragState).dragIndex, index)) {
                                        999
                                    } else {
                                        1
                                    }
                                )),
                                "onTouchstart" to fun(evt: Any?){
                                    onTouchStart(evt as UniTouchEvent, index)
                                }
                                , "onTouchmove" to fun(evt: Any?){
                                    onTouchMove(evt as UniTouchEvent, index)
                                }
                                , "onTouchend" to fun(evt: Any?){
                                    onTouchEnd(evt as UniTouchEvent, index)
                                }
                                , "onTouchcancel" to fun(evt: Any?){
                                    onTouchCancel(evt as UniTouchEvent, index)
                                }
                                , "onLongpress" to fun(evt: Any?){
                                    onLongPress(evt as UniTouchEvent, index)
                                }
                            ), _uA(
                                _cE("view", _uM("class" to _nC(_uA("rp-item", _uM(
                                    "rp-item-disabled" to (__props.isEditable && false),
                                    "rp-item-selected" to (numberEquals(unref(dragState).dragIndex, index) && unref(dragState).isDragging)
                                )))), _uA(
                                    _cE("view", _uM("class" to "rp-item-handle"), _uA(
                                        _cE("text", _uM("class" to "drag-icon"), "≡")
                                    )),
                                    _cE("view", _uM("class" to "rp-item-content"), _uA(
                                        _cE("text", _uM("class" to "rp-item-index"), _tD(item.key) + ".", 1),
                                        _cE("text", _uM("class" to "rp-item-text"), _tD(item.content), 1)
                                    ))
                                ), 2)
                            ), 44, _uA(
                                "id",
                                "onTouchstart",
                                "onTouchmove",
                                "onTouchend",
                                "onTouchcancel",
                                "onLongpress"
                            ))
                        }
                        ), 128)
                    ))
                ))
            }
        }
        // Built once on first access from styles0.
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "rp-container" to _pS(_uM("width" to "100%", "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10)),
                    "tip-text" to _pS(_uM("fontSize" to 14, "color" to "#666666", "marginBottom" to 10, "paddingLeft" to 5)),
                    "rp-title" to _pS(_uM("marginBottom" to 15)),
                    "rp-title-text" to _uM(".rp-title " to _uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333")),
                    "rp-list" to _pS(_uM("width" to "100%", "position" to "relative", "backgroundColor" to "#fafafa", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e0e0e0", "borderRightColor" to "#e0e0e0", "borderBottomColor" to "#e0e0e0", "borderLeftColor" to "#e0e0e0", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "paddingTop" to 10, "paddingRight" to 10, "paddingBottom" to 10, "paddingLeft" to 10, "minHeight" to 300)),
                    "rp-item-container" to _pS(_uM("width" to "100%", "position" to "relative", "marginBottom" to 8)),
                    "rp-item" to _pS(_uM("width" to "100%", "minHeight" to 50, "backgroundColor" to "#ffffff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#d0d0d0", "borderRightColor" to "#d0d0d0", "borderBottomColor" to "#d0d0d0", "borderLeftColor" to "#d0d0d0", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "paddingTop" to 8, "paddingRight" to 8, "paddingBottom" to 8, "paddingLeft" to 8, "display" to "flex", "alignItems" to "center", "flexDirection" to "row")),
                    "rp-item-disabled" to _pS(_uM("opacity" to 0.6)),
                    "rp-item-selected" to _pS(_uM("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffd800", "borderRightColor" to "#ffd800", "borderBottomColor" to "#ffd800", "borderLeftColor" to "#ffd800", "backgroundColor" to "#ffd800")),
                    "rp-item-handle" to _pS(_uM("width" to 30, "height" to "100%", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginRight" to 10)),
                    "drag-icon" to _pS(_uM("fontSize" to 18, "color" to "#666666", "fontWeight" to "bold")),
                    "rp-item-content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "alignItems" to "center", "flexDirection" to "row")),
                    "rp-item-index" to _pS(_uM("fontWeight" to "bold", "color" to "#333333", "marginRight" to 8, "minWidth" to 25)),
                    "rp-item-text" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "fontSize" to 16, "lineHeight" to 1.4, "color" to "#333333"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        // Declares the one event this component emits, update:modelValue, which carries the
        // reordered option keys.
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        // By default both arrays are empty, isEditable is false and questionType is "", so without
        // props the component renders an empty list that cannot be edited.
        var props = _nP(_uM("answerOptions" to _uM("type" to "Array", "default" to fun(): UTSArray<AnswerOption> {
            return UTSArray<AnswerOption>()
        }
        ), "modelValue" to _uM("type" to "Array", "default" to fun(): UTSArray<String> {
            return UTSArray<String>()
        }
        ), "isEditable" to _uM("type" to "Boolean", "default" to false), "questionType" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys = _uA<String>(
            "answerOptions",
            "modelValue",
            "isEditable",
            "questionType"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
