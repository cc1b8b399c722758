package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * One record of the review list and what to do with it (opType "1": delete).
 */
open class PrompType(
  open var id: String,
  open var opType: String
) : UTSObject()
