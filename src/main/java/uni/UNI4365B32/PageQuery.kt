package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * A page of a list: which page and how many a page.
 */
open class PageQuery(
    open var page: Number,
    open var size: Number
) : UTSObject()
