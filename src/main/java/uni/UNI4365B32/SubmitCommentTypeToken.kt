package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * TypeToken 子类，用于获取 Any 类型的泛型类型
 */
class SubmitCommentTypeToken : TypeToken<Any>()
