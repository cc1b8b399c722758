package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * A practice-status filter choice: its value and label.
 */
open class trainingOption(
    open var value: String,
    open var label: String
) : UTSObject()
