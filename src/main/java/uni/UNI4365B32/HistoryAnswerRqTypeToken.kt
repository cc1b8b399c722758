/*
 * Another Any TypeToken, letting Gson return untyped parse results.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class HistoryAnswerRqTypeToken : TypeToken<Any>()
