package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * A category filter: the label shown and its value.
 */
open class CategoryItem(
    open var label: String,
    open var value: String
) : UTSObject()
