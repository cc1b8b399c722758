/*
 * Gson type token whose captured type is Any?, for reflective parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class CancelExamPaperTypeToken1 : TypeToken<Any?>()
