/*
 * Captures LastQuestionRecord as a Gson TypeToken for reflective type lookups.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class LastQuestionRecordType: TypeToken<LastQuestionRecord> {
    public constructor(): super()
}
