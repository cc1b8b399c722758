/*
 * A Gson TypeToken subclass capturing ExamPaperScore, so Gson can deserialize JSON into that type.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ExamPaperScoreTypeToken : TypeToken<ExamPaperScore>() {
}
