/*
 * Captures a nullable UTSArray of HistoryAnswer type for Gson parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class HistoryAnswerListTypeToken: TypeToken<UTSArray<HistoryAnswer>?>()
