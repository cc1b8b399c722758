/*
 * Subclassing TypeToken keeps UTSArray<QuestionSearchTypeResult> as a runtime Type, so Gson can
 * build typed lists.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class QuestionSearchTypeResultListToken : TypeToken<UTSArray<QuestionSearchTypeResult>>()
