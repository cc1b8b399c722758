package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token for a favorites-deletion answer without the success envelope.
 */
class DeleteFavoritesTypeToken : TypeToken<Any>()
