/*
 * Gson type token for Any, letting subclasses pass that type to Gson.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

open class StartSessionRequestTypeToken : TypeToken<Any>() {
}
