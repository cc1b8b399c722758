package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * Follow (true) or unfollow (false) a user, from the post detail page.
 */
open class FollowStatusParams(
  open var status: Boolean,
  open var userId: String
) : UTSObject()
