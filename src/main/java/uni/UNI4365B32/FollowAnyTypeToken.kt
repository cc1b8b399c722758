package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token for a followed-posts answer without the success envelope.
 */
class FollowAnyTypeToken : TypeToken<Any>()
