/*
 * Gson type token whose captured type is Any, for untyped deserialisation.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

internal class ExamRecordListRawResponseType : TypeToken<Any>()
