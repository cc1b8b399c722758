/*
 * Wraps the type Any in a type token, giving an untyped runtime Type.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class FavoritesListResolveType : TypeToken<Any>() {
}
