/*
 * Gson type token that captures WordListResponse for generic parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class WordbookDetailParseType : TypeToken<WordListResponse>()
