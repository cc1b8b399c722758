/*
 * Subclassing TypeToken keeps PageResult<QuestionListItem> readable at runtime for gson parsing,
 * despite generic erasure.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class PracticeApiReqPracticeQListParseType : TypeToken<PageResult<QuestionListItem>>()
