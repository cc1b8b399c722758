/*
 * Subclassing TypeToken keeps StopOtherAudioData as a generic type argument, which survives
 * erasure for reflection.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class StopOtherAudioDataTypeToken : TypeToken<StopOtherAudioData>()
