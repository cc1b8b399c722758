package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

// 创建TypeToken用于获取泛型类型
internal class LoginResponseTypeToken : TypeToken<LoginResponse>() {
}
