/*
 * Bundles optional text, tag, image, audio and question-related identifiers in a UTSObject; every
 * field defaults to null, so callers set only what they need.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class PostParams(
    open var content: String? = null,
    open var tagId: String? = null,
    open var images: UTSArray<String>? = null,
    open var questionId: String? = null,
    open var questionTypeId: String? = null,
    open var userTakeAnswerId: String? = null,
    open var audioFiles: UTSArray<String>? = null,
    open var commentId: String? = null
) : UTSObject()
