package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

// Type token for parsing StopOtherAudioData payloads in the event listeners.
class InitEventListenersStopOtherAudioDataToken: TypeToken<StopOtherAudioData>()
