/*
 * A Gson TypeToken subclass capturing Any, so parsing yields untyped generic values.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ExamPaperNestedObjectTypeToken : TypeToken<Any>() {
}
