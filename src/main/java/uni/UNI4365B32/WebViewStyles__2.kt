package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * The course web view's styles: whether the loading progress bar shows.
 */
open class WebViewStyles__2(
    open var progress: Boolean = true
) : UTSObject()
