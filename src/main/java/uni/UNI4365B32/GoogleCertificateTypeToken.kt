/*
 * Declares another empty Gson-style TypeToken subclass capturing Any as its type.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class GoogleCertificateTypeToken : TypeToken<Any>() {
}
