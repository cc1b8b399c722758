/*
 * Gson type token that fixes the deserialization target to PageResult__2.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class GetMyPostsParseType : TypeToken<PageResult__2>() {
}
