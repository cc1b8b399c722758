package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

// Generic result type of the practice type request
class PracticeTypeResponseTypeToken : TypeToken<Any>()
