package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * 考试详情的解析类型
 */
class ContinueExaminationParseType : TypeToken<Examination>()
