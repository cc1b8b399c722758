/*
 * Holds three required stutter and speech figures: a numeric count plus the duration and rate,
 * kept as strings.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("STATIC_MEMBER_NOT_ALLOWED")
open class FluencyData(
    stutterCount: Number,
    avgStutterDuration: String,
    speechRate: String
): UTSObject() {
    @JsonNotNull
    var stutterCount: Number = stutterCount
    @JsonNotNull
    var avgStutterDuration: String = avgStutterDuration
    @JsonNotNull
    var speechRate: String = speechRate
}
