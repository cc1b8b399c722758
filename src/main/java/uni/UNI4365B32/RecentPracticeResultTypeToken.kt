/*
 * Subclassing TypeToken keeps the PracticeRecord type argument of PageResult__3 available at
 * runtime for parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class RecentPracticeResultTypeToken : TypeToken<PageResult__3<PracticeRecord>>() {}
