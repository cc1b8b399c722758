/*
 * Captures the PageResult__3<PracticeRecord> type that getRecentPractice passes on as
 * genericTypeT.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

open class RecentPracticeTypeToken : TypeToken<PageResult__3<PracticeRecord>>() {
}
