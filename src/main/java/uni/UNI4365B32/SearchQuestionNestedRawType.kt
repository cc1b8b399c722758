package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token of the data of a question search answer (parsed untyped, typed later).
 */
class SearchQuestionNestedRawType : TypeToken<Any?>()
