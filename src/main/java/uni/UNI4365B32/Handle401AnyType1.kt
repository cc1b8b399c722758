package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token for Any, usable as a Gson target Type.
 */
class Handle401AnyType1 : TypeToken<Any>() {
}
