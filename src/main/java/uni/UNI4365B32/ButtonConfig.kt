/*
 * Holds a button's text, icon and showTime flag, which defaults to false.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ButtonConfig(@JsonNotNull open var text: String, @JsonNotNull open var icon: String, @JsonNotNull open var showTime: Boolean = false) : UTSObject()
