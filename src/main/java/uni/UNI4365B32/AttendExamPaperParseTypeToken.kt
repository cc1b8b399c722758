package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

/**
 * 类型定义
 */
class AttendExamPaperParseTypeToken : TypeToken<UTSArray<AttendExam>>()
