package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * 响应 data 字段的解析类型
 */
class ContinueExaminationRqCallbackType : TypeToken<Any>()
