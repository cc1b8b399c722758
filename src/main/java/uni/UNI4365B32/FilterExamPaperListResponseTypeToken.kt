/*
 * Gson type token capturing Any as a reflective Type at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class FilterExamPaperListResponseTypeToken : TypeToken<Any>() {
}
