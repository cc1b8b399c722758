package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token of the data of a shared-answer answer (parsed untyped, typed later).
 */
class ShareDetailRqInnerTypeToken : TypeToken<Any>()
