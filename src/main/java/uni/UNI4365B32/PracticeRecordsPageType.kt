/*
 * Keeps the full PageResult<PracticeRecordNoType> type, which erasure would otherwise drop, for
 * Gson parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class GenericType_uni_UNI4365B32_PracticeRecordsPageType : TypeToken<PageResult<PracticeRecordNoType>>()
