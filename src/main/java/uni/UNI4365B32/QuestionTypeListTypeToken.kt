package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

// Parse type for the list of question types
class QuestionTypeListTypeToken : TypeToken<UTSArray<QuestionType>>()
