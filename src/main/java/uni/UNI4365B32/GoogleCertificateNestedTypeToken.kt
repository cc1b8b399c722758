/*
 * Declares a Gson-style TypeToken subclass whose captured type is Any.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class GoogleCertificateNestedTypeToken : TypeToken<Any>() {
}
