package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

// 解析 JSON 时保留数组元素的泛型类型
class ExamPaperArrayToken20 : TypeToken<UTSArray<ExamPaper>>()
