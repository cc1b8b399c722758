package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * A row of the drag-to-order list: its element id, text and answer key, its place in the list,
 * its drag offset and its measured top and height.
 */
open class RpItem(
    open var id: String,
    open var content: String,
    open var key: String,
    open var index: Number,
    open var y: Number,
    open var top: Number,
    open var height: Number
) : UTSObject()
