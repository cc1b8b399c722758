package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * The profile fields the user detail page changes; a field left null is not changed.
 */
open class UpdateUserInfoForm(
  open var displayName: String? = null,
  open var description: String? = null,
  open var avatar: String? = null
) : UTSObject()
