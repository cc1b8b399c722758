/*
 * Gson type token capturing the nullable Examination type for deserialization.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ExaminationTypeToken : TypeToken<Examination?>()
