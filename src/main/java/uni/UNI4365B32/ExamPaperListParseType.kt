/*
 * Gson type token for parsing a list of ExamPaper objects.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

open class ExamPaperListParseType : TypeToken<UTSArray<ExamPaper>>() {
}
