/*
 * Gson type token capturing Any as an untyped generic target.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class RqGenericTypeToken : TypeToken<Any>() {
}
