package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * A practice-status filter choice of the MP3 list: its value and label.
 */
open class trainingOption__2(
    open var value: String,
    open var label: String
) : UTSObject()
