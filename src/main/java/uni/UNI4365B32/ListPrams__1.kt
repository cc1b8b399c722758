package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * Which favorites folders to list: only those holding the question, when given, and of the
 * folder type, when given (2: word books).
 */
open class ListPrams__1(
  open var questionId: String? = null,
  open var favoriteType: Number? = null
) : UTSObject()
