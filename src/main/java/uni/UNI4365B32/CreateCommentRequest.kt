package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * A comment on a post, from the post detail page.
 */
open class CreateCommentRequest(
  open var postId: String,
  open var content: String
) : UTSObject()
