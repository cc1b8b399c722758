package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * Which post the detail page loads.
 */
open class PostDetailParams(
  open var postId: String
) : UTSObject()
