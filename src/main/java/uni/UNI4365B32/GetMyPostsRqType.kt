/*
 * A second Gson type token bound to PageResult__2, the same shape as GetMyPostsParseType.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class GetMyPostsRqType : TypeToken<PageResult__2>() {
}
