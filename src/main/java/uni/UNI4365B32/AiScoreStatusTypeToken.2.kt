package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * 类型定义
 */
class AiScoreStatusTypeToken : TypeToken<Any>()
