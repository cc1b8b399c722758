/*
 * Subclassing TypeToken keeps PageResult<HistoryAnswer>'s generic argument, which erasure
 * otherwise drops, for Gson.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

open class PracticeEListPageResultType : TypeToken<PageResult<HistoryAnswer>>() {
}
