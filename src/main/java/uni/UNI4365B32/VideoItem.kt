/*
 * Plain, non-reactive record with a non-null id, url and img.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class VideoItem(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var url: String,
    @JsonNotNull
    open var img: String
) : UTSObject()
