package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

// 定义返回类型
class SignUpBootcampType: TypeToken<Any>()
