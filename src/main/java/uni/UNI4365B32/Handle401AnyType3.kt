package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Subclass of TypeToken whose captured type argument is simply Any.
 */
class Handle401AnyType3 : TypeToken<Any>() {
}
