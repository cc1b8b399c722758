package uni.UNI4365B32

/**
 * The page of the review lists ({size, current}), the same as PageInfo.
 */
typealias PageInfo__1 = PageInfo
