/*
 * Subclasses TypeToken<Any> so Gson receives a captured Any type at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class PostListRequestToken : TypeToken<Any>()
