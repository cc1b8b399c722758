/*
 * Gson type token whose getType() reports Any, for reading response data.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class AttendExamPaperDataTypeToken : TypeToken<Any>()
