package uni.app

import io.dcloud.uts.UTSObject

/**
 * Which page of a user's posts to load: its number (from 1) and its size.
 */
open class PageParams(
  open var page: Number = 1,
  open var size: Number = 10
) : UTSObject()
