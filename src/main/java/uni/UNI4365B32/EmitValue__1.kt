/*
 * Carries text content, a list of image strings and a tagId, each marked JsonNotNull.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class EmitValue__1 (@JsonNotNull
var content: String, @JsonNotNull
var images: UTSArray<String>, @JsonNotNull
var tagId: String): UTSObject()
