/*
 * One bootcamp plan list entry with identity, display fields, counts and timing. Every field is
 * required non-null, and only vip has a default, false.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class BootcampPlanListItemType(
    @JsonNotNull
    var id: String,
    @JsonNotNull
    var name: String,
    @JsonNotNull
    var image: String,
    @JsonNotNull
    var description: String,
    @JsonNotNull
    var vip: Boolean = false,
    @JsonNotNull
    var durationDays: Number,
    @JsonNotNull
    var signUpCount: Number,
    @JsonNotNull
    var typeColor: String,
    @JsonNotNull
    var estimatedTime: Number
) : UTSObject() {}
