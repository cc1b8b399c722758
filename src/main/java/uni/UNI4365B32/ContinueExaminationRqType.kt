package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * 请求结果的通用类型
 */
class ContinueExaminationRqType : TypeToken<Any>()
