package uni.UNI4365B32


import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token of the parsed page of found questions.
 */
class SearchQuestionParseType : TypeToken<PageResult<SearchQuestion>>()
