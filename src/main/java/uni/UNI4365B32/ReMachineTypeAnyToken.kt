/*
 * Gson type token that captures Any, for parsing into an untyped value.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ReMachineTypeAnyToken : TypeToken<Any>() {
}
