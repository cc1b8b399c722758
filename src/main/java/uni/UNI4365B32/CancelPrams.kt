/*
 * Wraps one required markId string in a UTSObject; the constructor always assigns it.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CancelPrams : UTSObject {
    @JsonNotNull
    open var markId: String = ""
    constructor(markId: String) : super() {
        this.markId = markId
    }
}
