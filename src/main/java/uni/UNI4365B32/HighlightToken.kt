/*
 * Pairs a text string with a highlight flag that defaults to false.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class HighlightToken (
  @JsonNotNull
  open var text: String,
  @JsonNotNull
  open var highlight: Boolean = false
): UTSObject()
