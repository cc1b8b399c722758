/*
 * Carries the id to follow and a status flag, which is false when the caller omits it.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("STATIC_MEMBER_NOT_ALLOWED")
open class FollowParams(
    followedId: String,
    status: Boolean = false
): UTSObject() {
    @JsonNotNull
    var followedId: String = followedId
    @JsonNotNull
    var status: Boolean = status
}
