package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * A post tag of the community, as the tag list endpoint returns it.
 */
open class Tag(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var name: String
) : UTSObject()
