/*
 * Turns any of three caller spellings of the page number into the single field current.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * Which page to load: its size and its number (from 1). Callers name the number currentPage,
 * pageNum or current; it is sent as {size, current}.
 */
open class PageInfo(
    pageSize: Number = 10,
    currentPage: Number? = null,
    pageNum: Number? = null,
    current: Number? = null
) : UTSObject() {
    open var size: Number = pageSize
    /**
     * Takes the first non-null of currentPage, pageNum and current, else 1. For example,
     * PageInfo(20, null, 3) gives size 20 and current 3.
     */
    open var current: Number = currentPage ?: pageNum ?: current ?: 1
}
