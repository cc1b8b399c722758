/*
 * Gson type token capturing UTSArray<FilterExamPaper>, so deserialisation keeps the element type.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class FilterExamPaperListParseTypeToken : TypeToken<UTSArray<FilterExamPaper>>() {
}
