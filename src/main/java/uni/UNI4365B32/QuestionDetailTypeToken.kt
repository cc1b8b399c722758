/*
 * Subclasses TypeToken so Gson can recover the QuestionDetail type at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class QuestionDetailTypeToken: TypeToken<QuestionDetail>() { }
