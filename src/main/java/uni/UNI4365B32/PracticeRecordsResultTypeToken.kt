package uni.UNI4365B32


import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token of the parsed page of practice records.
 */
class PracticeRecordsResultTypeToken : TypeToken<PageResult<PracticeRecordNoType>>()
