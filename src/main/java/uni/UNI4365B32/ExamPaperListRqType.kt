/*
 * Gson type token for untyped, non-null request or response bodies.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

open class ExamPaperListRqType : TypeToken<Any>() {
}
