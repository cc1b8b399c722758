package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * 解析响应中 data 字段所用的类型
 */
class AiScoreStatusDataTypeToken : TypeToken<Any>()
