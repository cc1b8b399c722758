/*
 * Gson type token for untyped results that may be null.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

open class ExamPaperListAnyType : TypeToken<Any?>() {
}
