/*
 * Supplies a runtime Type for Any through a type token subclass.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class FavoritesListRqType : TypeToken<Any>() {
}
