package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * any 返回数据
 */
class AnyResponseTypeToken : TypeToken<Any>() {}
