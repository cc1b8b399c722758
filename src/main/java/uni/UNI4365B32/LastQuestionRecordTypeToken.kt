/*
 * Lets gson resolve the full LastQuestionRecord type at runtime for JSON conversion.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class LastQuestionRecordTypeToken: TypeToken<LastQuestionRecord>()
