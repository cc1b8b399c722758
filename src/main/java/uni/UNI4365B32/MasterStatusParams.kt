/*
 * Request parameters holding a required isMaster string and a word.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MasterStatusParams(
  @JsonNotNull
  open var isMaster: String,
  @JsonNotNull
  open var word: String
) : UTSObject()
