/*
 * Subclasses TypeToken with Any, so its Type can be passed wherever a generic type is needed.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

public open class CancelRqTypeToken : TypeToken<Any>() {
}
