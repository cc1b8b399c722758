package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * A teacher's review of a practice record, posted as a community post: the record under review,
 * the answer, the text, the rating, and the pictures and recordings attached.
 */
open class PostParams__1(
  open var bidEvaluateDetailId: String? = null,
  open var userTakeAnswerId: String? = null,
  open var description: String? = null,
  open var effect: String? = null,
  open var pictures: UTSArray<String>? = null,
  open var jmess: UTSArray<String>? = null
) : UTSObject()
