/*
 * Gson type token capturing Any, so deserialisation through it keeps no concrete type.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

internal class ExamRecordListRawType : TypeToken<Any>()
