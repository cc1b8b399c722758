package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token for Any, read by the cached Gson parse below.
 */
class Handle401AnyType4 : TypeToken<Any>() {
}
