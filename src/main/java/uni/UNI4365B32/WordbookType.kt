package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * A new word book: its name, description, mastered flag and sharing type.
 */
open class WordbookType(
  open var favoriteName: String,
  open var describe: String? = null,
  open var master: Number? = null,
  open var shareType: Number? = null
) : UTSObject()
