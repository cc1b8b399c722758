/*
 * Subclasses TypeToken so Gson can recover the full PageResult__2 type at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class PostListParseToken : TypeToken<PageResult__2>()
