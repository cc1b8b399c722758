/*
 * Holds an optional question id and an optional list of favorite ids.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class FavoriteListParams(open var questionId: String? = null, open var favoriteId: UTSArray<String>? = null) : UTSObject()
