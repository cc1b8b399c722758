/*
 * Gson type token that captures PageResult__3<PracticeRecord> for generic deserialisation.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

open class RecentPracticeResponseTypeToken : TypeToken<PageResult__3<PracticeRecord>>() {
}
