package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * Puts a word into the chosen word books; an empty list takes it out of them all.
 */
open class addbookList(
  open var favoriteIds: UTSArray<String>,
  open var word: String
) : UTSObject()
