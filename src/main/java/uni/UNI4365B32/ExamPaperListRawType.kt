package uni.UNI4365B32


import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token for an exam paper list answer without the success envelope.
 */
class ExamPaperListRawType : TypeToken<Any>()
