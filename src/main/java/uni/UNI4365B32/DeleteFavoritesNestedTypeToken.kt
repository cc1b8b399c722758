package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token of the data of a favorites-deletion answer.
 */
class DeleteFavoritesNestedTypeToken : TypeToken<Any>()
