package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token for a word-removal answer without the success envelope.
 */
class DelTranslateListRqType : TypeToken<Any>()
