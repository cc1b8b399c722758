package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token of the parsed interaction details of a user.
 */
class InteractionDetailsParseType : TypeToken<InteractionUserInfo>()
