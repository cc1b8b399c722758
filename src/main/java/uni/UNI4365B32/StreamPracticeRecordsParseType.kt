/*
 * Gson type token keeping the full UTSArray<AnswerListItem> type at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class StreamPracticeRecordsParseType: TypeToken<UTSArray<AnswerListItem>>() {
}
