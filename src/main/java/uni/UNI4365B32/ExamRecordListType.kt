/*
 * Gson type token capturing UTSArray<ExamRecord>, so parsed JSON arrays become typed record lists.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

internal class ExamRecordListType : TypeToken<UTSArray<ExamRecord>>()
