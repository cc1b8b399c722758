/*
 * Groups the fields of a review submission (answer id, text, user, images and single or multiple
 * audio URLs), each optional and defaulting to null.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class SubmitReviewParams(
    open var userTakeAnswerId: String? = null,
    open var content: String? = null,
    open var userId: String? = null,
    open var images: UTSArray<String>? = null,
    open var audioUrl: String? = null,
    open var audioUrls: UTSArray<String>? = null
) : UTSObject()
