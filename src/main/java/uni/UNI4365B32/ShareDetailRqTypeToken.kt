package uni.UNI4365B32


import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token for a shared-answer answer without the success envelope.
 */
class ShareDetailRqTypeToken : TypeToken<Any>()
