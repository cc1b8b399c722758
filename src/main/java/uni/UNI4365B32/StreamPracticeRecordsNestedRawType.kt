/*
 * Gson type token for Any?, giving an untyped parse target.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class StreamPracticeRecordsNestedRawType: TypeToken<Any?>() {
}
