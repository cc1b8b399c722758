/*
 * Captures Any as a gson type token, so parsing yields untyped values.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class PracticeApiReqPracticeQListRqDefault2Type : TypeToken<Any>()
