/*
 * Gson type token fixing QuestionDetail as the element type for parsing question lists.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ReqQuestionInitParseTypeToken: TypeToken<UTSArray<QuestionDetail>>()
