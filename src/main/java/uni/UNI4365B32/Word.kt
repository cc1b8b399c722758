package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * The word whose word books are listed (each with whether it holds the word); none lists them
 * all.
 */
open class Word(
  open var word: String? = null
) : UTSObject()
