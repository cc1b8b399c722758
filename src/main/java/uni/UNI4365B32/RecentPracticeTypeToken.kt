/*
 * Captures the same PageResult__3<PracticeRecord> type as RecentPracticeResultTypeToken, under
 * another name.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class RecentPracticeTypeToken : TypeToken<PageResult__3<PracticeRecord>>() {}
