package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token for Any; its type is passed to the cached Gson.
 */
class Handle401AnyType2 : TypeToken<Any>() {
}
