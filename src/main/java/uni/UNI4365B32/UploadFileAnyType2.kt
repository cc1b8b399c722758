/*
 * Gson type token capturing Any as an untyped parse target.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class UploadFileAnyType2 : TypeToken<Any>() {
}
