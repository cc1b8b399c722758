/*
 * Groups optional post-related parameters. Every field defaults to null, so a caller fills in only
 * the ones it has.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class PostParams (
  open var content: String? = null,
  open var tagId: String? = null,
  open var images: UTSArray<String>? = null,
  open var questionId: String? = null,
  open var questionTypeId: String? = null,
  open var postType: Number? = null,
  open var remark: String? = null,
  open var userTakeAnswerId: String? = null,
  open var type: String? = null,
  open var mediaUrl: UTSArray<String>? = null,
  open var attachment: String? = null,
  open var status: Number? = null
) : UTSObject()
