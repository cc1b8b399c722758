package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * The web view's styles: whether (or in which colour) the loading progress bar shows.
 */
open class WebViewStyles__1(
    open var progress: Any? = null
) : UTSObject()
