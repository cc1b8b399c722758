/*
 * Gson type token that exposes the full PageResult__2 type through its type property.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class TagPostsRqType : TypeToken<PageResult__2>() {
}
