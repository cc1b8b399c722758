/*
 * Holds a required title and a showBtn flag that defaults to false.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class EmptyTYpe (@JsonNotNull
var title: String, @JsonNotNull
var showBtn: Boolean = false): UTSObject()
