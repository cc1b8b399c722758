package uni.UNI4365B32


import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token for a question search answer without the success envelope.
 */
class SearchQuestionRawType : TypeToken<Any>()
