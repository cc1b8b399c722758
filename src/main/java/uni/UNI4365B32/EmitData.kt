/*
 * Payload with a single non-null questionId string, built on UTSObject.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class EmitData (@JsonNotNull
var questionId: String): UTSObject()
