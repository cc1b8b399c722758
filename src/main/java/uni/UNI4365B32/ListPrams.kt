/*
 * Request parameters holding a word with its source and target languages, all required.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ListPrams(
  @JsonNotNull
  open var word: String,
  @JsonNotNull
  open var fromLan: String,
  @JsonNotNull
  open var toLan: String
) : UTSObject()
