/*
 * Captures the UTSArray<ListItem> type as a runtime Type for deserialization.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class FavoritesListParseType : TypeToken<UTSArray<ListItem>>() {
}
