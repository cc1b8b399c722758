package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Captures UTSArray<PhonemeData> as a TypeToken, the same type as PhonemeListTypeTokenFirst.
 */
class PhonemeListTypeTokenSecond : TypeToken<UTSArray<PhonemeData>>()
