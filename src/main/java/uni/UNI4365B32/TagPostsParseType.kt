/*
 * Gson type token that keeps the full PageResult__2 type for reflective parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class TagPostsParseType : TypeToken<PageResult__2>() {
}
