/*
 * Carries an optional comment status and a start and end time as strings, each null unless given.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSObject

open class Prams : UTSObject {
    open var commentStatus: String? = null
    open var endTime: String? = null
    open var startTime: String? = null
    constructor(commentStatus: String? = null, endTime: String? = null, startTime: String? = null): super() {
        this.commentStatus = commentStatus
        this.endTime = endTime
        this.startTime = startTime
    }
}
