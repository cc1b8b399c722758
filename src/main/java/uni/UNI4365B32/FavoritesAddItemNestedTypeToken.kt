/*
 * Gson TypeToken over Any, used where a Type object is required.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

internal class FavoritesAddItemNestedTypeToken : TypeToken<Any>();
