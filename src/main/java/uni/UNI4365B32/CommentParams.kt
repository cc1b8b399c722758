package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * A new comment: the post, the text, and the comment or user it answers (when it is a reply).
 */
open class CommentParams(
  open var postId: String,
  open var content: String? = null,
  open var parentCommentId: String? = null,
  open var userId: String? = null
) : UTSObject()
