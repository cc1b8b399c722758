package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * 用于解析评论事件值的 TypeToken
 */
class EmitValueTypeToken : TypeToken<EmitValue>();
