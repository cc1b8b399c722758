package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token of the parsed exam paper list.
 */
class ExamPaperListType : TypeToken<UTSArray<ExamPaper>>()
