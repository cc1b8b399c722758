/*
 * Holds the state, id_token and code strings for an Apple login, all required non-null.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AppleLoginParams(
    @JsonNotNull
    var state: String,
    @JsonNotNull
    var id_token: String,
    @JsonNotNull
    var code: String
) : UTSObject() {}
