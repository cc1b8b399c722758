/*
 * Request parameters for adding one question, by its id, to a list of favorite-folder ids.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class AddItemParams (
    @JsonNotNull
    open var questionId: String,
    /**
     * 收藏夹id
     */
    @JsonNotNull
    open var favoriteId: UTSArray<String>,
): UTSObject() {
}
