package uni.UNI4365B32


import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token for a practice records answer without the success envelope.
 */
class PracticeRecordsResponseTypeToken : TypeToken<Any>()
