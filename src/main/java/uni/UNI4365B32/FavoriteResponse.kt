/*
 * Nests a FavoriteId under favoriteId, so the id string sits one level deeper.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("invalid_reified_object")
open class FavoriteResponse(
    @JsonNotNull
    open var favoriteId: FavoriteId,
) : UTSObject() {
}
