/*
 * Supplies Any as the gson type token, leaving parsed request values untyped.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class PracticeApiReqPracticeQListRqType : TypeToken<Any>()
