/*
 * Captures StopOtherAudioData as a runtime type for gson through a TypeToken subclass.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class GenComponentsMaterialAudioPlayerMaterialAudioPlayerStopOtherAudioDataType: TypeToken<StopOtherAudioData>()
