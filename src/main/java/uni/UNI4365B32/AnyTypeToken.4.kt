package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

// TypeToken类定义，用于泛型解析
class AnyTypeToken : TypeToken<Any?>()
