package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

// Parse type for the data field of the practice type response
class PracticeTypeDataTypeToken : TypeToken<Any>()
