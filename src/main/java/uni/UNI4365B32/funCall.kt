/*
 * Pairs a one-argument promise-returning function with a type string.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise

open class funCall(
    @JsonNotNull
    open var `fun`: (params: Any) -> UTSPromise<Any?>,
    @JsonNotNull
    open var type: String
) : UTSObject()
