/*
 * Gson type token capturing a UTSArray of QuestionType.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ShareDetailArrayTypeToken : TypeToken<UTSArray<QuestionType>>() {}
