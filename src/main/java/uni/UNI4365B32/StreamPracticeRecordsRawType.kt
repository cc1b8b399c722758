/*
 * Gson type token capturing Any?, an untyped target for JSON parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class StreamPracticeRecordsRawType: TypeToken<Any?>() {
}
