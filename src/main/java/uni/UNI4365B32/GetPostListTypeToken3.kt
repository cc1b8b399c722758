/*
 * Captures UTSArray<PostItem> as a runtime generic type for JSON parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class GetPostListTypeToken3 : TypeToken<UTSArray<PostItem>>()
