/*
 * Gson type token for a UTSArray of QuestionType that keeps the element type.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ReMachineTypeListToken : TypeToken<UTSArray<QuestionType>>() {
}
