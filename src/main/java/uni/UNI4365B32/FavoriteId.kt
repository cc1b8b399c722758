/*
 * Holds a single favorite id string, which FavoriteResponse nests.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("invalid_reified_object")
open class FavoriteId(
    @JsonNotNull
    open var favoriteId: String,
) : UTSObject() {
}
