/*
 * Captures the UTSArray<WordbookList> generic type so parsing keeps the element type.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class JoinTranslateListParseType: TypeToken<UTSArray<WordbookList>>() {}
