/*
 * Gson type token capturing QuestionDetail, so JSON can be parsed into that class.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class QuestionDetailTypeToken : TypeToken<QuestionDetail>() {
}
