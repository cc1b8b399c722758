/*
 * Carries one required, non-null keyword for a group search.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SearchGroupParams (
    @JsonNotNull
    open var keyword: String,
) : UTSObject()
