/*
 * Gson type token for Any; anonymous subclasses expose it at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

open class StartSessionResultTypeToken : TypeToken<Any>() {
}
