/*
 * Carries text content and a list of image strings, with no tagId.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class EmitValue__2 (@JsonNotNull
var content: String, @JsonNotNull
var images: UTSArray<String>): UTSObject()
