/*
 * Parameters naming a new favorite folder. favoriteType is optional and defaults to null.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AddParams (
    /**
     * 收藏夹名称
     */
    @JsonNotNull
    open var catalogueName: String,
    /**
     * 收藏夹类型
     */
    open var favoriteType: Number? = null,
): UTSObject() {
}
