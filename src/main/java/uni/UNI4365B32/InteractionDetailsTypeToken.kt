package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token for a user interaction answer without the success envelope.
 */
class InteractionDetailsTypeToken : TypeToken<Any>()
