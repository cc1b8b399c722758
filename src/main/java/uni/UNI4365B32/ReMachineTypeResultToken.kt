/*
 * Gson type token for Any, used as the fallback when no target type is given.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ReMachineTypeResultToken : TypeToken<Any>() {
}
