package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * A feedback entry in the history: who sent it, what, with which images and when.
 */
open class FeedbackPostItem(
    open var id: String,
    open var userId: String,
    open var displayName: String? = null,
    open var avatar: String? = null,
    open var content: String,
    open var images: UTSArray<String>,
    open var createTime: String,
    open var vip: Boolean = false
) : UTSObject()
