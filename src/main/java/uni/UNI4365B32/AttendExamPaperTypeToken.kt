/*
 * Gson type token whose getType() reports Any, for typing whole responses.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class AttendExamPaperTypeToken : TypeToken<Any>()
