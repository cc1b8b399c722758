/*
 * Holds several favorite ids as a UTSArray of strings, unlike FavoriteId.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

@Suppress("invalid_reified_object")
open class FavoriteIdList(
    @JsonNotNull
    open var favoriteId: UTSArray<String>,
) : UTSObject() {
}
