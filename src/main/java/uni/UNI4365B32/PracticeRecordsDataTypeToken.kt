package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token of the data of a practice records answer (parsed untyped, typed later).
 */
class PracticeRecordsDataTypeToken : TypeToken<Any>()
