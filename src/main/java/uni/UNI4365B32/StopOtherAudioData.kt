package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * The payload of "stopOtherAudioEmit": which player asks the others to stop.
 */
open class StopOtherAudioData(
    @JsonNotNull
    open var source: String
) : UTSObject()
