/*
 * Carries the required keyword and typeId for a search query, both non-null strings.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SearchQueryParams (
    @JsonNotNull
    open var keyword: String,
    @JsonNotNull
    open var typeId: String,
) : UTSObject()
