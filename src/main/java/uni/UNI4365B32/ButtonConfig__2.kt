/*
 * Same fields as ButtonConfig: text, icon, and showTime defaulting to false.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ButtonConfig__2(@JsonNotNull open var text: String, @JsonNotNull open var icon: String, @JsonNotNull open var showTime: Boolean = false) : UTSObject()
